/*
 * Stands in for the company's REST server (the accounts, app, api, gateway and update hosts that the
 * app reaches through TenantUrlResolver and the accounts Retrofit clients). One JDK HTTP server on
 * 127.0.0.1 answers the sign-in calls (identifier, authenticate, MFA, password reset, sign-out,
 * tenant URLs, user info and config, company data) and the first data download (units, unit types,
 * regions, checklists with categories and items, schedules, and the other UpdateRestInterface
 * lists). It answers from seed.json and keeps what the app sends (issued tokens, MFA codes, reset
 * requests, the devices that identified themselves) for as long as the process runs.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalServer {

    /** An MFA code is good for ten minutes; after that validate-mfa answers 410. */
    static final long MFA_CODE_MILLIS = 10 * 60 * 1000L;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** What a handler gets: the request, its query, its JSON body, and where to answer. */
    private interface Handler {
        void handle(Call call) throws IOException;
    }

    /** A token issued by authenticate; it opens the API once MFA (when the user has it) passed. */
    static final class Token {
        final String value;
        final JsonObject user;
        boolean mfaPassed;
        String mfaCode;
        long mfaIssuedAt;
        String mfaValidUntil;

        Token(String value, JsonObject user) {
            this.value = value;
            this.user = user;
        }
    }

    final JsonObject seed;
    final Map<String, Token> tokens = new ConcurrentHashMap<>();
    /** Devices sent with the identifier call, by username. */
    final Map<String, JsonElement> devices = new ConcurrentHashMap<>();
    /** Usernames that asked for a password reset, with the time asked. */
    final Map<String, String> resetRequests = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;

    public LocalServer(Path seedFile, int port) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> dispatch(new Call(exchange)));
        signInRoutes();
        downloadRoutes();
    }

    public static void main(String[] args) throws IOException {
        Path seedFile = Path.of(args.length > 0 ? args[0] : "stubs/server/seed.json");
        LocalServer server = new LocalServer(seedFile, args.length > 1 ? Integer.parseInt(args[1]) : 8787);
        server.start();
        System.out.println("Local server on " + server.baseUrl() + " with " + seedFile);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void on(String method, Handler handler, String... paths) {
        for (String path : paths) {
            routes.put(method + " " + path, handler);
        }
    }

    private void dispatch(Call call) throws IOException {
        try {
            Handler handler = routes.get(call.method + " " + call.path);
            if (handler == null) {
                call.send(404, message("No route for " + call.method + " " + call.path));
            } else {
                handler.handle(call);
            }
        } catch (RuntimeException e) {
            call.send(500, message(String.valueOf(e)));
        } finally {
            call.exchange.close();
        }
    }

    // ---- Sign-in: the accounts host (LoginRestInterface, LoginApi, MfaApi, ForgotPasswordRestInterface)

    private void signInRoutes() {
        on("POST", this::identifier, "/v3/signin/identifier", "/v2/signin/identifier");
        on("POST", this::authenticate, "/v2/signin/authenticate", "/api/mobile/v2/signin/authenticate");
        on("POST", this::validateMfa, "/v2/signin/authenticate/validate-mfa");
        on("POST", this::resendMfa, "/v2/signin/authenticate/resend-mfa-code");
        on("GET", this::mfaBackup, "/v2/authenticate/mfa/backup");
        on("POST", this::resetPassword, "/v2/signin/reset-password", "/api/mobile/v2/signin/reset-password");
        on("DELETE", this::signOut, "/v2/signout", "/api/mobile/v2/signout");
        on("GET", this::tenantUrls, "/profile");
        on("GET", this::userInfo, "/mobile/user-info", "/api/mobile/v1/user-info");
        on("GET", call -> {
            Token token = signedIn(call);
            if (token != null) call.send(200, token.user.get("config"));
        }, "/api/mobile/v2/user/config");
        on("GET", call -> {
            if (signedIn(call) != null) call.send(200, seed.getAsJsonObject("company"));
        }, "/api/mobile/v2/company-data");
    }

    /** LoginIdentifierResponse for a known username; LoginErrorResponse (404) otherwise. */
    private void identifier(Call call) throws IOException {
        String username = call.bodyString("username");
        JsonObject user = findUser(username);
        if (user == null) {
            JsonObject error = message("Usuário não encontrado.");
            JsonObject errors = new JsonObject();
            errors.add("username", GSON.toJsonTree(List.of("Usuário não encontrado.")));
            error.add("errors", errors);
            call.send(404, error);
            return;
        }
        if (call.body.has("device")) devices.put(username, call.body.get("device"));
        JsonObject company = seed.getAsJsonObject("company");
        JsonObject answer = new JsonObject();
        answer.addProperty("hasMfa", user.get("mfa").getAsBoolean());
        answer.add("type", user.get("identifier_type"));
        JsonObject sso = new JsonObject();
        sso.add("url", company.get("sso_url"));
        answer.add("sso", sso);
        JsonObject companyAnswer = new JsonObject();
        companyAnswer.add("logo", company.get("logo"));
        companyAnswer.add("color", company.get("system_color"));
        companyAnswer.add("tenant", company.get("tenant"));
        answer.add("company", companyAnswer);
        call.send(200, answer);
    }

    /** AuthenticateResponse {token, hasMfa}; a wrong username or password is refused with 401. */
    private void authenticate(Call call) throws IOException {
        JsonObject user = findUser(call.bodyString("username"));
        if (user == null || !user.get("password").getAsString().equals(call.bodyString("password"))) {
            call.send(401, message("Usuário ou senha inválidos."));
            return;
        }
        String value = UUID.randomUUID().toString().replace("-", "");
        Token token = new Token(value, user);
        boolean hasMfa = user.get("mfa").getAsBoolean();
        token.mfaPassed = !hasMfa;
        tokens.put(value, token);
        if (hasMfa) newMfaCode(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", value);
        answer.addProperty("hasMfa", hasMfa);
        call.send(200, answer);
    }

    /** 204 for the code last sent; 401 unknown token, 403 wrong code, 410 code too old. */
    private void validateMfa(Call call) throws IOException {
        Token token = tokens.get(call.bearer());
        if (token == null || token.mfaCode == null) {
            call.send(401, message("Token inválido."));
        } else if (System.currentTimeMillis() - token.mfaIssuedAt > MFA_CODE_MILLIS) {
            call.send(410, message("Código expirado."));
        } else if (!token.mfaCode.equals(call.bodyString("mfa_code"))) {
            call.send(403, message("Código inválido."));
        } else {
            token.mfaPassed = true;
            token.mfaValidUntil = call.bodyString("valid_until");
            call.send(204, null);
        }
    }

    private void resendMfa(Call call) throws IOException {
        Token token = tokens.get(call.bearer());
        if (token == null || !token.user.get("mfa").getAsBoolean()) {
            call.send(401, message("Token inválido."));
            return;
        }
        newMfaCode(token);
        call.send(204, null);
    }

    /** A backup code of the user's list opens the token once; it is used up. */
    private void mfaBackup(Call call) throws IOException {
        Token token = tokens.get(call.bearer());
        JsonArray codes = token == null ? null : token.user.getAsJsonArray("mfa_backup_codes");
        JsonElement code = GSON.toJsonTree(call.query.getOrDefault("code", ""));
        if (codes == null || !codes.remove(code)) {
            call.send(422, message("Código inválido."));
            return;
        }
        token.mfaPassed = true;
        call.send(204, null);
    }

    /** The code stands for the e-mail the real server sends: it is printed on the console. */
    private void newMfaCode(Token token) {
        token.mfaCode = String.format("%06d", random.nextInt(1_000_000));
        token.mfaIssuedAt = System.currentTimeMillis();
        System.out.println("MFA code for " + email(token.user) + ": " + token.mfaCode);
    }

    private void resetPassword(Call call) throws IOException {
        String username = call.bodyString("username");
        if (findUser(username) == null) {
            call.send(422, message("Usuário não encontrado."));
            return;
        }
        resetRequests.put(username, Instant.now().toString());
        System.out.println("Password reset asked for " + username);
        call.send(200, new JsonObject());
    }

    private void signOut(Call call) throws IOException {
        Token token = tokenOf(call.bearer());
        call.send(token != null && tokens.remove(token.value) != null ? 204 : 401, null);
    }

    /** TenantUrlsResponse: every REST host of the tenant is this server. */
    private void tenantUrls(Call call) throws IOException {
        if (signedIn(call) == null) return;
        JsonObject urls = new JsonObject();
        for (String key : List.of("appUrl", "spaUrl", "apiUrl", "gatewayUrl", "updateUrl", "mediasUrl", "dashboardsUrl")) {
            urls.addProperty(key, baseUrl());
        }
        call.send(200, urls);
    }

    /** LoginResponse {success, code, session}: the company's and the user's session fields. */
    private void userInfo(Call call) throws IOException {
        Token token = signedIn(call);
        if (token == null) return;
        JsonObject session = seed.getAsJsonObject("company").deepCopy();
        session.remove("tenant");
        session.remove("sso_url");
        token.user.getAsJsonObject("session").entrySet().forEach(e -> session.add(e.getKey(), e.getValue()));
        session.addProperty("token", token.value);
        session.addProperty("config", GSON.toJson(token.user.get("config")));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("code", 200);
        answer.add("session", session);
        call.send(200, answer);
    }

    // ---- First data download: UpdateRestInterface on the api host, UnitsApi on the update host

    private void downloadRoutes() {
        on("GET", call -> page(call, "units", "units", u -> !call.flag("listActiveOnly") || isActive(u)), "/mobile/units/list");
        on("GET", call -> page(call, "checklists", "checklists", c -> true), "/mobile/checklists");
        on("GET", call -> wrapped(call, "regions", seedList("regions")), "/mobile/regions");
        on("GET", call -> {
            Token token = signedIn(call);
            if (token == null) return;
            JsonArray own = new JsonArray();
            long userId = token.user.getAsJsonObject("session").get("id").getAsLong();
            for (JsonElement s : seedList("schedules")) {
                if (s.getAsJsonObject().get("user_id").getAsLong() == userId) own.add(s);
            }
            JsonObject data = new JsonObject();
            data.add("schedules", own);
            call.send(200, envelope(data));
        }, "/mobile/checklist-schedules");
        // Lists the seed holds none of: each answers the (empty) seed list in its response's shape.
        on("GET", call -> page(call, "actionplan_categories", "items", x -> true), "/mobile/actionplan-category");
        on("GET", call -> page(call, "actionplan_general", "items", x -> true), "/mobile/actionplan-general");
        on("GET", call -> {
            if (call.query.containsKey("page")) page(call, "actionplan_items", "items", x -> true);
            else wrapped(call, "actionplanitems", seedList("actionplan_items"));
        }, "/mobile/actionplan-item");
        on("GET", call -> page(call, "products", "products", x -> true), "/mobile/products/list");
        on("GET", call -> page(call, "qrcodes", "qrcodes", x -> true), "/mobile/qrcodes");
        on("GET", call -> page(call, "refund_periods", "periods", x -> true), "/mobile/refund/competence-periods");
        on("GET", call -> metaList(call, "responsibles"), "/mobile/usertypes-departments");
        on("GET", call -> metaList(call, "dependencies"), "/api/mobile/v2/dependencies-item-category");
        on("GET", call -> metaList(call, "numeric_intervals"), "/api/mobile/v2/numeric-intervals");
        on("GET", call -> metaList(call, "numeric_intervals_deleted"), "/api/mobile/v2/numeric-intervals/deleted");
        on("GET", call -> metaList(call, "sienge_services"), "/api/mobile/v2/integrations/sienge/services");
        on("GET", call -> incremental(call, "units", this::unitContent), "/android/v1/units");
        on("GET", call -> incremental(call, "unit_types", u -> u), "/android/v1/unit-types");
    }

    private static boolean isActive(JsonObject unit) {
        return !unit.has("active") || unit.get("active").getAsBoolean();
    }

    /** {success, data: {total, perPage, currentPage, lastPage, nextPage, prevPage, <key>: [...]}}. */
    private void page(Call call, String list, String key, java.util.function.Predicate<JsonObject> keep) throws IOException {
        if (signedIn(call) == null) return;
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : seedList(list)) if (keep.test(e.getAsJsonObject())) all.add(e);
        int limit = Math.max(1, call.intQuery("limit", 50));
        int page = Math.max(1, call.intQuery("page", 1));
        int last = Math.max(1, (all.size() + limit - 1) / limit);
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.addProperty("perPage", limit);
        data.addProperty("currentPage", page);
        data.addProperty("lastPage", last);
        data.addProperty("nextPage", page < last ? page + 1 : 0);
        data.addProperty("prevPage", page - 1);
        data.add(key, GSON.toJsonTree(all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit))));
        call.send(200, envelope(data));
    }

    private void wrapped(Call call, String key, JsonArray list) throws IOException {
        if (signedIn(call) == null) return;
        JsonObject data = new JsonObject();
        data.add(key, list);
        call.send(200, envelope(data));
    }

    /** {data: [...], meta: {total, perPage, currentPage, lastPage}}: the whole list on one page. */
    private void metaList(Call call, String list) throws IOException {
        if (signedIn(call) == null) return;
        JsonArray all = seedList(list);
        JsonObject meta = new JsonObject();
        meta.addProperty("total", all.size());
        meta.addProperty("perPage", Math.max(1, all.size()));
        meta.addProperty("currentPage", 1);
        meta.addProperty("lastPage", 1);
        JsonObject answer = new JsonObject();
        answer.add("data", all);
        answer.add("meta", meta);
        call.send(200, answer);
    }

    /**
     * {data: [{item_id, deleted, content}], has_more, server_time}. The seed has no change dates, so
     * everything is new to a first call (no pivot) and nothing changed since any pivot.
     */
    private void incremental(Call call, String list, java.util.function.Function<JsonObject, JsonObject> content) throws IOException {
        if (signedIn(call) == null) return;
        JsonArray data = new JsonArray();
        if (call.query.get("pivot") == null || call.query.get("pivot").isEmpty()) {
            for (JsonElement e : seedList(list)) {
                JsonObject o = e.getAsJsonObject();
                if (list.equals("units") && call.query.containsKey("active_only") && call.flag("active_only") && !isActive(o)) continue;
                JsonObject entry = new JsonObject();
                entry.add("item_id", o.get("id"));
                entry.addProperty("deleted", false);
                entry.add("content", content.apply(o));
                data.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("has_more", false);
        answer.addProperty("server_time", Instant.now().toString());
        call.send(200, answer);
    }

    /** A seed unit in the shape of data.remote.units.RemoteUnitContent (id lists as JSON text). */
    private JsonObject unitContent(JsonObject unit) {
        JsonObject c = new JsonObject();
        for (String key : List.of("name", "address", "email", "number", "adjunct", "qr_code", "qr_code_required",
                "sienge_enterprise_service", "sienge_purchase_orders")) {
            c.add(key, unit.get(key));
        }
        c.addProperty("latitude", Double.valueOf(unit.get("latitude").getAsString()));
        c.addProperty("longitude", Double.valueOf(unit.get("longitude").getAsString()));
        c.add("zip_code", unit.get("zipCode"));
        for (String part : List.of("state", "city", "type")) {
            JsonObject ref = unit.getAsJsonObject(part);
            c.add(part + "_id", ref == null ? null : ref.get("id"));
        }
        c.add("type_name", unit.getAsJsonObject("type").get("name"));
        c.addProperty("checklists_ids", GSON.toJson(unit.get("checklists_ids")));
        c.addProperty("regions_ids", GSON.toJson(unit.get("regions_ids")));
        c.addProperty("additional_fields", "[]");
        return c;
    }

    // ---- Helpers

    private JsonArray seedList(String name) {
        return seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
    }

    private JsonObject findUser(String username) {
        for (JsonElement u : seedList("users")) {
            if (email(u.getAsJsonObject()).equalsIgnoreCase(String.valueOf(username))) return u.getAsJsonObject();
        }
        return null;
    }

    private static String email(JsonObject user) {
        return user.getAsJsonObject("session").get("email").getAsString();
    }

    /** The token of an open session, or null after answering 401. */
    private Token signedIn(Call call) throws IOException {
        Token token = tokenOf(call.bearer());
        if (token == null || !token.mfaPassed) {
            call.send(401, message("Unauthenticated."));
            return null;
        }
        return token;
    }

    /**
     * The header carries the issued token itself, or a JWT whose payload carries it (the app may
     * wrap the token with the user id before sending it).
     */
    private Token tokenOf(String value) {
        if (value == null) return null;
        Token token = tokens.get(value);
        String[] parts = value.split("\\.");
        if (token == null && parts.length == 3) {
            try {
                String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
                for (Map.Entry<String, Token> e : tokens.entrySet()) {
                    if (payload.contains(e.getKey())) return e.getValue();
                }
            } catch (IllegalArgumentException ignored) {
                // not a JWT
            }
        }
        return token;
    }

    private static JsonObject envelope(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** One exchange: method, path (double slashes and a trailing slash dropped), query, JSON body. */
    private static final class Call {
        final HttpExchange exchange;
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            String p = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    query.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            JsonElement parsed;
            try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                parsed = JsonParser.parseReader(reader);
            } catch (RuntimeException e) {
                parsed = null;
            }
            body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }

        String bodyString(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        String bearer() {
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            if (header == null) return null;
            return header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
        }

        int intQuery(String key, int fallback) {
            try {
                return Integer.parseInt(query.get(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        boolean flag(String key) {
            return Boolean.parseBoolean(query.get(key));
        }

        void send(int code, JsonElement json) throws IOException {
            byte[] bytes = json == null || code == 204 ? new byte[0] : GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }
    }
}
