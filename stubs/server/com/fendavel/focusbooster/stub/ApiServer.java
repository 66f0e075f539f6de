package com.fendavel.focusbooster.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's vendor API server (the REST server behind ApiService), for the tests and
 * the start command. It keeps accounts, tokens, clients and time entries in memory and computes
 * every answer from them. Accounts are on the free plan with a monthly session limit; billing is a
 * stand-in that always answers unpaid, so nothing here upgrades an account and a time entry past
 * the limit is answered 402 Payment Required.
 */
public class ApiServer {

    /** Monthly session limit of an account created by sign-up. */
    public static final int FREE_SESSIONS = 10;

    private static final String API = "api/v1.1.0/";
    private static final Gson GSON = new Gson();

    /** An account and what it owns; entries and clients are in creation order. */
    private static class Account {
        String id, name, email, username, password;
        boolean useClients;
        int sessionLimit;
        final List<JsonObject> clients = new ArrayList<>();
        final List<JsonObject> entries = new ArrayList<>();
    }

    /** An answer other than 200: its status and message. */
    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final String basePath;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private long lastId;
    private HttpServer http;
    private ExecutorService pool;

    private ApiServer(String basePath) {
        this.basePath = basePath.endsWith("/") ? basePath : basePath + "/";
    }

    /**
     * Starts a server on the host and port of the app's base URL (e.g. "http://127.0.0.1:8089/"),
     * answering the paths below that URL's path. The JDK opens its server sockets with
     * SO_REUSEADDR on, so a port can be bound again right after stop().
     */
    public static ApiServer start(String baseUrl) {
        URI uri = URI.create(baseUrl);
        ApiServer server = new ApiServer(uri.getPath() == null ? "/" : uri.getPath());
        try {
            server.http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort()), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.pool);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public synchronized void addAccount(String name, String email, String username, String password,
                                        boolean useClients, int sessionLimit) {
        Account a = new Account();
        a.id = newId();
        a.name = name;
        a.email = email;
        a.username = username;
        a.password = password;
        a.useClients = useClients;
        a.sessionLimit = sessionLimit;
        accounts.add(a);
    }

    /** Copies of the account's time entries, oldest first; empty for an unknown account. */
    public synchronized List<JsonObject> timeEntries(String username) {
        Account a = find(username);
        return a == null ? new ArrayList<JsonObject>() : copies(a.entries);
    }

