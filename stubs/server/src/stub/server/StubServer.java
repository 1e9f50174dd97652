/*
 * Stand-in for the app's backend server, which cannot be had: a small HTTP server that keeps its
 * data in memory (seeded from the JSON files in stubs/server/data) and computes every answer from
 * that data and the request. Every API answer is HTTP 200 with a JSON object whose "status" is
 * "ok" or an error code (ERROR_...). Start it with
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stub.server.StubServer -Dexec.args=PORT
 * Tests start it in-process with StubServer.start(0), which takes a free loopback port.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** The answer a handler gives for a route it refuses. */
    public static Object error(String status) {
        return Json.obj("status", status);
    }

    /** ERROR_NOT_FOUND without a row, ERROR_PERMISSION_DENIED when me is not its "owner", else null. */
    public static Object refuse(Map<String, Object> row, Map<String, Object> me) {
        if (row == null) {
            return error("ERROR_NOT_FOUND");
        }
        return String.valueOf(me.get("uid")).equals(String.valueOf(row.get("owner"))) ? null : error("ERROR_PERMISSION_DENIED");
    }

    public interface Handler {
        /** Returns the answer: a Map, bean or list (sent as JSON), a String (sent as text) or byte[]. */
        Object handle(Request request) throws Exception;
    }

    /** A handler for a route that needs a valid User-Token; me is the token's account. */
    public interface UserHandler {
        Object handle(Request request, Map<String, Object> me) throws Exception;
    }

    /** One area of the API registers its routes through this. */
    public interface Routes {
        void register(StubServer server);
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        for (Routes area : Arrays.<Routes>asList(
                new AccountRoutes(),
                new ConfRoutes(),
                new LiveRoutes(),
                new ContactRoutes(),
                new GroupRoutes(),
                new ShopRoutes(),
                new FindRoutes(),
                new PayRoutes(),
                new CommonRoutes(),
                new ImRoutes(),
                new TranslateRoutes()
        )) {
            area.register(this);
        }
    }

    public Store store() {
        return store;
    }

    /**
     * Adds a route. path is a regular expression over the request path (without the query); its
     * groups are handed to the handler as Request.group(i). Routes are tried in the order added.
     */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** Adds a route that answers ERROR_TOKEN_INVALID unless the User-Token names an account. */
    public void route(String method, String path, UserHandler handler) {
        route(method, path, (Handler) request -> {
            Map<String, Object> me = request.user();
            return me == null ? error("ERROR_TOKEN_INVALID") : handler.handle(request, me);
        });
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(Store.seeded());
        server.listen(port);
        return server;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void log(String line) {
        System.out.println("[stub server] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Object answer = null;
        int code = 200;
        try {
            Request request = null;
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (route.method.equals(exchange.getRequestMethod()) && m.matches()) {
                    if (request == null) {
                        request = new Request(exchange, this);
                    }
                    request.matcher = m;
                    synchronized (store) {
                        answer = route.handler.handle(request);
                    }
                    break;
                }
            }
            if (answer == null) {
                code = 404;
                answer = error("ERROR_NOT_FOUND");
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = error("ERROR_PARAMS");
        }
        byte[] body;
        String type;
        if (answer instanceof byte[]) {
            body = (byte[]) answer;
            type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
        } else if (answer instanceof String) {
            body = ((String) answer).getBytes(StandardCharsets.UTF_8);
            type = ((String) answer).startsWith("<!DOCTYPE html>") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
        } else {
            body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        server.log("listening on 127.0.0.1:" + server.getPort());
    }
}
