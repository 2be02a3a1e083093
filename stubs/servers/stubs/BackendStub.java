// Replacement of the app's own backend (Constant.baseurl, the api.php calls of RetrofitService), which these
// machines cannot reach. It answers from stubs/data/backend.json in the JSON_DATA form that the models read:
// the settings, banners, videos, news and teams; today's and the upcoming predictions, chosen by p_date against
// today's date; and the account calls, on users that it keeps in memory.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Map;

public class BackendStub extends StubServer {

    private final JsonObject backend;
    private final JsonArray users;

    public BackendStub() throws IOException {
        super("/");
        backend = read("backend.json");
        users = backend.getAsJsonArray("users");
    }

    @Override
    protected synchronized JsonElement answer(String path, Map<String, String> fields) {
        if (!path.equals("api.php") || fields.isEmpty()) {
            return null;
        }
        String call = fields.keySet().iterator().next();
        switch (call) {
            case "settings":
                return jsonData(backend.get("settings"));
            case "get_banner":
                return jsonData(backend.get("banners"));
            case "get_video":
                return jsonData(backend.get("videos"));
            case "get_news":
                return jsonData(backend.get("news"));
            case "get_team":
                return jsonData(backend.get("teams"));
            case "today_prediction":
            case "upcoming_prediction":
                String today = LocalDate.now().toString();
                JsonArray chosen = new JsonArray();
                for (JsonElement prediction : backend.getAsJsonArray("predictions")) {
                    int order = prediction.getAsJsonObject().get("p_date").getAsString().compareTo(today);
                    if (call.equals("today_prediction") ? order == 0 : order > 0) {
                        chosen.add(prediction);
                    }
                }
                return jsonData(chosen);
            case "postUserRegister":
                return register(fields);
            case "postUserLogin":
                JsonObject user = userWhere("email", fields.get("email"));
                if (user == null || !user.get("password").getAsString().equals(fields.get("password"))) {
                    return result("0", "Invalid email or password", null);
                }
                return result("1", "Login successful", user);
            case "getUserProfile":
                user = userWhere("user_id", fields.get("user_id"));
                return user == null ? result("0", "No such user", null) : result("1", "Profile", user);
            case "postUserProfileUpdate":
                return update(fields);
            case "logout_user":
                user = userWhere("user_id", fields.get("user_id"));
                return user == null ? result("0", "No such user", null) : result("1", "Logged out", null);
            case "change_password_user":
                user = userWhere("user_id", fields.get("user_id"));
                if (user == null || !user.get("password").getAsString().equals(fields.get("old_password"))) {
                    return result("0", "Old password does not match", null);
                }
                user.addProperty("password", fields.get("new_password"));
                return result("1", "Password changed", null);
            default:
                return null;
        }
    }

    private JsonElement register(Map<String, String> fields) {
        String email = fields.get("email");
        if (email == null || email.isEmpty() || userWhere("email", email) != null) {
            return result("0", "This email cannot be registered", null);
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(users.size() + 1));
        user.addProperty("user_name", fields.get("user_name"));
        user.addProperty("email", email);
        user.addProperty("phone", fields.get("phone"));
        user.addProperty("password", fields.get("password"));
        user.addProperty("user_image", fields.getOrDefault("imageurl", ""));
        users.add(user);
        return result("1", "Registered", user);
    }

    private JsonElement update(Map<String, String> fields) {
        JsonObject user = userWhere("user_id", fields.get("user_id"));
        if (user == null) {
            return result("0", "No such user", null);
        }
        String[][] names = {{"user_name", "user_name"}, {"email", "email"}, {"password", "password"}, {"imageurl", "user_image"}};
        for (String[] name : names) {
            String value = fields.get(name[0]);
            if (value != null && !value.isEmpty()) {
                user.addProperty(name[1], value);
            }
        }
        return result("1", "Profile updated", null);
    }

    private JsonObject userWhere(String key, String value) {
        for (JsonElement user : users) {
            if (user.getAsJsonObject().get(key).getAsString().equals(value)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    // an account answer: the success flag and message, and the user (without the password)
    private static JsonObject result(String success, String msg, JsonObject user) {
        JsonObject item = user == null ? new JsonObject() : user.deepCopy();
        item.remove("password");
        item.addProperty("success", success);
        item.addProperty("msg", msg);
        JsonArray list = new JsonArray();
        list.add(item);
        return jsonData(list);
    }

    private static JsonObject jsonData(JsonElement element) {
        JsonArray list = element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
        if (!element.isJsonArray()) {
            list.add(element);
        }
        return object("JSON_DATA", list);
    }
}
