/*
 * The backend replacement: one small HTTP server on 127.0.0.1 that the tests and the start runner
 * start in-process. The JVM's http.proxyHost/http.proxyPort point all the app's HTTP at it, so the
 * app's URLs stay as written. It routes on the path after the context root and keeps its state in
 * memory; each area registers its own routes.
 */
package com.renrerix.dafan.backend;

import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.RequestQueue;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.renrerix.dafan.network.RequestManager2;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Backend {

    /** The context roots the app's URLs use; they all lead to this one backend. */
    private static final String[] CONTEXT_ROOTS = {"app-web", "ipang8-web", "shop-web", "mall-web",
            "upload-web", "app-portal", "shop-portal", "mall-portal", "ipang8-portal"};

    /** One request as a route sees it: the path after the context root, the query and the body. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final byte[] body;
        public final String contentType;
        public final String cookie;

        Request(String method, String path, String query, byte[] body, String contentType, String cookie) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.contentType = contentType;
            this.cookie = cookie;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** One answer: the status, the content type and the bytes. */
    public static class Answer {
        final int status;
        final String contentType;
        final byte[] body;

        public Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Answer json(String json) {
            return new Answer(200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        }

        /** The {@link Backend#success} object as an answer. */
        public static Answer success(JsonElement content) {
            return json(Backend.success(content).toString());
        }

        /** A server failure with no body, which the app's requests take as an error. */
        public static Answer serverError() {
            return new Answer(500, "text/plain", new byte[0]);
        }
    }

    /** {"status": "success", "content": content}; the content is left out when null. */
    public static JsonObject success(JsonElement content) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        if (content != null) {
            answer.add("content", content);
        }
        return answer;
    }

    /** One page (pages from 1) of the rows, pageSize rows a page: "list" and "isLastPage". */
    public static JsonObject page(JsonArray rows, int page, int pageSize) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * pageSize); i < Math.min(rows.size(), page * pageSize); i++) {
            list.add(rows.get(i));
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        content.addProperty("isLastPage", page * pageSize >= rows.size());
        return content;
    }

    public interface Route {
        Answer handle(Request request) throws IOException;
    }

    /** The seed data file, read afresh by every backend, so each starts from the same state. */
    static final File DATA_FILE = new File("stubs/backend/data.json");

    private final HttpServer server;
    private final Map<String, Route> routes = new LinkedHashMap<String, Route>();

    /** The state: the seed data, which the routes change as requests come in. */
    public final JsonObject data;

    private Backend() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(DATA_FILE.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the backend on a free loopback port and points the JVM's HTTP proxy at it. */
    public static Backend start() throws IOException {
        freshAppState();
        Backend backend = new Backend();
        // Each area registers its routes here.
        SharedRoutes.register(backend);
        LoginRoutes.register(backend);
        UserRoutes.register(backend);
        OrderRoutes.register(backend);
        MallRoutes.register(backend);
        TopicRoutes.register(backend);
        CollocationRoutes.register(backend);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        System.setProperty("http.nonProxyHosts", "");
        return backend;
    }

    /**
     * Gives the app a new Volley queue and a new broadcast manager. Robolectric drops the main
     * looper's tasks between tests, so a request of an earlier test whose answer was never
     * delivered stays "in flight" in the old queue, which then holds every later request to the
     * same URL behind it; and the screens of earlier tests are never destroyed, so they would still
     * hear the app's local broadcasts.
     */
    static void freshAppState() {
        RequestQueue queue = appQueue();
        if (queue != null) {
            queue.stop();
        }
        ReflectionHelpers.setStaticField(RequestManager2.class, "requestQueue", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    /** The app's one Volley queue (RequestManager2's), or null before its first request. */
    private static RequestQueue appQueue() {
        return ReflectionHelpers.getStaticField(RequestManager2.class, "requestQueue");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Stops the server. The app's requests still pending are cancelled first: cancelled requests
     * are not delivered, so no answer of this test reaches the next one, whose set-up already runs
     * the main looper before its own start.
     */
    public void stop() {
        RequestQueue queue = appQueue();
        if (queue != null) {
            queue.cancelAll(request -> true);
        }
        server.stop(0);
    }

    /** Routes every path that starts with the prefix (after the context root) to the route. */
    public void route(String prefix, Route route) {
        routes.put(prefix, route);
    }

    /** The path without the context root: /app-web/service/x stands as /service/x. */
    static String localPath(String path) {
        for (String root : CONTEXT_ROOTS) {
            if (path.startsWith("/" + root + "/")) {
                return path.substring(root.length() + 1);
            }
        }
        return path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            URI uri = URI.create(exchange.getRequestURI().toString());
            String path = localPath(uri.getPath());
            Request request = new Request(exchange.getRequestMethod(), path, uri.getRawQuery(),
                    readAll(exchange.getRequestBody()),
                    exchange.getRequestHeaders().getFirst("Content-Type"),
                    exchange.getRequestHeaders().getFirst("Cookie"));
            answer = new Answer(404, "text/plain", ("no route for " + path).getBytes(StandardCharsets.UTF_8));
            String best = null;
            for (String prefix : routes.keySet()) {
                if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                    best = prefix;
                }
            }
            if (best != null) {
                synchronized (this) {
                    answer = routes.get(best).handle(request);
                }
            }
        } catch (RuntimeException e) {
            answer = new Answer(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
