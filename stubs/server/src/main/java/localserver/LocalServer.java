/*
 * Stands in for the company's REST server (the accounts, app, api, gateway, media, dashboards and
 * update hosts that the app reaches through TenantUrlResolver and the accounts Retrofit clients). One
 * JDK HTTP server on 127.0.0.1 answers the sign-in calls (identifier, authenticate, MFA, password
 * reset, sign-out, tenant URLs, user info and config, company data), the first data download (units,
 * unit types, regions, checklists with categories and items, schedules, the other UpdateRestInterface
 * lists), sync (evaluations, bulk results, action plans, files and medias, the sync gateway),
 * workflows, notifications and messages, dashboards and charts, analytics BI and AI usage, schedule
 * status, the conclusion's password check, product catalogs and their records, push tokens and database
 * dumps. It answers from seed.json and keeps what the app sends (tokens, MFA codes, reset requests,
 * devices, evaluations and their results, action plans, files, started workflows, reads, replies,
 * products, backups, terms accepted) while the process runs. It also answers the help desk's user
 * hash, the QR codes read on evaluation items and the IoT sensor centres, sensors and measurements.
 * Image recognition and answer validation have plain stand-ins: this server cannot see or judge, so
 * a picture it received is "not confirmed" and a validated answer "divergent", unless a test sets another verdict.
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
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    /** Evaluations the app synced, by evaluation id; files uploaded, by stored name. */
    final Map<Integer, JsonObject> evaluations = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Workflows started, by the evaluation id of their first step: {workflowId, unitId, steps: {stepId: evaluationId}}. */
    final Map<Integer, JsonObject> startedWorkflows = new ConcurrentHashMap<>();
    /** What a user read and when ("userId notifications|messages id"), message replies and attachments, AI alerts. */
    final Map<String, String> readAt = new ConcurrentHashMap<>();
    final Map<Integer, JsonArray> replies = new ConcurrentHashMap<>();
    final Map<Integer, JsonArray> attachments = new ConcurrentHashMap<>();
    final Map<Long, Integer> aiAlerts = new ConcurrentHashMap<>();
    /** Tokens signed out, with the time; the token each user's last AI usage check carried. */
    final Map<String, String> signOuts = new ConcurrentHashMap<>();
    final Map<Long, String> aiUsageTokens = new ConcurrentHashMap<>();
    /** Route points, tasks, actions and database backups the app sent, by user id: {routes: [], tasks: [], actions: [], backups: []}. */
    final Map<Long, JsonObject> sent = new ConcurrentHashMap<>();
    /** How many times the app posted an evaluation's tasks (SyncTaskApi) and its whole payload (the gateway), by "path evaluationId". */
    final Map<String, Integer> posts = new ConcurrentHashMap<>();
    /** Push (FCM) tokens the app registered, by e-mail. */
    final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    /** The verdict image recognition answers (RecognizeImageResponse without its id): not confirmed, no text; a test may set another. */
    JsonObject recognitionVerdict = JsonParser.parseString("{\"evaluative\": {\"result\": null, \"aiFeedback\":"
            + " \"Este servidor não reconhece imagens: a foto chegou, mas ninguém a analisou.\"}, \"text\": {\"result\": null}}").getAsJsonObject();
    /** The verdict answer validation gives (false: divergent, attempts remaining; a test may set true); the requests it got. */
    boolean answerValid;
    final List<JsonObject> validatedAnswers = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Map<String, Handler> routes = new HashMap<>();
    /** Routes with {name} segments, as a regex over "METHOD path", in the order they were added. */
    private final Map<Pattern, Handler> patterns = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The server's own key for the help desk's user hash. */
    private final byte[] helpKey = new byte[32];
    private final HttpServer http;

    public LocalServer(Path seedFile, int port) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        random.nextBytes(helpKey);
        // A schedule's dates are given in hours from the server's start, so it is always near.
        Instant hour = Instant.now().truncatedTo(ChronoUnit.HOURS);
        for (JsonElement s : seedList("schedules")) {
            JsonObject schedule = s.getAsJsonObject();
            for (String key : List.of("start", "end")) {
                if (schedule.has(key + "_in_hours")) schedule.addProperty(key + "_date", hour.plus(schedule.get(key + "_in_hours").getAsLong(), ChronoUnit.HOURS).toString());
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> dispatch(new Call(exchange)));
        signInRoutes();
        downloadRoutes();
        syncRoutes();
        otherRoutes();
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
            // A file's {name} may hold its path's slashes.
            if (path.contains("{")) patterns.put(Pattern.compile(method + " " + path.replace("{name}", "(?<name>.+)").replaceAll("\\{(\\w+)}", "(?<$1>[^/]+)")), handler);
            else routes.put(method + " " + path, handler);
        }
    }

    private void dispatch(Call call) throws IOException {
        try {
            String key = call.method + " " + call.path;
            Handler handler = routes.get(key);
            for (Map.Entry<Pattern, Handler> e : patterns.entrySet()) {
                Matcher m = e.getKey().matcher(key);
                if (handler != null || !m.matches()) continue;
                handler = e.getValue();
                for (String name : List.of("id", "evaluationId", "resultId", "categoryId", "actionPlanResultId", "signResultId", "itemId", "name", "workspace", "dashboard")) {
                    if (e.getKey().pattern().contains("<" + name + ">")) call.params.put(name, m.group(name));
                }
            }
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

    /** The MFA code last sent to the user with this e-mail (what the real server e-mails), or null. */
    public String mfaCodeFor(String email) {
        Token last = null;
        for (Token t : tokens.values()) {
            if (t.mfaCode != null && email.equals(email(t.user)) && (last == null || t.mfaIssuedAt >= last.mfaIssuedAt)) last = t;
        }
        return last == null ? null : last.mfaCode;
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

    /** The token stays open: the app keeps it for the biometric sign-in it registered it for. */
    private void signOut(Call call) throws IOException {
        Token token = tokenOf(call.bearer());
        if (token != null) signOuts.put(token.value, Instant.now().toString());
        call.send(token != null ? 204 : 401, null);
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
        on("GET", call -> page(call, "checklists", "checklists", LocalServer::withEmptyLists), "/mobile/checklists");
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
        on("GET", call -> page(call, "products", "products", p -> call.query.get("categories") == null
                || List.of(call.query.get("categories").split(",")).contains(p.get("category").getAsString())), "/mobile/products/list");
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
    /** The lists the app's Checklist, Category and Item read without a null check go out empty where the seed has none. */
    private static boolean withEmptyLists(JsonObject checklist) {
        for (String key : new String[] {"schedule_penalty", "index_scale", "departments", "categories"}) {
            if (!checklist.has(key)) checklist.add(key, new JsonArray());
        }
        for (JsonElement c : checklist.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject();
            if (!category.has("subCategoryList")) category.add("subCategoryList", new JsonArray());
            if (!category.has("items")) category.add("items", new JsonArray());
            for (JsonElement i : category.getAsJsonArray("items")) {
                // Every item goes out with its validation (what each answer requires); none required where the seed gives none.
                if (!i.getAsJsonObject().has("validation")) i.getAsJsonObject().add("validation", new JsonObject());
                for (String key : new String[] {"dependencies", "description_files", "description_videos", "custom_scale_options"}) {
                    if (!i.getAsJsonObject().has(key)) i.getAsJsonObject().add(key, new JsonArray());
                }
            }
        }
        return true;
    }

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
        c.addProperty("additional_fields", GSON.toJson(unit.has("additional_fields") ? unit.get("additional_fields") : new JsonArray()));
        return c;
    }

    // ---- Sync: the app host (syncnetwork ChecklistRestInterface, ItemRestInterface, ActionPlanRestInterface,
    // FileRestInterface, SyncFilesS3Api), the media host (/v2/upload) and the gateway (SyncPayloadAPI)

    private void syncRoutes() {
        on("POST", this::createEvaluation, "/api/v1/sync/evaluation");
        on("PUT", call -> {
            JsonObject ev = evaluation(call);
            if (ev != null) answerEvaluation(call, merge(ev, call.body));
        }, "/api/v1/sync/evaluation/{evaluationId}");
        // SynchronizeBL's finish (and fail) call: Volley's PATCH with form fields; read back as {endpoint, data: {id, deleted_at}}.
        on("PATCH", call -> {
            JsonObject ev = evaluation(call);
            if (ev == null) return;
            merge(ev, GSON.toJsonTree(call.query).getAsJsonObject());
            JsonObject data = new JsonObject();
            data.add("id", ev.get("evaluationId"));
            data.add("deleted_at", null);
            JsonObject answer = envelope(data);
            answer.addProperty("endpoint", "evaluation");
            call.send(200, answer);
        }, "/api/v1/sync/evaluation/{evaluationId}");
        on("DELETE", call -> {
            if (evaluation(call) == null) return;
            evaluations.remove(Integer.valueOf(call.params.get("evaluationId")));
            call.send(204, null);
        }, "/api/v1/sync/evaluation/{evaluationId}");
        on("POST", this::bulkResults, "/api/v1/sync/evaluation/{evaluationId}/bulk-results");
        on("GET", this::listEvaluations, "/api/mobile/v2/evaluations");
        on("GET", this::linkPdf, "/api/mobile/v1/evaluations/{evaluationId}/link-pdf");
        String plans = "/api/v1/sync/evaluation/{evaluationId}/";
        for (String scope : List.of("result/{resultId}/action-plans", "category/{categoryId}/action-plans", "general-action-plans")) {
            on("POST", call -> saveActionPlan(call, null), plans + scope);
            on("PUT", call -> saveActionPlan(call, call.params.get("actionPlanResultId")), plans + scope + "/{actionPlanResultId}");
            on("DELETE", call -> {
                JsonObject ev = evaluation(call);
                if (ev != null) call.send(removeById(ev.getAsJsonArray("action_plans"), call.params.get("actionPlanResultId")) ? 204 : 404, null);
            }, plans + scope + "/{actionPlanResultId}");
        }
        on("POST", this::selfSignedLinks, "/api/mobile/v2/url/self-signed-links", "/api/mobile/v3/url/self-signed-links");
        on("PUT", call -> {
            files.put(call.params.get("name"), call.raw);
            call.send(200, new JsonObject());
        }, "/files/{name}");
        on("GET", call -> {
            byte[] bytes = files.get(call.params.get("name"));
            if (bytes == null) call.send(404, message("Arquivo não encontrado."));
            else call.send(200, bytes, "application/octet-stream");
        }, "/files/{name}");
        on("POST", this::upload, "/v2/upload");
        on("POST", this::audioTranscription, "/api/mobile/v2/audio-transcriptions");
        on("POST", this::bulkMedias, "/api/v1/evaluations/{evaluationId}/bulk-medias");
        for (String path : List.of("signatures/{signResultId}", "item/{itemId}/signatures/{signResultId}", "file-url", "item/{itemId}/file-url")) {
            on("DELETE", call -> {
                JsonObject ev = evaluation(call);
                if (ev == null) return;
                boolean removed = false;
                for (Map.Entry<String, JsonElement> kind : ev.getAsJsonObject("medias").entrySet()) {
                    for (String value : call.params.containsKey("signResultId") ? List.of(call.params.get("signResultId")) : call.query.values()) {
                        removed |= removeById(kind.getValue().getAsJsonArray(), value);
                    }
                }
                call.send(removed ? 204 : 404, null);
            }, "/api/v1/sync/evaluation/{evaluationId}/" + path);
        }
        on("POST", this::routesTasksActions, "/api/v1/sync/routes", "/api/v1/sync/routes/bulk-store", "/api/mobile/v2/sync/tasks", "/api/mobile/v2/sync/actions");
        on("POST", this::gatewaySync, "/v1/sync");
        on("POST", this::gatewayStatus, "/v1/sync/status");
        on("POST", this::gatewayActionPlan, "/v1/sync/action-plans");
        on("POST", call -> {
            if (signedIn(call) == null) return;
            JsonObject ev = evaluations.get(call.body.get("evaluation_id").getAsInt());
            boolean removed = ev != null && removeById(ev.getAsJsonArray("action_plans"), call.bodyString("action_plan_id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("success", removed);
            call.send(removed ? 200 : 404, answer);
        }, "/v1/sync/action-plans/delete");
    }

    /** A new evaluation, or the one the app created before with the same appid (unique code). */
    private void createEvaluation(Call call) throws IOException {
        Token token = signedIn(call);
        if (token == null) return;
        JsonObject ev = findEvaluation(call.bodyString("appid"), 0);
        if (ev == null) ev = newEvaluation(token);
        answerEvaluation(call, merge(ev, call.body));
    }

    private JsonObject newEvaluation(Token token) {
        JsonObject ev = new JsonObject();
        int id = ids.incrementAndGet();
        ev.addProperty("evaluationId", id);
        ev.addProperty("uuid", UUID.randomUUID().toString()); // the app's own uuid, when it sends one, replaces it
        ev.add("user_id", token.user.getAsJsonObject("session").get("id"));
        ev.addProperty("status", 1);
        ev.add("results", new JsonObject());
        ev.add("action_plans", new JsonArray());
        JsonObject medias = new JsonObject();
        for (String kind : List.of("evaluation", "evaluationSignatures", "item", "itemSignatures")) medias.add(kind, new JsonArray());
        ev.add("medias", medias);
        evaluations.put(id, ev);
        return ev;
    }

    private JsonObject findEvaluation(String appid, int evaluationId) {
        if (evaluations.containsKey(evaluationId)) return evaluations.get(evaluationId);
        for (JsonObject ev : evaluations.values()) {
            if (appid != null && ev.has("appid") && appid.equals(ev.get("appid").getAsString())) return ev;
        }
        return null;
    }

    /** Takes the sent fields over; "completed" finishes the evaluation (status 2), else it is in progress (1). */
    private static JsonObject merge(JsonObject ev, JsonObject fields) {
        fields.entrySet().forEach(e -> ev.add(e.getKey(), e.getValue()));
        if (fields.has("completed") || !ev.has("status")) ev.addProperty("status", ev.has("completed") && ev.get("completed").getAsString().equals("true") ? 2 : 1);
        return ev;
    }

    /** SyncChecklistResponse {success, code, data: {evaluationId}}. */
    private void answerEvaluation(Call call, JsonObject ev) throws IOException {
        JsonObject data = new JsonObject();
        data.add("evaluationId", ev.get("evaluationId"));
        JsonObject answer = envelope(data);
        answer.addProperty("code", 200);
        call.send(200, answer);
    }

    /** The signed-in user's stored evaluation named by the path, or null after answering 401/404. */
    private JsonObject evaluation(Call call) throws IOException {
        Token token = signedIn(call);
        if (token == null) return null;
        JsonObject ev = evaluations.get(Integer.valueOf(call.params.get("evaluationId")));
        if (ev == null || !ev.get("user_id").equals(token.user.getAsJsonObject("session").get("id"))) {
            call.send(404, message("Avaliação não encontrada."));
            return null;
        }
        return ev;
    }

    /** Body or form {data: "[ItemJsonData...]"}: each item's result is kept under its item_id, with a result id. */
    private void bulkResults(Call call) throws IOException {
        JsonObject ev = evaluation(call);
        if (ev == null) return;
        JsonArray answered = new JsonArray();
        // The app's Volley request sends data as a form field.
        String data = call.bodyString("data") != null ? call.bodyString("data") : call.query.get("data");
        for (JsonElement e : JsonParser.parseString(data).getAsJsonArray()) {
            answered.add(storeResult(ev, e.getAsJsonObject()));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("code", 200);
        answer.add("data", answered);
        call.send(200, answer);
    }

    /** SyncItemResponse.Data {id, evaluationId, itemId, resultId} (and item_id) of a stored result. */
    private JsonObject storeResult(JsonObject ev, JsonObject result) {
        JsonObject results = ev.getAsJsonObject("results");
        String itemId = result.get("item_id").getAsString();
        JsonObject old = results.getAsJsonObject(itemId);
        result.addProperty("result_id", old != null ? old.get("result_id").getAsInt() : ids.incrementAndGet());
        results.add(itemId, result);
        JsonObject data = new JsonObject();
        data.add("id", result.get("result_id"));
        data.add("evaluationId", ev.get("evaluationId"));
        data.addProperty("itemId", Integer.valueOf(itemId));
        // SynchronizeBL's Volley call reads the same answer as ItemResponse.ItemJsonResult {id, item_id}.
        data.addProperty("item_id", Integer.valueOf(itemId));
        data.add("resultId", result.get("result_id"));
        return data;
    }

    /** ChecklistReprovedRestInterface and ChecklistAnalysisApi: {data: [ChecklistReproved / EvaluationDataResponse], meta}, filtered by status when asked. */
    private void listEvaluations(Call call) throws IOException {
        Token token = signedIn(call);
        if (token == null) return;
        JsonArray data = new JsonArray();
        for (JsonObject ev : evaluations.values()) {
            if (call.intQuery("page", 1) > 1) break; // one page: the apps ask page after page until an empty one
            if (!ev.get("user_id").equals(token.user.getAsJsonObject("session").get("id"))) continue;
            if (call.query.containsKey("status") && !call.query.get("status").equals(ev.get("status").getAsString())) continue;
            if (!call.allow("status[]", ev.get("status")) || !call.allow("platform[]", ev.get("platform"))) continue;
            JsonObject checklist = named("checklists", ev.get("version_id"), "checklistId");
            if (!call.allow("checklistType[]", checklist.get("type"))) continue;
            // EvaluationApi's StartedChecklistResponseDataChecklist spells the id "checklsitId".
            checklist.add("checklsitId", checklist.get("checklistId"));
            JsonObject user = new JsonObject();
            user.add("userId", ev.get("user_id"));
            for (JsonElement u : seedList("users")) {
                JsonObject session = u.getAsJsonObject().getAsJsonObject("session");
                if (session.get("id").equals(ev.get("user_id"))) user.add("name", session.get("name"));
            }
            JsonObject item = new JsonObject();
            item.add("evaluationId", ev.get("evaluationId"));
            item.add("uuid", ev.get("uuid"));
            item.add("status", ev.get("status"));
            item.add("startedAt", ev.get("start_date"));
            item.add("platform", ev.get("platform"));
            item.add("checklist", checklist);
            item.add("unit", named("units", ev.get("unit_id"), "unitId"));
            item.add("user", user);
            item.add("evaluationHistory", new JsonArray());
            data.add(item);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("total", data.size());
        meta.addProperty("perPage", Math.max(1, data.size()));
        meta.addProperty("currentPage", 1);
        meta.addProperty("lastPage", 1);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("meta", meta);
        call.send(200, answer);
    }

    /**
     * Stands in for the evaluation's PDF report (PdfRestInterface): the company's report renderer is not rebuilt, so
     * for an evaluation it holds the server writes a plain one-page PDF (its id, checklist, unit and answers as lines
     * of text), keeps it as a file behind /files/{name} (read with no token, as the app downloads it) and answers
     * PdfResponse {code, message, success, payload {pdf, has_generate_pdf}} with its link. Unknown evaluation: 404.
     */
    private void linkPdf(Call call) throws IOException {
        JsonObject ev = evaluation(call);
        if (ev == null) return;
        List<String> lines = new ArrayList<>(List.of("Avaliação #" + ev.get("evaluationId").getAsString(),
                "Checklist: " + named("checklists", ev.get("version_id")).get("name").getAsString(),
                "Unidade: " + named("units", ev.get("unit_id")).get("name").getAsString(), "Respostas:"));
        for (Map.Entry<String, JsonElement> result : ev.getAsJsonObject("results").entrySet()) {
            String item = result.getKey();
            for (JsonElement c : seedList("checklists")) for (JsonElement a : c.getAsJsonObject().getAsJsonArray("categories"))
                for (JsonElement i : a.getAsJsonObject().getAsJsonArray("items"))
                    if (i.getAsJsonObject().get("id").getAsString().equals(result.getKey())) item = i.getAsJsonObject().get("item").getAsString();
            JsonElement value = result.getValue().getAsJsonObject().get("value");
            lines.add(item + ": " + (value == null || value.isJsonNull() ? "" : value.getAsString()));
        }
        String name = "pdf/" + UUID.randomUUID() + "/evaluation-" + ev.get("evaluationId").getAsString() + ".pdf";
        files.put(name, pdf(lines));
        JsonObject payload = new JsonObject();
        payload.addProperty("pdf", baseUrl() + "/files/" + name);
        payload.addProperty("has_generate_pdf", true);
        JsonObject answer = message("PDF gerado.");
        answer.addProperty("code", 200);
        answer.addProperty("success", true);
        answer.add("payload", payload);
        call.send(200, answer);
    }

    /** A minimal PDF 1.4: one A4 page with the lines in Helvetica (WinAnsi, so Latin-1 bytes), top to bottom. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 800 Td");
        for (String line : lines) text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        text.append(" ET");
        List<String> objects = List.of("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int n = 0; n < objects.size(); n++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(n + 1).append(" 0 obj\n").append(objects.get(n)).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The seed entry as the evaluations list gives it: name, its id under idKey and (checklists) its type. */
    private JsonObject named(String list, JsonElement id, String idKey) {
        JsonObject ref = named(list, id);
        for (JsonElement e : seedList(list)) {
            JsonObject o = e.getAsJsonObject();
            if (id == null || !o.get("id").getAsString().equals(id.getAsString())) continue;
            ref.add(idKey, o.get("id"));
            if (o.has("type") && o.get("type").isJsonPrimitive()) ref.add("type", o.get("type"));
        }
        return ref;
    }

    private JsonObject named(String list, JsonElement id) {
        JsonObject ref = new JsonObject();
        for (JsonElement e : seedList(list)) {
            if (id != null && e.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) ref.add("name", e.getAsJsonObject().get("name"));
        }
        return ref;
    }

    /** The action plan routes send their fields as query parameters; SyncActionPlanResponse {success, code, data: {id}}. */
    private void saveActionPlan(Call call, String id) throws IOException {
        JsonObject ev = evaluation(call);
        if (ev == null) return;
        JsonArray all = ev.getAsJsonArray("action_plans");
        if (id != null && !removeById(all, id)) {
            call.send(404, message("Plano de ação não encontrado."));
            return;
        }
        JsonObject plan = GSON.toJsonTree(call.query).getAsJsonObject();
        call.params.forEach(plan::addProperty);
        plan.addProperty("id", id != null ? Integer.parseInt(id) : ids.incrementAndGet());
        all.add(plan);
        JsonObject data = new JsonObject();
        data.add("id", plan.get("id"));
        JsonObject answer = envelope(data);
        answer.addProperty("code", 200);
        call.send(200, answer);
    }

    private static boolean removeById(JsonArray list, String id) {
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = list.get(i).getAsJsonObject();
            for (String key : List.of("id", "action_plan_id", "url", "file")) {
                if (id != null && o.has(key) && !o.get(key).isJsonNull() && id.equals(o.get(key).getAsString())) {
                    list.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    /** BulkExtensions {extensions: [{extension, path, filename}]} -> [{url, file}]: a PUT to url stores the file. */
    private void selfSignedLinks(Call call) throws IOException {
        selfSignedLinks(call, "extensions");
    }

    /** The catalog's record links come the same way, their list under "data". */
    private void selfSignedLinks(Call call, String list) throws IOException {
        if (signedIn(call) == null) return;
        JsonArray links = new JsonArray();
        for (JsonElement e : call.body.has(list) ? call.body.getAsJsonArray(list) : new JsonArray()) {
            JsonObject ext = e.getAsJsonObject();
            // The name the app asks for (v3: its path and file name, which it then registers in bulk-medias), else one of the server's own.
            String name = (ext.has("path") ? ext.get("path").getAsString() + "/" : "")
                    + (ext.has("filename") ? ext.get("filename").getAsString() : UUID.randomUUID().toString())
                    + "." + (ext.has("extension") ? ext.get("extension").getAsString() : "bin");
            JsonObject link = new JsonObject();
            link.addProperty("url", baseUrl() + "/files/" + name);
            link.addProperty("file", name);
            links.add(link);
        }
        call.send(200, links);
    }

    /** Multipart upload: each part with a filename is stored; SyncFileApiResponse {success, status, data: [{originalName, storedName}]}. */
    private void upload(Call call) throws IOException {
        if (signedIn(call) == null) return;
        String type = String.valueOf(call.exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(call.raw, StandardCharsets.ISO_8859_1);
        JsonArray stored = new JsonArray();
        int b = type.indexOf("boundary=");
        for (String part : b < 0 ? new String[0] : body.split("--" + type.substring(b + 9).replace("\"", ""))) {
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            int start = part.indexOf("\r\n\r\n");
            if (!m.find() || start < 0) continue;
            String name = UUID.randomUUID() + "-" + m.group(1);
            files.put(name, part.substring(start + 4, Math.max(start + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1));
            JsonObject file = new JsonObject();
            file.addProperty("originalName", m.group(1));
            file.addProperty("storedName", name);
            stored.add(file);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", !stored.isEmpty());
        answer.addProperty("status", stored.isEmpty() ? "no file" : "ok");
        answer.add("data", stored);
        call.send(stored.isEmpty() ? 422 : 200, answer);
    }

    /**
     * Stands in for the company's audio transcription (AudioTranscriptionApi, appV2 "audio-transcriptions", the recording as
     * the multipart part "audio"). This server cannot hear: an empty or missing part is refused (422), any other is answered
     * AudioTranscriptionResponse {transcribedText} with a plain text naming the size of the audio it received.
     */
    private void audioTranscription(Call call) throws IOException {
        if (signedIn(call) == null) return;
        String type = String.valueOf(call.exchange.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary="), size = 0;
        for (String part : b < 0 ? new String[0] : new String(call.raw, StandardCharsets.ISO_8859_1).split("--" + type.substring(b + 9).replace("\"", ""))) {
            int start = part.indexOf("\r\n\r\n");
            if (start >= 0 && part.substring(0, start).contains("name=\"audio\"")) size = Math.max(0, part.length() - start - 6);
        }
        if (size == 0) {
            call.send(422, message("Nenhum áudio recebido."));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("transcribedText", "Áudio de " + size + " bytes recebido; este servidor não transcreve a fala.");
        call.send(200, answer);
    }

    /** BulkMediasPayload {evaluation, evaluationSignatures, item, itemSignatures}: kept with ids, answered back as the payload. */
    private void bulkMedias(Call call) throws IOException {
        JsonObject ev = evaluation(call);
        if (ev == null) return;
        JsonObject echo = new JsonObject();
        for (Map.Entry<String, JsonElement> kind : ev.getAsJsonObject("medias").entrySet()) {
            JsonArray sent = call.body.has(kind.getKey()) ? call.body.getAsJsonArray(kind.getKey()) : new JsonArray();
            for (JsonElement m : sent) {
                m.getAsJsonObject().addProperty("id", ids.incrementAndGet());
                kind.getValue().getAsJsonArray().add(m);
            }
            echo.add(kind.getKey(), sent);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("payload", GSON.toJsonTree(List.of(echo)));
        call.send(200, answer);
    }

    /**
     * GpsMonitoringRestInterface (form fields, or a JSON list for bulk-store), SyncTaskApi and ActionApi: kept
     * under the user; a task or action naming an evaluation this server does not hold is refused (404).
     */
    private void routesTasksActions(Call call) throws IOException {
        Token token = signedIn(call);
        if (token == null) return;
        String kind = call.path.substring(call.path.lastIndexOf("/sync/") + 6).replace("/bulk-store", "");
        JsonObject kept = sent.computeIfAbsent(token.user.getAsJsonObject("session").get("id").getAsLong(), k -> new JsonObject());
        if (!kept.has(kind)) kept.add(kind, new JsonArray());
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        if (kind.equals("routes")) {
            kept.getAsJsonArray(kind).addAll(call.path.endsWith("bulk-store")
                    ? JsonParser.parseString(new String(call.raw, StandardCharsets.UTF_8)).getAsJsonArray() : GSON.toJsonTree(List.of(call.query)).getAsJsonArray());
            answer.addProperty("code", 200);
            answer.addProperty("message", "");
            answer.add("data", new JsonObject());
        } else if (call.body.has("evaluationId") && !call.body.get("evaluationId").isJsonNull() && !evaluations.containsKey(call.body.get("evaluationId").getAsInt())) {
            call.send(404, message("Avaliação não encontrada."));
            return;
        } else {
            answer = call.body.deepCopy();
            answer.addProperty("id", ids.incrementAndGet());
            kept.getAsJsonArray(kind).add(answer);
            posts.merge(call.path + " " + call.body.get("evaluationId"), 1, Integer::sum);
        }
        call.send(200, answer);
    }

    /** SyncPayloadRequest: the whole evaluation in one call; data.evaluation and data.results are JSON text. */
    private void gatewaySync(Call call) throws IOException {
        Token token = signedIn(call);
        if (token == null) return;
        JsonObject data = call.body.getAsJsonObject("data");
        int evaluationId = call.body.has("evaluationId") && !call.body.get("evaluationId").isJsonNull() ? call.body.get("evaluationId").getAsInt() : 0;
        JsonObject ev = findEvaluation(call.bodyString("identifier"), evaluationId);
        if (ev == null) ev = newEvaluation(token);
        posts.merge(call.path + " " + ev.get("evaluationId"), 1, Integer::sum);
        JsonElement fields = JsonParser.parseString(data.get("evaluation").getAsString());
        if (fields.isJsonObject()) merge(ev, fields.getAsJsonObject());
        ev.add("appid", call.body.get("identifier"));
        JsonElement results = JsonParser.parseString(data.get("results").getAsString());
        // BulkItemPayloadBuilder writes the results as {data: [item results]}.
        if (results.isJsonObject() && results.getAsJsonObject().has("data")) results = results.getAsJsonObject().get("data");
        for (JsonElement r : results.isJsonArray() ? results.getAsJsonArray() : new JsonArray()) {
            if (r.getAsJsonObject().has("item_id")) storeResult(ev, r.getAsJsonObject());
        }
        for (String kind : List.of("generalActionPlans", "categoryActionPlans", "itemActionPlans")) {
            if (data.has(kind) && data.get(kind).isJsonArray()) ev.getAsJsonArray("action_plans").addAll(data.getAsJsonArray(kind));
        }
        if (data.has("medias") && data.get("medias").isJsonObject()) ev.add("gateway_medias", data.get("medias"));
        // TaskPayload {payload: the task as JSON text}: kept, under the evaluation's id, with the tasks the sync endpoint
        // keeps; a repeated post of the evaluation replaces its tasks, as it merges the evaluation.
        if (data.has("tasks") && data.get("tasks").isJsonArray()) {
            JsonObject kept = sent.computeIfAbsent(token.user.getAsJsonObject("session").get("id").getAsLong(), k -> new JsonObject());
            if (!kept.has("tasks")) kept.add("tasks", new JsonArray());
            JsonElement id = ev.get("evaluationId");
            kept.getAsJsonArray("tasks").asList().removeIf(t -> id.equals(t.getAsJsonObject().get("evaluationId")));
            for (JsonElement t : data.getAsJsonArray("tasks")) {
                JsonObject task = JsonParser.parseString(t.getAsJsonObject().get("payload").getAsString()).getAsJsonObject();
                task.add("evaluationId", id);
                kept.getAsJsonArray("tasks").add(task);
            }
        }
        ev.addProperty("gateway_status", 3);
        call.send(204, null);
    }

    /** PayloadStatusRequest {evaluations: [{identifier, evaluationId}]} -> {data: [PayloadStatusItem]}: 3 SUCCESS, 5 ERROR when unknown. */
    private void gatewayStatus(Call call) throws IOException {
        if (signedIn(call) == null) return;
        JsonArray data = new JsonArray();
        for (JsonElement e : call.body.getAsJsonArray("evaluations")) {
            JsonObject asked = e.getAsJsonObject();
            JsonObject ev = findEvaluation(asked.get("identifier").getAsString(), asked.has("evaluationId") ? asked.get("evaluationId").getAsInt() : 0);
            JsonObject item = new JsonObject();
            item.add("identifier", asked.get("identifier"));
            item.add("evaluationId", ev != null ? ev.get("evaluationId") : asked.get("evaluationId"));
            item.add("actionPlanId", null);
            item.addProperty("status", ev != null && ev.has("gateway_status") ? 3 : 5);
            item.add("error_step", null);
            item.addProperty("error_message", ev != null ? null : "Avaliação não recebida.");
            item.addProperty("error_status_code", ev != null ? null : "404");
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        call.send(200, answer);
    }

    /** ActionPlanSyncRequest -> ActionPlanSyncResponse {data: {result_id, action_plan_id}}. */
    private void gatewayActionPlan(Call call) throws IOException {
        if (signedIn(call) == null) return;
        JsonObject ev = evaluations.get(call.body.get("evaluation_id").getAsInt());
        if (ev == null) {
            call.send(404, message("Avaliação não encontrada."));
            return;
        }
        JsonObject plan = call.body.deepCopy();
        plan.addProperty("action_plan_id", ids.incrementAndGet());
        ev.getAsJsonArray("action_plans").add(plan);
        JsonObject result = call.bodyString("item_id") == null ? null : ev.getAsJsonObject("results").getAsJsonObject(call.bodyString("item_id"));
        JsonObject data = new JsonObject();
        data.add("result_id", result == null ? null : result.get("result_id"));
        data.add("action_plan_id", plan.get("action_plan_id"));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        call.send(200, answer);
    }

    // ---- Workflows (WorkflowRestInterface, WorkflowUnitRestInterface), notifications and messages
    // (syncnotification), dashboards and charts (dashboards/network), analytics BI, AI usage

    private void otherRoutes() {
        on("GET", call -> workflowList(call, false), "/api/mobile/v1/reports/workflows/to-start");
        on("GET", call -> workflowList(call, true), "/api/mobile/v1/reports/workflows/started", "/api/mobile/v2/reports/workflows/started");
        on("POST", this::startWorkflow, "/api/mobile/v1/reports/workflows/start");
        on("DELETE", call -> {
            if (signedIn(call) == null) return;
            JsonObject wf = startedWorkflows.get(call.intQuery("firstEvaluationId", 0));
            JsonElement ev = wf == null ? null : wf.getAsJsonObject("steps").remove(call.query.get("stepId"));
            if (ev != null) evaluations.remove(ev.getAsInt());
            workflowAnswer(call, ev == null ? 404 : 200, ev == null ? 0 : ev.getAsInt());
        }, "/api/mobile/v1/reports/workflows/delete-step");
        on("DELETE", call -> {
            if (signedIn(call) == null) return;
            JsonObject wf = startedWorkflows.remove(Integer.valueOf(call.params.get("evaluationId")));
            if (wf != null) wf.getAsJsonObject("steps").entrySet().forEach(e -> evaluations.remove(e.getValue().getAsInt()));
            workflowAnswer(call, wf == null ? 404 : 200, Integer.parseInt(call.params.get("evaluationId")));
        }, "/api/mobile/v1/reports/workflows/evaluation/{evaluationId}/delete");
        on("GET", call -> {
            JsonObject wf = seedById("workflows", call.query.get("workflowId"));
            if (signedIn(call) == null) return;
            JsonArray units = new JsonArray();
            for (JsonElement u : seedList("units")) {
                JsonObject unit = u.getAsJsonObject();
                if (wf != null && wf.getAsJsonArray("units_ids").contains(unit.get("id"))) units.add(workflowUnit(unit));
            }
            JsonObject payload = new JsonObject();
            payload.add("workflowUnits", units);
            payload.addProperty("globalQrCodeRequired", false);
            call.send(wf == null ? 404 : 200, defaultAnswer(payload));
        }, "/api/mobile/v1/reports/workflows/units");
        for (String kind : List.of("notifications", "messages")) {
            on("GET", call -> inbox(call, kind), "/api/v1/" + kind);
            on("GET", call -> {
                Token token = signedIn(call);
                if (token == null) return;
                JsonObject total = new JsonObject();
                total.addProperty("total", seedList(kind).size() - seedList(kind).asList().stream()
                        .filter(n -> readAt.containsKey(readKey(token, kind, n.getAsJsonObject().get("id").getAsString()))).count());
                call.send(200, defaultAnswer(total));
            }, "/api/v1/" + kind + "/unread");
            on("GET", call -> {
                Token token = signedIn(call);
                JsonObject item = token == null ? null : inboxItem(token, kind, call.params.get("id"));
                if (token != null) call.send(item == null ? 404 : 200, item == null ? message("Não encontrado.") : defaultAnswer(item));
            }, "/api/v1/" + kind + "/{id}");
        }
        on("POST", call -> markRead(call, "notifications", Instant.now().toString()), "/api/v1/notifications/{id}/read");
        on("POST", call -> markRead(call, "messages", call.query.getOrDefault("date", Instant.now().toString())), "/api/v1/messages/{id}/read-confirmation");
        on("POST", call -> {
            Token token = signedIn(call);
            if (token == null || seedById("messages", call.params.get("id")) == null) {
                if (token != null) call.send(404, message("Mensagem não encontrada."));
                return;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("description", call.query.get("description"));
            reply.add("user", token.user.getAsJsonObject("session").get("name"));
            reply.addProperty("createdAt", Instant.now().toString());
            replies.computeIfAbsent(Integer.valueOf(call.params.get("id")), k -> new JsonArray()).add(reply);
            call.send(200, defaultAnswer(inboxItem(token, "messages", call.params.get("id"))));
        }, "/api/v1/messages/{id}");
        on("POST", this::messageAttachment, "/api/v1/messages/{id}/attachment");
        on("GET", call -> {
            Token token = signedIn(call);
            if (token == null) return;
            JsonObject answer = new JsonObject();
            answer.add("payload", seed.getAsJsonObject("dashboard"));
            call.send(200, answer);
        }, "/api/v1/my/dashboard");
        on("GET", this::chart, "/api/v1/charts/{id}");
        on("GET", call -> {
            if (signedIn(call) == null) return;
            JsonArray users = new JsonArray();
            seedList("users").forEach(u -> users.add(u.getAsJsonObject().getAsJsonObject("session").get("name")));
            call.send(200, defaultAnswer(users));
        }, "/api/v1/user-list-users-list");
        on("GET", call -> {
            if (signedIn(call) == null) return;
            JsonObject bi = seed.getAsJsonObject("company").getAsJsonObject("analytics_bi").deepCopy();
            bi.add("selected_dashboard", bi.getAsJsonArray("dashboards").get(0));
            call.send(200, biAnswer(bi));
        }, "/api/mobile/v1/analytics-bi");
        on("GET", call -> {
            if (signedIn(call) == null) return;
            JsonObject bi = seed.getAsJsonObject("company").getAsJsonObject("analytics_bi");
            boolean known = bi.get("workspace").getAsString().equals(call.params.get("workspace"))
                    && bi.getAsJsonArray("dashboards").contains(GSON.toJsonTree(call.params.get("dashboard")));
            JsonObject url = new JsonObject();
            url.addProperty("embededUrl", baseUrl() + "/bi/" + call.params.get("workspace") + "/" + call.params.get("dashboard"));
            call.send(known ? 200 : 404, known ? biAnswer(url) : message("Painel não encontrado."));
        }, "/api/mobile/v1/analytics-bi/{workspace}/{dashboard}");
        // The embed link lands on this page, which holds no dashboard: only the dashboard name
        // from the path and how many evaluations this server holds, counted over all users
        // together.
        on("GET", call -> call.send(200, ("<html><body><h1>" + call.params.get("dashboard") + "</h1><p>" + evaluations.size()
                + " avaliações sincronizadas</p></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"), "/bi/{workspace}/{dashboard}");
        on("GET", this::aiUsage, "/api/mobile/v2/ai-usage");
        on("POST", call -> {
            Token token = signedIn(call);
            if (token == null) return;
            aiAlerts.put(token.user.getAsJsonObject("session").get("id").getAsLong(), call.body.get("usedCreditsAtAlert").getAsInt());
            call.send(204, null);
        }, "/api/mobile/v2/ai-usage-alerts");
        checklistRoutes();
    }

    // ---- Applying a checklist and around it: responsibles (ResponsibleApi, TaskResponsibleApi,
    // UserResponsibleRestInterface), incomplete evaluations (SynchronizeBL), unit additional fields
    // (UnitAdditionalFieldsRestInterface), schedule status (ScheduleInterface), the conclusion's
    // password check (PasswordAttemptRestInterface), products (app/product CatalogApi), image
    // recognition (RecognizeImageApi), answer validation (ValidateAnswerWithAiRestInterface), push token
    // (UserRestInterface), database dump (DumpRestInterface)

    private void checklistRoutes() {
        // Who an action, a task or an action plan can be given to: the company's users of the seed, all on page 1
        // (ActionsRemoteDataSourceImpl asks page after page until an empty one).
        on("GET", call -> {
            if (signedIn(call) == null) return;
            JsonArray data = new JsonArray();
            for (JsonObject session : call.intQuery("page", 1) > 1 ? List.<JsonObject>of() : userSessions()) {
                JsonObject r = new JsonObject();
                r.add("id", session.get("id"));
                r.add("name", session.get("name"));
                r.addProperty("active", true);
                data.add(r);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("currentPage", 1);
            answer.addProperty("lastPage", 1);
            answer.addProperty("perPage", Math.max(1, data.size()));
            answer.addProperty("total", data.size());
            answer.add("data", data);
            call.send(200, answer);
        }, "/api/mobile/v2/actions/responsibles");
        on("GET", call -> {
            if (signedIn(call) == null) return;
            JsonArray data = new JsonArray();
            for (JsonObject session : userSessions()) {
                JsonObject r = new JsonObject();
                r.add("email", session.get("email"));
                r.add("name", session.get("name"));
                data.add(r);
            }
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            call.send(200, answer);
        }, "/api/mobile/v2/tasks/responsibles");
        on("GET", call -> {
            if (signedIn(call) == null) return;
            JsonArray list = new JsonArray();
            for (JsonObject session : userSessions()) {
                JsonObject r = new JsonObject();
                r.add("id", session.get("id"));
                r.add("nome", session.get("name")); // UserResponsible reads the name under "nome"
                r.addProperty("type", "user");
                list.add(r);
            }
            JsonObject payload = new JsonObject();
            payload.add("userResponsibles", list);
            payload.addProperty("currentPage", 1);
            payload.addProperty("lastPage", 1);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            answer.add("payload", payload);
            call.send(200, answer);
        }, "/api/mobile/v1/user/responsibles");
        on("POST", call -> {
            // SynchronizeBL (Volley, form fields evaluationId and sync_version): an evaluation the
            // app sent by e-mail before it was finished stays open, marked incomplete.
            Token token = signedIn(call);
            if (token == null) return;
            JsonObject ev = evaluations.get(call.intQuery("evaluationId", 0));
            if (ev == null || !ev.get("user_id").equals(token.user.getAsJsonObject("session").get("id"))) {
                call.send(404, message("Avaliação não encontrada."));
                return;
            }
            ev.addProperty("incomplete", true);
            ev.addProperty("status", 1);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            answer.addProperty("code", 200);
            answer.add("data", new JsonArray());
            call.send(200, answer);
        }, "/api/v1/sync/evaluation/incomplete");
        on("GET", call -> {
            // UnitAdditionalFieldsGetResponse {data: [{unitId, additionalFields: [{name, field, value}]}], meta}
            // for the unit asked, from its seed "additional_fields" (none when it has none).
            if (signedIn(call) == null) return;
            JsonArray data = new JsonArray();
            JsonObject unit = seedById("units", call.query.get("unitId"));
            if (unit != null) {
                JsonObject fields = new JsonObject();
                fields.add("unitId", unit.get("id"));
                fields.add("additionalFields", unit.has("additional_fields") ? unit.get("additional_fields") : new JsonArray());
                data.add(fields);
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("total", data.size());
            meta.addProperty("perPage", Math.max(1, data.size()));
            meta.addProperty("currentPage", 1);
            meta.addProperty("lastPage", 1);
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            answer.add("meta", meta);
            call.send(200, answer);
        }, "/api/mobile/v2/units");
        on("POST", this::schedulesStatus, "/api/mobile/v2/schedules/status");
        on("POST", call -> {
            Token token = signedIn(call);
            if (token == null) return;
            boolean right = token.user.get("password").getAsString().equals(call.query.get("password"));
            call.send(right ? 204 : 422, right ? null : message("Senha incorreta."));
        }, "/api/mobile/v2/password-attempt");
        on("GET", this::catalogFields, "/api/mobile/v2/catalog-fields/{id}");
        on("POST", call -> selfSignedLinks(call, "data"), "/api/mobile/v2/record/self-signed-links");
        on("POST", this::createRecord, "/api/mobile/v2/record/{id}/create");
        on("POST", call -> {
            // Stands in for the company's image recognition (v2: {itemId, filenames}, v3: {itemId, filename}):
            // it cannot see, so it checks that the named pictures reached this server (/v2/upload) and answers
            // RecognizeImageResponse {id, evaluative {result, aiFeedback}, text {result}} with recognitionVerdict.
            // A picture it never got is refused with 422 and the reason, which the app shows in its error dialog.
            if (signedIn(call) == null) return;
            JsonArray names = call.body.has("filenames") ? call.body.getAsJsonArray("filenames") : new JsonArray();
            if (call.body.has("filename")) names.add(call.body.get("filename"));
            String missing = names.isEmpty() ? "nenhuma" : null;
            for (JsonElement name : names) if (!files.containsKey(name.getAsString())) missing = name.getAsString();
            if (missing != null) {
                call.send(422, ("Imagem não recebida neste servidor: " + missing).getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
                return;
            }
            JsonObject answer = recognitionVerdict.deepCopy();
            answer.addProperty("id", String.valueOf(ids.incrementAndGet()));
            call.send(200, answer);
        }, "/api/mobile/v2/apply/evaluations/items/recognize-image", "/api/mobile/v3/apply/evaluations/items/recognize-image");
        on("POST", call -> {
            // Stands in for the company's answer validation (ValidateAnswerWithAiRestInterface {evaluationId,
            // itemId, answer}): it cannot judge, so it keeps the request and answers ValidateAnswerWithAiResponse
            // {id, result, hasAttemptsRemaining} with answerValid (false: divergent) and attempts remaining.
            if (signedIn(call) == null) return;
            validatedAnswers.add(call.body);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", String.valueOf(ids.incrementAndGet()));
            answer.addProperty("result", answerValid);
            answer.addProperty("hasAttemptsRemaining", true);
            call.send(200, answer);
        }, "/api/mobile/v2/apply/evaluations/items/validate-answer");
        on("POST", call -> {
            Token token = signedIn(call);
            if (token == null) return;
            pushTokens.put(email(token.user), call.query.getOrDefault("notification_token", ""));
            call.send(200, message("Token registrado."));
        }, "/mobile/notification-token");
        on("GET", call -> {
            if (signedIn(call) == null) return;
            // The link names a file that is not stored yet: a GET to it answers 404 until the app
            // PUTs the dump to /files/{name}.
            String name = "dump-" + UUID.randomUUID() + ".zip";
            JsonObject link = new JsonObject();
            link.addProperty("url", baseUrl() + "/files/" + name);
            link.addProperty("file", name);
            call.send(200, link);
        }, "/api/mobile/v2/url/dump-database");
        on("POST", call -> {
            Token token = signedIn(call);
            if (token == null) return;
            JsonObject backup = new JsonObject();
            for (String key : List.of("platform", "device_id", "origin", "url")) backup.addProperty(key, call.query.get(key));
            backup.addProperty("received", Instant.now().toString());
            JsonObject kept = sent.computeIfAbsent(token.user.getAsJsonObject("session").get("id").getAsLong(), k -> new JsonObject());
            if (!kept.has("backups")) kept.add("backups", new JsonArray());
            kept.getAsJsonArray("backups").add(backup);
            JsonObject answer = message("Backup registrado.");
            answer.addProperty("success", true);
            answer.addProperty("code", 200);
            call.send(200, answer);
        }, "/api/v1/sync/database-backup-url");
        on("POST", call -> {
            // The daily dump itself (FileRestClient.syncDumpAll, multipart): stored as a file and recorded under the user.
            Token token = signedIn(call);
            if (token == null) return;
            String name = "dump-" + UUID.randomUUID() + ".zip";
            files.put(name, call.raw);
            JsonObject backup = new JsonObject();
            backup.addProperty("url", baseUrl() + "/files/" + name);
            backup.addProperty("days_to_expire", call.query.get("daysToExpire"));
            backup.addProperty("received", Instant.now().toString());
            JsonObject kept = sent.computeIfAbsent(token.user.getAsJsonObject("session").get("id").getAsLong(), k -> new JsonObject());
            if (!kept.has("backups")) kept.add("backups", new JsonArray());
            kept.getAsJsonArray("backups").add(backup);
            call.send(200, defaultAnswer(backup));
        }, "/api/v1/sync/database-backup");
        on("POST", call -> {
            // BodyUsers {user_id: [id], view_terms, agree_terms}: kept on the signed-in user, whose user info then carries it.
            Token token = signedIn(call);
            if (token == null) return;
            JsonObject session = token.user.getAsJsonObject("session");
            if (!call.body.has("user_id") || !call.body.getAsJsonArray("user_id").contains(session.get("id"))) {
                call.send(422, message("Usuário inválido."));
                return;
            }
            for (String key : List.of("view_terms", "agree_terms")) {
                if (call.body.has(key) && !call.body.get(key).isJsonNull()) session.add(key, call.body.get(key));
            }
            session.add("accept_terms", session.get("agree_terms"));
            call.send(200, defaultAnswer(session.get("agree_terms")));
        }, "/mobile/users/accept-terms");
        on("GET", call -> {
            // UserSupportResponse {payload: {hash}}: the user id signed with the server's own key (HMAC-SHA256, hex).
            Token token = signedIn(call);
            if (token == null) return;
            JsonObject hash = new JsonObject();
            try {
                javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
                mac.init(new javax.crypto.spec.SecretKeySpec(helpKey, "HmacSHA256"));
                StringBuilder hex = new StringBuilder();
                for (byte b : mac.doFinal(token.user.getAsJsonObject("session").get("id").getAsString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
                hash.addProperty("hash", hex.toString());
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            call.send(200, defaultAnswer(hash));
        }, "/api/v1/helpcenter/get-hash");
        on("GET", call -> {
            // QRCodesAnamneseResponse {success, payload: {qrCodeItems: [{checklist, unit, item, createdAt}]}}, named from the seed.
            if (signedIn(call) == null) return;
            JsonArray list = new JsonArray();
            for (JsonElement e : seedList("qrcode_evaluation_items")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("checklist", named("checklists", q.get("checklist_id")).get("name"));
                item.add("unit", named("units", q.get("unit_id")).get("name"));
                for (JsonElement c : seedList("checklists")) {
                    for (JsonElement cat : c.getAsJsonObject().getAsJsonArray("categories")) {
                        for (JsonElement i : cat.getAsJsonObject().getAsJsonArray("items")) {
                            if (i.getAsJsonObject().get("id").equals(q.get("item_id"))) item.add("item", i.getAsJsonObject().get("item"));
                        }
                    }
                }
                item.add("createdAt", q.get("created_at"));
                list.add(item);
            }
            JsonObject payload = new JsonObject();
            payload.add("qrCodeItems", list);
            call.send(200, defaultAnswer(payload));
        }, "/api/v1/qrcode-evaluation-item");
        sensorRoutes();
    }

    // ---- IoT sensors (data_remote SensorService): the seed's sensor centres, their sensors and measurements

    private void sensorRoutes() {
        on("POST", call -> {
            // SensorCentersRequest {units, status, hasSensors} -> {success, data: [{id, name, lastMeasure, status, unitId, hasSensors}]}
            if (signedIn(call) == null) return;
            JsonArray data = new JsonArray();
            for (JsonElement e : seedList("sensor_centers")) {
                JsonObject centre = e.getAsJsonObject();
                JsonArray sensors = centre.getAsJsonArray("sensors");
                if (!listed(call.body, "units", centre.get("unitId")) || !listed(call.body, "status", centre.get("status"))) continue;
                if (call.body.has("hasSensors") && call.body.get("hasSensors").getAsBoolean() && sensors.isEmpty()) continue;
                JsonObject c = new JsonObject();
                for (String key : List.of("id", "name", "status", "unitId")) c.add(key, centre.get(key));
                String last = null;
                for (JsonElement sensor : sensors) {
                    JsonObject m = lastMeasurement(sensor.getAsJsonObject());
                    if (m != null && (last == null || m.get("measuredAt").getAsString().compareTo(last) > 0)) last = m.get("measuredAt").getAsString();
                }
                c.addProperty("lastMeasure", last);
                c.addProperty("hasSensors", !sensors.isEmpty());
                data.add(c);
            }
            call.send(200, sensorAnswer(call, data));
        }, "/api/mobile/v2/sensor-centers");
        on("POST", call -> {
            // SensorCentersSensorsRequest {sensorCenterId, measurementTypes, hasLastValue} -> {success, data: [SensorDeviceUnitApiResponse]}
            if (signedIn(call) == null) return;
            JsonArray data = new JsonArray();
            JsonObject centre = seedById("sensor_centers", call.bodyString("sensorCenterId"));
            for (JsonElement e : centre == null ? new JsonArray() : centre.getAsJsonArray("sensors")) {
                JsonObject sensor = e.getAsJsonObject();
                JsonObject m = lastMeasurement(sensor);
                if (!listed(call.body, "measurementTypes", sensor.get("measurementType"))) continue;
                if (call.body.has("hasLastValue") && !call.body.get("hasLastValue").isJsonNull() && call.body.get("hasLastValue").getAsBoolean() && m == null) continue;
                JsonObject s = new JsonObject();
                for (String key : List.of("id", "name", "lowerMargin", "upperMargin", "measurementType")) s.add(key, sensor.get(key));
                s.add("lastValue", m == null ? null : m.get("value"));
                s.add("lastValueAt", m == null ? null : m.get("measuredAt"));
                s.add("sensorCenterId", centre.get("id"));
                data.add(s);
            }
            call.send(200, sensorAnswer(call, data));
        }, "/api/mobile/v2/sensor-centers/sensors");
        on("GET", call -> {
            // {measuredAt, value}: the sensor's latest measurement; 404 for an unknown sensor or one without measurements.
            if (signedIn(call) == null) return;
            JsonObject m = null;
            for (JsonElement c : seedList("sensor_centers")) {
                for (JsonElement sensor : c.getAsJsonObject().getAsJsonArray("sensors")) {
                    if (sensor.getAsJsonObject().get("id").getAsString().equals(call.params.get("id"))) m = lastMeasurement(sensor.getAsJsonObject());
                }
            }
            JsonObject answer = m == null ? message("Sem medições.") : m.deepCopy();
            // measuredAt as the app parses it (ISO with an offset; the seed's times are taken as UTC).
            if (m != null) answer.addProperty("measuredAt", m.get("measuredAt").getAsString().replace(' ', 'T') + "Z");
            call.send(m == null ? 404 : 200, answer);
        }, "/api/mobile/v2/sensor-centers/sensors/{id}/measurement");
    }

    /** True when the body's list under key is absent or holds value. */
    private static boolean listed(JsonObject body, String key, JsonElement value) {
        return !body.has(key) || body.get(key).isJsonNull() || body.getAsJsonArray(key).asList().stream().anyMatch(v -> v.getAsString().equals(value.getAsString()));
    }

    private static JsonObject lastMeasurement(JsonObject sensor) {
        JsonObject last = null;
        for (JsonElement m : sensor.has("measurements") ? sensor.getAsJsonArray("measurements") : new JsonArray()) {
            if (last == null || m.getAsJsonObject().get("measuredAt").getAsString().compareTo(last.get("measuredAt").getAsString()) > 0) last = m.getAsJsonObject();
        }
        return last;
    }

    /** The page asked (page, limit in the query) of the list. */
    private static JsonObject sensorAnswer(Call call, JsonArray data) {
        int limit = Math.max(1, call.intQuery("limit", Math.max(1, data.size())));
        int from = Math.min(data.size(), (Math.max(1, call.intQuery("page", 1)) - 1) * limit);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("status", "ok");
        answer.add("data", GSON.toJsonTree(data.asList().subList(from, Math.min(data.size(), from + limit))));
        return answer;
    }

    private List<JsonObject> userSessions() {
        List<JsonObject> sessions = new ArrayList<>();
        for (JsonElement u : seedList("users")) sessions.add(u.getAsJsonObject().getAsJsonObject("session"));
        return sessions;
    }

    /**
     * SchedulesStatusResponse {data: [{scheduleId, startDateByAnotherUser, cancellationDate, deletionDate,
     * status}]}: a seed schedule keeps its status until an evaluation is synced with its uuid; then it is
     * started (2) or applied (3), and started by another user when that evaluation is someone else's.
     */
    private void schedulesStatus(Call call) throws IOException {
        Token token = signedIn(call);
        if (token == null) return;
        JsonArray data = new JsonArray();
        for (JsonElement id : call.body.has("scheduleIds") ? call.body.getAsJsonArray("scheduleIds") : new JsonArray()) {
            JsonObject schedule = seedById("schedules", id.getAsString());
            if (schedule == null) continue;
            JsonObject status = new JsonObject();
            status.add("scheduleId", schedule.get("id"));
            status.add("startDateByAnotherUser", null);
            status.add("cancellationDate", null);
            status.add("deletionDate", null);
            status.add("status", schedule.get("status"));
            for (JsonObject ev : evaluations.values()) {
                if (!ev.has("uuid") || !ev.get("uuid").getAsString().equals(schedule.get("uuid").getAsString())) continue;
                status.addProperty("status", ev.get("status").getAsInt() == 2 ? 3 : 2);
                if (!ev.get("user_id").equals(token.user.getAsJsonObject("session").get("id"))) status.add("startDateByAnotherUser", ev.get("start_date"));
            }
            data.add(status);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        call.send(200, answer);
    }

    /** CatalogFieldsResponse {data: [CatalogFieldRequest], meta}: the fields of a seed catalog, a page of them. */
    private void catalogFields(Call call) throws IOException {
        if (signedIn(call) == null) return;
        JsonObject catalog = seedById("catalogs", call.params.get("id"));
        if (catalog == null) {
            call.send(404, message("Catálogo não encontrado."));
            return;
        }
        List<JsonElement> all = catalog.getAsJsonArray("fields").asList();
        int limit = Math.max(1, call.intQuery("limit", 100));
        int page = Math.max(1, call.intQuery("page", 1));
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), page * limit);
        JsonObject meta = new JsonObject();
        meta.addProperty("currentPage", page);
        meta.addProperty("from", from + 1);
        meta.addProperty("lastPage", Math.max(1, (all.size() + limit - 1) / limit));
        meta.addProperty("path", baseUrl() + call.path);
        meta.addProperty("perPage", limit);
        meta.addProperty("to", to);
        meta.addProperty("total", all.size());
        JsonObject answer = new JsonObject();
        answer.add("data", GSON.toJsonTree(all.subList(from, to)));
        answer.add("meta", meta);
        call.send(200, answer);
    }

    /**
     * A catalog record {name, barCode, active, additionalFields: [{id, value}]} becomes a product of the
     * seed's product list (the one /mobile/products/list serves), its field values named by the catalog's
     * fields; the answer is {id}. An unknown field or a missing name is refused with 422.
     */
    private void createRecord(Call call) throws IOException {
        if (signedIn(call) == null) return;
        JsonObject catalog = seedById("catalogs", call.params.get("id"));
        if (catalog == null) {
            call.send(404, message("Catálogo não encontrado."));
            return;
        }
        String name = call.bodyString("name");
        if (name == null || name.isBlank()) {
            call.send(422, message("O nome é obrigatório."));
            return;
        }
        JsonArray customFields = new JsonArray();
        for (JsonElement e : call.body.has("additionalFields") ? call.body.getAsJsonArray("additionalFields") : new JsonArray()) {
            JsonObject sentField = e.getAsJsonObject();
            JsonObject field = null;
            for (JsonElement f : catalog.getAsJsonArray("fields")) {
                if (f.getAsJsonObject().get("id").equals(sentField.get("id"))) field = f.getAsJsonObject();
            }
            if (field == null) {
                call.send(422, message("Campo desconhecido: " + sentField.get("id")));
                return;
            }
            JsonObject value = sentField.getAsJsonObject("value");
            String text = value.entrySet().isEmpty() ? "" : value.entrySet().iterator().next().getValue().getAsString();
            if (value.has("optionId")) {
                for (JsonElement o : field.getAsJsonArray("options")) {
                    if (o.getAsJsonObject().get("id").equals(value.get("optionId"))) text = o.getAsJsonObject().get("value").getAsString();
                }
            }
            JsonObject custom = new JsonObject();
            custom.add("name", field.get("name"));
            custom.add("type", field.get("type"));
            custom.addProperty("value", text);
            customFields.add(custom);
        }
        JsonObject product = new JsonObject();
        product.addProperty("id", ids.incrementAndGet());
        product.addProperty("name", name);
        product.add("barcode", call.body.get("barCode"));
        product.add("category", catalog.get("id"));
        product.addProperty("active", !call.body.has("active") || call.body.get("active").getAsBoolean());
        product.addProperty("deleted", false);
        product.add("customFields", customFields);
        if (!seed.has("products")) seed.add("products", new JsonArray());
        seed.getAsJsonArray("products").add(product);
        JsonObject answer = new JsonObject();
        answer.add("id", product.get("id"));
        call.send(201, answer);
    }

    private JsonObject seedById(String list, String id) {
        for (JsonElement e : seedList(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** {code, message, success, payload}: the shape of DefaultResponse and the workflow and inbox responses. */
    private static JsonObject defaultAnswer(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", "");
        answer.addProperty("success", true);
        answer.add("payload", payload);
        return answer;
    }

    private static JsonObject workflowUnit(JsonObject unit) {
        JsonObject u = new JsonObject();
        u.add("id", unit.get("id"));
        u.add("name", unit.get("name"));
        u.add("qrCodeRequired", unit.get("qr_code_required"));
        u.add("qrCode", unit.get("qr_code"));
        return u;
    }

    /** Workflow entities: to start, every seed workflow at its first step; started, each at its next step not yet applied. */
    private void workflowList(Call call, boolean started) throws IOException {
        Token token = signedIn(call);
        if (token == null) return;
        JsonArray list = new JsonArray();
        if (!started) seedList("workflows").forEach(w -> list.add(workflowEntity(w.getAsJsonObject(), null, 0)));
        startedWorkflows.forEach((first, wf) -> {
            JsonObject seedWf = seedById("workflows", wf.get("workflowId").getAsString());
            if (started && wf.get("user_id").equals(token.user.getAsJsonObject("session").get("id"))) list.add(workflowEntity(seedWf, wf, first));
        });
        if (call.path.contains("/v2/")) {
            JsonObject meta = new JsonObject();
            meta.addProperty("currentPage", 1);
            meta.addProperty("to", list.size());
            meta.addProperty("hasMore", false);
            JsonObject answer = new JsonObject();
            answer.add("data", list);
            answer.add("meta", meta);
            call.send(200, answer);
            return;
        }
        JsonObject payload = new JsonObject();
        payload.add("workflows", list);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", list.size());
        payload.add("pagination", pagination);
        call.send(200, defaultAnswer(payload));
    }

    private JsonObject workflowEntity(JsonObject seedWf, JsonObject wf, int first) {
        JsonObject w = new JsonObject();
        for (String key : List.of("id", "name", "identifier", "singleUnit")) w.add(key, seedWf.get(key));
        w.addProperty("blocked", false);
        w.addProperty("late", false);
        JsonObject steps = wf == null ? new JsonObject() : wf.getAsJsonObject("steps");
        JsonObject next = null;
        for (JsonElement s : seedWf.getAsJsonArray("steps")) {
            if (next == null && !steps.has(s.getAsJsonObject().get("id").getAsString())) next = s.getAsJsonObject();
        }
        int last = 0;
        for (Map.Entry<String, JsonElement> e : steps.entrySet()) last = e.getValue().getAsInt();
        w.addProperty("evaluationId", last);
        w.addProperty("originalEvaluationId", first);
        if (next != null) {
            JsonObject step = new JsonObject();
            step.add("id", next.get("id"));
            step.add("name", next.get("name"));
            step.addProperty("current", next.get("name").getAsString());
            JsonObject checklist = new JsonObject();
            checklist.add("id", next.get("checklist_id"));
            checklist.add("name", named("checklists", next.get("checklist_id")).get("name"));
            step.add("workflowStepChecklist", checklist);
            w.add("workflowStep", step);
        }
        JsonArray units = new JsonArray();
        for (JsonElement u : seedList("units")) {
            JsonObject unit = u.getAsJsonObject();
            if (wf != null ? unit.get("id").equals(wf.get("unitId")) : seedWf.getAsJsonArray("units_ids").contains(unit.get("id"))) units.add(workflowUnit(unit));
        }
        if (wf != null && !units.isEmpty()) w.add("workflowUnit", units.get(0));
        w.add("workflowUnits", units);
        w.add("workflowItems", new JsonArray());
        return w;
    }

    /** Body {workflowId, unitId, platform, stepId?, evaluationId?}: a new evaluation for the step; WorkflowStartResponse {payload: {id}}. */
    private void startWorkflow(Call call) throws IOException {
        Token token = signedIn(call);
        if (token == null) return;
        JsonObject seedWf = seedById("workflows", call.bodyString("workflowId"));
        JsonObject wf = call.bodyString("evaluationId") == null ? null : startedWorkflows.get(Integer.valueOf(call.bodyString("evaluationId")));
        JsonObject step = seedWf == null || call.bodyString("stepId") != null ? null : seedWf.getAsJsonArray("steps").get(0).getAsJsonObject();
        for (JsonElement s : seedWf == null ? new JsonArray() : seedWf.getAsJsonArray("steps")) {
            if (s.getAsJsonObject().get("id").getAsString().equals(call.bodyString("stepId"))) step = s.getAsJsonObject();
        }
        if (step == null || (call.bodyString("evaluationId") != null && wf == null)) {
            call.send(404, message("Fluxo não encontrado."));
            return;
        }
        JsonObject ev = newEvaluation(token);
        int id = ev.get("evaluationId").getAsInt();
        ev.add("version_id", step.get("checklist_id"));
        ev.addProperty("unit_id", call.bodyString("unitId"));
        ev.add("workflow_id", seedWf.get("id"));
        if (wf == null) {
            wf = new JsonObject();
            wf.add("workflowId", seedWf.get("id"));
            wf.addProperty("unitId", Integer.valueOf(call.bodyString("unitId")));
            wf.add("user_id", ev.get("user_id"));
            wf.add("steps", new JsonObject());
            startedWorkflows.put(id, wf);
        }
        wf.getAsJsonObject("steps").addProperty(step.get("id").getAsString(), id);
        workflowAnswer(call, 200, id);
    }

    private void workflowAnswer(Call call, int code, int id) throws IOException {
        JsonObject payload = new JsonObject();
        payload.addProperty("id", id);
        payload.add("workflowItems", new JsonArray());
        JsonObject answer = defaultAnswer(payload);
        answer.addProperty("code", code);
        answer.addProperty("success", code == 200);
        call.send(code, answer);
    }

    private static String readKey(Token token, String kind, String id) {
        return token.user.getAsJsonObject("session").get("id") + " " + kind + " " + id;
    }

    /** A seed notification or message with what this user did to it: read date, replies, attachments. */
    private JsonObject inboxItem(Token token, String kind, String id) {
        JsonObject seedItem = seedById(kind, id);
        if (seedItem == null) return null;
        JsonObject item = seedItem.deepCopy();
        item.addProperty("read", readAt.get(readKey(token, kind, id)));
        if (kind.equals("messages")) {
            item.add("replies", replies.getOrDefault(Integer.valueOf(id), new JsonArray()));
            item.add("attachments", attachments.getOrDefault(Integer.valueOf(id), new JsonArray()));
            // The thread as the message screen reads it (entity Message.actions): the message, then its replies.
            JsonArray thread = new JsonArray();
            thread.add(seedItem);
            thread.addAll(item.getAsJsonArray("replies"));
            JsonArray actions = new JsonArray();
            for (JsonElement e : thread) {
                JsonObject a = new JsonObject(), m = e.getAsJsonObject();
                a.add("requester", m.has("user") ? m.get("user") : m.get("subject"));
                a.add("htmlDescription", m.get("description"));
                a.add("createdAt", m.get("createdAt"));
                a.add("attachments", actions.isEmpty() ? item.get("attachments") : new JsonArray());
                actions.add(a);
            }
            item.add("actions", actions);
        }
        return item;
    }

    /** {success, payload: {items, pagination: {total, perPage, currentPage, lastPage}}}. */
    private void inbox(Call call, String kind) throws IOException {
        Token token = signedIn(call);
        if (token == null) return;
        JsonArray items = new JsonArray();
        seedList(kind).forEach(n -> items.add(inboxItem(token, kind, n.getAsJsonObject().get("id").getAsString())));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", items.size());
        pagination.addProperty("perPage", call.intQuery("limit", Math.max(1, items.size())));
        pagination.addProperty("currentPage", 1);
        pagination.addProperty("lastPage", 1);
        JsonObject payload = new JsonObject();
        payload.add("items", call.intQuery("page", 1) > 1 ? new JsonArray() : items);
        payload.add("pagination", pagination);
        call.send(200, defaultAnswer(payload));
    }

    private void markRead(Call call, String kind, String date) throws IOException {
        Token token = signedIn(call);
        if (token == null) return;
        boolean known = seedById(kind, call.params.get("id")) != null;
        if (known) readAt.putIfAbsent(readKey(token, kind, call.params.get("id")), date);
        call.send(known ? 204 : 404, null);
    }

    /** Multipart {body: the file, file: its name}: stored and listed on the message; MessageAttachmentResponse {payload: [Attachments]}. */
    private void messageAttachment(Call call) throws IOException {
        Token token = signedIn(call);
        if (token == null) return;
        String name = UUID.randomUUID() + ".bin";
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(call.raw, StandardCharsets.ISO_8859_1));
        if (m.find()) name = UUID.randomUUID() + "-" + m.group(1);
        files.put(name, call.raw);
        JsonObject attachment = new JsonObject();
        attachment.addProperty("fileName", m.reset().find() ? m.group(1) : name);
        attachment.addProperty("path", baseUrl() + "/files/" + name);
        attachment.addProperty("createdAt", Instant.now().toString());
        if (seedById("messages", call.params.get("id")) == null) {
            call.send(404, message("Mensagem não encontrada."));
            return;
        }
        attachments.computeIfAbsent(Integer.valueOf(call.params.get("id")), k -> new JsonArray()).add(attachment);
        call.send(200, defaultAnswer(GSON.toJsonTree(List.of(attachment))));
    }

    /**
     * A dashboard item's chart, counted over the user's synced evaluations: 6 number (how many), 1-3 bar
     * lines (per checklist), 4 donut (finished / in progress), 5 gauge (share finished, in %). The period
     * filter (L7D, L30D, ...: the last days) counts the evaluations started in those days; regions[],
     * checklists[] and responsibles[] (departments) those of the regions, checklists and departments sent.
     */
    private void chart(Call call) throws IOException {
        Token token = signedIn(call);
        if (token == null) return;
        JsonObject item = null;
        for (JsonElement i : seed.getAsJsonObject("dashboard").getAsJsonArray("items")) {
            if (i.getAsJsonObject().get("id").getAsString().equals(call.params.get("id"))) item = i.getAsJsonObject();
        }
        if (item == null) {
            call.send(404, message("Gráfico não encontrado."));
            return;
        }
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject ev : evaluations.values()) {
            if (ev.get("user_id").equals(token.user.getAsJsonObject("session").get("id"))) own.add(ev);
        }
        String period = call.query.getOrDefault("period", "");
        if (period.matches("L\\d+D")) {
            LocalDateTime from = LocalDateTime.now().minusDays(Long.parseLong(period.substring(1, period.length() - 1)));
            own.removeIf(ev -> ev.has("start_date") && LocalDateTime.parse(ev.get("start_date").getAsString().replace(' ', 'T')).isBefore(from));
        }
        // The list filters, when sent: the checklist, the unit's regions, the user's departments.
        JsonArray departments = token.user.getAsJsonObject("session").getAsJsonArray("departments");
        own.removeIf(ev -> {
            JsonObject unit = ev.has("unit_id") && !ev.get("unit_id").isJsonNull() ? seedById("units", ev.get("unit_id").getAsString()) : null;
            return !call.allow("checklists[]", ev.get("version_id")) || !call.allowAny("regions[]", unit != null ? unit.getAsJsonArray("regions_ids") : new JsonArray())
                    || !call.allowAny("responsibles[]", departments);
        });
        long done = own.stream().filter(ev -> ev.get("status").getAsInt() == 2).count();
        int type = item.get("type").getAsInt();
        JsonObject chart = new JsonObject();
        chart.add("id", item.get("id"));
        chart.add("type", item.get("type"));
        chart.add("title", item.get("name"));
        chart.add("locked", item.get("locked"));
        if (type == 6) {
            chart.addProperty("value", String.valueOf(own.size()));
            chart.add("valueType", item.get("valueType"));
        } else if (type == 4) {
            chart.add("pieces", GSON.toJsonTree(List.of(Map.of("id", 1, "name", "Concluídas", "value", done),
                    Map.of("id", 2, "name", "Em andamento", "value", own.size() - done))));
        } else if (type == 5) {
            chart.addProperty("value", own.isEmpty() ? 0 : 100.0 * done / own.size());
            chart.add("zones", GSON.toJsonTree(List.of(Map.of("id", 1, "color", "#E53935", "max", 50),
                    Map.of("id", 2, "color", "#43A047", "max", 100))));
        } else {
            JsonArray points = new JsonArray();
            for (JsonElement c : seedList("checklists")) {
                JsonObject checklist = c.getAsJsonObject();
                points.add(GSON.toJsonTree(Map.of("id", checklist.get("id").getAsInt(), "name", checklist.get("name").getAsString(),
                        "value", own.stream().filter(ev -> checklist.get("id").getAsString().equals(ev.has("version_id") ? ev.get("version_id").getAsString() : "")).count())));
            }
            chart.add("lines", GSON.toJsonTree(List.of(Map.of("id", 1, "title", "Avaliações", "points", points))));
        }
        JsonObject answer = new JsonObject();
        answer.add("payload", chart);
        call.send(200, answer);
    }

    private static JsonObject biAnswer(JsonObject payload) {
        JsonObject answer = defaultAnswer(payload);
        answer.addProperty("version", "1");
        return answer;
    }

    /** AIUsageResponse from the company's credits; should_alert once 80% are used and no alert was posted at that use. */
    private void aiUsage(Call call) throws IOException {
        Token token = signedIn(call);
        if (token == null) return;
        JsonObject ai = seed.getAsJsonObject("company").getAsJsonObject("ai_usage");
        int total = ai.get("total_credits").getAsInt();
        long userId = token.user.getAsJsonObject("session").get("id").getAsLong();
        aiUsageTokens.put(userId, token.value);
        int used = ai.get("used_credits").getAsInt();
        JsonObject answer = new JsonObject();
        answer.addProperty("remaining_responses", Math.max(0, total - used));
        answer.addProperty("should_alert", used * 5 >= total * 4 && aiAlerts.getOrDefault(userId, -1) < used);
        answer.add("package_type", ai.get("package_type"));
        answer.addProperty("used_credits", used);
        answer.addProperty("total_credits", total);
        call.send(200, answer);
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
        final Map<String, String> params = new HashMap<>();
        final byte[] raw;
        final JsonObject body;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            String p = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            raw = exchange.getRequestBody().readAllBytes();
            String form = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")
                    ? new String(raw, StandardCharsets.UTF_8) : null;
            for (String pairs : new String[] {exchange.getRequestURI().getRawQuery(), form}) {
                if (pairs == null || pairs.isEmpty()) continue;
                for (String pair : pairs.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    query.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            JsonElement parsed;
            try {
                parsed = form != null ? null : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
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
            // The app sends "Bearer <token>"; any repeated prefix is stripped too.
            while (header.startsWith("Bearer ")) header = header.substring(7).trim();
            return header.trim();
        }

        int intQuery(String key, int fallback) {
            try {
                return Integer.parseInt(query.get(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** A list filter sent as repeated "key[]=v" (EvaluationApi): true when not sent or when value is one of them. */
        boolean allow(String key, JsonElement value) {
            List<String> wanted = new ArrayList<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(key)) {
                    wanted.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            return wanted.isEmpty() || (value != null && !value.isJsonNull() && wanted.contains(value.getAsString()));
        }

        /** As allow, for a value that is a list: true when the filter is not sent or one of values is in it. */
        boolean allowAny(String key, JsonArray values) {
            boolean any = allow(key, null);
            for (JsonElement value : values) any |= allow(key, value);
            return any;
        }

        boolean flag(String key) {
            return Boolean.parseBoolean(query.get(key));
        }

        void send(int code, JsonElement json) throws IOException {
            send(code, json == null || code == 204 ? new byte[0] : GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        void send(int code, byte[] bytes, String type) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }
    }
}
