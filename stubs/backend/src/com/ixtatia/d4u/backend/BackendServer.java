/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server (JDK
 * com.sun.net.httpserver and Gson) that answers the calls of the app's services from the JSON files
 * of a data folder, computing each answer from the request. Web services lie below
 * /app/backend-0.0.5/, any other path is a file of the data folder (the images).
 *
 * Run alone: BackendServer <data folder> [port]   (port 18089, that of the DEBUG build, by default)
 */
package com.ixtatia.d4u.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtatia.d4u.android.logic.start.AuthenticationHashCreator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request passes through one synchronized handler, so calls run one at a time and share the
 * map of device registrations, which getDevices hands out as a copy. Paths outside the web-service
 * prefix are answered from the data folder only when they name a file whose canonical path lies
 * under that folder; otherwise the answer is 404. Web-service calls are chosen by request method
 * plus the rest of the path, and each GET rereads its JSON file, so edits to the data show up at
 * once. Meals are filtered by restaurant, with a day offset turned into local midnight millis;
 * posts are filtered by channel ids, with hours ago turned into a publish time, and may be sorted
 * by a numeric field. POST bodies are parsed as JSON: trips match booking number and last name
 * ignoring case, a hash is accepted if it equals one built from users.json, and a push
 * registration is stored under its device token. Unknown calls get 404, a RuntimeException gets
 * 500, and an empty body is sent with length -1.
 */
public class BackendServer {
    public static final int DEFAULT_PORT = 18089;
    private static final String WEBSERVICES = "/app/backend-0.0.5/";

    private final File data;
    private final HttpServer server;
    /** The latest device registration (POST push) per device token. */
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        start(new File(args[0]), port);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/ with data " + args[0]);
    }

    public static BackendServer start(File data, int port) throws IOException {
        return new BackendServer(data, port);
    }

    private BackendServer(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Map<String, JsonObject> getDevices() {
        return new LinkedHashMap<>(devices);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (!path.startsWith(WEBSERVICES)) {
                File file = new File(data, path.substring(1));
                if (file.isFile() && file.getCanonicalPath().startsWith(data.getCanonicalPath())) {
                    send(exchange, 200, Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, new byte[0]);
                }
                return;
            }
            String call = exchange.getRequestMethod() + " " + path.substring(WEBSERVICES.length());
            switch (call) {
                case "GET menu/locationObjs":
                    json(exchange, 200, read("locations.json"));
                    break;
                case "GET menu/meals":
                    json(exchange, 200, meals(query.get("restaurant")));
                    break;
                case "GET news/channels":
                    json(exchange, 200, read("channels.json"));
                    break;
                case "GET news/posts":
                    json(exchange, 200, posts(query.get("channels"), query.get("sort")));
                    break;
                case "GET fitness":
                    json(exchange, 200, read("fitness.json"));
                    break;
                case "GET links":
                    json(exchange, 200, read("links.json"));
                    break;
                case "GET publicKilled":
                    json(exchange, 200, read("killed.json"));
                    break;
                case "POST trips":
                    json(exchange, 200, trips(body(exchange).getAsJsonArray()));
                    break;
                case "POST hash":
                    send(exchange, isUser(body(exchange).getAsJsonObject()) ? 200 : 403, new byte[0]);
                    break;
                case "POST push":
                    JsonObject device = body(exchange).getAsJsonObject();
                    devices.put(device.get("deviceToken").getAsString(), device);
                    System.out.println("push registration: " + device);
                    send(exchange, 200, new byte[0]);
                    break;
                default:
                    send(exchange, 404, new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0]);
        }
    }

    /** The meal groups of one restaurant; a "day" (days from today) becomes that local day's millis. */
    private JsonArray meals(String restaurantId) throws IOException {
        JsonArray result = new JsonArray();
        for (JsonElement element : read("meals.json").getAsJsonArray()) {
            JsonObject group = element.getAsJsonObject();
            if (!group.get("restaurantId").getAsString().equals(restaurantId)) {
                continue;
            }
            if (group.has("day")) {
                long date = dayFromToday(group.remove("day").getAsInt());
                group.addProperty("date", date);
                for (JsonElement meal : group.getAsJsonArray("meals")) {
                    meal.getAsJsonObject().addProperty("date", date);
                }
            }
            result.add(group);
        }
        return result;
    }

    private static long dayFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, days);
        return calendar.getTimeInMillis();
    }

    /**
     * The posts of the given channel ids, sorted as "field,asc|desc" asks. An "hoursAgo" becomes the
     * publishDate.
     */
    private JsonArray posts(String channels, String sort) throws IOException {
        List<String> channelIds = channels == null ? new ArrayList<String>() : Arrays.asList(channels.split(","));
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement element : read("posts.json").getAsJsonArray()) {
            JsonObject post = element.getAsJsonObject();
            if (channelIds.contains(post.get("channel").getAsString())) {
                if (post.has("hoursAgo")) {
                    post.addProperty("publishDate",
                            System.currentTimeMillis() - post.remove("hoursAgo").getAsLong() * 3600000L);
                }
                posts.add(post);
            }
        }
        if (sort != null) {
            final String[] fieldAndOrder = sort.split(",");
            Comparator<JsonObject> order = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Long.compare(a.get(fieldAndOrder[0]).getAsLong(), b.get(fieldAndOrder[0]).getAsLong());
                }
            };
            posts.sort(fieldAndOrder.length > 1 && fieldAndOrder[1].equals("desc") ? order.reversed() : order);
        }
        JsonArray result = new JsonArray();
        for (JsonObject post : posts) {
            result.add(post);
        }
        return result;
    }

    /** The trips whose id is a request's booking number and whose last name matches it. */
    private JsonArray trips(JsonArray requests) throws IOException {
        JsonArray result = new JsonArray();
        for (JsonElement element : read("trips.json").getAsJsonArray()) {
            JsonObject trip = element.getAsJsonObject();
            for (JsonElement request : requests) {
                JsonObject tripRequest = request.getAsJsonObject();
                if (trip.get("tripId").getAsString().equalsIgnoreCase(tripRequest.get("bookingNumber").getAsString())
                        && trip.get("lastName").getAsString().equalsIgnoreCase(tripRequest.get("lastName").getAsString())) {
                    result.add(trip);
                    break;
                }
            }
        }
        return result;
    }

    private boolean isUser(JsonObject loginRequest) throws IOException {
        String hash = loginRequest.get("hash").getAsString();
        for (JsonElement element : read("users.json").getAsJsonArray()) {
            JsonObject user = element.getAsJsonObject();
            if (hash.equals(AuthenticationHashCreator.createHash(
                    user.get("userId").getAsString(), user.get("number").getAsString()))) {
                return true;
            }
        }
        return false;
    }

    private JsonElement read(String name) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8));
    }

    private static JsonElement body(HttpExchange exchange) {
        return new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static void json(HttpExchange exchange, int code, JsonElement body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, code, new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
