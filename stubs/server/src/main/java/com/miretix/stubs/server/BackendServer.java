// Stand-in for the app's backend, for tests and tries: a small in-memory HTTP server. The app's
// base URLs https://HOST/... become http://127.0.0.1:PORT/HOST/..., so routes are /HOST/path.
package com.miretix.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class BackendServer {
    /** Every feature's routes; a later feature adds its class here. */
    private static final List<Supplier<Feature>> FEATURES = List.of(
            Accounts::new, Communities::new, Robots::new, RobotAssist::new, SmartHome::new, Files::new,
            Ydk::new,
            Unlock::new,
            Music::new,
            Updates::new,
            Household::new, Health::new, Orders::new,
            Shop::new,
            Residents::new,
            RobotCare::new, SmartHomeSetup::new);

    private record Route(String method, String[] pattern, boolean open, Handler handler) {
        int literals() {
            int n = 0;
            for (String s : pattern) if (!s.startsWith("{") && !s.equals("**")) n++;
            return n;
        }
    }

    private Store store;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, String> openCodes = new HashMap<>();
    private final List<String> commands = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService executor;

    private BackendServer() {
    }

    /** Starts a server seeded afresh from seed.json; port 0 takes a free port. */
    public static BackendServer start(int port) {
        BackendServer server = new BackendServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.store = Store.load("/seed.json", server.url());
        FEATURES.forEach(f -> f.get().register(server));
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Backend stand-in at " + server.url());
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    // ---- what tests read ----

    /** The last SMS code issued for the phone, or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /**
     * Back to the seed: the data, the SMS codes and the recorded commands as at the start. Sessions
     * stay valid, so that calls still under way from before are answered.
     */
    public synchronized void reset() {
        store.reset();
        lastCodes.clear();
        openCodes.clear();
        commands.clear();
    }

    /** The commands sent to other machines so far, one readable line each, oldest first. */
    public synchronized List<String> commands() {
        return List.copyOf(commands);
    }

    /** Whether no request is being answered, and none has been for the last [millis] milliseconds. */
    public boolean quietFor(long millis) {
        return serving.get() == 0 && System.currentTimeMillis() - lastServed >= millis;
    }

    /** Records a command to another machine (a door, a robot, a device), e.g. "door.open sn=D1 user=10001". */
    public synchronized void command(String line) {
        commands.add(line);
        System.out.println("[backend] command: " + line);
    }

    // ---- sign-in ----

    /** Issues a new 6-digit SMS code for the phone; it stays valid until used or replaced. */
    synchronized String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        lastCodes.put(phone, code);
        openCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    /** Uses up the phone's code if it is the one given. */
    synchronized boolean useCode(String phone, String code) {
        if (code == null || !code.equals(openCodes.get(phone))) return false;
        openCodes.remove(phone);
        return true;
    }

    /** Opens a session for the user and returns its token (tests may sign in this way too). */
    public synchronized String newToken(long userId) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, userId);
        return token;
    }

    /** Ends a session; tells whether the token was valid. */
    synchronized boolean dropToken(String token) {
        return tokens.remove(token) != null;
    }

    /** Ends every session of the user. */
    synchronized void dropTokens(long userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    // ---- routing ----

    /**
     * Adds a route that needs a valid token. The pattern is a full path; {name} matches one segment,
     * a final ** the rest: route("GET", "/api.example/some/path/{id}", handler).
     */
    public void route(String method, String pattern, Handler handler) {
        add(method, pattern, false, handler);
    }

    /** Adds a route any caller may use, with or without a token. */
    public void open(String method, String pattern, Handler handler) {
        add(method, pattern, true, handler);
    }

    /**
     * Adds a route on each of the hosts for a path as written in a Retrofit annotation. A path with
     * a leading "/" replaces the base URL's path, so the host is lost when the base URL is
     * http://127.0.0.1:PORT/HOST/: such a path is also routed without a host.
     */
    public void route(String method, List<String> hosts, String path, Handler handler) {
        forHosts(hosts, path, p -> add(method, p, false, handler));
    }

    public void open(String method, List<String> hosts, String path, Handler handler) {
        forHosts(hosts, path, p -> add(method, p, true, handler));
    }

    private static void forHosts(List<String> hosts, String path, Consumer<String> add) {
        boolean absolute = path.startsWith("/");
        String rest = absolute ? path.substring(1) : path;
        for (String host : hosts) add.accept("/" + host + "/" + rest);
        if (absolute) add.accept("/" + rest);
    }

    private synchronized void add(String method, String pattern, boolean open, Handler handler) {
        String[] segments = pattern.replaceAll("^/+|/+$", "").split("/");
        for (Route r : routes) {
            if (r.method.equals(method) && String.join("/", r.pattern).equals(String.join("/", segments))) {
                throw new IllegalStateException("route defined twice: " + method + " " + pattern);
            }
        }
        routes.add(new Route(method, segments, open, handler));
    }

    private static Map<String, String> match(String[] pattern, List<String> path) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.equals("**") && i == pattern.length - 1) {
                if (path.size() <= i) return null;
                params.put("**", String.join("/", path.subList(i, path.size())));
                return params;
            }
            if (i >= path.size()) return null;
            if (p.startsWith("{") && p.endsWith("}")) params.put(p.substring(1, p.length() - 1), path.get(i));
            else if (!p.equals(path.get(i))) return null;
        }
        return pattern.length == path.size() ? params : null;
    }

    private void serve(HttpExchange exchange) {
        serving.incrementAndGet();
        try (exchange) {
            Request request = Request.read(exchange);
            Reply reply;
            synchronized (this) {
                reply = dispatch(request);
            }
            System.out.println("[backend] " + request.method + " " + request.path() + " -> " + reply.status);
            reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            boolean empty = reply.body.length == 0 || request.method.equals("HEAD");
            exchange.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
            if (!empty) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("[backend] failed to answer: " + e);
        }
        lastServed = System.currentTimeMillis();
        serving.decrementAndGet();
    }

    private volatile long lastServed;
    private final AtomicInteger serving = new AtomicInteger();

    private Reply dispatch(Request request) {
        Route best = null;
        Map<String, String> bestParams = null;
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> params = match(r.pattern, request.segments);
            if (params == null) continue;
            pathKnown = true;
            if (!r.method.equals(request.method)) continue;
            if (best == null || r.literals() > best.literals()) {
                best = r;
                bestParams = params;
            }
        }
        if (best == null) {
            return Reply.text(pathKnown ? 405 : 404, (pathKnown ? "method not allowed: " : "no route: ")
                    + request.method + " " + request.path());
        }
        request.params = bestParams;
        String auth = request.header("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            request.token = auth.substring(7).trim();
            request.user = tokens.get(request.token);
        }
        try {
            if (!best.open && request.user == null) throw new Fail(401, "登录已失效，请重新登录");
            return best.handler.handle(request);
        } catch (Fail f) {
            return Reply.fail(f.code, f.getMessage());
        } catch (IllegalArgumentException e) {
            return Reply.text(400, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            return Reply.text(500, "stand-in error: " + e);
        }
    }
}
