// Replacement of the cricket data service behind LiveApiBaseUrl (LiveRetrofitService and the commentary
// requests), which these machines cannot reach. It answers from stubs/data/matches.json, in the form that the
// app's models read: the matches of a status (1 upcoming, 2 completed, 3 live) a page at a time, and a match's
// info, squads, scorecard, live data and the commentary of an innings. A token other than the api_token of the
// backend's settings, an unknown match or an innings not played answers {"status":"error","response":"…"}.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CricketDataStub extends StubServer {

    private static final Pattern MATCH_CALL = Pattern.compile("matches/(\\d+)/(info|squads|scorecard|live|innings/(\\d+)/commentary)");
    // the parts of a match in matches.json that are not its item in a list of matches
    private static final String[] DETAILS = {"competition", "venue", "toss", "squads", "innings", "live", "commentaries"};

    private final String token;
    private final JsonArray matches;

    public CricketDataStub() throws IOException {
        super("/v2/");
        token = read("backend.json").getAsJsonObject("settings").get("api_token").getAsString();
        matches = read("matches.json").getAsJsonArray("matches");
    }

    @Override
    protected JsonElement answer(String path, Map<String, String> fields) {
        if (!token.equals(fields.get("token"))) {
            return error("Invalid token");
        }
        if (path.equals("matches/")) {
            return ok(object("items", page(fields)));
        }
        Matcher call = MATCH_CALL.matcher(path);
        if (!call.matches()) {
            return null;
        }
        JsonObject match = null;
        for (JsonElement m : matches) {
            if (m.getAsJsonObject().get("match_id").getAsString().equals(call.group(1))) {
                match = m.getAsJsonObject();
            }
        }
        if (match == null) {
            return error("Match not found");
        }
        switch (call.group(2)) {
            case "info":
                return ok(item(match, false));
            case "squads":
                return ok(match.get("squads"));
            case "scorecard":
                JsonObject scorecard = object("innings", match.get("innings"));
                scorecard.add("teama", match.get("teama"));
                scorecard.add("teamb", match.get("teamb"));
                return ok(scorecard);
            case "live":
                return match.has("live") ? ok(match.get("live")) : error("No live data");
            default:
                int inning = Integer.parseInt(call.group(3));
                JsonArray innings = match.getAsJsonArray("innings");
                if (inning < 1 || inning > innings.size()) {
                    return error("Innings not played");
                }
                JsonObject commentary = object("match", item(match, true));
                commentary.add("inning", innings.get(inning - 1));
                commentary.add("commentaries", match.getAsJsonArray("commentaries").get(inning - 1));
                return ok(commentary);
        }
    }

    // the matches of the status asked for: page `paged` of `per_page`
    private JsonArray page(Map<String, String> fields) {
        int perPage = Integer.parseInt(fields.getOrDefault("per_page", "10"));
        int first = (Integer.parseInt(fields.getOrDefault("paged", "1")) - 1) * perPage;
        JsonArray items = new JsonArray();
        int index = 0;
        for (JsonElement match : matches) {
            boolean chosen = match.getAsJsonObject().get("status").getAsString().equals(fields.get("status"));
            if (chosen && index++ >= first && items.size() < perPage) {
                items.add(item(match.getAsJsonObject(), true));
            }
        }
        return items;
    }

    // a match without its details (or with its info: competition, venue, toss)
    private static JsonObject item(JsonObject match, boolean listItem) {
        JsonObject item = match.deepCopy();
        for (int i = listItem ? 0 : 3; i < DETAILS.length; i++) {
            item.remove(DETAILS[i]);
        }
        return item;
    }

    private static JsonObject ok(JsonElement response) {
        JsonObject answer = object("response", response);
        answer.addProperty("status", "ok");
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = object("response", new JsonPrimitive(message));
        answer.addProperty("status", "error");
        return answer;
    }
}
