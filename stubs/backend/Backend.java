// Backend: a stand-in for the app's backend, for tests on loopback. State lives in memory only.
// HTTP 127.0.0.1:80 and HTTPS 127.0.0.1:443 (same handlers, any Host), websocket 127.0.0.1:8282 (wss with the keystore).
// The chat is no AI: each reply is made from the prompt. Orders stay unpaid and reviews pending
// until a test marks them through the control endpoints below.
// Run: java -cp <gson, Java-WebSocket, slf4j-api> stubs/backend/Backend.java <config.json>
//   -Dbackend.keystore=<PKCS12 file> (default target/backend/server.p12, password changeit); none: no HTTPS.
// Every /yg-api answer: {"code":200,"message":"操作成功","data":...}; 401 = token unknown; unknown path: 404.
// Test-only control endpoints (any host, same envelope):
//   POST /test/orders/{orderNo}/paid          mark an order paid; its user gets VIP for the product's "days"
//   POST /test/orders/latest/paid?userId=N    same for the user's latest order (no userId: latest of all)
//   POST /test/reviews/{id}/status?value=2    set a review's status ("2" approved: VIP for reviewVipDays; "3" refused)
//   POST /test/vip?userId=N&status=1[&days=D] set VIP (status 0 ends it now)
//   POST /test/uses?userId=N&value=K          set the user's free chat uses
//   POST /test/config                         JSON object body: its top-level keys replace those of the config
//   GET  /test/state                          users, tokens, orders, feedback, reviews, reports, uploads, chatUses,
//                                             wsReceived, wsSent, calls (last 500 /yg-api calls, each with "https")
//   POST /test/reset                          clear all state and reread the config file
// Config "unavailable": /yg-api paths (without the prefix) that answer HTTP 503, as a server that is down.
import com.google.gson.*;
import com.sun.net.httpserver.*;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;

