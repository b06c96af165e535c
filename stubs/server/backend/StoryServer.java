/*
 * Stand-in for the app's story backend, which cannot be had: serves api.php with the query parameters
 * that ApiInterface sends, each answer computed from stories.json beside this file.
 * Start: mvn exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.StoryServer [-Dexec.args=PORT]
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class StoryServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving api.php on port " + server.getAddress().getPort());
    }

    /** Port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/server/backend/stories.json"))).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            boolean api = exchange.getRequestURI().getPath().equals("/api.php");
            JsonArray answer = api ? answer(data, query(exchange.getRequestURI().getRawQuery())) : null;
            byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer != null ? 200 : api ? 400 : 404, answer == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** null for a query that the backend does not answer. */
    static JsonArray answer(JsonObject data, Map<String, String> query) {
        Stream<JsonElement> items;
        if (query.containsKey("cat_id")) {
            items = all(data, "stories").filter(story -> field(story, "cat_id").equals(query.get("cat_id")));
        } else if ("category".equals(query.get("type"))) {
            items = all(data, "categories");
        } else if ("story".equals(query.get("type"))) {
            items = all(data, "stories");
            if (query.containsKey("slider")) {
                items = items.filter(story -> field(story, "slider").equals(query.get("slider")));
            }
            if (query.containsKey("fav")) {
                List<String> ids = Arrays.asList(query.get("fav").split(","));
                items = items.filter(story -> ids.contains(field(story, "id")));
            }
        } else {
            return null;
        }
        if (query.containsKey("limit")) {
            try {
                items = items.sorted(Comparator.comparingInt(item -> -item.getAsJsonObject().get("id").getAsInt()))
                        .limit(Integer.parseInt(query.get("limit")));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        JsonArray result = new JsonArray();
        items.forEach(result::add);
        return result;
    }

    private static Stream<JsonElement> all(JsonObject data, String name) {
        return data.getAsJsonArray(name).asList().stream();
    }

    private static String field(JsonElement item, String name) {
        return item.getAsJsonObject().get(name).getAsString();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }
}