    /** Copies of the account's clients, oldest first; empty for an unknown account. */
    public synchronized List<JsonObject> clients(String username) {
        Account a = find(username);
        return a == null ? new ArrayList<JsonObject>() : copies(a.clients);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            JsonObject body = readBody(ex.getRequestBody());
            synchronized (this) {
                answer = route(ex, body);
            }
        } catch (Fail f) {
            status = f.status;
            answer = error(f.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = error(String.valueOf(e.getMessage()));
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement route(HttpExchange ex, JsonObject body) {
        String raw = ex.getRequestURI().getRawPath();
        if (!raw.startsWith(basePath)) throw new Fail(404, "not found");
        String path = ex.getRequestMethod() + " " + raw.substring(basePath.length());
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        switch (path) {
            case "POST sign-up":
                return signUp(body.getAsJsonObject("user"));
            case "POST rest/oauth/token":
                return token(body);
            case "GET " + API + "profile":
                return profile(auth(ex, q, body));
            case "GET " + API + "labels/recent":
                return GSON.toJsonTree(labels(auth(ex, q, body), q, null));
            case "GET " + API + "labels/auto-suggest":
                return GSON.toJsonTree(labels(auth(ex, q, body), q, q.containsKey("label") ? q.get("label") : ""));
            case "GET " + API + "clients":
                return GSON.toJsonTree(copies(auth(ex, q, body).clients));
            case "POST " + API + "clients":
                return addClient(auth(ex, q, body), body);
            case "POST " + API + "timeentries":
                return addEntry(auth(ex, q, body), body);
        }
        String suggest = API + "labels/auto-suggest/";
        if (path.startsWith("GET " + suggest) && path.length() > suggest.length() + 4) {
            // The text is taken from the decoded path, so an escaped '/' in it stays part of it.
            String text = ex.getRequestURI().getPath().substring(basePath.length() + suggest.length());
            JsonArray names = new JsonArray();
            for (JsonObject l : labels(auth(ex, q, body), q, text)) names.add(l.get("label"));
            return names;
        }
        throw new Fail(404, "not found");
    }

    private JsonElement signUp(JsonObject user) {
        String username = str(user, "username"), email = str(user, "email"), password = str(user, "password");
        if (username == null || email == null || password == null) throw new Fail(400, "missing fields");
        JsonObject r = new JsonObject();
        boolean taken = find(username) != null || find(email) != null;
        if (!taken) addAccount(str(user, "name"), email, username, password, true, FREE_SESSIONS);
        r.addProperty("success", !taken);
        return r;
    }

    /** Password grant: client_id is the username or the email, client_secret the password. */
    private JsonElement token(JsonObject body) {
        Account a = find(str(body, "client_id"));
        if (a == null || !a.password.equals(str(body, "client_secret")) || !"password".equals(str(body, "grant_type")))
            throw new Fail(401, "invalid_grant");
        String token = UUID.randomUUID().toString();
        tokens.put(token, a);
        JsonObject r = new JsonObject();
        r.addProperty("access_token", token);
        r.addProperty("token_type", "bearer");
        r.addProperty("refresh_token", UUID.randomUUID().toString());
        r.addProperty("id", a.id);
        return r;
    }

    private JsonElement profile(Account a) {
        JsonObject canHave = new JsonObject();
        canHave.addProperty("clients", true);
        canHave.addProperty("sessions", a.sessionLimit);
        canHave.addProperty("billing", false);
        canHave.addProperty("export", false);
        JsonObject doesHave = new JsonObject();
        doesHave.addProperty("clients", a.useClients);
        doesHave.addProperty("billing", false);
        JsonObject functionality = new JsonObject();
        functionality.add("canHave", canHave);
        functionality.add("doesHave", doesHave);
        JsonObject preferences = new JsonObject();
        preferences.addProperty("useClients", a.useClients);
        JsonObject r = new JsonObject();
        r.addProperty("_id", a.id);
        r.addProperty("username", a.username);
        r.addProperty("email", a.email);
        r.addProperty("name", a.name);
        r.add("functionality", functionality);
        r.add("preferences", preferences);
        r.add("subscription", new JsonObject());
        return r;
    }

    /**
     * The account's labels from its time entries, most recently used first: each with the dateFor
     * of its latest entry and the client ids it was used with (latest first). client (or client_id)
     * keeps those used with that client, withoutClient=1 those used without one, and text (when
     * not null) those containing it in any case.
     */
    private List<JsonObject> labels(Account a, Map<String, String> q, String text) {
        String client = q.containsKey("client") ? q.get("client") : q.get("client_id");
        boolean without = "1".equals(q.get("withoutClient"));
        Map<String, JsonObject> all = new LinkedHashMap<>();
        Set<String> kept = new HashSet<>();
        for (int i = a.entries.size() - 1; i >= 0; i--) {
            JsonObject e = a.entries.get(i);
            String label = str(e, "label"), c = str(e, "client_id");
            if (label == null || label.isEmpty()) continue;
            if (c != null && c.isEmpty()) c = null;
            JsonObject l = all.get(label);
            if (l == null) {
                l = new JsonObject();
                l.addProperty("label", label);
                l.addProperty("dateFor", str(e, "dateFor"));
                l.add("clients", new JsonArray());
                all.put(label, l);
            }
            JsonArray clients = l.getAsJsonArray("clients");
            if (c != null && !clients.contains(new JsonPrimitive(c))) clients.add(c);
            if (client != null ? client.equals(c) : !without || c == null) kept.add(label);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : all.values()) {
            String label = l.get("label").getAsString();
            if (kept.contains(label) && (text == null || label.toLowerCase().contains(text.toLowerCase()))) out.add(l);
        }
        return out;
    }

    private JsonElement addClient(Account a, JsonObject body) {
        String label = str(body, "label"), rate = str(body, "hourlyRate");
        if (label == null || label.trim().isEmpty()) throw new Fail(400, "label is required");
        JsonObject c = new JsonObject();
        c.addProperty("_id", newId());
        c.addProperty("label", label);
        c.addProperty("user", a.id);
        c.addProperty("active", true);
        c.addProperty("hourlyRate", rate == null || rate.trim().isEmpty() ? 0 : Double.parseDouble(rate.trim()));
        a.clients.add(c);
        return c.deepCopy();
    }

    /** Stores the entry unless the account's entries created this month have reached its limit. */
    private JsonElement addEntry(Account a, JsonObject body) {
        YearMonth now = YearMonth.now();
        int used = 0;
        for (JsonObject e : a.entries) {
            if (YearMonth.from(Instant.parse(str(e, "dateCreated")).atZone(ZoneId.systemDefault())).equals(now)) used++;
        }
        if (used >= a.sessionLimit) throw new Fail(402, "Payment Required");
        JsonObject e = body.deepCopy();
        e.remove("access_token");
        e.addProperty("_id", newId());
        e.addProperty("user", a.id);
        e.addProperty("dateCreated", Instant.now().toString());
        a.entries.add(e);
        JsonObject r = new JsonObject();
        r.add("timeEntry", e.deepCopy());
        return r;
    }

    /** The account of the access_token (query or body) or of "Authorization: Bearer"; else 401. */
    private Account auth(HttpExchange ex, Map<String, String> q, JsonObject body) {
        String token = q.containsKey("access_token") ? q.get("access_token") : str(body, "access_token");
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (token == null && header != null && header.startsWith("Bearer ")) token = header.substring(7);
        Account a = token == null ? null : tokens.get(token);
        if (a == null) throw new Fail(401, "invalid token");
        return a;
    }

    /** The account whose username or email is login, in any case. */
    private Account find(String login) {
        for (Account a : accounts) {
            if (login != null && (login.equalsIgnoreCase(a.username) || login.equalsIgnoreCase(a.email))) return a;
        }
        return null;
    }

    private String newId() {
        return String.format("%024x", ++lastId);
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject error(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("error", message);
        return r;
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (pair.isEmpty()) continue;
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return q;
    }
}
