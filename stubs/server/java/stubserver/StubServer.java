/*
 * Stand-in for the app's own servers (api.newsapp.example, api2.newsapp.example, ai.newsapp.example,
 * api.topnews.example and the other hosts its code names), which cannot be reached here. It is not
 * an outside library: one small in-memory server, listening on 127.0.0.1 port 80 (http) and 443
 * (https, with its own self-signed certificate stubs/server/server.p12), that answers the endpoints
 * the app calls from state seeded out of stubs/server/data.json. The JVM under test reaches it
 * through -Djdk.net.hosts.file=stubs/server/hosts and trusts it through stubs/server/truststore.p12.
 *
 * StubServer.start() starts it once per JVM and returns when it listens; main() runs it alone.
 * System properties: stubserver.dir (folder of data.json and the key files, default stubs/server),
 * stubserver.http.port (default 80), stubserver.https.port (default 443).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final char[] PASSWORD = "changeit".toCharArray();

    private static Store store;
    private static Routes routes;
    /** True once a stand-in answers on the ports for this JVM. */
    private static boolean running;
    /** The server process this JVM started, if it started one. */
    private static Process child;

    private StubServer() {
    }

    /** The folder holding data.json, images/ and the key files. */
    public static File dir() {
        String d = System.getProperty("stubserver.dir");
        if (d != null && !d.isEmpty()) return new File(d);
        File f = new File(System.getProperty("user.dir"));
        while (f != null) {
            File c = new File(f, "stubs/server");
            if (new File(c, "data.json").isFile()) return c;
            f = f.getParentFile();
        }
        return new File("stubs/server");
    }

    public static int httpPort() {
        return Integer.getInteger("stubserver.http.port", 80);
    }

    public static int httpsPort() {
        return Integer.getInteger("stubserver.https.port", 443);
    }

    /**
     * Starts the server if it is not running yet and returns once both ports listen. Calling it
     * again does nothing; when a stand-in already answers on the ports (the lead's start command,
     * another test JVM), that one is used.
     *
     * The server runs in a child JVM of its own (java -cp the same class path, stubserver.StubServer),
     * not in the caller's: under Robolectric the caller's JVM has Conscrypt installed as the first
     * security provider, and the JDK's own TLS server code then fails to initialise (Conscrypt's EC
     * parameters reject the binary curves the JDK lists), so an in-process https server cannot answer.
     * The child ends with the caller (it watches its standard input) and on stop().
     */
    public static synchronized void start() {
        if (running) return;
        if (ping()) {
            running = true;
            return;
        }
        try {
            String java = new File(System.getProperty("java.home"), "bin/java").getPath();
            ProcessBuilder pb = new ProcessBuilder(java, "-Xmx256m", "-cp", System.getProperty("java.class.path"),
                    "-Dstubserver.dir=" + dir().getAbsolutePath(), "-Dstubserver.http.port=" + httpPort(),
                    "-Dstubserver.https.port=" + httpsPort(), StubServer.class.getName(), "--until-stdin-closes");
            pb.redirectErrorStream(true);
            File log = new File(System.getProperty("java.io.tmpdir"), "stub-server.log");
            pb.redirectOutput(ProcessBuilder.Redirect.appendTo(log));
            child = pb.start();
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                Process c = child;
                if (c != null) c.destroy();
            }));
            long until = System.currentTimeMillis() + 30_000;
            while (!ping()) {
                // A child that could not bind (another JVM started one at the same moment) ends at
                // once; that other server is then used if it answers within a few seconds.
                if (!child.isAlive()) until = Math.min(until, System.currentTimeMillis() + 5_000);
                if (System.currentTimeMillis() > until) {
                    throw new IllegalStateException("stub server did not start (see " + log + ")");
                }
                Thread.sleep(100);
            }
            running = true;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start: " + e, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while the stub server started", e);
        }
    }

    /** Stops the child server this JVM started (a server started elsewhere is left running). */
    public static synchronized void stop() {
        if (child != null) {
            child.destroy();
            try {
                child.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            child = null;
        }
        running = false;
    }

    /** Reloads the seed data: every change made by earlier requests is dropped. */
    public static void reset() {
        call("/__stub/reset");
    }

    /** The SMS code last issued to a mobile number and not yet used, or null (what the user reads on the phone). */
    public static String smsCode(String mobile) {
        return call("/__stub/sms/" + mobile.replaceAll("[^0-9]", ""));
    }

    /** Serves the ports in this JVM (main()). */
    private static void serve() throws IOException, java.security.GeneralSecurityException {
        store = Store.load(new File(dir(), "data.json"));
        routes = new Routes(store);
        InetAddress lo = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        HttpServer h = HttpServer.create(new InetSocketAddress(lo, httpPort()), 64);
        HttpsServer s = HttpsServer.create(new InetSocketAddress(lo, httpsPort()), 64);
        s.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        h.createContext("/", StubServer::handle);
        s.createContext("/", StubServer::handle);
        h.setExecutor(pool);
        s.setExecutor(pool);
        h.start();
        s.start();
    }

    /** A GET to the stand-in's own control paths over plain http; the answer's text, or null. */
    private static String call(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http", "127.0.0.1", httpPort(), path)
                    .openConnection(Proxy.NO_PROXY);
            c.setConnectTimeout(2000);
            c.setReadTimeout(5000);
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean ping() {
        return "stubserver".equals(call("/__stub/ping"));
    }

    private static SSLContext sslContext() throws IOException, java.security.GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir(), "server.p12"))) {
            ks.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        // The JDK's own provider, whatever providers the JVM under test has put first.
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex);
            Reply reply;
            if (req.key.equals("/__stub/ping")) {
                reply = Reply.text(200, "stubserver");
            } else if (req.key.equals("/__stub/reset")) {
                synchronized (store) {
                    store.reset();
                }
                reply = Reply.text(200, "reset");
            } else if (req.key.startsWith("/__stub/sms/")) {
                // The code last sent to a number, as the phone would show it (for tests in other processes).
                String code;
                synchronized (store) {
                    code = store.smsCodes.get(req.key.substring(12).replaceAll("[^0-9]", ""));
                }
                reply = code == null ? Reply.text(404, "no code") : Reply.text(200, code);
            } else if (isImage(req.key)) {
                reply = image(req.key);
            } else {
                synchronized (store) {
                    reply = routes.handle(req);
                }
            }
            if (reply == null) {
                System.err.println("[stub-server] no route: " + req.method + " " + req.host + req.path);
                reply = Reply.text(404, "no such endpoint: " + req.path);
            }
            send(ex, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, Reply.text(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static boolean isImage(String key) {
        return key.endsWith(".png") || key.endsWith(".jpg") || key.endsWith(".jpeg") || key.endsWith(".gif")
                || key.endsWith(".webp");
    }

    /** An image path is answered with the placeholder PNG whose name the path contains (news.png by default). */
    private static Reply image(String key) throws IOException {
        String name = key.substring(key.lastIndexOf('/') + 1);
        File f = new File(dir(), "images/" + name);
        if (!f.isFile()) {
            String pick = "news.png";
            for (String n : new String[]{"avatar", "video", "gallery", "icon"}) {
                if (key.contains(n)) pick = n + ".png";
            }
            f = new File(dir(), "images/" + pick);
        }
        return new Reply(200, "image/png", Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, Reply r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", r.type);
        byte[] body = "HEAD".equals(ex.getRequestMethod()) ? new byte[0] : r.body;
        ex.sendResponseHeaders(r.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** One answer: status, content type and bytes. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(JsonElement e) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String s) {
            return new Reply(status, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String s) {
            return new Reply(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws Exception {
        serve();
        System.out.println("stub server on http://127.0.0.1:" + httpPort() + " and https://127.0.0.1:" + httpsPort()
                + ", seeded from " + new File(dir(), "data.json").getAbsolutePath());
        if (args.length > 0 && args[0].equals("--until-stdin-closes")) {
            // Started by start(): end together with the JVM that started it.
            while (System.in.read() >= 0) {
                // keep reading until the parent's end of the pipe closes
            }
            System.exit(0);
        }
        Thread.currentThread().join();
    }
}
