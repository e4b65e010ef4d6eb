/*
 * Stand-in for the door-access API server that the SDK calls (../shared/api.md). The real server
 * commands door stations in residential communities and is not rebuilt: this one keeps users,
 * apartments and their records in memory and serves the same paths under /V1.0 over HTTPS on
 * api-server.example:8888, a name that the tests' hosts file points at this machine. Its key is
 * the tests' api-server.p12, which surefire also names as the trust store.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.conscrypt.OpenSSLProvider;

public final class ApiServer {

    /** A refusal: HTTP 400 with {status, message}, or another HTTP status where http says so. */
    private static final class Refusal extends RuntimeException {
        final int http, status;

        Refusal(int http, int status, String message) {
            super(message);
            this.http = http;
            this.status = status;
        }
    }

    private final HttpsServer server;
    private final String clientId, clientSecret;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private int lastId;
    private final Map<String, String> tokens = new HashMap<>();            // token -> user
    private final Map<String, JsonObject> voip = new HashMap<>();          // user -> account
    private final Map<String, String> keys = new HashMap<>();              // code or address -> apartment id
    private final Map<String, JsonObject> apartments = new HashMap<>();    // id -> ApartmentInfo
    private final Map<String, Map<String, Long>> bound = new HashMap<>();  // user -> apartment id -> bind time
    private final Map<String, List<JsonObject>> records = new HashMap<>(); // "apartment id/kind" -> records

    private ApiServer(String clientId, String clientSecret) throws IOException {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        server = HttpsServer.create(new InetSocketAddress("api-server.example", 8888), 0);
        char[] password = "stand-in".toCharArray();
        try (InputStream in = ApiServer.class.getResourceAsStream("/api-server.p12")) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext tls = SSLContext.getInstance("TLS", new OpenSSLProvider()); // the JDK's TLS fails once Robolectric puts Conscrypt first
            tls.init(keys.getKeyManagers(), null, null);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        server.createContext("/V1.0/", this::handle);
        server.start();
    }

    /** Serves until stop(), accepting only this client id and secret for tokens. */
    public static ApiServer start(String clientId, String clientSecret) throws IOException {
        return new ApiServer(clientId, clientSecret);
    }

    public void stop() {
        server.stop(0);
    }

    /** An alarm that a device of the apartment raised at createTime (seconds); returns its id. */
    public synchronized int recordAlarm(String apartmentId, int type, String content, long createTime) {
        JsonObject alarm = record(apartmentId, "alarms", createTime);
        alarm.addProperty("type", type);
        alarm.addProperty("content", content);
        return alarm.get("id").getAsInt();
    }

    /** A visitor call that a door station of the apartment took at createTime (seconds); returns its id. */
    public synchronized int recordCall(String apartmentId, String deviceCode, int duration, long createTime) {
        JsonObject call = record(apartmentId, "calls", createTime);
        call.addProperty("device_code", deviceCode);
        call.addProperty("duration", duration);
        return call.get("id").getAsInt();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int http = 200;
        String body;
        try {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
            }
            JsonObject json = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            String path = exchange.getRequestURI().getPath().substring("/V1.0/".length());
            Object result = route(exchange.getRequestMethod() + " " + path, query, json == null ? new JsonObject() : json);
            body = result == null ? "" : gson.toJson(result);
        } catch (Refusal refusal) {
            http = refusal.http;
            JsonObject error = new JsonObject();
            error.addProperty("status", refusal.status);
            error.addProperty("message", refusal.getMessage());
            body = error.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(http, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String request, Map<String, String> query, JsonObject body) {
        if (request.equals("POST users/access_token")) {
            if (!"client_credentials".equals(text(body, "grant_type")))
                throw new Refusal(400, 400, "unsupported grant_type");
            if (!clientId.equals(text(body, "client_id")) || !clientSecret.equals(text(body, "client_secret")))
                throw new Refusal(400, 401, "bad client");
            String token = code(32);
            tokens.put(token, required(body, "user_id"));
            JsonObject info = new JsonObject();
            info.addProperty("access_token", token);
            return info;
        }
        String user = tokens.get(query.get("access_token"));
        if (user == null)
            throw new Refusal(400, 401, "bad token");
        Map<String, Long> mine = bound.computeIfAbsent(user, u -> new LinkedHashMap<>());
        if (request.equals("GET users/voip"))
            return voip.computeIfAbsent(user, u -> {
                JsonObject account = new JsonObject();
                account.addProperty("account", "voip" + (++lastId));
                account.addProperty("password", code(12));
                return account;
            });
        if (request.equals("GET apartments"))
            return list(mine.entrySet().stream()
                    .filter(e -> e.getValue() >= number(query.get("start_time"), "start_time", 0))
                    .skip(number(query.get("cursor"), "cursor", 0))
                    .limit(number(query.get("count"), "count", Integer.MAX_VALUE))
                    .map(e -> apartments.get(e.getKey())));
        if (request.equals("POST apartments/code_bind"))
            return bind(mine, "code " + required(body, "encrypt_data"), body, null);
        if (request.equals("POST apartments/info_bind"))
            return bind(mine, "address " + required(body, "city") + "/" + required(body, "community") + "/"
                    + required(body, "address"), body, new String[] {"city", "community", "address"});

        String[] parts = request.split(" ")[1].split("/", 3);
        if (parts.length < 2 || !parts[0].equals("apartments") || !mine.containsKey(parts[1]))
            throw new Refusal(parts[0].equals("apartments") ? 400 : 404, 404, "unknown apartment or path");
        String id = parts[1];
        String rest = parts.length < 3 ? "" : parts[2];
        String last = rest.substring(rest.lastIndexOf('/') + 1);
        long now = System.currentTimeMillis() / 1000;
        switch (request.split(" ")[0] + " " + rest.replaceAll("(^|/)\\d+$", "$1#")) {
            case "GET ":
                return apartments.get(id);
            case "DELETE ":
                mine.remove(id);
                return null;
            case "GET monitors":
                return list(records(id, "monitors").stream());
            case "POST unlocks/command":
                if (records(id, "monitors").stream().noneMatch(m -> m.get("community_id").equals(body.get("community_id"))
                        && m.get("device_code").equals(body.get("device_code"))))
                    throw new Refusal(400, 404, "no such door station");
                JsonObject unlock = record(id, "unlocks", now);
                unlock.addProperty("type", 0);
                unlock.add("device_code", body.get("device_code"));
                return null;
            case "POST unlocks/code":
                String data = required(body, "encrypt_data");
                if (!use(records(id, "passwords"), "password", data, "rest_count", now)
                        && !use(records(id, "waves"), "content", data, "count", now))
                    throw new Refusal(400, 400, "invalid unlock code");
                record(id, "unlocks", now).addProperty("type", 1);
                return null;
            case "GET unlocks":
                return page(records(id, "unlocks").stream(), query);
            case "GET alarms":
                return page(records(id, "alarms").stream(), query);
            case "GET calls":
                return page(records(id, "calls").stream(), query);
            case "GET unlocks/waves":
                return page(records(id, "waves").stream().filter(w -> !query.containsKey("type")
                        || w.get("type").getAsString().equals(query.get("type"))), query);
            case "GET unlocks/passwords":
                return list(records(id, "passwords").stream());
            case "GET unlocks/#":
                return find(id, "unlocks", last);
            case "GET alarms/#":
                return find(id, "alarms", last);
            case "GET calls/#":
                return find(id, "calls", last);
            case "GET unlocks/passwords/#":
                return find(id, "passwords", last);
            case "GET unlocks/waves/#":
                return find(id, "waves", last);
            case "DELETE unlocks/passwords/#":
                records(id, "passwords").remove(find(id, "passwords", last));
                return null;
            case "DELETE unlocks/waves/#":
                records(id, "waves").remove(find(id, "waves", last));
                return null;
            case "PUT deploys":
                long mode = number(text(body, "mode"), "mode", -1);
                if (mode != 0 && mode != 1)
                    throw new Refusal(400, 400, "mode must be 0 or 1");
                record(id, "deploys", now).addProperty("mode", mode);
                return null;
            case "GET deploys":
                return list(records(id, "deploys").stream());
            case "GET deploys/current":
                List<JsonObject> deploys = records(id, "deploys");
                if (!deploys.isEmpty())
                    return deploys.get(deploys.size() - 1);
                JsonObject none = new JsonObject();
                none.addProperty("mode", 0);
                return none;
            case "POST unlocks/passwords":
                JsonObject password = key(record(id, "passwords", now), body, now);
                password.addProperty("password", String.format("%06d", random.nextInt(1000000)));
                password.addProperty("valid_count", number(text(body, "count"), "count", 1));
                password.addProperty("rest_count", number(text(body, "count"), "count", 1));
                return password;
            case "POST unlocks/waves":
                JsonObject wave = key(record(id, "waves", now), body, now);
                wave.addProperty("content", code(16));
                wave.addProperty("type", number(text(body, "type"), "type", 0));
                wave.addProperty("count", number(text(body, "count"), "count", 1));
                JsonObject created = new JsonObject();
                created.add("id", wave.get("id"));
                created.add("content", wave.get("content"));
                return created;
            case "POST unlocks/face/wave":
                records(id, "face").clear();
                JsonObject face = key(new JsonObject(), body, now);
                face.addProperty("content", code(16));
                records(id, "face").add(face);
                JsonObject content = new JsonObject();
                content.add("content", face.get("content"));
                return content;
            case "GET unlocks/face/wave":
                if (records(id, "face").isEmpty())
                    throw new Refusal(400, 404, "no face wave");
                return records(id, "face").get(0);
            case "DELETE unlocks/face/wave":
                records(id, "face").clear();
                return null;
            default:
                throw new Refusal(404, 404, "no such path");
        }
    }

    private JsonObject bind(Map<String, Long> mine, String key, JsonObject body, String[] fields) {
        JsonObject apartment = apartments.get(keys.computeIfAbsent(key, k -> {
            JsonObject registered = new JsonObject();
            registered.addProperty("id", String.valueOf(++lastId));
            for (String field : fields == null ? new String[0] : fields)
                registered.add(field, body.get(field));
            String id = registered.get("id").getAsString();
            apartments.put(id, registered);
            JsonObject monitor = record(id, "monitors", 0);
            monitor.remove("create_time");
            monitor.addProperty("community_id", ++lastId);
            monitor.addProperty("device_code", code(12));
            monitor.addProperty("name", "door station " + monitor.get("id"));
            return id;
        }));
        apartment.addProperty("place", number(text(body, "place"), "place", 0));
        mine.putIfAbsent(apartment.get("id").getAsString(), System.currentTimeMillis() / 1000);
        return apartment;
    }

    /** Sets the times and remark of a password or wave: from now, for a day, where not given. */
    private JsonObject key(JsonObject key, JsonObject body, long now) {
        long effect = number(text(body, "effect_time"), "effect_time", now);
        key.addProperty("effect_time", effect);
        key.addProperty("expired_time", number(text(body, "expired_time"), "expired_time", effect + 86400));
        if (body.has("remark"))
            key.add("remark", body.get("remark"));
        return key;
    }

    /** Spends one use of the live key whose field holds value, if there is one. */
    private static boolean use(List<JsonObject> keys, String field, String value, String countField, long now) {
        for (JsonObject key : keys)
            if (key.get(field).getAsString().equals(value) && key.get("effect_time").getAsLong() <= now
                    && now < key.get("expired_time").getAsLong() && key.get(countField).getAsInt() > 0) {
                key.addProperty(countField, key.get(countField).getAsInt() - 1);
                return true;
            }
        return false;
    }

    private List<JsonObject> records(String apartmentId, String kind) {
        return records.computeIfAbsent(apartmentId + "/" + kind, k -> new ArrayList<>());
    }

    private JsonObject record(String apartmentId, String kind, long createTime) {
        JsonObject record = new JsonObject();
        record.addProperty("id", ++lastId);
        record.addProperty("create_time", createTime);
        records(apartmentId, kind).add(record);
        return record;
    }

    private JsonObject find(String apartmentId, String kind, String id) {
        return records(apartmentId, kind).stream().filter(r -> r.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new Refusal(400, 404, "unknown record"));
    }

    /** Records within start_time and end_time, then the zero-based page of size (0: 20) if asked. */
    private JsonObject page(Stream<JsonObject> records, Map<String, String> query) {
        Stream<JsonObject> kept = records.filter(r -> r.get("create_time").getAsLong() >= number(query.get("start_time"), "start_time", 0)
                && r.get("create_time").getAsLong() <= number(query.get("end_time"), "end_time", Long.MAX_VALUE));
        if (query.containsKey("page")) {
            long size = number(query.get("size"), "size", 0) == 0 ? 20 : number(query.get("size"), "size", 0);
            kept = kept.skip(number(query.get("page"), "page", 0) * size).limit(size);
        }
        return list(kept);
    }

    private static JsonObject list(Stream<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        JsonObject list = new JsonObject();
        list.add("list", array);
        return list;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static String required(JsonObject body, String name) {
        String value = text(body, name);
        if (value == null || value.isEmpty())
            throw new Refusal(400, 400, "missing " + name);
        return value;
    }

    private static long number(String value, String name, long absent) {
        try {
            return value == null ? absent : Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new Refusal(400, 400, "bad " + name);
        }
    }

    private String code(int length) {
        StringBuilder code = new StringBuilder();
        while (code.length() < length)
            code.append(Integer.toHexString(random.nextInt(16)));
        return code.toString();
    }
}
