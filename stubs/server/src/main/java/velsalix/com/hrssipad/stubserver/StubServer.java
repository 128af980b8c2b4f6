/*
 * Stand-in for the app's REST server, which cannot be had: answers the gateway/... endpoints the app calls
 * on a loopback port, with the bodies its entities read ({code, message, result}). It keeps what it is sent
 * (users' changes, orders, waste records, tasks, uploaded files) in a Store and answers from it.
 * Start: StubServer.start(port) (tests) or `main <port>` (README, "Server stand-in").
 */
package velsalix.com.hrssipad.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StubServer {

    /** One endpoint: answers a request with an object that is sent as JSON, or a byte[] sent as is. */
    interface Route {
        Object handle(Request request) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    public final Store store;

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        AccountRoutes.register(routes, store);
        WorkRoutes.register(routes, store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with a fresh store of the seed data. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, new Store());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app stores as java_ip. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Server stand-in on " + server.baseUrl() + " (java_ip and the upload domain)");
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        try {
            Request request = new Request(exchange);
            Route route = routes.get(request.path);
            int cut = request.path.lastIndexOf('/');
            if (route == null && cut > 0) {   // a path ending in a {variable}
                route = routes.get(request.path.substring(0, cut) + "/*");
            }
            if (route == null) {
                status = 404;
                answer = fail(404, "no such endpoint: " + request.path);
            } else {
                answer = route.handle(request);
            }
        } catch (Exception e) {
            status = 500;
            answer = fail(500, String.valueOf(e));
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                answer instanceof byte[] ? "application/octet-stream" : "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, Object> ok(Object result) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 200);
        body.put("message", "操作成功");
        body.put("result", result);
        return body;
    }

    static Map<String, Object> fail(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        body.put("result", null);
        return body;
    }

    /** A request as the routes read it: path below gateway/, query and form fields, JSON or multipart body. */
    static final class Request {
        final String method;
        final String path;
        final String host;
        final String token;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        final Multipart multipart;
        final boolean form;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            // repeated slashes count as one
            String p = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            p = p.startsWith("/") ? p.substring(1) : p;
            path = p.startsWith("gateway/") ? p.substring("gateway/".length()) : p;
            host = exchange.getRequestHeaders().getFirst("Host");
            String auth = exchange.getRequestHeaders().getFirst("token");
            if (auth == null) auth = exchange.getRequestHeaders().getFirst("Authorization");
            token = auth == null ? null : auth.replaceFirst("^Bearer ", "");
            parse(exchange.getRequestURI().getRawQuery());
            body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded");
            if (form) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
            multipart = type != null && type.startsWith("multipart/") ? new Multipart(type, body) : null;
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        String param(String name) {
            return params.get(name);
        }

        /** The JSON body, or JSON null when there is none (a form body is read as params). */
        JsonElement json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() || form ? JsonNull.INSTANCE : JsonParser.parseString(text);
        }

        /** The last path segment, the value of a {variable}. */
        String tail() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }
}
