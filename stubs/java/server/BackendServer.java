// Stand-in for the app's backend server: answers the app's JSON POSTs from data kept in memory.
// Each answer is {"status": "1" or "0", "message": ..., "data": [...]}.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    /** Each request received, as "name body". */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    final Map<String, User> users = new HashMap<>();
    final HttpServer http;

    static class User {
        final String createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        final Map<String, String> contacts = new LinkedHashMap<>();
        boolean trialUsed;
    }

    /** Starts on a free port of this machine's loopback address. */
    public BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The numbers that the user has, with their nicknames. */
    public synchronized Map<String, String> contacts(String userId) {
        User user = users.get(userId);
        return user == null ? new LinkedHashMap<>() : new LinkedHashMap<>(user.contacts);
    }

    void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(name + " " + body);
        String text;
        try {
            JSONObject answer = answer(name, new JSONObject(body));
            text = answer == null ? null : answer.toString();
        } catch (JSONException e) {
            text = "{\"status\":\"0\",\"message\":" + JSONObject.quote("Invalid request: " + e.getMessage()) + ",\"data\":[]}";
        }
        byte[] bytes = (text == null ? "{}" : text).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(text == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    synchronized JSONObject answer(String name, JSONObject request) throws JSONException {
        User user = user(request.getString("users_id"));
        switch (name) {
            case "addContact": {
                String mobile = request.getString("mobile");
                if (user.contacts.containsKey(mobile)) {
                    return reply("0", "Number already added", null);
                }
                user.contacts.put(mobile, request.getString("nik_name"));
                return reply("1", "Number added successfully", null);
            }
            case "removeContact":
                return user.contacts.remove(request.getString("mobile")) != null
                        ? reply("1", "Number removed", null) : reply("0", "Number not found", null);
            case "getContacts": {
                JSONArray data = new JSONArray();
                for (Map.Entry<String, String> contact : user.contacts.entrySet()) {
                    data.put(new JSONObject().put("mobile", contact.getKey()).put("nik_name", contact.getValue()));
                }
                return reply("1", "", data);
            }
            case "updatePlan":
                return updatePlan(user, request.getString("plan_type"));
            default:
                return null;
        }
    }

    /** Plan 0 is the free trial of one day, once per user; 1 weekly, 2 monthly, 3 quarterly. */
    static JSONObject updatePlan(User user, String plan) throws JSONException {
        Calendar end = Calendar.getInstance();
        Date start = end.getTime();
        switch (plan) {
            case "0":
                if (user.trialUsed) {
                    return reply("0", "Free trial already used", null);
                }
                user.trialUsed = true;
                end.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case "1":
                end.add(Calendar.DAY_OF_MONTH, 7);
                break;
            case "2":
                end.add(Calendar.MONTH, 1);
                break;
            case "3":
                end.add(Calendar.MONTH, 3);
                break;
            default:
                return reply("0", "Unknown plan " + plan, null);
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        JSONObject details = new JSONObject().put("currentPlan", plan).put("start_date", day.format(start))
                .put("end_date", day.format(end.getTime())).put("total_number", String.valueOf(user.contacts.size()))
                .put("created_at", user.createdAt);
        return reply("1", "Plan updated", new JSONArray().put(details));
    }

    User user(String id) {
        return users.computeIfAbsent(id, key -> new User());
    }

    static JSONObject reply(String status, String message, JSONArray data) throws JSONException {
        return new JSONObject().put("status", status).put("message", message).put("data", data == null ? new JSONArray() : data);
    }
}
