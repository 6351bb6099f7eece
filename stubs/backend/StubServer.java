// Stand-in for the app's backend: a small JSON API over HTTP (com.sun.net.httpserver) doing the real work
// on an in-memory store loaded from stubs/backend/data.json (paths relative to the project root).
// Every call is a POST of a JSON object to /<endpoint>; `Authorization: Bearer <token>` picks the user.
// The SMS gateway is stood in for by a log line; the bank gateway by GET /pay/<id>, which stays unpaid
// until a test calls markPaid(id).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StubServer {
    static final int PAGE = 20;
    static final Path DATA = Path.of("stubs/backend/data.json"), PNG = Path.of("stubs/backend/placeholder.png");

    static class User {
        String mobile, fullName, avatar, staticPassword;
        long wallet;
        List<String> courses = new ArrayList<>(), bookmarks = new ArrayList<>(), paths = new ArrayList<>();
        List<Item> basket = new ArrayList<>();
        String discount; // applied discount code or null
        List<JSONObject> transactions = new ArrayList<>();
        List<String> ftokens = new ArrayList<>();
        List<JSONObject> reports = new ArrayList<>();
    }
    record Item(int id, String slug) {}
    static class Order { User user; List<Item> items; String discount; boolean useWallet, paid; }

    final HttpServer http;
    final String base;
    final byte[] png;
    final SecureRandom random = new SecureRandom();
    String typePrice;
    JSONObject config;
    final Map<String, JSONObject> courses = new LinkedHashMap<>(), teachers = new LinkedHashMap<>(),
            paths = new LinkedHashMap<>(), discounts = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>(), tokens = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    final User anonymous = new User(); // firebase tokens sent before login
    int nextItemId = 1, nextWalletId = 5001;

    private StubServer(int port) throws IOException {
        base = "http://127.0.0.1:" + port + "/";
        png = Files.readAllBytes(PNG);
        try {
            load(new JSONObject(Files.readString(DATA)));
        } catch (JSONException e) {
            throw new IOException("bad " + DATA, e);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String url = Files.readString(Path.of("src/main/assets/baseurl.txt")).trim();
        start(URI.create(url).getPort());
        System.out.println("Stand-in backend listening on " + url);
    }

    // ---- test hooks ----
    /** The last code send-otp made for this mobile (null if none). */
    public synchronized String lastOtp(String mobile) { return otps.get(mobile); }

    /** The bank reports the order paid: it is settled and its page then returns to the app's success URI. */
    public synchronized void markPaid(String id) {
        Order o = orders.get(id);
        if (o == null) throw new IllegalArgumentException("no order " + id);
        try {
            if (!o.paid) settle(o);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user puts a course in the basket (the course page that does it is not in the app). */
    public synchronized void addToBasket(String mobile, String slug) { user(mobile).basket.add(new Item(nextItemId++, slug)); }

    /** Firebase reports ({notification_id, type}) that set-firebase-report recorded for the user. */
    public synchronized List<JSONObject> firebaseReports(String mobile) { return new ArrayList<>(user(mobile).reports); }

    /** FCM tokens the user sent (set-firebase-token, and FToken with login-user, register-user, refresh-token);
     *  mobile null gives those sent with no Authorization header. */
    public synchronized List<String> firebaseTokens(String mobile) { return new ArrayList<>(user(mobile).ftokens); }

    /** The live config that config-app answers (tests may change appVersion, forceUpdate, ...; a string
     *  "maintenance" makes every endpoint answer status:false with it). */
    public synchronized JSONObject config() { return config; }

    private User user(String mobile) {
        User u = mobile == null ? anonymous : users.get(mobile);
        if (u == null) throw new IllegalArgumentException("no user " + mobile);
        return u;
    }

    // ---- loading ----
    private void load(JSONObject d) throws JSONException {
        typePrice = d.getString("typePrice");
        config = d.getJSONObject("config");
        for (JSONObject c : objects(d.getJSONArray("courses"))) courses.put(c.getString("slug"), c);
        for (JSONObject t : objects(d.getJSONArray("teachers"))) teachers.put(t.getString("slug"), t);
        for (JSONObject p : objects(d.getJSONArray("learningPaths"))) paths.put(p.getString("slug"), p);
        for (JSONObject c : objects(d.getJSONArray("discounts"))) discounts.put(c.getString("code").toUpperCase(), c);
        for (JSONObject j : objects(d.getJSONArray("users"))) {
            User u = new User();
            u.mobile = j.getString("mobile");
            u.fullName = j.getString("fullName");
            u.avatar = img(j.getString("avatar"));
            u.wallet = j.getLong("wallet");
            u.staticPassword = j.optString("staticPassword", null);
            u.courses = strings(j.getJSONArray("courses"));
            u.bookmarks = strings(j.getJSONArray("bookmarks"));
            u.paths = strings(j.getJSONArray("learningPaths"));
            for (String s : strings(j.getJSONArray("basket"))) u.basket.add(new Item(nextItemId++, s));
            u.transactions.addAll(objects(j.getJSONArray("transactions")));
            for (String t : strings(j.getJSONArray("tokens"))) tokens.put(t, u);
            users.put(u.mobile, u);
        }
    }

    private static List<JSONObject> objects(JSONArray a) throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    private static List<String> strings(JSONArray a) throws JSONException {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(a.getString(i));
        return l;
    }

    private String img(String name) { return base + "img/" + name; }

    // ---- HTTP ----
    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/img/")) {
                // Every image link answers the same bytes read from placeholder.png, whatever its
                // name, whereas the app's backend would serve each course, teacher and avatar its
                // own picture.
                send(ex, 200, "image/png", png);
            } else if (ex.getRequestMethod().equals("GET") && path.startsWith("/pay/")) {
                Order o = orders.get(path.substring(5));
                if (o == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", payPage(o).getBytes(StandardCharsets.UTF_8));
            } else if (ex.getRequestMethod().equals("POST")) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                JSONObject in = body.isEmpty() ? new JSONObject() : new JSONObject(body);
                JSONObject out = api(path.substring(1), in, ex.getRequestHeaders().getFirst("Authorization"));
                if (out == null) send(ex, 404, "text/plain; charset=utf-8", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 405, "text/plain; charset=utf-8", new byte[0]);
            }
        } catch (JSONException e) {
            send(ex, 400, "application/json; charset=utf-8", "{\"status\":false,\"message\":\"درخواست نامعتبر است\"}".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private static JSONObject ok(String message) throws JSONException { return new JSONObject().put("status", true).put("message", message); }
    private static JSONObject fail(String message) throws JSONException { return new JSONObject().put("status", false).put("message", message); }
    private static JSONObject tokenError() throws JSONException { return fail("نشست شما منقضی شده است، لطفاً دوباره وارد شوید.").put("TOKEN_ERROR", true); }

    private JSONObject api(String endpoint, JSONObject in, String auth) throws JSONException {
        String down = config.optString("maintenance", ""); // down for maintenance: every call answers so
        if (!down.isEmpty()) return fail(down);
        switch (endpoint) { // endpoints open to anyone; the header is not looked at
            case "config-app": return configApp();
            case "send-otp": return sendOtp(in);
            case "login-user": return loginUser(in);
            case "register-user": return registerUser(in);
        }
        User u = null;
        if (auth != null && !auth.isBlank()) {
            u = tokens.get(auth.trim().replaceFirst("^Bearer\\s+", ""));
            if (u == null) return tokenError();
        }
        switch (endpoint) { // a user is optional here
            case "search": return search(in);
            case "teacher-details": return teacherDetails(in);
            case "set-firebase-token":
                (u == null ? anonymous : u).ftokens.add(in.optString("FToken"));
                return ok("");
        }
        if (u == null) return tokenError();
        switch (endpoint) {
            case "refresh-token": return refreshToken(u, in);
            case "my-course-list": return courseList(u.courses, in.optString("search", ""), in.optInt("page", 1));
            case "bookmark-list": return courseList(u.bookmarks, "", in.optInt("page", 1));
            case "my-lp-list": return pathList(u, in.optInt("page", 1));
            case "transaction": return transactions(u, in.optInt("page", 1));
            case "basket-list":
                return u.basket.isEmpty() ? fail("سبد خرید شما خالی است.") : ok("").put("data", basket(u));
            case "set-discount": return setDiscount(u, in);
            case "drop-discount":
                if (u.basket.isEmpty()) return fail("سبد خرید شما خالی است.");
                u.discount = null;
                return ok("کد تخفیف حذف شد.").put("data", basket(u));
            case "basket-delete-item": return deleteItem(u, in);
            case "send-to-bank": return sendToBank(u, in);
            case "set-firebase-report":
                u.reports.add(new JSONObject().put("notification_id", in.opt("notification_id")).put("type", in.opt("type")));
                return ok("");
            default: return null;
        }
    }

    // ---- start, login ----
    private JSONObject configApp() throws JSONException {
        JSONObject data = new JSONObject(config.toString());
        data.remove("msg");
        data.remove("maintenance");
        return ok("").put("msg", config.optString("msg")).put("data", data);
    }

    private JSONObject userData(User u, String token) throws JSONException {
        return new JSONObject().put("accessToken", token).put("fullName", u.fullName).put("wallet", u.wallet)
                .put("mobile", u.mobile).put("avatar", u.avatar);
    }

    private String issueToken(User u, JSONObject in) throws JSONException {
        String t = in.optString("FToken", "");
        if (!t.isEmpty()) u.ftokens.add(t);
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), u);
        return sb.toString();
    }

    private JSONObject refreshToken(User u, JSONObject in) throws JSONException {
        return ok("").put("data", userData(u, issueToken(u, in)));
    }

    private JSONObject sendOtp(JSONObject in) throws JSONException {
        String mobile = in.optString("mobile", "").trim();
        if (!mobile.matches("[0-9]{5,15}")) return fail("شماره همراه نامعتبر است.");
        User u = users.get(mobile);
        boolean staticPass = u != null && u.staticPassword != null;
        if (!staticPass) {
            String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
            otps.put(mobile, code);
            // No SMS goes out from this stub: the code is only printed to standard output and kept
            // in otps, where tests read it back through lastOtp.
            System.out.println("OTP for " + mobile + ": " + code);
        }
        return ok(staticPass ? "رمز عبور خود را وارد کنید." : "کد تایید ارسال شد.")
                .put("data", new JSONObject().put("newUser", u == null).put("isStaticPass", staticPass));
    }

    private boolean codeOk(String mobile, User u, String code) {
        if (u != null && u.staticPassword != null) return u.staticPassword.equals(code);
        return !code.isEmpty() && code.equals(otps.get(mobile)); // the last code sent stays good until a new one
    }

    private JSONObject loginUser(JSONObject in) throws JSONException {
        String mobile = in.optString("mobile", "").trim();
        User u = users.get(mobile);
        if (u == null) return fail("کاربری با این شماره همراه ثبت نشده است.");
        if (!codeOk(mobile, u, in.optString("code", "").trim()))
            return fail(u.staticPassword != null ? "رمز عبور اشتباه است." : "کد وارد شده صحیح نیست.");
        return ok("خوش آمدید.").put("data", userData(u, issueToken(u, in)));
    }

    private JSONObject registerUser(JSONObject in) throws JSONException {
        String mobile = in.optString("mobile", "").trim();
        String name = in.optString("name", "").trim(), family = in.optString("family", "").trim();
        if (users.containsKey(mobile)) return fail("این شماره همراه قبلاً ثبت شده است.");
        if (name.isEmpty() || family.isEmpty()) return fail("نام و نام خانوادگی را وارد کنید.");
        if (!codeOk(mobile, null, in.optString("code", "").trim())) return fail("کد وارد شده صحیح نیست.");
        User u = new User();
        u.mobile = mobile;
        u.fullName = name + " " + family;
        u.avatar = img("avatar.png");
        users.put(mobile, u);
        return ok("ثبت‌نام انجام شد.").put("data", userData(u, issueToken(u, in)));
    }

    // ---- lists ----
    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private JSONObject card(String slug) throws JSONException {
        JSONObject c = courses.get(slug);
        return new JSONObject().put("slug", slug).put("title", c.getString("title"))
                .put("teacherName", teachers.get(c.getString("teacher")).getString("name"))
                .put("imgLink", img(c.getString("image"))).put("orgPrice", c.getLong("orgPrice"))
                .put("discountPrice", c.getLong("discountPrice")).put("typePrice", typePrice);
    }

    private JSONArray cards(List<String> slugs, int page) throws JSONException {
        JSONArray a = new JSONArray();
        for (String s : page(slugs, page)) a.put(card(s));
        return a;
    }

    private JSONObject courseList(List<String> slugs, String search, int page) throws JSONException {
        List<String> found = new ArrayList<>();
        for (String s : slugs) {
            JSONObject c = card(s);
            if (search.isEmpty() || c.getString("title").contains(search) || c.getString("teacherName").contains(search)) found.add(s);
        }
        return ok("").put("data", cards(found, page));
    }

    private JSONObject search(JSONObject in) throws JSONException {
        String slug = in.optString("slug", "");
        if (!"section".equals(in.optString("type"))) return fail("نوع جستجو نامعتبر است.");
        List<String> found = new ArrayList<>();
        for (JSONObject c : courses.values()) if (c.getString("section").equals(slug)) found.add(c.getString("slug"));
        if (found.isEmpty()) return fail("بخش مورد نظر یافت نشد.");
        return courseList(found, "", in.optInt("page", 1));
    }

    private JSONObject teacherDetails(JSONObject in) throws JSONException {
        String slug = in.optString("slug", "");
        JSONObject t = teachers.get(slug);
        if (t == null) return fail("استاد مورد نظر یافت نشد.");
        List<String> own = new ArrayList<>();
        for (JSONObject c : courses.values()) if (c.getString("teacher").equals(slug)) own.add(c.getString("slug"));
        int page = in.optInt("page", 1);
        JSONObject data = new JSONObject();
        if (page <= 1) {
            data.put("name", t.getString("name")).put("image", img(t.getString("image"))).put("information", t.getString("information"));
            if (t.has("cvLink")) data.put("cvLink", t.getString("cvLink")).put("cvTitle", t.getString("cvTitle"));
        }
        return ok("").put("data", data.put("courses", cards(own, page)));
    }

    private JSONObject pathList(User u, int page) throws JSONException {
        JSONArray a = new JSONArray();
        for (String s : page(u.paths, page)) {
            JSONObject p = paths.get(s);
            a.put(new JSONObject().put("slug", s).put("title", p.getString("title")).put("image", img(p.getString("image"))));
        }
        return ok("").put("data", a);
    }

    private JSONObject transactions(User u, int page) throws JSONException {
        List<JSONObject> newest = new ArrayList<>(u.transactions);
        java.util.Collections.reverse(newest);
        return ok("").put("data", new JSONArray(page(newest, page)));
    }

    // ---- basket and payment ----
    private static long pay(JSONObject c) throws JSONException { return c.getLong("orgPrice") == 0 ? 0 : c.getLong("discountPrice"); }

    private long subtotal(List<Item> items) throws JSONException {
        long sum = 0;
        for (Item i : items) sum += pay(courses.get(i.slug()));
        return sum;
    }

    private long discountOff(String code, long subtotal) throws JSONException {
        if (code == null) return 0;
        JSONObject d = discounts.get(code);
        long off = d.has("percent") ? subtotal * d.getLong("percent") / 100 : d.getLong("amount");
        return Math.min(off, subtotal);
    }

    private JSONObject basket(User u) throws JSONException {
        JSONArray details = new JSONArray();
        for (Item i : u.basket) {
            JSONObject c = card(i.slug());
            c.remove("slug");
            details.put(c.put("orderdetailsId", i.id()));
        }
        long sub = subtotal(u.basket), off = discountOff(u.discount, sub);
        JSONObject discount = new JSONObject();
        if (u.discount != null)
            discount.put("code", u.discount).put("price", off).put("priceType", typePrice).put("name", discounts.get(u.discount).getString("name"));
        return new JSONObject().put("details", details)
                .put("price", new JSONObject().put("fullPrice", sub - off).put("typePrice", typePrice)).put("discount", discount);
    }

    private JSONObject setDiscount(User u, JSONObject in) throws JSONException {
        if (u.basket.isEmpty()) return fail("سبد خرید شما خالی است.");
        String code = in.optString("code", "").trim().toUpperCase();
        if (!discounts.containsKey(code)) return fail("کد تخفیف نامعتبر است.");
        u.discount = code;
        return ok("کد تخفیف اعمال شد.").put("data", basket(u));
    }

    private JSONObject deleteItem(User u, JSONObject in) throws JSONException {
        int id = (int) in.optDouble("id", -1);
        if (!u.basket.removeIf(i -> i.id() == id)) return fail("این دوره در سبد خرید شما نیست.");
        if (!u.basket.isEmpty()) return ok("دوره از سبد خرید حذف شد.").put("data", basket(u));
        u.discount = null;
        return ok("سبد خرید شما خالی شد.").put("data", false);
    }

    private JSONObject sendToBank(User u, JSONObject in) throws JSONException {
        if (u.basket.isEmpty()) return fail("سبد خرید شما خالی است.");
        Order o = new Order();
        o.user = u;
        o.items = new ArrayList<>(u.basket);
        o.discount = u.discount;
        o.useWallet = in.optBoolean("use_wallet", false);
        if (total(o) - walletPart(o) == 0) {
            settle(o);
            return ok("پرداخت با موفقیت انجام شد و دوره‌ها به دوره‌های شما اضافه شد.");
        }
        byte[] b = new byte[6];
        random.nextBytes(b);
        String id = String.format("%012x", new java.math.BigInteger(1, b));
        orders.put(id, o);
        // The link points at this server's own /pay/ page rather than at a bank gateway, and the
        // order stays unpaid until a test calls markPaid, which settles it.
        return ok("در حال انتقال به درگاه پرداخت...").put("link", base + "pay/" + id);
    }

    private long total(Order o) throws JSONException {
        long sub = subtotal(o.items);
        return sub - discountOff(o.discount, sub);
    }

    private long walletPart(Order o) throws JSONException { return o.useWallet ? Math.min(o.user.wallet, total(o)) : 0; }

    /** The order is paid: the wallet part is taken, the courses become the user's, the basket is emptied. */
    private void settle(Order o) throws JSONException {
        User u = o.user;
        long total = total(o), fromWallet = walletPart(o);
        u.wallet -= fromWallet;
        StringBuilder titles = new StringBuilder();
        for (Item i : o.items) {
            if (!u.courses.contains(i.slug())) u.courses.add(i.slug());
            titles.append(titles.length() == 0 ? "" : "، ").append(courses.get(i.slug()).getString("title"));
        }
        u.basket.removeIf(i -> o.items.contains(i));
        u.discount = null;
        o.paid = true;
        String how = fromWallet == total ? " (کیف پول)" : fromWallet > 0 ? " (کیف پول و درگاه بانکی)" : " (درگاه بانکی)";
        u.transactions.add(new JSONObject().put("walletId", nextWalletId++).put("status", "1").put("type_status", "out")
                .put("price", new JSONObject().put("value", total).put("type", typePrice))
                .put("createDate", jalali(LocalDateTime.now())).put("type", "خرید دوره")
                .put("description", "خرید " + titles + how));
    }

    private String payPage(Order o) throws JSONException {
        // The page takes no payment itself. It shows the amount, then sends the browser to the
        // app's success or error URI, by the meta refresh after two seconds or at once by script,
        // depending only on whether markPaid has already run.
        String to = o.paid ? "sampleapp://app/success" : "sampleapp://app/error";
        return "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>درگاه پرداخت</title>"
                + "<meta http-equiv=\"refresh\" content=\"2;url=" + to + "\"></head><body>"
                + "<h3>درگاه پرداخت (آزمایشی)</h3><p>مبلغ: " + (total(o) - walletPart(o)) + " " + typePrice + "</p>"
                + "<p>" + (o.paid ? "پرداخت انجام شد." : "پرداخت انجام نشد.") + "</p>"
                + "<p><a href=\"" + to + "\">بازگشت به برنامه</a></p>"
                + "<script>location.href='" + to + "';</script></body></html>";
    }

    /** Date and time in the Persian (solar hijri) calendar, "yyyy/MM/dd HH:mm". */
    static String jalali(LocalDateTime t) {
        return new ir.anamsoftware.persiandateultimate.ManamPDUltimate().GregorianToPersian(t.toLocalDate().toString())
                + String.format(" %02d:%02d", t.getHour(), t.getMinute());
    }
}
