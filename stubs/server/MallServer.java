// Stand-in for the mall's backend server (api.shop/mall/store/mallshop.example, one backend): a JDK HTTP server on a free loopback port answering the app's calls from an in-memory Store.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routes by path only (the host does not matter), reads query and form (UTF-8) parameters and answers
 * JSON {errorCode ("000" = success), errorMessage, returnObject}. Pictures, uploads and the app's
 * package are served as files. Start with start(), stop with stop(); url() is "http://127.0.0.1:PORT".
 */
public class MallServer {
    static final String OK = "000", BAD_PARAM = "001", NO_LOGIN = "002", REFUSED = "003", NOT_FOUND = "404";

    /** One endpoint: returns the returnObject (or null), or throws Fail for an error answer. */
    interface Api {
        Object call(Req r);
    }

    /** An error answer: a non-"000" code with a message. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its parameters, the store and the extra keys of the answer. */
    static class Req {
        final Map<String, String> params;
        final Store store;
        final Map<String, Object> answer = new LinkedHashMap<>();

        Req(Map<String, String> params, Store store) {
            this.params = params;
            this.store = store;
            answer.put("errorCode", OK);
            answer.put("errorMessage", "成功");
        }

        /** The parameter, trimmed ("" when absent). */
        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        int num(String name, int def) {
            String v = str(name);
            if (v.isEmpty()) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail(BAD_PARAM, "参数错误：" + name);
            }
        }

        /** A required number parameter. */
        int id(String name) {
            if (str(name).isEmpty()) throw new Fail(BAD_PARAM, "缺少参数：" + name);
            return num(name, 0);
        }

        void message(String text) {
            answer.put("errorMessage", text);
        }

        /** The user of the session named by userId (or myUserId) and token, or null. */
        Store.User viewer() {
            String id = has("userId") ? str("userId") : str("myUserId");
            String token = str("token");
            if (id.isEmpty() || token.isEmpty()) return null;
            try {
                Store.User u = store.user(Integer.parseInt(id));
                return u != null && token.equals(u.token) ? u : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** The session's user; an error answer when the session is missing or stale. */
        Store.User user() {
            Store.User u = viewer();
            if (u == null) throw new Fail(NO_LOGIN, "请先登录");
            return u;
        }

        /** The slice of a list that pageNo/pageSize name (all of it when neither is sent). */
        <T> List<T> page(List<T> all) {
            if (!has("pageNo") && !has("pageSize")) return all;
            int no = Math.max(1, num("pageNo", 1)), size = Math.max(1, num("pageSize", 10));
            int from = Math.min(all.size(), (no - 1) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
    }

    /** A JSON object from keys and values in turn. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** {list: [...]}, the paged answer shape. */
    static Map<String, Object> list(List<?> items) {
        return obj("list", items);
    }

    private final Store store = new Store();
    private final Map<String, Api> routes = new HashMap<>();
    private final Set<String> failing = Collections.synchronizedSet(new HashSet<String>());
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private String url;

    public MallServer() {
        ShopApi.register(this);
        BbsApi.register(this);
        UserApi.register(this);
    }

    void route(String path, Api api) {
        routes.put(path, api);
    }

    /** Starts on a free loopback port. */
    public synchronized MallServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        synchronized (store) {
            store.baseUrl = url;
        }
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public String url() {
        return url;
    }

    public Store store() {
        return store;
    }

    /** Test hook: while set, the path (e.g. "/mall/member/login.do") answers HTTP 500. */
    public void setFailing(String path, boolean fail) {
        if (fail) failing.add(path);
        else failing.remove(path);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (failing.contains(path)) {
                send(ex, 500, "text/plain", "server error".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (StaticFiles.serve(store, ex, path)) return;
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            params.putAll(parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            Api api = routes.get(path);
            Req r = new Req(params, store);
            Map<String, Object> answer = r.answer;
            try {
                if (api == null) throw new Fail(NOT_FOUND, "接口不存在：" + path);
                Object result;
                synchronized (store) {
                    result = api.call(r);
                }
                if (result != null) answer.put("returnObject", result);
            } catch (Fail f) {
                answer.clear();
                answer.put("errorCode", f.code);
                answer.put("errorMessage", f.getMessage());
            }
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Parses "a=1&b=2" (URL-encoded UTF-8); a malformed escape is kept as sent. */
    static Map<String, String> parse(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
