/*
 * A stand-in for the app's HTTP backend, the server behind net.ellazo.RetrofitFactory's base URL,
 * which can't be had. It serves the calls of net.ellazo.ChapterApi, UserApi and SubjectApi on
 * 127.0.0.1 and does the real work in memory (accounts, SMS codes, tokens, login devices, the
 * block-puzzle captcha, uploads, paged content), starting from seed.json beside it. Every answer is
 * the envelope net.ellazo.AuthInterceptor unwraps: HTTP 200 with {code, msg, data}, code 200 on
 * success and another code with msg when a rule fails; HTTP 401 when a call that needs a user has no
 * known "Authorization: Bearer" token, or when any call carries a token it doesn't know (an expired
 * one). Dates are written by a default Gson, as the app's default Gson reads them. It sends no SMS:
 * each code is printed and kept for tests (smsCode).
 *
 * Start: main [port] (default 8080, 0 for a free one), or BackendServer.start(port) in a test and
 * stop() after it. It uses only the JDK's com.sun.net.httpserver and Gson, never the app's classes.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import server.Model.Fail;
import server.Model.User;

public final class BackendServer {

    /** One call: the request as the handlers see it. */
    private static final class Call {
        String method;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        /** The last path segment where the route has "{...}". */
        String pathValue;
        Headers headers;
        byte[] body;
        String remoteIp;
        User user;

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (!e.isJsonObject()) {
                    throw new Fail("参数错误");
                }
                return e.getAsJsonObject();
            } catch (RuntimeException e) {
                if (e instanceof Fail) {
                    throw e;
                }
                throw new Fail("参数错误");
            }
        }
    }

    private interface Handler {
        Object handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean needsUser;
        final Handler handler;

        Route(String method, String pattern, boolean needsUser, Handler handler) {
            this.method = method;
            this.segments = pattern.substring(1).split("/");
            this.needsUser = needsUser;
            this.handler = handler;
        }

        /** Whether the path fits; fills call.pathValue from a "{...}" segment. */
        boolean matches(String[] path, Call call) {
            if (path.length != segments.length) {
                return false;
            }
            String value = null;
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    if (path[i].isEmpty()) {
                        return false;
                    }
                    value = path[i];
                } else if (!segments[i].equals(path[i])) {
                    return false;
                }
            }
            call.pathValue = value;
            return true;
        }
    }

    /** A file answer, sent as it is instead of in the envelope. */
    private static final class Raw {
        final byte[] bytes;
        final String contentType;

        Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** The default Gson, as the app's GsonConverterFactory.create() uses: same date format. */
    private final Gson gson = new Gson();
    private final Store store;
    private final BlockPuzzle puzzles = new BlockPuzzle();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;
    private String baseUrl;

    private BackendServer(Store store) {
        this.store = store;
        // Literal routes come before the "{...}" ones of the same length.
        route("POST", "/yixi/user/login", false, c -> store.login(c.json(), c.remoteIp));
        route("POST", "/yixi/user/phone/login", false, c -> store.phoneLogin(c.json(), c.remoteIp));
        route("POST", "/yixi/user/register", false, c -> store.register(c.json()));
        route("POST", "/yixi/user/forgot", false, c -> store.forgot(c.json()));
        route("GET", "/yixi/user/captcha", false, c -> store.sendSms(c.query.get("phone")));
        route("POST", "/yixi/captcha/get", false, c -> puzzles.get(Store.str(c.json(), "captchaType")));
        route("POST", "/yixi/captcha/check", false, c -> {
            JsonObject p = c.json();
            return puzzles.check(Store.str(p, "captchaType"), Store.str(p, "token"), Store.str(p, "pointJson"));
        });
        route("GET", "/yixi/user/info", true, c -> c.user);
        route("GET", "/yixi/user/data", true, c -> c.user);
        route("PUT", "/yixi/user/password", true, c -> store.updatePassword(c.user, c.json()));
        route("PUT", "/yixi/user/username", true, c -> store.updateUsername(c.user, c.json()));
        route("PUT", "/yixi/user/nickname", true, c -> store.updateNickname(c.user, c.json()));
        route("PUT", "/yixi/user/phone", true, c -> store.updatePhone(c.user, c.json()));
        route("PUT", "/yixi/user/avatar", true, c -> store.updateAvatar(c.user, c.json()));
        route("GET", "/yixi/user/devices", true, c -> store.devices(c.user));
        route("POST", "/yixi/file/upload", true, c -> store.upload(Multipart.file(c.headers.getFirst("Content-Type"), c.body, "file")));
        route("GET", "/yixi/file/{name}", false, c -> {
            Store.StoredFile file = store.file(c.pathValue);
            if (file == null) {
                return null;
            }
            return new Raw(file.bytes, file.contentType);
        });
        route("GET", "/yixi/app/list", false, c -> store.apps(c.query));
        route("GET", "/yixi/version/latest", false, c -> store.latestVersion(c.query.get("scope")));
        route("GET", "/yixi/chapter/list", false, c -> store.chapters(c.query));
        route("GET", "/yixi/chapter/{guid}", false, c -> store.chapter(c.pathValue));
        route("GET", "/yixi/subject/list", false, c -> store.subjects(c.query));
        route("GET", "/yixi/subject/{guid}", false, c -> store.subject(c.pathValue));
        route("GET", "/yixi/subject/video/list", false, c -> store.videos(c.query));
        route("GET", "/yixi/subject/video/{guid}", false, c -> store.video(c.pathValue));
    }

    private void route(String method, String pattern, boolean needsUser, Handler handler) {
        routes.add(new Route(method, pattern, needsUser, handler));
    }

    /** Starts a server with fresh seed data on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        BackendServer server = new BackendServer(Store.fromSeed());
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.baseUrl = "http://127.0.0.1:" + server.http.getAddress().getPort();
        server.store.setBaseUrl(server.baseUrl);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** e.g. "http://127.0.0.1:8080", without a trailing slash. */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code issued for the phone (it may be used up since), or null. */
    public String smsCode(String phone) {
        return store.smsCode(phone);
    }

    /** Forgets the login devices recorded for the user (for an account that shows none). */
    public void forgetDevices(String username) {
        store.forgetDevices(username);
    }

    /** Pages hold this many items when a request names no size (10 otherwise), so a short list spans pages. */
    public void setPageSize(int size) {
        store.pageSize = size;
    }

    /** Serves the subject list empty (true) or as seeded (false). */
    public void hideSubjects(boolean hidden) {
        store.subjectsHidden = hidden;
    }

    /** Every SMS code issued, oldest first, as {phone, code}. */
    public List<String[]> smsCodes() {
        List<String[]> codes = new ArrayList<>();
        for (Store.Sms sms : store.smsIssued()) {
            codes.add(new String[] {sms.phone, sms.code});
        }
        return codes;
    }

    /** Where the gap of an unchecked block puzzle is (x in background pixels), or -1. */
    public int captchaGapX(String token) {
        return puzzles.gapX(token);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        int status = HttpURLConnection.HTTP_OK;
        String envelope;
        Raw raw = null;
        try {
            call.method = exchange.getRequestMethod();
            call.path = exchange.getRequestURI().getRawPath();
            call.headers = exchange.getRequestHeaders();
            call.remoteIp = exchange.getRemoteAddress().getAddress().getHostAddress();
            call.body = readAll(exchange.getRequestBody());
            parseQuery(exchange.getRequestURI().getRawQuery(), call.query);
            String[] path = decode(call.path.length() > 1 ? call.path.substring(1) : "").split("/", -1);
            Route found = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                if (route.matches(path, call)) {
                    pathKnown = true;
                    if (route.method.equals(call.method)) {
                        found = route;
                        break;
                    }
                }
            }
            if (found == null) {
                status = pathKnown ? HttpURLConnection.HTTP_BAD_METHOD : HttpURLConnection.HTTP_NOT_FOUND;
                envelope = envelope(status, pathKnown ? "请求方法不支持" : "接口不存在", null);
            } else {
                String token = bearer(call.headers.getFirst("Authorization"));
                call.user = store.userForToken(token);
                // A token it doesn't know (e.g. an expired one) is refused on every call, not only
                // on those that need a user.
                if (call.user == null && (found.needsUser || (token != null && !token.isEmpty()))) {
                    status = HttpURLConnection.HTTP_UNAUTHORIZED;
                    envelope = envelope(401, "token无效，请重新登录", null);
                } else {
                    // One call at a time against the state, and written before the next changes it.
                    synchronized (store) {
                        Object data = found.handler.handle(call);
                        if (data instanceof Raw) {
                            raw = (Raw) data;
                            envelope = null;
                        } else if (data == null) {
                            status = HttpURLConnection.HTTP_NOT_FOUND;
                            envelope = envelope(404, "文件不存在", null);
                        } else {
                            envelope = envelope(200, "成功", gson.toJson(data));
                        }
                    }
                }
            }
        } catch (Fail fail) {
            envelope = envelope(fail.code, fail.getMessage(), null);
        } catch (RuntimeException | IOException | Error e) {
            e.printStackTrace();
            status = HttpURLConnection.HTTP_INTERNAL_ERROR;
            envelope = envelope(500, "服务器错误", null);
        }
        byte[] bytes;
        String contentType;
        if (raw != null) {
            bytes = raw.bytes;
            contentType = raw.contentType;
        } else {
            bytes = envelope.getBytes(StandardCharsets.UTF_8);
            contentType = "application/json; charset=utf-8";
        }
        System.out.println("[server] " + call.method + " " + call.path + " -> " + status
                + (raw == null ? " " + envelopeCode(envelope) : ""));
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** {code, msg, data}; data is JSON text already, written as null when there is none. */
    private String envelope(int code, String msg, String dataJson) {
        return "{\"code\":" + code + ",\"msg\":" + gson.toJson(msg) + ",\"data\":"
                + (dataJson == null ? "null" : dataJson) + "}";
    }

    private static String envelopeCode(String envelope) {
        int start = "{\"code\":".length();
        return envelope.substring(start, envelope.indexOf(',', start));
    }

    private static String bearer(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return authorization.substring("Bearer ".length()).trim();
    }

    private static void parseQuery(String rawQuery, Map<String, String> query) {
        if (rawQuery == null || rawQuery.isEmpty()) {
            return;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            query.put(name, value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int total = 0;
        for (int n; (n = in.read(buffer)) > 0; ) {
            total += n;
            if (total > Store.MAX_UPLOAD_BYTES + 64 * 1024) {
                throw new Fail("请求过大");
            }
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server until the process ends: main [port], default 8080, 0 for a free port. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[server] backend stand-in listening on " + server.baseUrl()
                + " (run the app with -Dyixi.baseUrl=" + server.baseUrl() + "); Ctrl-C stops it");
    }
}
