// Part of the replacement school server (a test source, no part of the app): the HTTP server, its routes
// and the seed loader (main starts it alone).
package rt.myschool.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The local replacement of the school server: answers the app's calls from data held in memory,
 * loaded at start from seed.json. Every answer of an API route is the envelope
 * {"code":..,"msg":..,"data":..} over HTTP 200; an unknown path is HTTP 404.
 * Start alone: main(port); in a test: start(0), url(), stop().
 */
public class SchoolServer {

    /** Every area of the server, one line each. */
    static List<Module> modules() {
        List<Module> modules = new ArrayList<>();
        modules.add(new LoginModule());
        modules.add(new UserCenterModule());
        modules.add(new SmsModule());
        modules.add(new StorageModule());
        modules.add(new HomeModule());
        modules.add(new PublishModule());
        modules.add(new AccountModule());
        modules.add(new CircleModule());
        modules.add(new ChatModule());
        modules.add(new AttendanceModule());
        modules.add(new ScoreModule());
        modules.add(new ShopModule());
        modules.add(new PointsModule());
        modules.add(new BrandModule());
        return modules;
    }

    private static class Route {
        final Handler handler;
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Db db;
    private final Sessions sessions = new Sessions();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new HashMap<>();

    private SchoolServer(int port) throws IOException {
        db = seed("seed.json", Db.class);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (Module module : modules()) {
            module.register(this);
        }
        // One thread: handlers never run at the same time, so the tables need no locks.
        executor = Executors.newSingleThreadExecutor();
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: SchoolServer <port>");
            System.exit(2);
        }
        SchoolServer server = start(Integer.parseInt(args[0]));
        System.out.println("School server at " + server.url() + " (stop with Ctrl-C)");
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static SchoolServer start(int port) throws IOException {
        return new SchoolServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/" */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Db db() {
        return db;
    }

    public Sessions sessions() {
        return sessions;
    }

    /** A route that needs a valid token (else the answer is LOGIN_OUT). A path ending in "*" is a prefix. */
    public void route(String path, Handler handler) {
        add(path, new Route(handler, false));
    }

    /** A route that answers without a token (login, SMS before login, files). */
    public void open(String path, Handler handler) {
        add(path, new Route(handler, true));
    }

    private void add(String path, Route route) {
        Map<String, Route> map = path.endsWith("*") ? prefixRoutes : routes;
        String key = path.endsWith("*") ? path.substring(0, path.length() - 1) : path;
        if (map.put(key, route) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
    }

    /** Reads a seed file (JSON) from the class path into the given type. */
    public static <T> T seed(String file, Class<T> type) {
        InputStream in = SchoolServer.class.getResourceAsStream("/" + file);
        if (in == null) {
            throw new IllegalStateException("seed file not on the class path: " + file);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return Json.GSON.fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            Route route = routes.get(path);
            if (route == null) {
                String longest = null;
                for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                    if (path.startsWith(e.getKey()) && (longest == null || e.getKey().length() > longest.length())) {
                        longest = e.getKey();
                        route = e.getValue();
                    }
                }
            }
            if (route == null) {
                System.err.println("[school server] no route: " + exchange.getRequestMethod() + " /" + path);
                send(exchange, 404, "application/json;charset=UTF-8", envelope(404, "no route: /" + path, null));
                return;
            }
            Request request = new Request(path, exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(),
                    readAll(exchange.getRequestBody()));
            request.session = sessions.get(token(request.header("Authorization")));
            request.user = request.session == null ? null : db.user(request.session.userId);
            Object answer;
            String msg = "操作成功";
            int code = ApiError.OK;
            try {
                if (!route.open && request.user == null) {
                    throw new ApiError(ApiError.LOGIN_OUT, "登录已失效，请重新登录");
                }
                answer = route.handler.handle(request);
                if (answer instanceof Ok) {
                    msg = ((Ok) answer).msg;
                    answer = ((Ok) answer).data;
                }
            } catch (ApiError e) {
                code = e.code;
                msg = e.getMessage();
                answer = null;
            }
            if (answer instanceof Raw) {
                Raw raw = (Raw) answer;
                for (Map.Entry<String, String> h : raw.headers.entrySet()) {
                    exchange.getResponseHeaders().add(h.getKey(), h.getValue());
                }
                send(exchange, raw.status, raw.contentType, raw.body);
            } else {
                send(exchange, 200, "application/json;charset=UTF-8", envelope(code, msg, answer));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json;charset=UTF-8", envelope(500, String.valueOf(e), null));
        } finally {
            exchange.close();
        }
    }

    private static String token(String authorization) {
        if (authorization == null) {
            return null;
        }
        return authorization.startsWith("Bearer ") ? authorization.substring("Bearer ".length()).trim() : authorization.trim();
    }

    private static byte[] envelope(int code, String msg, Object data) {
        return Json.GSON.toJson(Json.obj("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
