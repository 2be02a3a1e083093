// The common part of the two server replacements in stubs/ (BackendStub, CricketDataStub): a JDK HttpServer on
// 127.0.0.1, on a free port, that reads its data from the JSON files of a folder (stubs/data, or the folder that
// the system property stubs.data names) and answers in JSON. It keeps the images that are uploaded to it and
// serves them, and those of the data folder's images/, under images/.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class StubServer implements HttpHandler {

    protected static final Gson GSON = new Gson();
    private static final Pattern RELATIVE_DATE = Pattern.compile("([+-]\\d+)(.*)");

    protected final Path data = Paths.get(System.getProperty("stubs.data", "stubs/data"));
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final String context;
    private final HttpServer server;

    protected StubServer(String context) throws IOException {
        this.context = context;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(context, this);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + context;
    }

    public void stop() {
        server.stop(0);
    }

    // answers a request: the path below the context, and the query's and the body's fields
    protected abstract JsonElement answer(String path, Map<String, String> fields) throws IOException;

    // a data file, where {base} stands for this server's address and a date written +N or -N (then perhaps a
    // time) for N days from today
    protected JsonObject read(String file) throws IOException {
        String text = new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8);
        JsonObject object = JsonParser.parseString(text.replace("{base}", url())).getAsJsonObject();
        resolveDates(object);
        return object;
    }

    private static void resolveDates(JsonElement element) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(StubServer::resolveDates);
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                Matcher m = RELATIVE_DATE.matcher(value.isJsonPrimitive() ? value.getAsString() : "");
                if (entry.getKey().contains("date") && m.matches()) {
                    entry.setValue(new JsonPrimitive(LocalDate.now().plusDays(Long.parseLong(m.group(1))) + m.group(2)));
                } else {
                    resolveDates(value);
                }
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(context.length());
            if (path.startsWith("images/")) {
                byte[] image = images.get(path);
                Path file = data.resolve(path);
                if (image == null && Files.isRegularFile(file)) {
                    image = Files.readAllBytes(file);
                }
                send(exchange, image == null ? 404 : 200, "image/png", image == null ? new byte[0] : image);
                return;
            }
            Map<String, String> fields = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), fields);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            }
            JsonElement answer = answer(path, fields);
            send(exchange, answer == null ? 404 : 200, "application/json",
                    GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // a multipart form: its text parts become fields; a file part is kept as an image, and its field is its URL
    private void parseMultipart(byte[] body, String boundary, Map<String, String> fields) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (end < 0 || !name.find()) {
                continue;
            }
            String headers = part.substring(0, end);
            byte[] content = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                String path = "images/" + System.nanoTime() + "_" + file.group(1);
                images.put(path, content);
                fields.put(name.group(1), url() + path);
            } else {
                fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    protected static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }
}
