// Stand-in for the app's server and the weather service: a loopback HTTP server keeping users, codes, uploads and readings in memory.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {
    private static volatile AppServer running;
    private static String androidVersion;
    private static volatile boolean down;

    private final int port;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, TreeMap<String, JSONObject>> readings = new HashMap<>();

    public static synchronized AppServer start(int port) {
        if (running == null) {
            try {
                running = new AppServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    /** The version offered by api/user/getVersion instead of version.json's; null goes back to the file. */
    public static void setVersion(String version) {
        androidVersion = version;
    }

    /** While down, every call is answered 503, so the app's requests fail as with an unreachable server. */
    public static void setDown(boolean isDown) {
        down = isDown;
    }

    public static String lastCode(String mobile) {
        AppServer s = running;
        return s == null ? null : s.codes.get(mobile);
    }

    private AppServer(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (down) {
                send(ex, 503, "text/plain", "down".getBytes());
                return;
            }
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> f = params(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/uploads/")) {
                String name = path.substring(9);
                if (files.containsKey(name)) send(ex, 200, fileTypes.get(name), files.get(name));
                else send(ex, 404, "text/plain", "not found".getBytes());
                return;
            }
            if (path.equals("/simpleWeather/query")) {
                // Any key parameter is ignored here, unlike the weather service, which rejects a
                // query that lacks a valid key.
                json(ex, weather(f.get("city")));
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            boolean multipart = type != null && type.startsWith("multipart/");
            if (!multipart) f.putAll(params(new String(body, StandardCharsets.UTF_8)));
            Object out = api(path.substring(1), f, ex.getRequestHeaders().getFirst("token"), multipart ? type : null, body);
            if (out == null) send(ex, 404, "text/plain", "not found".getBytes());
            else json(ex, out);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object api(String p, Map<String, String> f, String token, String multipart, byte[] body) {
        String mobile = f.get("mobile");
        switch (p) {
            case "api/sms/send": {
                String code = String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000));
                codes.put(mobile, code);
                System.out.println("SMS to " + mobile + ": " + code);
                return ok("发送成功", null);
            }
            case "api/user/register": {
                if (!codeOk(mobile, f.get("code"))) return fail("验证码错误");
                if (users.containsKey(mobile)) return fail("手机号已注册");
                JSONObject u = obj("id", users.size() + 1, "mobile", mobile, "token", "", "nickname", mobile,
                        "avatar", "", "birthday", "", "gender", 0, "height", "", "weight", "",
                        "education", "", "job", "");
                u.put("password", f.get("password"));
                users.put(mobile, u);
                return ok("注册成功", session(u));
            }
            case "api/user/login": {
                JSONObject u = users.get(mobile);
                if (u == null || !u.getString("password").equals(f.get("password"))) return fail("账号或密码错误");
                return ok("登录成功", session(u));
            }
            case "api/user/resetpwd": {
                if (!codeOk(mobile, f.get("code"))) return fail("验证码错误");
                JSONObject u = users.get(mobile);
                if (u == null) return fail("手机号未注册");
                u.put("password", f.get("newpassword"));
                return ok("重置密码成功", null);
            }
            case "api/user/getNoticeList": {
                JSONArray all = (JSONArray) load("notices");
                int page = Integer.parseInt(f.getOrDefault("page", "1"));
                int from = Math.min(Math.max(page - 1, 0) * 10, all.size());
                return ok("", obj("total", all.size(), "per_page", 10, "current_page", page,
                        "data", all.subList(from, Math.min(from + 10, all.size()))));
            }
            case "api/user/getVersion": {
                JSONObject v = (JSONObject) load("version");
                if (androidVersion != null) v.put("android_version", androidVersion);
                return ok("", v);
            }
        }
        if (!p.startsWith("api/")) return null;
        JSONObject u = token == null ? null : tokens.get(token);
        if (u == null) return fail("请先登录");
        String day = f.get("day");
        switch (p) {
            case "api/user/getProfile":
                return ok("", userinfo(u, token));
            case "api/user/profile":
                for (String k : new String[]{"avatar", "nickname", "birthday", "gender", "height", "weight", "job", "education"}) {
                    String v = f.get(k);
                    if (v != null && !v.isEmpty()) u.put(k, k.equals("gender") ? (Object) Integer.parseInt(v) : v);
                }
                return ok("修改成功", null);
            case "api/common/upload":
                return upload(multipart, body);
            case "api/user/syncWalk":
                return sync(u, "walk", "e_time", f.get("rows"));
            case "api/user/syncHeartbeat":
                return sync(u, "heart", "check_time", f.get("rows"));
            case "api/user/syncPressure":
                return sync(u, "pressure", "check_time", f.get("rows"));
            case "api/user/getWalks": {
                JSONArray rows = new JSONArray();
                for (Map.Entry<String, JSONObject> e : day(u, "walk", day).entrySet()) {
                    JSONObject r = e.getValue();
                    rows.add(obj("step", r.getIntValue("step"), "e_time", e.getKey().substring(11),
                            "kilo", r.getString("kilo"), "kcal", r.getString("kcal")));
                }
                int week = 0;
                for (int i = 0; i < 7; i++) {
                    SortedMap<String, JSONObject> d = day(u, "walk", LocalDate.parse(day).minusDays(i).toString());
                    if (!d.isEmpty()) week += d.get(d.lastKey()).getIntValue("step");
                }
                return ok("", obj("rows", rows, "week_total", week));
            }
            case "api/user/getHeartbeats": {
                JSONArray rows = new JSONArray();
                int max = 0, min = 0;
                for (Map.Entry<String, JSONObject> e : day(u, "heart", day).entrySet()) {
                    int h = e.getValue().getIntValue("heartbeat");
                    max = rows.isEmpty() ? h : Math.max(max, h);
                    min = rows.isEmpty() ? h : Math.min(min, h);
                    rows.add(obj("heartbeat", h, "check_time", e.getKey().substring(11)));
                }
                return ok("", obj("rows", rows, "max", max, "min", min));
            }
            case "api/user/getPressures": {
                JSONArray rows = new JSONArray();
                for (Map.Entry<String, JSONObject> e : day(u, "pressure", day).entrySet()) {
                    JSONObject r = e.getValue();
                    rows.add(obj("pressure_high", r.getIntValue("pressure_high"),
                            "pressure_low", r.getIntValue("pressure_low"), "check_time", e.getKey().substring(11)));
                }
                return ok("", obj("rows", rows));
            }
        }
        return null;
    }

    private boolean codeOk(String mobile, String code) {
        return mobile != null && code != null && code.equals(codes.get(mobile));
    }

    private JSONObject session(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        u.put("token", token);
        return userinfo(u, token);
    }

    private static JSONObject userinfo(JSONObject u, String token) {
        JSONObject c = new JSONObject(true);
        c.putAll(u);
        c.remove("password");
        c.put("token", token);
        return obj("userinfo", c);
    }

    private Object upload(String type, byte[] body) {
        if (type == null || !type.contains("boundary=")) return fail("没有上传文件");
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) continue;
            String head = part.substring(0, h);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String ext = fn.find() && fn.group(1).contains(".") ? fn.group(1).substring(fn.group(1).lastIndexOf('.')) : "";
            Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            String name = UUID.randomUUID().toString().replace("-", "") + ext;
            files.put(name, part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            fileTypes.put(name, ct.find() ? ct.group(1) : "application/octet-stream");
            return ok("上传成功", obj("url", "/uploads/" + name, "fullurl", "http://127.0.0.1:" + port + "/uploads/" + name));
        }
        return fail("没有上传文件");
    }

    private Object sync(JSONObject u, String kind, String timeKey, String rows) {
        TreeMap<String, JSONObject> t = readings.computeIfAbsent(u.get("id") + kind, k -> new TreeMap<>());
        for (Object o : JSON.parseArray(rows)) {
            JSONObject r = (JSONObject) o;
            // "yyyy-MM-dd H:mm" -> "yyyy-MM-dd HH:mm", so that keys sort in time order
            String[] a = r.getString(timeKey).trim().split("[ :]");
            t.put(a[0] + " " + two(a[1]) + ":" + two(a[2]), r);
        }
        return ok("同步成功", null);
    }

    private static String two(String s) {
        return s.length() < 2 ? "0" + s : s;
    }

    private SortedMap<String, JSONObject> day(JSONObject u, String kind, String day) {
        TreeMap<String, JSONObject> t = readings.getOrDefault(u.get("id") + kind, new TreeMap<>());
        return t.subMap(day + " ", day + "!");
    }

    private static JSONObject weather(String city) {
        JSONObject w = city == null ? null : ((JSONObject) load("weather")).getJSONObject(city);
        if (w == null) return obj("reason", "暂不支持该城市", "result", null, "error_code", 207301);
        // The result carries only the city and realtime entries, unlike the weather service, whose
        // answer also holds a list of forecast days.
        return obj("reason", "查询成功!", "result", obj("city", city, "realtime", w), "error_code", 0);
    }

    private static Object load(String name) {
        try (InputStream in = AppServer.class.getResourceAsStream("/standin/server/" + name + ".json")) {
            return JSON.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JSONObject ok(String msg, Object data) {
        return obj("code", 1, "msg", msg, "time", "" + Instant.now().getEpochSecond(), "data", data);
    }

    private static JSONObject fail(String msg) {
        return obj("code", 0, "msg", msg, "time", "" + Instant.now().getEpochSecond(), "data", null);
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void json(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8",
                JSON.toJSONString(o, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }
}