public class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String OK = "操作成功";
    static final String EXHAUSTED = "您的免费次数已用完，请观看激励视频或升级为会员。";
    static final String GRANTED = "观看激励视频成功，您获得了 3 次使用机会。";
    static final Object LOCK = new Object();
    static Path configFile;
    static JsonObject cfg;

    static class User { long userId, userNumber; String nickName, avator, loginChannel, openId, vipEndTime, createTime; boolean deleted; }
    static class Order { String orderNo, productName, payType, path, status, createTime, paidTime; long userId, productId; double amount; int days; }
    static class Review { String id, goodScreenshot, userInfoUrl, status, createTime; long userId; }
    static class Upload { String name, url, contentType; transient byte[] bytes; int size; }
    static class Reply { int status; String type; byte[] body; Reply(int s, String t, byte[] b) { status = s; type = t; body = b; } }

    static long nextUserId, nextOrder, nextReview, nextUpload;
    static Map<Long, User> users;
    static Map<String, Long> tokens;
    static List<Order> orders;
    static List<Review> reviews;
    static List<JsonObject> feedback, reports, wsReceived, wsSent, calls;
    static Map<String, Upload> uploads;
    static Map<Long, Integer> chatUses;

    public static void main(String[] args) throws Exception {
        configFile = Paths.get(args.length > 0 ? args[0] : "stubs/backend/config.json");
        reset();
        HttpHandler h = Backend::handle;
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", h);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        Path ks = Paths.get(System.getProperty("backend.keystore", "target/backend/server.p12"));
        SSLContext ssl = null;
        if (Files.exists(ks)) {
            char[] pw = System.getProperty("backend.storepass", "changeit").toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(ks)) { store.load(in, pw); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, pw);
            ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", h);
            https.setExecutor(Executors.newCachedThreadPool());
            https.start();
        } else {
            System.out.println("no keystore at " + ks + ": HTTPS off");
        }
        Chat ws = new Chat();
        if (ssl != null) ws.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
        ws.setReuseAddr(true);
        ws.start();
        System.out.println("backend ready: http :80, https :443, " + (ssl != null ? "wss" : "ws") + " :8282, config " + configFile);
    }

    static void reset() throws IOException {
        cfg = JsonParser.parseString(Files.readString(configFile, StandardCharsets.UTF_8)).getAsJsonObject();
        nextUserId = 1001; nextOrder = 1; nextReview = 1; nextUpload = 1;
        users = new LinkedHashMap<>(); tokens = new LinkedHashMap<>(); orders = new ArrayList<>(); reviews = new ArrayList<>();
        feedback = new ArrayList<>(); reports = new ArrayList<>(); wsReceived = new ArrayList<>(); wsSent = new ArrayList<>();
        calls = new ArrayList<>(); uploads = new LinkedHashMap<>(); chatUses = new LinkedHashMap<>();
    }

    // ---------- HTTP ----------
    static class Req {
        String method, host, path, token, contentType; boolean https; Map<String, String> query = new LinkedHashMap<>(); byte[] body;
        JsonObject json() {
            try { JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)); return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
            catch (Exception e) { return new JsonObject(); }
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Req q = new Req();
            q.method = ex.getRequestMethod();
            q.https = ex instanceof HttpsExchange;
            q.host = Objects.toString(ex.getRequestHeaders().getFirst("Host"), "").replaceFirst(":\\d+$", "");
            q.path = ex.getRequestURI().getRawPath();
            q.token = ex.getRequestHeaders().getFirst("token");
            q.contentType = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            q.body = ex.getRequestBody().readAllBytes();
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) for (String kv : rq.split("&")) {
                int i = kv.indexOf('=');
                if (!kv.isEmpty()) q.query.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
            synchronized (LOCK) {
                if (q.path.startsWith("/yg-api/")) { q.path = q.path.substring(7); log(q); r = api(q); }
                else if (q.path.startsWith("/test/")) r = test(q);
                else r = asset(q);
            }
            System.out.println(q.method + " " + q.host + ex.getRequestURI() + " -> " + r.status);
        } catch (Exception e) {
            e.printStackTrace();
            r = env(500, "服务器异常: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(r.body); }
    }

    static String dec(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }
    static String now() { return LocalDateTime.now().format(TF); }

    static Reply env(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code); m.put("message", message); m.put("data", data);
        return new Reply(code == 404 ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }
    static Reply ok(Object data) { return env(200, OK, data); }
    static Reply noUser() { return env(401, "登录已过期，请重新登录", null); }

    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static Long lng(JsonObject o, String k) {
        try { String s = str(o, k); return s == null || s.isEmpty() ? null : Long.valueOf(s); } catch (NumberFormatException e) { return null; }
    }

    static User me(Req q) {
        Long id = q.token == null ? null : tokens.get(q.token);
        User u = id == null ? null : users.get(id);
        return u == null || u.deleted ? null : u;
    }

    static void log(Req q) {
        JsonObject c = new JsonObject();
        c.addProperty("method", q.method); c.addProperty("https", q.https); c.addProperty("host", q.host); c.addProperty("path", q.path);
        c.add("query", GSON.toJsonTree(q.query));
        User u = me(q);
        c.addProperty("userId", u == null ? null : u.userId);
        c.addProperty("body", q.contentType.startsWith("multipart") ? "(multipart " + q.body.length + " bytes)" : new String(q.body, StandardCharsets.UTF_8));
        calls.add(c);
        if (calls.size() > 500) calls.remove(0);
    }

    static JsonObject record(Req q, String kind) {
        JsonObject o = q.json();
        User u = me(q);
        o.addProperty("_kind", kind); o.addProperty("_userId", u == null ? null : u.userId); o.addProperty("_time", now());
        return o;
    }

    static Reply api(Req q) throws Exception {
        if (cfg.has("unavailable") && cfg.getAsJsonArray("unavailable").contains(new JsonPrimitive(q.path)))
            return new Reply(503, "text/plain; charset=utf-8", "服务不可用".getBytes(StandardCharsets.UTF_8));
        switch (q.path) {
            case "/advertising/configuration/list": case "/app/promote/getPromote": return ok(cfg.get("promote"));
            case "/advertisementController/prefix/active": return env(200, str(cfg, "prefixActiveMessage"), null);
            case "/advertisementController/user/active": reports.add(record(q, "active")); return ok(cfg.get("active"));
            case "/cheating/getAliyunSdkSwitch": return ok(cfg.get("aliyunSdkSwitch"));
            case "/cheating/getAliyunTime": {
                List<Map<String, String>> l = new ArrayList<>();
                for (JsonElement e : cfg.getAsJsonArray("aliyunTime")) l.add(Map.of("dictValue", e.getAsString()));
                return ok(l);
            }
            case "/cheating/checkUserInfo": {
                reports.add(record(q, "checkUserInfo"));
                JsonObject d = cfg.getAsJsonObject("deviceCheck");
                return env(d.get("code").getAsInt(), str(d, "message"), null);
            }
            case "/app/common/getAdvertOaid": return ok(cfg.get("adsOn").getAsBoolean() ? cfg.get("ads") : new JsonArray());
            case "/wechatApp/visitorLogin": return login(newUser("YK", null, null, null));
            case "/wechatApp/getAccessToken": case "/wechatApp/saveQqInfo": {
                JsonObject b = q.json();
                boolean wx = q.path.endsWith("getAccessToken");
                String key = wx ? str(b, "code") : str(b, "openId");
                if (key == null || key.isEmpty()) return env(500, wx ? "code不能为空" : "openId不能为空", null);
                String openId = (wx ? "wx-" : "qq-") + key;
                for (User u : users.values()) if (!u.deleted && openId.equals(u.openId)) return login(u);
                String nick = wx ? null : str(b, "nickName"), avator = wx ? null : str(b, "avator");
                Long bind = lng(b, "userId");
                User t = bind == null ? null : users.get(bind);
                if (t != null && !t.deleted && "YK".equals(t.loginChannel)) {
                    t.loginChannel = wx ? "WX" : "QQ"; t.openId = openId;
                    t.nickName = nick != null && !nick.isEmpty() ? nick : (wx ? "微信用户" : "QQ用户") + t.userNumber;
                    if (avator != null && !avator.isEmpty()) t.avator = avator;
                    return login(t);
                }
                return login(newUser(wx ? "WX" : "QQ", openId, nick, avator));
            }
            case "/wechatApp/userLogin": return me(q) == null ? noUser() : ok(null);
            case "/wechatApp/userLogout": {
                if (me(q) == null) return noUser();
                tokens.remove(q.token);
                return ok(null);
            }
            case "/wechatApp/deleteUser": {
                User u = me(q);
                if (u == null) return noUser();
                u.deleted = true;
                tokens.values().removeIf(id -> id == u.userId);
                return ok(null);
            }
            case "/pay/getUserVipStatus": {
                User u = me(q);
                if (u == null) return noUser();
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("status", isVip(u) ? 1 : 0);
                d.put("endTime", u.vipEndTime != null ? u.vipEndTime : "1970-01-01 00:00:00");
                return ok(d);
            }
            case "/pay/getProductList": return ok(cfg.get("products"));
            case "/pay/placeOrderByWx": case "/pay/placeOrderByWx1":
            case "/pay/placeOrderAppStoreByAli": case "/pay/placeOrderAppStoreDiscountByAli": return order(q);
            case "/common/file/upload": return upload(q);
            case "/validate/app/submitFeedback": feedback.add(record(q, "feedback")); return ok(null);
            case "/validate/app/commitReview": {
                JsonObject b = q.json();
                User u = me(q);
                Long uid = u != null ? Long.valueOf(u.userId) : lng(b, "userId");
                if (uid == null || !users.containsKey(uid)) return noUser();
                Review r = new Review();
                r.goodScreenshot = Objects.requireNonNullElse(str(b, "goodCommentUrl"), Objects.toString(str(b, "goodScreenshot"), ""));
                r.userInfoUrl = Objects.requireNonNullElse(str(b, "accountUrl"), Objects.toString(str(b, "userInfoUrl"), ""));
                if (r.goodScreenshot.isEmpty() || r.userInfoUrl.isEmpty()) return env(500, "截图不能为空", null);
                r.id = String.valueOf(nextReview++); r.userId = uid; r.status = "1"; r.createTime = now();
                reviews.add(r);
                return ok(null);
            }
            case "/validate/app/getCommitReviewList": {
                User u = me(q);
                Long uid = u != null ? Long.valueOf(u.userId) : lng(q.json(), "userId");
                List<Review> l = new ArrayList<>();
                for (Review r : reviews) if (uid != null && r.userId == uid) l.add(0, r);
                return ok(l);
            }
            case "/advertisementController/income/record": reports.add(record(q, "income")); return ok(null);
            case "/newAdAccountManager/reportUserInfo": reports.add(record(q, "reportUserInfo")); return ok(null);
        }
        if (q.path.startsWith("/base/team/verifyWord/")) {
            String text = dec(q.path.substring(22));
            for (JsonElement w : cfg.getAsJsonArray("refusedWords"))
                if (text.contains(w.getAsString())) return env(500, "输入内容不合规", null);
            return ok(null);
        }
        return env(404, "接口不存在: " + q.path, null);
    }

    static User newUser(String channel, String openId, String nick, String avator) {
        User u = new User();
        u.userId = nextUserId++; u.userNumber = 100000 + u.userId; u.loginChannel = channel; u.openId = openId; u.createTime = now();
        u.nickName = nick != null && !nick.isEmpty() ? nick : ("YK".equals(channel) ? "游客" : "WX".equals(channel) ? "微信用户" : "QQ用户") + u.userNumber;
        u.avator = avator != null && !avator.isEmpty() ? avator : "1";
        users.put(u.userId, u);
        return u;
    }

    static Reply login(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.userId);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", u.userId); user.put("nickName", u.nickName); user.put("avator", u.avator);
        user.put("userNumber", u.userNumber); user.put("loginChannel", u.loginChannel);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("accessToken", t); d.put("user", user);
        return ok(d);
    }

    static boolean isVip(User u) { return u.vipEndTime != null && LocalDateTime.parse(u.vipEndTime, TF).isAfter(LocalDateTime.now()); }

    static void grantVip(long userId, int days) {
        User u = users.get(userId);
        if (u == null) return;
        LocalDateTime from = isVip(u) ? LocalDateTime.parse(u.vipEndTime, TF) : LocalDateTime.now();
        u.vipEndTime = from.plusDays(days).format(TF);
    }

    static String hex(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
        return b.substring(0, 32);
    }

    static Reply order(Req q) throws Exception {
        User u = me(q);
        if (u == null) return noUser();
        Long pid = lng(q.json(), "productId");
        JsonObject p = null;
        for (JsonElement e : cfg.getAsJsonArray("products"))
            if (pid != null && e.getAsJsonObject().get("id").getAsLong() == pid) p = e.getAsJsonObject();
        if (p == null) return env(500, "商品不存在", null);
        Order o = new Order();
        boolean wx = q.path.contains("Wx");
        o.orderNo = (wx ? "WX" : "ALI") + System.currentTimeMillis() + (nextOrder++);
        o.userId = u.userId; o.productId = pid; o.productName = str(p, "productName"); o.path = q.path;
        o.payType = wx ? "wx" : "ali"; o.status = "unpaid"; o.createTime = now();
        o.days = p.has("days") ? p.get("days").getAsInt() : 31;
        o.amount = p.get("productPrice").getAsDouble() - (q.path.contains("Discount") && p.has("discount") ? p.get("discount").getAsDouble() : 0);
        orders.add(o);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        if (wx) {
            JsonObject w = cfg.getAsJsonObject("wxPay");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("appid", str(w, "appid")); d.put("partnerid", str(w, "partnerid")); d.put("prepayid", o.orderNo);
            d.put("noncestr", hex(o.orderNo + ts).substring(0, 16)); d.put("package", "Sign=WXPay"); d.put("timestamp", ts);
            d.put("sign", hex(str(w, "appid") + o.orderNo + ts));
            return ok(d);
        }
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", o.orderNo); biz.addProperty("total_amount", String.format("%.2f", o.amount));
        biz.addProperty("subject", o.productName); biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String s = "app_id=" + str(cfg, "aliAppId") + "&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + URLEncoder.encode(now(), StandardCharsets.UTF_8) + "&version=1.0";
        return ok(Map.of("body", s + "&sign=" + hex(s)));
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static Reply upload(Req q) {
        int bi = q.contentType.indexOf("boundary=");
        if (bi < 0) return env(500, "需要multipart上传", null);
        String boundary = q.contentType.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(q.body, sep, 0);
        while (pos >= 0) {
            int hs = pos + sep.length + 2, he = indexOf(q.body, crlf2, hs);
            int next = indexOf(q.body, sep, he < 0 ? hs : he);
            if (he < 0 || next < 0) break;
            String head = new String(q.body, hs, he - hs, StandardCharsets.UTF_8);
            if (head.matches("(?is).*name=\"file\".*")) {
                String fn = head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
                if (fn.equals(head)) fn = "file.png";
                String ct = head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                Upload u = new Upload();
                u.bytes = Arrays.copyOfRange(q.body, he + 4, next - 2);
                if (u.bytes.length == 0) return env(500, "文件为空", null);
                u.name = (nextUpload++) + "_" + dec(fn).replaceAll("[^A-Za-z0-9._-]", "_");
                u.contentType = ct.equals(head) || ct.contains("octet-stream") ? guess(u.name) : ct.trim();
                u.size = u.bytes.length;
                u.url = "http://assets.example/uploads/" + u.name;
                uploads.put(u.name, u);
                return ok(Map.of("url", u.url));
            }
            pos = next;
        }
        return env(500, "未找到上传文件", null);
    }

    static String guess(String n) {
        String l = n.toLowerCase();
        return l.endsWith(".png") ? "image/png" : l.endsWith(".jpg") || l.endsWith(".jpeg") ? "image/jpeg" : l.endsWith(".gif") ? "image/gif"
                : l.endsWith(".webp") ? "image/webp" : "application/octet-stream";
    }

    static Reply asset(Req q) {
        String p = dec(q.path);
        if (p.startsWith("/uploads/")) {
            Upload u = uploads.get(p.substring(9));
            return u == null ? new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8)) : new Reply(200, u.contentType, u.bytes);
        }
        String l = p.toLowerCase();
        if (q.host.equals("support.app.example") || l.endsWith(".html") || l.endsWith(".htm") || l.endsWith("/")) {
            String t = p.substring(p.lastIndexOf('/') + 1).replaceAll("[<>&\"]", "");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t
                    + "</h1><p>" + q.host + " 页面（测试用）</p></body></html>";
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return new Reply(200, "image/png", picture(p));
    }

    // The picture for any other asset path: one solid rounded square, its colour taken from the path, so pictures differ.
    static byte[] picture(String path) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(java.awt.Color.getHSBColor(((path.hashCode() * 0x9E3779B9) >>> 24) / 256f, 0.45f, 0.9f));
        g.fillRoundRect(0, 0, 120, 120, 32, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---------- control endpoints for tests ----------
    static Reply test(Req q) throws IOException {
        String[] s = q.path.split("/");
        Long uid = q.query.containsKey("userId") ? Long.valueOf(q.query.get("userId")) : null;
        if (q.path.equals("/test/state")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("users", users.values()); m.put("tokens", tokens); m.put("orders", orders); m.put("feedback", feedback);
            m.put("reviews", reviews); m.put("reports", reports); m.put("uploads", uploads.values()); m.put("chatUses", chatUses);
            m.put("wsReceived", wsReceived); m.put("wsSent", wsSent); m.put("calls", calls);
            return ok(m);
        }
        if (q.path.equals("/test/reset")) { reset(); return ok(null); }
        if (q.path.equals("/test/config")) {
            for (Map.Entry<String, JsonElement> e : q.json().entrySet()) cfg.add(e.getKey(), e.getValue());
            return ok(cfg);
        }
        if (q.path.equals("/test/vip") && uid != null && users.containsKey(uid)) {
            User u = users.get(uid);
            if ("1".equals(q.query.get("status"))) grantVip(uid, Integer.parseInt(q.query.getOrDefault("days", "31")));
            else if (u.vipEndTime != null) u.vipEndTime = now();
            return ok(u);
        }
        if (q.path.equals("/test/uses") && uid != null) { chatUses.put(uid, Integer.valueOf(q.query.get("value"))); return ok(chatUses); }
        if (s.length == 5 && s[2].equals("orders") && s[4].equals("paid")) {
            Order o = null;
            for (Order x : orders) if (s[3].equals("latest") ? uid == null || x.userId == uid : x.orderNo.equals(s[3])) o = x;
            if (o == null) return env(404, "订单不存在", null);
            if (!"paid".equals(o.status)) { o.status = "paid"; o.paidTime = now(); grantVip(o.userId, o.days); }
            return ok(o);
        }
        if (s.length == 5 && s[2].equals("reviews") && s[4].equals("status")) {
            for (Review r : reviews) if (r.id.equals(s[3])) {
                String v = q.query.getOrDefault("value", "2");
                if (v.equals("2") && !r.status.equals("2")) grantVip(r.userId, cfg.get("reviewVipDays").getAsInt());
                r.status = v;
                return ok(r);
            }
            return env(404, "评价不存在", null);
        }
        return env(404, "接口不存在: " + q.path, null);
    }

    // ---------- websocket chat ----------
    static class Chat extends WebSocketServer {
        Chat() { super(new InetSocketAddress("127.0.0.1", 8282)); }

        @Override public void onOpen(WebSocket c, ClientHandshake h) {
            String p = h.getResourceDescriptor().split("\\?")[0];
            try {
                if (!p.startsWith("/yg-api/websocket/")) throw new NumberFormatException();
                c.setAttachment(Long.valueOf(p.substring(18)));
            } catch (NumberFormatException e) { c.close(1008, "unknown path " + p); }
        }

        @Override public void onMessage(WebSocket c, String text) {
            Long uid = c.getAttachment();
            List<String> out;
            synchronized (LOCK) {
                wsReceived.add(frame(uid, text));
                out = chat(uid, text);
                for (String m : out) wsSent.add(frame(uid, m));
            }
            for (String m : out) c.send(GSON.toJson(Map.of("sendMessage", m)));
        }

        @Override public void onClose(WebSocket c, int code, String reason, boolean remote) { }
        @Override public void onError(WebSocket c, Exception e) {
            e.printStackTrace();
            if (c == null) System.exit(1);
        }
        @Override public void onStart() { }
    }

    static JsonObject frame(Long uid, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", uid); o.addProperty("text", text); o.addProperty("time", now());
        return o;
    }

    static List<String> chat(Long uid, String text) {
        String t = text.trim();
        if (t.startsWith("{")) {
            try {
                JsonObject o = JsonParser.parseString(t).getAsJsonObject();
                if (!"watch_video".equals(str(o, "type"))) return List.of();
                chatUses.put(uid, uses(uid) + 3);
                return List.of(GRANTED);
            } catch (Exception notJson) { /* a prompt */ }
        }
        User u = users.get(uid);
        if (u == null || u.deleted || !isVip(u)) {
            int left = uses(uid);
            if (left <= 0) return List.of(EXHAUSTED);
            chatUses.put(uid, left - 1);
        }
        int[] cp = t.codePoints().toArray();
        String head = cp.length > 60 ? new String(cp, 0, 60) + "…" : t;
        String reply = "你说的是：" + head + (head.matches("(?s).*[。！？.!?…]$") ? "" : "。") + "我一直在这里陪着你，想聊什么都可以慢慢告诉我。";
        int n = Math.max(1, cfg.has("chatChunkSize") ? cfg.get("chatChunkSize").getAsInt() : 8);
        int[] r = reply.codePoints().toArray();
        List<String> l = new ArrayList<>();
        for (int i = 0; i < r.length; i += n) l.add(new String(r, i, Math.min(n, r.length - i)));
        return l;
    }

    static int uses(Long uid) { return chatUses.computeIfAbsent(uid, k -> cfg.get("freeUses").getAsInt()); }
}
