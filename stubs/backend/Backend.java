// 后台服务的替身：监听 127.0.0.1:80，按路径分派请求，给回复套上 reCode/reMsg 外壳
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {

    interface Handler {
        JsonObject handle(Req r);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<String, Handler> routes = new HashMap<>();
    private static HttpServer server;
    /** stubs/backend/data.json */
    static JsonObject data;

    public static synchronized void start() {
        if (server != null) return;
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), "UTF-8")).getAsJsonObject();
            Accounts.routes();
            Companies.routes();
            UserData.routes();
            Risk.routes();
            Payments.routes();
            Pages.routes();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            server.createContext("/", Backend::serve);
            server.setExecutor(Executors.newFixedThreadPool(4));
            server.start();
            System.out.println("[backend] listening on 127.0.0.1:80");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        start();
    }

    /** path 为 API.md 中的路径（不含 /app 前缀）；method 为 queryCompanyInfoByName.st 的 methodName */
    static void on(String path, Handler h) {
        routes.put("/app" + path, h);
    }

    static void on(String path, String method, Handler h) {
        routes.put("/app" + path + "?" + method, h);
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            if (Pages.serve(ex, path, query)) return;
            Map<String, String> p = form(read(ex.getRequestBody()));
            Handler h = routes.get(p.get("methodName") != null ? path + "?" + p.get("methodName") : path);
            if (h == null) {
                send(ex, 404, "text/plain; charset=UTF-8", "no such path");
                return;
            }
            JsonObject out;
            try {
                synchronized (Backend.class) {
                    out = h.handle(new Req(p));
                }
                if (!out.has("reCode")) {
                    out.addProperty("reCode", "00000");
                    out.addProperty("reMsg", "");
                }
            } catch (Fail f) {
                out = new JsonObject();
                out.addProperty("reCode", f.code);
                out.addProperty("reMsg", f.getMessage());
            }
            send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(out));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=UTF-8", "" + e);
        }
    }

    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes("UTF-8"));
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        OutputStream os = ex.getResponseBody();
        os.write(b);
        os.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toString("UTF-8");
    }

    /** 表单解码；没有 "=" 的项（客户端的 null 值）记为 null */
    static Map<String, String> form(String s) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String item : s.split("&")) {
            int i = item.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? item : item.substring(0, i), "UTF-8"),
                    i < 0 ? null : URLDecoder.decode(item.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    /** 非成功的业务码 */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static boolean blank(String s) {
        return s == null || s.isEmpty() || s.equals("null") || s.equals("--");
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** 一次请求：表单参数，以及 req 字段里的 UrlDataBean（是对象时） */
    static class Req {
        final Map<String, String> p;
        final JsonObject bean;

        Req(Map<String, String> p) {
            this.p = p;
            JsonElement e = p.get("req") == null ? null : JsonParser.parseString(p.get("req"));
            bean = e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }

        String get(String k) {
            return p.get(k);
        }

        String b(String k) {
            return bean == null || !bean.has(k) || bean.get(k).isJsonNull() ? null : bean.get(k).getAsString();
        }

        int num(String k, int def) {
            String v = p.get(k);
            return blank(v) ? def : Integer.parseInt(v.trim());
        }

        /** 会话对应的用户：先看 sid 字段，再看 bean 的 id；没有有效会话时为 null */
        Accounts.User userOrNull() {
            Accounts.User u = Accounts.bySid(p.get("sid"));
            return u != null ? u : Accounts.bySid(b("id"));
        }

        Accounts.User user() {
            Accounts.User u = userOrNull();
            if (u == null) throw new Fail("99998", "登录已失效，请重新登录");
            return u;
        }
    }

    /**
     * 分页：按 page（从 1 开始）和 pageSize（未传时为 15）截取 rows，
     * 写入 listKey 数组、total 和 pageCount（没有数据时为 0）
     */
    static JsonObject page(JsonObject out, String listKey, List<? extends JsonElement> rows, Req r) {
        int size = r.num("pageSize", 15), page = r.num("page", 1);
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) a.add(rows.get(i));
        out.add(listKey, a);
        out.addProperty("total", rows.size());
        out.addProperty("pageCount", (rows.size() + size - 1) / size);
        return out;
    }
}
