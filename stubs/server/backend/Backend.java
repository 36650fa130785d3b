/*
 * Stand-in for the recruitment service's backend (the server behind http://IP/ and http://IP/dwapp/),
 * for this project's tests and launcher. JDK HttpServer on 127.0.0.1, state in memory, seeded from
 * stubs/server/seed.json (system property backend.seed).
 *
 * Registering routes (one class per area, package backend):
 *   static void register(Backend b) {
 *       b.open("dlzc/dlzc/checksjh", r -> J.ok("k", v));      // no session needed
 *       b.login("wd/wd/mmXg", r -> ...);                        // needs a session: else returnCode -2
 *       b.verified("rc/rcss/tjrcSolrCx", r -> ...);             // also a verified company: else returnCode -3
 *   }
 * Paths are written without "dwapp/" (stripped when present). A handler gets a Req (parameters from
 * query string, JSON, form or multipart, all in one map: r.p("name"), r.list("name"), r.pageNum()...,
 * r.company() / r.account() for the logged-in company) and returns a reply built with J (J.ok, J.fail,
 * J.page...) or a J.Raw (bytes). The store (b.store / r.store) holds every table.
 * Area classes are found by name in AREAS below (a missing one is skipped) and their register(Backend)
 * is called; a new area adds its name there.
 * Seeded account: 13800000000 / abc12345 (verified company). Test hooks below: lastSms, lastPictureCode,
 * setVersion, setCompanyState, setSessionTimeout, expireSessions; the reviewers' steps are also paths
 * (admin/dwsp?sjh=&spzt=30 approves a company, admin/zwsp?dwzw_id=&spzt=30 a position).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class Backend {
    static final String[] AREAS = {"Uploads", "Codes", "Accounts", "Talents", "Positions", "Events", "News", "Mine"};

    public static final int OPEN = 0, LOGIN = 1, VERIFIED = 2;

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(int level, Handler handler) {
    }

    final Map<String, Route> routes = new LinkedHashMap<>();
    public volatile Store store;
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private HttpServer server;
    public static boolean quiet = Boolean.getBoolean("backend.quiet");

    public Backend(Store store) {
        this.store = store;
        for (String area : AREAS) {
            try {
                Class.forName("backend." + area).getDeclaredMethod("register", Backend.class).invoke(null, this);
            } catch (ClassNotFoundException e) {
                // area not written yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("area " + area, e);
            }
        }
    }

    public static Backend start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            Backend b = new Backend(Store.load(Path.of(System.getProperty("backend.seed", "stubs/server/seed.json"))));
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            b.server.createContext("/", b::serve);
            b.server.start();
            log("backend on 127.0.0.1:" + b.port());
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void open(String path, Handler h) {
        routes.put(path, new Route(OPEN, h));
    }

    public void login(String path, Handler h) {
        routes.put(path, new Route(LOGIN, h));
    }

    public void verified(String path, Handler h) {
        routes.put(path, new Route(VERIFIED, h));
    }

    // ---- test hooks ----

    /** True while a request is being answered. */
    public boolean busy() {
        return inFlight.get() > 0;
    }

    /** Back to the seed: every account, company and record as seed.json has them. */
    public void reset() {
        try {
            store = Store.load(Path.of(System.getProperty("backend.seed", "stubs/server/seed.json")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last SMS code sent to this phone, or null. */
    public String lastSms(String phone) {
        synchronized (store) {
            return store.sms.get(phone);
        }
    }

    /** The last picture code that tpyzmCx drew. */
    public String lastPictureCode() {
        synchronized (store) {
            return store.lastPictureCode;
        }
    }

    /** The version bbxxCx answers (seeded at the app's own, 15). */
    public void setVersion(int bbxh, String apkxzlj, boolean forced) {
        synchronized (store) {
            Map<String, Object> v = store.version();
            v.put("bbxh", String.valueOf(bbxh));
            v.put("apkxzlj", apkxzlj);
            v.put("sfqzgx", forced ? "1" : "0");
        }
    }

    /** Approve (spzt "30") or set another verification state of the company that has this phone. */
    public void setCompanyState(String phone, String spzt) {
        synchronized (store) {
            Map<String, Object> acc = store.find("accounts", "sjh", phone);
            store.find("companies", "dwxx_id", Store.s(acc, "dwxx_id")).put("spzt", spzt);
        }
    }

    /** Sessions unused for this long end (default 30 minutes). */
    public void setSessionTimeout(long millis) {
        synchronized (store) {
            store.sessionMillis = millis;
        }
    }

    /** Ends every session (the next call answers returnCode -2). */
    public void expireSessions() {
        synchronized (store) {
            store.sessions.clear();
        }
    }

    // ---- serving ----

    static void log(String s) {
        if (!quiet) System.out.println("[backend] " + s);
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            while (path.startsWith("/")) path = path.substring(1);
            if (path.startsWith("dwapp/")) path = path.substring(6);
            Req r = Req.read(ex, path, this);
            Object reply;
            synchronized (store) {
                reply = dispatch(r);
            }
            if (reply instanceof J.Raw raw) {
                send(ex, raw.status(), raw.type(), raw.bytes(), r);
            } else {
                String host = ex.getRequestHeaders().getFirst("Host");
                String json = J.GSON.toJson(reply).replace("{host}", host == null ? "127.0.0.1:" + port() : host);
                log(ex.getRequestMethod() + " " + path + " " + r.params + " -> " + (json.length() > 300 ? json.substring(0, 300) + "…" : json));
                send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8), r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            byte[] b = J.GSON.toJson(J.error("-1", "服务器内部错误: " + e)).getBytes(StandardCharsets.UTF_8);
            send(ex, 500, "application/json;charset=UTF-8", b, null);
        } finally {
            ex.close();
            inFlight.decrementAndGet();
        }
    }

    private Object dispatch(Req r) throws Exception {
        Route route = routes.get(r.path);
        if (route == null) {
            if (r.path.startsWith("files/")) return Uploads.serve(r);
            log("NO ROUTE " + r.method + " " + r.path + " " + r.params);
            return new J.Raw(404, "application/json;charset=UTF-8",
                    J.GSON.toJson(J.error("-1", "接口不存在: " + r.path)).getBytes(StandardCharsets.UTF_8));
        }
        if (route.level() >= LOGIN && r.account() == null) return J.error("-2", "会话超时，请重新登录");
        if (route.level() >= VERIFIED && !"30".equals(Store.s(r.company(), "spzt"))) return J.error("-3", "单位未通过认证");
        return route.handler().handle(r);
    }

    private void send(HttpExchange ex, int status, String type, byte[] body, Req r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (r != null && r.newSession != null) {
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + r.newSession + "; Path=/; HttpOnly");
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
