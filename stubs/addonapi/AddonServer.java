// Replacement of the addon API server, on this machine's loopback: GET /addons?filter=&page=&limit=&sort=
// answers with the addons of stubs/addons.json, built on the JDK's HttpServer and Gson.
package addonapi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddonServer {
    /** How many requests the server has answered. */
    public static volatile int requests;
    private static HttpServer server;

    /** Starts the server once, on a free port, and points ApiClient's "api.url" at it. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/addons", AddonServer::handle);
            server.start();
        }
        System.setProperty("api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        requests++;
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", "UTF-8"));
        }
        byte[] body = new Gson().toJson(addons(query)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The addons whose title, tags or download titles hold the filter, sorted, then one page of them. */
    static List<JsonObject> addons(Map<String, String> query) throws IOException {
        String term = query.getOrDefault("filter", "").toLowerCase();
        List<JsonObject> addons = new ArrayList<>();
        try (Reader reader = new FileReader("stubs/addons.json")) {
            for (JsonElement element : new JsonParser().parse(reader).getAsJsonArray()) {
                JsonObject addon = element.getAsJsonObject();
                StringBuilder text = new StringBuilder(addon.get("title").getAsString());
                for (JsonElement tag : addon.getAsJsonArray("tags")) {
                    text.append('\n').append(tag.getAsString());
                }
                for (JsonElement download : addon.getAsJsonArray("downloads")) {
                    text.append('\n').append(download.getAsJsonObject().get("title").getAsString());
                }
                if (text.toString().toLowerCase().contains(term)) {
                    addons.add(addon);
                }
            }
        }
        String sort = query.getOrDefault("sort", "");
        if (!sort.isEmpty()) {
            String[] path = sort.replaceFirst("^-", "").split("\\.");
            Comparator<JsonObject> order = (a, b) -> compare(field(a, path), field(b, path));
            addons.sort(sort.startsWith("-") ? order.reversed() : order);
        }
        int limit = Integer.parseInt(query.getOrDefault("limit", "100"));
        int from = Math.min((Integer.parseInt(query.getOrDefault("page", "1")) - 1) * limit, addons.size());
        return addons.subList(from, Math.min(from + limit, addons.size()));
    }

    private static JsonPrimitive field(JsonObject addon, String[] path) {
        JsonElement value = addon;
        for (String name : path) {
            value = value.getAsJsonObject().get(name);
        }
        return value.getAsJsonPrimitive();
    }

    private static int compare(JsonPrimitive a, JsonPrimitive b) {
        return a.isNumber() ? Double.compare(a.getAsDouble(), b.getAsDouble()) : a.getAsString().compareTo(b.getAsString());
    }
}
