// Stand-in for the app's server: the endpoints the app calls (data/network/da), answering in the shapes its models
// read, keeping what each user sends in memory. Sign-in prints its code; billing stays unpaid until markPaid.
package ir.ralrenia.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import ir.ralrenia.stubs.server.StubStore.Migration;
import ir.ralrenia.stubs.server.StubStore.Order;
import ir.ralrenia.stubs.server.StubStore.Plan;
import ir.ralrenia.stubs.server.StubStore.Row;
import ir.ralrenia.stubs.server.StubStore.StoredFile;
import ir.ralrenia.stubs.server.StubStore.User;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static ir.ralrenia.stubs.server.Wire.obj;

public final class StubServer {

    /** One ads/stats report: the ad and the views and clicks the app counted. */
    public record AdStat(int adId, int views, int clicks) {
    }

    // The path of BuildConfig.API_BASE_URL ("https://api.service.example/api/v1/").
    private static final String PREFIX = "/api/v1/";
    private static final int FREE_CHECKS_A_MONTH = 10;
    private static final long DAY = 86_400_000L;

    private final HttpServer http;
    private final StubStore store = new StubStore();
    private final SecureRandom random = new SecureRandom();

    private StubServer(HttpServer http) {
        this.http = http;
    }

    public static StubServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StubServer server = new StubServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start().baseUrl());
    }

    /** Marks an order (the id storePendingPlan answered) paid: its plan's months start now or when the last one ends. */
    public void markPaid(String orderId) {
        synchronized (store) {
            Order order = store.orders.get(Integer.parseInt(orderId.trim()));
            if (order == null) throw new IllegalArgumentException("No order " + orderId);
            if (order.paid) return;
            long now = System.currentTimeMillis();
            order.start = Math.max(now, latestPaid(order.user) == null ? 0 : latestPaid(order.user).end);
            order.end = Instant.ofEpochMilli(order.start).atZone(ZoneId.of("Asia/Tehran"))
                    .plusMonths(order.plan.months).toInstant().toEpochMilli();
            order.paid = true;
            order.paidAt = now;
        }
    }

    /** The ads ads/ralreniaAds serves: "home_banner", "home_bottom", "popup", "top_bar" lists of ad objects. */
    public void setAds(Map<String, ?> positions) {
        synchronized (store) {
            Map<String, Object> ads = StubStore.emptyAds();
            if (positions != null) ads.putAll(positions);
            store.adsPositions = ads;
        }
    }

    /** Every ads/stats report received, in order. */
    public List<AdStat> adStats() {
        synchronized (store) {
            return List.copyOf(store.adStats);
        }
    }

    /** What version/user/checkUpdate answers; a code above the app's 1 is an update. */
    public void setUpdate(int code, boolean forced, String name, String description) {
        synchronized (store) {
            store.versionData = StubStore.version(code, forced, name, description);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Call {
        String method;
        String path;
        Map<String, List<String>> query;
        Map<String, List<String>> form;
        Map<String, Wire.Part> parts = Map.of();
        User user;
        String token;

        String field(String name) {
            List<String> values = form.get(name);
            return values == null ? null : values.get(0);
        }

        String param(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }
    }

    private static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith(PREFIX)) {
                reply = fail(404, "Not found.", "not_found", false);
            } else {
                Call call = new Call();
                call.method = exchange.getRequestMethod();
                call.path = path.substring(PREFIX.length());
                call.query = Wire.form(exchange.getRequestURI().getRawQuery());
                byte[] body = exchange.getRequestBody().readAllBytes();
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) {
                    call.parts = Wire.multipart(type, body);
                    call.form = Map.of();
                } else {
                    call.form = Wire.form(new String(body, StandardCharsets.UTF_8));
                }
                synchronized (store) {
                    List<String> auth = exchange.getRequestHeaders().get("Authorization");
                    if (auth != null) {
                        for (String value : auth) {
                            String token = value.trim();
                            if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
                            if (store.tokens.containsKey(token)) {
                                call.token = token;
                                call.user = store.tokens.get(token);
                            }
                        }
                    }
                    reply = route(call);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = fail(500, "Server error: " + e, "UnknownError", false);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Call c) {
        switch (c.method + " " + c.path) {
            case "POST auth/make-otp": return makeOtp(c);
            case "POST auth": return auth(c);
            case "GET jobCategory/search": return jobCategories();
            case "GET plan/lists": return plans();
            case "GET ads/ralreniaAds": return ads();
            case "POST ads/stats": return adStat(c);
            default: break;
        }
        String id;
        // Opened in a browser: the payment page of an order, and the file behind a temporary link.
        if ((id = tail(c, "GET", "payment/pay/")) != null) return paymentPage(id);
        if ((id = tail(c, "GET", "file/get/")) != null) return fileContent(id);

        User u = c.user;
        if (u == null) return fail(401, "Unauthenticated.", "unauthenticated", false);
        switch (c.method + " " + c.path) {
            case "POST auth/logout":
                store.tokens.remove(c.token);
                return ok(base("Logged out."));
            case "PUT auth/update-profile": return updateProfile(u, c);
            case "POST file/upload": return upload(u, c);
            case "POST bank/store": return storeBank(u, c);
            case "POST checkbook/store": return storeCheckbook(u, c);
            case "POST check/store-by-limit-check": return storeCheck(u, c);
            case "GET sync/bank-checkbooks": return syncBanksAndCheckbooks(u, c);
            case "GET sync/check": return syncChecks(u, c);
            case "POST sync/user/startMigration": return startMigration(u, c);
            case "GET sync/user/getStatus": return migrationStatus(u);
            case "POST user-plan/storePendingPlan": return storePendingPlan(u, c);
            case "GET user-plan/remainingTime": return ok(obj("data", subscription(u), "message", "OK", "status", true));
            case "GET user-plan/search": return transactions(u);
            case "GET version/user/checkUpdate": return ok(obj("data", store.versionData, "message", "OK", "status", true));
            default: break;
        }
        if ((id = tail(c, "POST", "file/temporary-url/")) != null) return temporaryUrl(u, id);
        if ((id = tail(c, "PUT", "bank/update/")) != null) return updateBank(u, id, c);
        if ((id = tail(c, "DELETE", "bank/destroy/")) != null) return deleteBank(u, id);
        if ((id = tail(c, "PUT", "checkbook/update/")) != null) return updateCheckbook(u, id, c);
        if ((id = tail(c, "DELETE", "checkbook/destroy/")) != null) return deleteRow(u.checkbooks.get(id), "Checkbook");
        if ((id = tail(c, "PUT", "check/update/")) != null) return updateCheck(u, id, c);
        if ((id = tail(c, "DELETE", "check/soft-destroy/")) != null) return deleteRow(u.checks.get(id), "Check");
        return fail(404, "Not found.", "not_found", false);
    }

    private static String tail(Call c, String method, String start) {
        if (!c.method.equals(method) || !c.path.startsWith(start)) return null;
        String rest = c.path.substring(start.length());
        return rest.isEmpty() || rest.contains("/") ? null : rest;
    }

    // ---------------------------------------------------------------- sign-in and profile

    private Reply makeOtp(Call c) {
        String mobile = c.field("phone_number");
        if (blank(mobile)) return fail(422, "The phone number field is required.", "username", false);
        String code = String.format("%06d", random.nextInt(1_000_000));
        store.otps.put(mobile.trim(), code);
        System.out.println("OTP for " + mobile.trim() + ": " + code);
        return ok(base("The code was sent."));
    }

    private Reply auth(Call c) {
        String mobile = c.field("mobile") == null ? "" : c.field("mobile").trim();
        String code = store.otps.get(mobile);
        if (code == null || !code.equals(c.field("otp"))) return fail(422, "The code is wrong.", "wrong_otp", false);
        store.otps.remove(mobile);
        User u = store.usersByMobile.computeIfAbsent(mobile, m -> new User(store.nextUserId++, m));
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        store.tokens.put(token.toString(), u);
        return ok(obj("data", obj("user", userJson(u), "token", token.toString(), "subscription", subscription(u)),
                "message", "Signed in.", "status", true));
    }

    private Reply updateProfile(User u, Call c) {
        if (c.form.containsKey("first_name")) u.firstName = value(c, "first_name");
        if (c.form.containsKey("last_name")) u.lastName = value(c, "last_name");
        if (c.form.containsKey("avatar_file_id")) {
            StoredFile file = ownFile(u, c.field("avatar_file_id"));
            if (file == null) return fail(422, "The file does not exist.", "file", false);
            u.avatarFileId = file.id;
        }
        if (c.form.containsKey("field_types[]")) {
            u.jobIds.clear();
            for (String id : c.form.get("field_types[]")) {
                int job = toInt(id);
                if (job >= 1 && job <= StubStore.JOB_CATEGORIES.length && !u.jobIds.contains(job)) u.jobIds.add(job);
            }
        }
        return ok(obj("data", obj("user", userJson(u)), "message", "Profile saved.", "status", true));
    }

    private Map<String, Object> userJson(User u) {
        List<Object> jobs = new ArrayList<>();
        for (int id : u.jobIds) {
            jobs.add(obj("jobs", obj("id", id, "name", StubStore.JOB_CATEGORIES[id - 1]), "job_category_id", String.valueOf(id)));
        }
        return obj("id", u.id, "is_complete", !blank(u.firstName) && !u.jobIds.isEmpty(), "first_name", u.firstName,
                "avatar_file_id", u.avatarFileId, "mobile", u.mobile, "jobsList", jobs);
    }

    private Reply jobCategories() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < StubStore.JOB_CATEGORIES.length; i++) list.add(obj("id", i + 1, "name", StubStore.JOB_CATEGORIES[i]));
        return ok(obj("status", true, "data", list));
    }

    // ---------------------------------------------------------------- files and migration

    private Reply upload(User u, Call c) {
        Wire.Part file = c.parts.get("file");
        if (file == null) return fail(422, "The file field is required.", "file", false);
        StoredFile stored = new StoredFile();
        stored.id = store.nextFileId++;
        stored.owner = u;
        stored.fileName = file.fileName;
        stored.data = file.data;
        stored.name = partText(c, "name");
        stored.directory = partText(c, "directory");
        stored.service = partText(c, "service");
        stored.description = partText(c, "description");
        store.files.put(stored.id, stored);
        return ok(obj("data", obj("id", stored.id), "message", "File uploaded.", "status", true));
    }

    private Reply temporaryUrl(User u, String id) {
        StoredFile file = ownFile(u, id);
        if (file == null) return fail(404, "The file does not exist.", "not_found", false);
        return ok(obj("data", baseUrl() + "file/get/" + file.id, "message", "OK", "status", true));
    }

    private Reply fileContent(String id) {
        StoredFile file = store.files.get(toInt(id));
        if (file == null) return fail(404, "The file does not exist.", "not_found", false);
        String type = file.fileName == null ? null : URLConnection.guessContentTypeFromName(file.fileName);
        return new Reply(200, type == null ? "application/octet-stream" : type, file.data);
    }

    private Reply startMigration(User u, Call c) {
        StoredFile file = ownFile(u, c.field("file_id"));
        if (file == null) return fail(422, "The file does not exist.", "file", false);
        u.migration = new Migration();
        u.migration.fileId = file.id;
        return ok(base("Migration started."));
    }

    /** Each poll moves a started migration on: queued, then in progress, then done. The backup is not read. */
    private Reply migrationStatus(User u) {
        String state = "not_started";
        int progress = 0;
        if (u.migration != null) {
            int polls = ++u.migration.polls;
            state = polls == 1 ? "queued" : polls == 2 ? "in_progress" : "done";
            progress = polls == 1 ? 0 : polls == 2 ? 50 : 100;
        }
        return ok(obj("data", obj("progress", progress, "status", state), "message", "OK", "status", true));
    }

    // ---------------------------------------------------------------- banks, checkbooks, checks

    private Reply storeBank(User u, Call c) {
        String uuid = value(c, "uuid");
        if (uuid == null) return fail(422, "The uuid field is required.", "bank_uuid", false);
        if (blank(c.field("name"))) return fail(422, "The name field is required.", "name", false);
        if (u.banks.containsKey(uuid) || isDefaultBank(uuid)) return fail(422, "The uuid has already been taken.", "bank_uuid", false);
        Row row = newRow(u.banks, uuid);
        String time = Wire.serverTime(row.updated);
        row.json.putAll(obj("uuid", uuid, "name", value(c, "name"), "type", "user", "created_at", time,
                "deleted_at", null, "updated_at", time, "pic_url", null, "is_favorite", false));
        return ok(obj("data", row.json, "message", "Bank saved.", "status", true));
    }

    private Reply updateBank(User u, String uuid, Call c) {
        Row row = live(u.banks.get(uuid));
        if (row == null) return fail(404, "The bank does not exist.", "not_found", false);
        if (blank(c.field("name"))) return fail(422, "The name field is required.", "name", false);
        row.json.put("name", value(c, "name"));
        touch(row);
        return ok(obj("data", row.json, "message", "Bank saved.", "status", true));
    }

    /** The app sends the bank's uuid here. */
    private Reply deleteBank(User u, String uuid) {
        Row row = live(u.banks.get(uuid));
        if (row == null) return fail(404, "The bank does not exist.", "not_found", false);
        touch(row);
        row.json.put("deleted_at", row.json.get("updated_at"));
        return ok(obj("data", row.json, "message", "Bank deleted.", "status", true));
    }

    private static final String[] CHECKBOOK_REQUIRED = {"uuid", "title", "bank_uuid", "check_count", "check_number_start"};
    private static final String[] CHECKBOOK_FIELDS = {"account_number", "bank_branch_code", "bank_branch_name", "check_count",
            "check_number_start", "title", "bank_uuid"};

    private Reply storeCheckbook(User u, Call c) {
        Reply missing = required(c, CHECKBOOK_REQUIRED, true, Set.of());
        if (missing != null) return missing;
        String uuid = value(c, "uuid");
        if (u.checkbooks.containsKey(uuid)) return fail(422, "The uuid has already been taken.", "uuid", false);
        Row row = newRow(u.checkbooks, uuid);
        String time = Wire.serverTime(row.updated);
        for (String name : CHECKBOOK_FIELDS) row.json.put(name, value(c, name));
        row.json.putAll(obj("is_archive", "1".equals(c.field("is_archive")), "uuid", uuid,
                "created_at", time, "deleted_at", null, "updated_at", time));
        return ok(obj("data", row.json, "message", "Checkbook saved.", "status", true));
    }

    private Reply updateCheckbook(User u, String uuid, Call c) {
        Row row = live(u.checkbooks.get(uuid));
        if (row == null) return fail(404, "The checkbook does not exist.", "not_found", false);
        Reply missing = required(c, CHECKBOOK_REQUIRED, false, Set.of());
        if (missing != null) return missing;
        for (String name : CHECKBOOK_FIELDS) if (c.form.containsKey(name)) row.json.put(name, value(c, name));
        if (c.form.containsKey("is_archive")) row.json.put("is_archive", "1".equals(c.field("is_archive")));
        touch(row);
        return ok(obj("data", row.json, "message", "Checkbook saved.", "status", true));
    }

    // The fields the app's check model cannot read as null; the CheckErrorResponse has "type" as a string.
    private static final String[] CHECK_REQUIRED = {"uuid", "amount", "pay_to", "due_date", "save_date", "bank_uuid", "type", "status"};
    private static final String[] CHECK_FIELDS = {"amount", "description", "due_date", "save_date", "checkbook_uuid", "bank_uuid",
            "number", "type", "pay_to", "status", "reminder_day", "party_recipient", "alarm_time", "national_code", "sayadi_code",
            "status_change_date", "bank_registration_date"};

    private Reply storeCheck(User u, Call c) {
        Reply missing = required(c, CHECK_REQUIRED, true, Set.of("type"));
        if (missing != null) return missing;
        String uuid = value(c, "uuid");
        if (u.checks.containsKey(uuid)) return checkFail(422, "The uuid has already been taken.", "uuid");
        int month = Wire.persianMonth(saveTime(c.field("save_date")));
        if (!hasSubscription(u)) {
            // Every check added in that month counts, deleted ones too, as the app's own counter does.
            long added = u.checks.values().stream()
                    .filter(row -> Wire.persianMonth(saveTime((String) row.json.get("save_date"))) == month).count();
            if (added >= FREE_CHECKS_A_MONTH) {
                return checkFail(403, "Without a subscription you can add " + FREE_CHECKS_A_MONTH + " checks a month.", "limit");
            }
        }
        Row row = newRow(u.checks, uuid);
        String time = Wire.serverTime(row.updated);
        row.json.put("id", store.nextCheckId++);
        row.json.put("uuid", uuid);
        for (String name : CHECK_FIELDS) row.json.put(name, value(c, name));
        row.json.put("image_ids", c.form.get("image_ids"));
        row.json.put("alarm_off_time", null);
        row.json.put("status_passed_date", null);
        row.json.put("check_number", blank(c.field("check_number")) ? null : toInt(c.field("check_number")));
        row.json.putAll(obj("created_at", time, "updated_at", time, "deleted_at", null));
        return ok(obj("data", row.json, "message", "Check saved.", "status", true));
    }

    private Reply updateCheck(User u, String uuid, Call c) {
        Row row = live(u.checks.get(uuid));
        if (row == null) return checkFail(404, "The check does not exist.", "not_found");
        Reply missing = required(c, CHECK_REQUIRED, false, Set.of("type"));
        if (missing != null) return missing;
        for (String name : CHECK_FIELDS) if (c.form.containsKey(name)) row.json.put(name, value(c, name));
        if (c.form.containsKey("image_ids")) row.json.put("image_ids", c.form.get("image_ids"));
        if (c.form.containsKey("check_number")) row.json.put("check_number", blank(c.field("check_number")) ? null : toInt(c.field("check_number")));
        touch(row);
        return ok(obj("data", row.json, "message", "Check saved.", "status", true));
    }

    private Reply deleteRow(Row row, String what) {
        if (live(row) == null) return fail(404, "The " + what.toLowerCase() + " does not exist.", "not_found", false);
        touch(row);
        row.json.put("deleted_at", row.json.get("updated_at"));
        return ok(base(what + " deleted."));
    }

    // ---------------------------------------------------------------- sync

    /** Banks (the default ones too) and checkbooks changed since sync_date; all of them when it is empty. */
    private Reply syncBanksAndCheckbooks(User u, Call c) {
        long now = System.currentTimeMillis();
        long since = Math.max(0, Wire.parseTime(c.param("sync_date")));
        List<Object> banks = new ArrayList<>();
        for (Row row : StubStore.DEFAULT_BANKS) if (row.updated >= since) banks.add(row.json);
        for (Row row : u.banks.values()) if (row.updated >= since) banks.add(row.json);
        List<Object> checkbooks = new ArrayList<>();
        for (Row row : u.checkbooks.values()) if (row.updated >= since) checkbooks.add(row.json);
        return ok(obj("data", obj("sync_date", Wire.serverTime(now), "user_banks", banks, "user_check_books", checkbooks),
                "message", "OK", "status", true));
    }

    /** Checks changed since sync_date (all when it is absent), oldest change first, a page at a time. */
    private Reply syncChecks(User u, Call c) {
        long now = System.currentTimeMillis();
        long since = Math.max(0, Wire.parseTime(c.param("sync_date")));
        int page = Math.max(1, c.param("page") == null ? 1 : toInt(c.param("page")));
        int perPage = Math.max(1, c.param("per_page") == null ? 15 : toInt(c.param("per_page")));
        List<Row> changed = new ArrayList<>();
        for (Row row : u.checks.values()) if (row.updated >= since) changed.add(row);
        changed.sort(Comparator.comparingLong((Row row) -> row.updated).thenComparingInt(row -> (Integer) row.json.get("id")));
        int total = changed.size();
        int lastPage = Math.max(1, (total + perPage - 1) / perPage);
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * perPage; i < Math.min(total, page * perPage); i++) data.add(changed.get(i).json);
        String path = baseUrl() + "sync/check";
        String query = "?" + (c.param("sync_date") == null ? "" : "sync_date=" + java.net.URLEncoder.encode(c.param("sync_date"),
                StandardCharsets.UTF_8) + "&") + "per_page=" + perPage + "&page=";
        return ok(obj("data", data,
                "links", obj("first", path + query + 1, "last", path + query + lastPage,
                        "next", page < lastPage ? path + query + (page + 1) : null, "prev", page > 1 ? path + query + (page - 1) : null),
                "message", "OK",
                "meta", obj("current_page", page, "last_page", lastPage, "path", path, "per_page", perPage, "total", total),
                "status", true,
                "sync_date", Wire.serverTime(now)));
    }

    // ---------------------------------------------------------------- billing

    private Reply plans() {
        List<Object> plans = new ArrayList<>();
        for (Plan plan : StubStore.PLANS) {
            plans.add(obj("name", plan.name, "offer", "0", "price", plan.price, "id", plan.id, "product_id", plan.productId,
                    "is_default", plan.id == 1, "price_before_offer", null, "badge", null));
        }
        List<Object> features = new ArrayList<>();
        for (String feature : StubStore.FEATURES) features.add(obj("description", null, "name", feature, "url", null));
        return ok(obj("data", obj("features", features, "plans", plans), "message", "OK", "status", true));
    }

    private Reply storePendingPlan(User u, Call c) {
        Plan plan = null;
        for (Plan p : StubStore.PLANS) if (String.valueOf(p.id).equals(c.field("plan_id"))) plan = p;
        if (plan == null) return fail(422, "The plan does not exist.", "invalid_request", false);
        Order order = new Order();
        order.id = store.nextOrderId++;
        order.user = u;
        order.plan = plan;
        order.market = c.field("market");
        order.created = System.currentTimeMillis();
        store.orders.put(order.id, order);
        return ok(obj("data", obj("id", order.id, "zarinpal", baseUrl() + "payment/pay/" + order.id, "plan_id", String.valueOf(plan.id)),
                "message", "Order made.", "status", true));
    }

    /** The page the app opens in a browser. Nothing is paid here: only markPaid pays an order. */
    private Reply paymentPage(String id) {
        Order order = store.orders.get(toInt(id));
        if (order == null) return fail(404, "The order does not exist.", "not_found", false);
        String page = "<html><body><p>Stand-in payment page for order " + order.id + " (" + order.plan.name + ", " + order.plan.price
                + "). Nothing is charged here" + (order.paid ? "; the order is paid." : "; the order is unpaid.") + "</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private Order latestPaid(User u) {
        Order latest = null;
        for (Order order : store.orders.values()) {
            if (order.user == u && order.paid && (latest == null || order.end > latest.end)) latest = order;
        }
        return latest;
    }

    private boolean hasSubscription(User u) {
        Order latest = latestPaid(u);
        return latest != null && latest.end >= System.currentTimeMillis();
    }

    private Map<String, Object> subscription(User u) {
        Order latest = latestPaid(u);
        if (latest == null) {
            return obj("has_subscription", false, "expires_at", null, "latestPlan", null, "remaining_days", null, "time_left", null);
        }
        long left = Math.max(0, latest.end - System.currentTimeMillis());
        int days = (int) (left / DAY);
        return obj("has_subscription", hasSubscription(u), "expires_at", Wire.plainTime(latest.end),
                "latestPlan", obj("created_at", Wire.serverTime(latest.paidAt), "end_date", Wire.plainTime(latest.end), "id", latest.id,
                        "start_date", Wire.plainTime(latest.start), "updated_at", Wire.serverTime(latest.paidAt), "user_id", u.id),
                "remaining_days", days, "time_left", days + " days");
    }

    private Reply transactions(User u) {
        List<Object> list = new ArrayList<>();
        for (Order order : store.orders.values()) {
            if (order.user != u || !order.paid) continue;
            list.add(0, obj("created_at", Wire.serverTime(order.created), "end_date", Wire.plainTime(order.end), "id", order.id,
                    "plan", obj("name", order.plan.name, "price", order.plan.price), "start_date", Wire.plainTime(order.start),
                    "total_price", Long.parseLong(order.plan.price), "updated_at", Wire.serverTime(order.paidAt)));
        }
        String path = baseUrl() + "user-plan/search";
        return ok(obj("data", list,
                "links", obj("first", path + "?page=1", "last", path + "?page=1", "next", null, "prev", null),
                "message", "OK",
                "meta", obj("current_page", 1, "last_page", 1, "path", path, "per_page", Math.max(1, list.size()), "total", list.size()),
                "status", true));
    }

    // ---------------------------------------------------------------- ads

    private Reply ads() {
        int count = 0;
        for (Object list : store.adsPositions.values()) count += ((List<?>) list).size();
        return ok(obj("app", "android", "count", count, "data", store.adsPositions, "message", "OK", "status", true));
    }

    private Reply adStat(Call c) {
        store.adStats.add(new AdStat(toInt(c.field("ad_id")), toInt(c.field("views")), toInt(c.field("clicks"))));
        return ok(base("Saved."));
    }

    // ---------------------------------------------------------------- helpers

    /** A form value; an empty one is null, as the server stores it. */
    private static String value(Call c, String name) {
        String value = c.field(name);
        return blank(value) ? null : value;
    }

    private static String partText(Call c, String name) {
        Wire.Part part = c.parts.get(name);
        return part == null ? null : part.text();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException notANumber) {
            return -1;
        }
    }

    private static long saveTime(String saveDate) {
        long time = Wire.parseTime(saveDate);
        return time < 0 ? System.currentTimeMillis() : time;
    }

    private StoredFile ownFile(User u, String id) {
        StoredFile file = id == null ? null : store.files.get(toInt(id));
        return file != null && file.owner == u ? file : null;
    }

    private static boolean isDefaultBank(String uuid) {
        for (Row row : StubStore.DEFAULT_BANKS) if (uuid.equals(row.json.get("uuid"))) return true;
        return false;
    }

    private static Row live(Row row) {
        return row == null || row.json.get("deleted_at") != null ? null : row;
    }

    private static Row newRow(Map<String, Row> rows, String uuid) {
        Row row = new Row();
        row.updated = System.currentTimeMillis();
        rows.put(uuid, row);
        return row;
    }

    private static void touch(Row row) {
        row.updated = System.currentTimeMillis();
        row.json.put("updated_at", Wire.serverTime(row.updated));
    }

    /**
     * A required field must be sent non-empty when adding, and must not be sent empty when updating.
     * The error names the field, as a list or (stringFields) as one string, as the app's error model has it.
     */
    private static Reply required(Call c, String[] fields, boolean adding, Set<String> stringFields) {
        for (String name : fields) {
            boolean sent = c.form.containsKey(name);
            if ((adding || sent) && blank(c.field(name))) {
                String message = "The " + name.replace('_', ' ') + " field is required.";
                return fail(422, message, name, stringFields.contains(name));
            }
        }
        return null;
    }

    private static Map<String, Object> base(String message) {
        return obj("message", message, "status", true);
    }

    private static Reply ok(Object json) {
        return new Reply(200, "application/json; charset=utf-8", Wire.json(json).getBytes(StandardCharsets.UTF_8));
    }

    /** An error body as ErrorResponse (and the check and checkbook error models) read it. */
    private static Reply fail(int code, String message, String field, boolean asString) {
        Object detail = asString ? message : List.of(message);
        return new Reply(code, "application/json; charset=utf-8",
                Wire.json(obj("errors", obj(field, detail), "message", message, "status", false)).getBytes(StandardCharsets.UTF_8));
    }

    /** CheckErrorResponse has not_found, limit and type as strings, the other fields as lists. */
    private static Reply checkFail(int code, String message, String field) {
        return fail(code, message, field, Set.of("not_found", "limit", "type", "party_recipient", "bank_registration_date").contains(field));
    }
}
