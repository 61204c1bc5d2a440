// Local stand-in for the app's REST server: one request (method, path, params, headers, user).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Req {
    public final String method, path;
    public final Map<String, String> params = new HashMap<>();
    public final Headers headers;
    public final byte[] body;
    public final Store store;

    Req(String method, String path, String query, Headers headers, byte[] body, Store store) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.store = store;
        parse(query);
        String type = headers.getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    public String need(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) throw new Fail("缺少参数: " + name);
        return v.trim();
    }

    /** {"list": the page asked (from 1, page_size 10 unless asked), "total": all}. */
    public JsonObject page(Object all) {
        JsonArray rows = ApiServer.GSON.toJsonTree(all).getAsJsonArray(), list = new JsonArray();
        int size = Integer.parseInt(params.getOrDefault("page_size", "10")), page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) list.add(rows.get(i));
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", rows.size());
        return d;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public Store.User user() {
        String auth = header("Authorization");
        if (auth == null) return null;
        if (auth.startsWith("Bearer ")) auth = auth.substring(7);
        return store.tokens.get(auth.trim());
    }

    public Store.User needUser() {
        Store.User u = user();
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }
}
