/*
 * Stand-in for the app's own community REST server (accounts, shared pseudocodes, likes, reports,
 * ranking; the endpoints of data/services/ApiService) and for the store page that the version check
 * reads. The real server can't be had. In memory, bound to 127.0.0.1 only; all it holds comes from
 * requests.
 */
package pe.gardano.pseudocode.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * In-memory community server. Start with {@code new CommunityServer(0).start()}, point the app at
 * {@link #getBaseUrl()}, and {@link #stop()} it afterwards. The store page answers the version
 * set by {@link #setStoreVersion}, at first the system property {@code store.version} (default "1.0").
 */
public class CommunityServer {

    private static final String JSON = "application/json; charset=utf-8";
    private static final List<String> LANGUAGES = Arrays.asList("PSEINT_SPANISH", "PSEINT_ENGLISH", "VISUALG");
    private static final List<String> LEVELS = Arrays.asList("BASIC", "INTERMEDIATE", "ADVANCED");
    private static final Set<String> COUNTRIES = new HashSet<>(Arrays.asList(Locale.getISOCountries()));
    /** The pattern by which the app's login sends its input as email rather than username. */
    private static final Pattern EMAIL = Pattern.compile("[\\w_\\-\\.]+@[\\w_]+\\.[\\w_]+");
    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final int RANKING_SIZE = 20;

    private static class Account {
        String id, username, firstName, lastName, email, country, salt, passwordHash;
    }

    private static class Code {
        long id;
        String ownerId, languageType, level, description, pseudocode;
        Instant createdAt, updatedAt;
        final Set<String> likes = new HashSet<>();
        int reports;
    }

    /** An error reply: the status and the message of {"success":false,"message":...}. */
    private static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final int requestedPort;
    private volatile String storeVersion;
    private HttpServer server;

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<Long, Code> codes = new LinkedHashMap<>();
    private long nextAccountId = 1;
    private long nextCodeId = 1;

    /** @param port the port on 127.0.0.1, 0 for an ephemeral one */
    public CommunityServer(int port) {
        this.requestedPort = port;
        this.storeVersion = System.getProperty("store.version", "1.0");
    }

    public CommunityServer start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL with its trailing slash, e.g. http://127.0.0.1:8080/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The version the store page answers, digits and dots only (e.g. "1.2.3"). */
    public void setStoreVersion(String storeVersion) {
        this.storeVersion = storeVersion;
    }

    public static void main(String[] args) {
        CommunityServer server = new CommunityServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println(server.getBaseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/store/apps/details")) {
                storePage(exchange, query);
                return;
            }
            List<String> segments = new ArrayList<>();
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) {
                    segments.add(segment);
                }
            }
            int status = 200;
            JsonObject reply;
            try {
                byte[] body = exchange.getRequestBody().readAllBytes();
                String token = exchange.getRequestHeaders().getFirst("x-access-token");
                synchronized (this) {
                    reply = route(method, segments, query, token, new String(body, StandardCharsets.UTF_8));
                }
            } catch (Failure failure) {
                status = failure.status;
                reply = reply(false, failure.getMessage());
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException
                    | NumberFormatException e) {
                status = 400;
                reply = reply(false, "Bad request: " + e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                reply = reply(false, "Server error: " + e);
            }
            send(exchange, status, JSON, gson.toJson(reply));
        } finally {
            exchange.close();
        }
    }

    private void storePage(HttpExchange exchange, Map<String, String> query) throws IOException {
        String html;
        int status = 200;
        if (query.get("id") == null) {
            status = 404;
            html = "<html><body>Not found</body></html>";
        } else {
            // Every non-empty id gets the same page with the one storeVersion in a bare
            // softwareVersion div, whereas the public store's details page is a full page that
            // answers for the app the id names.
            html = "<html><body><div itemprop=\"softwareVersion\">" + storeVersion + "</div></body></html>";
        }
        send(exchange, status, "text/html; charset=utf-8", html);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Decoded query parameters; an empty value counts as absent. */
    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                String value = parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "";
                if (!value.isEmpty()) {
                    map.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), value);
                }
            }
        }
        return map;
    }

    private JsonObject route(String method, List<String> segments, Map<String, String> query, String token, String body) {
        int n = segments.size();
        if (n == 1 && method.equals("POST") && segments.get(0).equals("authenticate")) {
            return authenticate(json(body));
        }
        if (n == 1 && method.equals("POST") && segments.get(0).equals("signup")) {
            return signup(json(body));
        }
        if (n >= 2 && segments.get(0).equals("public") && segments.get(1).equals("pseudocodes")) {
            Account viewer = token == null ? null : accounts.get(tokens.get(token));
            if (n == 2 && method.equals("GET")) {
                return list(query, null, viewer);
            }
            if (n == 3 && method.equals("GET") && segments.get(2).equals("ranking")) {
                return ranking(query.get("languageType"));
            }
            if (n == 3 && method.equals("GET")) {
                JsonObject reply = reply(true, "Pseudocode found.");
                reply.add("data", toJson(code(segments.get(2)), viewer));
                return reply;
            }
            if (n == 4 && method.equals("POST") && segments.get(2).equals("report")) {
                code(segments.get(3)).reports++;
                return reply(true, "Pseudocode reported.");
            }
        }
        if (n >= 2 && segments.get(0).equals("api") && segments.get(1).equals("pseudocodes")) {
            if (n == 2 && method.equals("GET")) {
                Account me = me(token);
                return list(query, me, me);
            }
            if (n == 2 && method.equals("POST")) {
                return save(me(token), null, json(body));
            }
            if (n == 3 && method.equals("POST") && (segments.get(2).equals("like") || segments.get(2).equals("unlike"))) {
                return vote(me(token), json(body), segments.get(2).equals("like"));
            }
            if (n == 3 && method.equals("PUT")) {
                Account me = me(token);
                return save(me, own(me, segments.get(2)), json(body));
            }
            if (n == 3 && method.equals("DELETE")) {
                Account me = me(token);
                codes.remove(own(me, segments.get(2)).id);
                return reply(true, "Pseudocode deleted.");
            }
        }
        if (n == 3 && method.equals("PUT") && segments.get(0).equals("api") && segments.get(1).equals("users")) {
            return updateUser(me(token), segments.get(2), json(body));
        }
        throw new Failure(404, "Not found: " + method + " /" + String.join("/", segments));
    }

    // ---- Accounts ----

    private JsonObject authenticate(JsonObject body) {
        String password = string(body, "password");
        String email = string(body, "email");
        String username = string(body, "username");
        if (password == null || (email == null && username == null)) {
            throw new Failure(400, "Username or email, and password, are required.");
        }
        for (Account account : accounts.values()) {
            boolean named = email != null ? account.email.equalsIgnoreCase(email)
                    : account.username.equalsIgnoreCase(username);
            if (named && account.passwordHash.equals(hash(account.salt, password))) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, account.id);
                JsonObject reply = reply(true, "Welcome " + account.username + ".");
                reply.addProperty("token", token);
                JsonObject user = toJson(account);
                user.addProperty("email", account.email);
                reply.add("user", user);
                return reply;
            }
        }
        throw new Failure(401, "Wrong username, email or password.");
    }

    private JsonObject signup(JsonObject body) {
        Account account = new Account();
        account.username = required(body, "username");
        account.email = required(body, "email");
        String password = required(body, "password");
        account.firstName = orEmpty(string(body, "firstName"));
        account.lastName = orEmpty(string(body, "lastName"));
        account.country = country(string(body, "country"));
        if (account.username.contains("@")) {
            throw new Failure(400, "The username must not contain '@'.");
        }
        if (!EMAIL.matcher(account.email).find()) {
            throw new Failure(400, "The email is not valid.");
        }
        for (Account other : accounts.values()) {
            if (other.username.equalsIgnoreCase(account.username)) {
                throw new Failure(409, "The username is already taken.");
            }
            if (other.email.equalsIgnoreCase(account.email)) {
                throw new Failure(409, "The email is already registered.");
            }
        }
        account.id = String.valueOf(nextAccountId++);
        setPassword(account, password);
        accounts.put(account.id, account);
        return reply(true, "Your account was created, you can log in now.");
    }

    private JsonObject updateUser(Account me, String id, JsonObject body) {
        if (!me.id.equals(id)) {
            throw new Failure(403, "You can only update your own account.");
        }
        String firstName = string(body, "firstName");
        String lastName = string(body, "lastName");
        String password = string(body, "password");
        String country = body.has("country") ? country(string(body, "country")) : null;
        if (body.has("password") && (password == null || password.isEmpty())) {
            throw new Failure(400, "The password must not be empty.");
        }
        if (firstName != null) {
            me.firstName = firstName;
        }
        if (lastName != null) {
            me.lastName = lastName;
        }
        if (country != null) {
            me.country = country;
        }
        if (password != null) {
            setPassword(me, password);
        }
        return reply(true, "Your data was updated.");
    }

    /** The token's account: 403 when the token is missing or unknown. */
    private Account me(String token) {
        if (token == null || token.isEmpty()) {
            throw new Failure(403, "No token provided.");
        }
        Account account = accounts.get(tokens.get(token));
        if (account == null) {
            throw new Failure(403, "Failed to authenticate token.");
        }
        return account;
    }

    private static String country(String code) {
        if (code == null || !COUNTRIES.contains(code.toUpperCase(Locale.ROOT))) {
            throw new Failure(400, "The country must be an ISO 3166 alpha-2 code.");
        }
        return code.toUpperCase(Locale.ROOT);
    }

    private static void setPassword(Account account, String password) {
        account.salt = UUID.randomUUID().toString();
        account.passwordHash = hash(account.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- Pseudocodes ----

    /** A page of the filtered pseudocodes (of owner only, when given), newest first. */
    private JsonObject list(Map<String, String> query, Account owner, Account viewer) {
        String language = query.get("languageType");
        String level = query.get("level");
        String text = query.get("description");
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        int perPage = Integer.parseInt(query.getOrDefault("itemsPerPage", "20"));
        if (page < 0 || perPage < 1) {
            throw new Failure(400, "page must be 0 or more and itemsPerPage 1 or more.");
        }
        List<Code> found = new ArrayList<>();
        for (Code code : codes.values()) {
            if ((owner == null || code.ownerId.equals(owner.id))
                    && (language == null || code.languageType.equalsIgnoreCase(language))
                    && (level == null || code.level.equalsIgnoreCase(level))
                    && (text == null || code.description.toLowerCase(Locale.ROOT)
                    .contains(text.toLowerCase(Locale.ROOT)))) {
                found.add(code);
            }
        }
        found.sort(Comparator.comparing((Code c) -> c.updatedAt).thenComparingLong(c -> c.id).reversed());
        JsonArray data = new JsonArray();
        for (long i = (long) page * perPage; i < found.size() && i < (long) (page + 1) * perPage; i++) {
            data.add(toJson(found.get((int) i), viewer));
        }
        JsonObject reply = reply(true, data.size() + " pseudocodes.");
        reply.add("data", data);
        return reply;
    }

    /** Creates (code null) or updates a pseudocode from an upload body. */
    private JsonObject save(Account me, Code code, JsonObject body) {
        String language = required(body, "languageType").toUpperCase(Locale.ROOT);
        String level = required(body, "level").toUpperCase(Locale.ROOT);
        String description = required(body, "description");
        if (!LANGUAGES.contains(language)) {
            throw new Failure(400, "languageType must be one of " + LANGUAGES + ".");
        }
        if (!LEVELS.contains(level)) {
            throw new Failure(400, "level must be one of " + LEVELS + ".");
        }
        boolean created = code == null;
        if (created) {
            code = new Code();
            code.id = nextCodeId++;
            code.ownerId = me.id;
            code.createdAt = Instant.now();
            codes.put(code.id, code);
        }
        code.languageType = language;
        code.level = level;
        code.description = description;
        code.pseudocode = orEmpty(string(body, "pseudocode"));
        code.updatedAt = created ? code.createdAt : Instant.now();
        JsonObject reply = reply(true, created ? "Pseudocode uploaded." : "Pseudocode updated.");
        reply.add("data", toJson(code, me));
        return reply;
    }

    private JsonObject vote(Account me, JsonObject body, boolean like) {
        if (!body.has("id")) {
            throw new Failure(400, "id is required.");
        }
        Code code = code(body.get("id").getAsString());
        if (code.ownerId.equals(me.id)) {
            throw new Failure(400, "You can't vote for your own pseudocode.");
        }
        if (like ? !code.likes.add(me.id) : !code.likes.remove(me.id)) {
            throw new Failure(409, like ? "You already like this pseudocode." : "You don't like this pseudocode.");
        }
        JsonObject reply = reply(true, like ? "Liked." : "Unliked.");
        reply.addProperty("likesCount", code.likes.size());
        return reply;
    }

    /** Per user, the likes over the user's pseudocodes of the language (all languages if null). */
    private JsonObject ranking(String language) {
        Map<String, Integer> points = new HashMap<>();
        for (Code code : codes.values()) {
            if (language == null || code.languageType.equalsIgnoreCase(language)) {
                points.merge(code.ownerId, code.likes.size(), Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(points.entrySet());
        entries.sort(Comparator.comparing((Map.Entry<String, Integer> e) -> -e.getValue())
                .thenComparing(e -> accounts.get(e.getKey()).username, String.CASE_INSENSITIVE_ORDER));
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Integer> entry : entries.subList(0, Math.min(RANKING_SIZE, entries.size()))) {
            JsonObject item = new JsonObject();
            item.add("user", toJson(accounts.get(entry.getKey())));
            item.addProperty("likesCount", entry.getValue());
            data.add(item);
        }
        JsonObject reply = reply(true, "Ranking.");
        reply.add("data", data);
        return reply;
    }

    private Code code(String id) {
        Code code = null;
        try {
            code = codes.get(Long.parseLong(id));
        } catch (NumberFormatException ignored) {
            // not a number: not found
        }
        if (code == null) {
            throw new Failure(404, "Pseudocode " + id + " not found.");
        }
        return code;
    }

    private Code own(Account me, String id) {
        Code code = code(id);
        if (!code.ownerId.equals(me.id)) {
            throw new Failure(403, "This pseudocode is not yours.");
        }
        return code;
    }

    // ---- JSON ----

    private static JsonObject reply(boolean success, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject json(String body) {
        JsonElement element = body.trim().isEmpty() ? null : JsonParser.parseString(body);
        if (element == null || !element.isJsonObject()) {
            throw new Failure(400, "A JSON object body is expected.");
        }
        return element.getAsJsonObject();
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String required(JsonObject body, String key) {
        String value = string(body, key);
        if (value == null || value.trim().isEmpty()) {
            throw new Failure(400, key + " is required.");
        }
        return value.trim();
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** The public view of a user (no email). */
    private static JsonObject toJson(Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("username", account.username);
        user.addProperty("firstName", account.firstName);
        user.addProperty("lastName", account.lastName);
        user.addProperty("country", account.country);
        return user;
    }

    private JsonObject toJson(Code code, Account viewer) {
        JsonObject author = new JsonObject();
        author.addProperty("id", code.ownerId);
        author.addProperty("username", accounts.get(code.ownerId).username);
        JsonObject json = new JsonObject();
        json.addProperty("id", code.id);
        json.add("author", author);
        json.addProperty("createdAt", DATE.format(code.createdAt));
        json.addProperty("updatedAt", DATE.format(code.updatedAt));
        json.addProperty("description", code.description);
        json.addProperty("languageType", code.languageType);
        json.addProperty("level", code.level);
        json.addProperty("likesCount", code.likes.size());
        json.addProperty("pseudocode", code.pseudocode);
        json.addProperty("wasLiked", viewer != null && code.likes.contains(viewer.id));
        return json;
    }
}
