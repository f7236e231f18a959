// Backend stand-in (stubs/server): the app's backend can't be had, so this small HTTP server on
// 127.0.0.1 serves each path the app calls, computed from the data files in stubs/server/data.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One JSON object a reply: {"code":200,"msg":"ok", ...payload keys}. A route throws ApiError for
 * any other code. Users, tokens, favourites and scores live in memory for the server's life.
 */
public class Backend {

    /** One path of the backend. */
    public interface Route {
        JsonObject handle(Request request);
    }

    /** An error reply with its own code. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The JSON body of one call. */
    public class Request {
        public final JsonObject body;

        Request(JsonObject body) {
            this.body = body;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int integer(String key, int fallback) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The array sent under the key; empty when there is none. */
        public JsonArray array(String key) {
            JsonElement e = body.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        /** Page `page` (from 1) of `limit` (10 unless sent) items. */
        public <T> List<T> page(List<T> items) {
            return Json.page(items, integer("page", 1), Math.max(1, integer("limit", 10)));
        }

        /** The user the token names, or null when there is no valid token. */
        public JsonObject user() {
            return users.get(str("token"));
        }

        /** The user the token names; an error reply when signed out. */
        public JsonObject requireUser() {
            JsonObject user = user();
            if (user == null) {
                throw new ApiError(10001, "请先登录");
            }
            return user;
        }
    }

    private static Backend shared;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonElement> files = new ConcurrentHashMap<>();
    /** token -> user state. */
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** mobile -> user state, so that one number signs in to one account. */
    final Map<String, JsonObject> byMobile = new ConcurrentHashMap<>();

    public Backend(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        UserRoutes.register(this);
        MajorRoutes.register(this);
        RateRoutes.register(this);
        HomeRoutes.register(this);
        ListRoutes.register(this);
        SearchRoutes.register(this);
        HelpRoutes.register(this);
        VipRoutes.register(this);
        GradeRoutes.register(this);
        AnalysisRoutes.register(this);
        LineRoutes.register(this);
        DetailRoutes.register(this);
        CompareRoutes.register(this);
    }

    /** One server for the whole JVM, started on first use; also sets the app's api.base. */
    public static synchronized Backend shared() {
        if (shared == null) {
            try {
                shared = new Backend(0);
                shared.http.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.base", shared.baseUrl());
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A data file of stubs/server/data, parsed once. */
    public JsonElement data(String name) {
        return files.computeIfAbsent(name, n -> {
            InputStream in = Backend.class.getResourceAsStream("/" + n + ".json");
            if (in == null) {
                throw new IllegalStateException("no data file " + n);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        });
    }

    /** Test hook, not an HTTP path: runs one path as a call would, without the envelope. */
    public synchronized JsonObject call(String path, JsonObject body) {
        return routes.get(path).handle(new Request(body));
    }

    public JsonObject userByMobile(String mobile) {
        return byMobile.get(mobile);
    }

    /** Test hook, not an HTTP path: makes a user VIP of the level until the time (seconds). */
    public void makeVip(String mobile, int level, long validUntil) {
        JsonObject user = byMobile.get(mobile);
        user.addProperty("vip", true);
        JsonObject info = new JsonObject();
        info.addProperty("level", level);
        user.add("vipInfo", info);
        user.addProperty("vip_valid_period", validUntil);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Route route = routes.get(path);
            if (route == null) {
                throw new ApiError(404, "no such path: " + path);
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            synchronized (this) {
                reply = route.handle(new Request(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject()));
            }
            if (!reply.has("msg")) {
                reply.addProperty("msg", "ok");
            }
            reply.addProperty("code", 200);
        } catch (ApiError e) {
            reply = new JsonObject();
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            reply = new JsonObject();
            reply.addProperty("code", 500);
            reply.addProperty("msg", String.valueOf(e));
        }
        byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
