// Local stand-in for the app's REST server: HTTP on 127.0.0.1, routes by method+path, JSON envelope replies.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    public static final int OK = 20200;
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    /** The live rooms' chat, at the API port + 1. */
    public ChatServer chat;
    private HttpServer http;
    private ExecutorService pool;

    public ApiServer() {
        try (InputStream in = ApiServer.class.getResourceAsStream("/server/data.json")) {
            if (in == null) throw new IllegalStateException("/server/data.json not on the classpath");
            store = new Store(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        AccountRoutes.register(this);
        DownloadRoutes.register(this);
        VideoRoutes.register(this);
        QuestionRoutes.register(this);
        RecordRoutes.register(this); // after Video and Question routes: it logs their reports
        CourseRoutes.register(this);
        OrderRoutes.register(this);
        LiveRoutes.register(this);
    }

    /** A reply sent as it is, outside the envelope (a file, a third party's JSON). */
    public static class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** method is "GET", "POST", ... or "*" for any; a path ending in "/" also serves the files directly under it. */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    public Route routeOf(String method, String path) {
        return routes.get(method + " " + path);
    }

    public JsonObject data() {
        return store.data();
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject list(Object items) {
        JsonObject d = new JsonObject();
        d.add("list", GSON.toJsonTree(items));
        return d;
    }

    public static ApiServer start(int port) {
        ApiServer server = new ApiServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        server.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.pool);
        server.http.createContext("/", server::serve);
        server.http.start();
        try {
            server.chat = ChatServer.start(server.store, server.port() + 1);
        } catch (IllegalStateException e) {
            server.stop();
            if (port != 0) throw e;
            return start(0);
        }
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        try {
            if (chat != null) chat.stop(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        http.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange ex) throws java.io.IOException {
        int status = 200;
        JsonObject out = new JsonObject();
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            Route route = routes.get(method + " " + path);
            if (route == null) route = routes.get("* " + path);
            if (route == null) route = routes.get(method + " " + path.substring(0, path.lastIndexOf('/') + 1));
            if (route == null) {
                status = 404;
                throw new Fail(404, "no route: " + method + " " + path);
            }
            Req req = new Req(method, path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(),
                    ex.getRequestBody().readAllBytes(), store);
            JsonElement data;
            Object result;
            synchronized (store) {
                result = route.handle(req);
                data = result instanceof Raw ? null : GSON.toJsonTree(result == null ? new JsonObject() : result);
            }
            if (result instanceof Raw) {
                send(ex, 200, ((Raw) result).type, ((Raw) result).body);
                return;
            }
            out.addProperty("code", OK);
            out.addProperty("msg", "success");
            out.add("data", data);
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("msg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out.addProperty("code", 500);
            out.addProperty("msg", String.valueOf(e));
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API server listening on " + server.origin());
    }
}
