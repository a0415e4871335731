// Stand-in of the app's backend: a small HTTP/1.1 server on the JDK alone that answers every URL of GlobalContant.
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Start: {@code java -cp <classes> server.Server [port]} (default 8080, loopback only).
 * Tests: {@code Server s = Server.start(0); ... s.port() ... s.store() ... s.stop();}
 *
 * Plain sockets rather than com.sun.net.httpserver: okhttp sends the INDEX JSON raw in the query
 * ({@code ?data={"function":...}}), and that server rejects such request lines.
 */
public class Server {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    private final ServerSocket socket;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Api.Handler> routes;
    private final CountDownLatch acceptorDone = new CountDownLatch(1);
    private final List<String> targets = new CopyOnWriteArrayList<>();

    private Server(int port, Store store) throws IOException {
        this.store = store;
        this.routes = Api.routes(store);
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        pool.execute(this::acceptLoop);
    }

    /** Starts on the loopback port (0 = any free port) with the records of data.json. */
    public static Server start(int port) throws IOException {
        return new Server(port, Store.load());
    }

    public int port() { return socket.getLocalPort(); }

    public Store store() { return store; }

    /** The path and query of each request received, so a test can see what an address carries. */
    public List<String> targets() { return targets; }

    public void stop() {
        try { socket.close(); } catch (IOException e) { /* already closed */ }
        pool.shutdownNow();
        // the port is free only once the thread blocked in accept() has left it
        try { acceptorDone.await(2, TimeUnit.SECONDS); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on http://127.0.0.1:" + s.port() + "  (app: -Dbcecap.server=http://127.0.0.1:" + s.port() + ")");
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket c = socket.accept();
                pool.execute(() -> serve(c));
            } catch (IOException e) { /* closed by stop() */ }
        }
        acceptorDone.countDown();
    }

    private void serve(Socket c) {
        try (Socket conn = c) {
            InputStream in = conn.getInputStream();
            String line = readLine(in);
            if (line == null || line.isEmpty()) return;
            String[] parts = line.split(" ");
            targets.add(parts.length > 1 ? parts[1] : "/");
            Req q = new Req(parts[0], parts.length > 1 ? parts[1] : "/");
            for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                int k = h.indexOf(':');
                if (k > 0) q.headers.put(h.substring(0, k).trim().toLowerCase(Locale.ROOT), h.substring(k + 1).trim());
            }
            q.body = readBody(in, q.headers);
            respond(conn.getOutputStream(), q);
        } catch (IOException e) { /* client went away */ }
    }

    private void respond(OutputStream out, Req q) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (q.path.startsWith("/images/") || q.path.matches("(?i).*\\.(png|jpe?g|gif)$")) {
            // Every image path gets the same fixed bytes, labelled image/png whatever extension or
            // file name was asked for, so the picture the path names is never returned.
            type = "image/png";
            body = PNG;
        } else if (q.path.startsWith("/couponH5/") || q.path.startsWith("/h5/")) {
            // Any page under /couponH5/ or /h5/ comes back as one fixed HTML page that only shows
            // the requested path, with none of that page's own content.
            type = "text/html; charset=utf-8";
            body = ("<html><head><meta charset=\"utf-8\"><title>易车配</title></head><body><h3>" + q.path + "</h3></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        } else {
            Object answer;
            String key = "";
            try {
                q.parse();
                key = q.routeKey();
                Api.Handler h = routes.get(key);
                if (h == null) { code = 404; answer = Store.rec("errcode", 404, "errmsg", "没有这个接口: " + key); }
                else synchronized (store) { answer = h.handle(q); }
            } catch (Api.Bad e) {
                answer = Api.fail(key, e.getMessage());
            } catch (RuntimeException e) {
                code = 500;
                answer = Api.fail(key, "服务器异常: " + e);
            }
            body = (answer instanceof String ? (String) answer : Json.write(answer)).getBytes(StandardCharsets.UTF_8);
        }
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : code == 404 ? " Not Found" : " Server Error")
                + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int ch;
        while ((ch = in.read()) != -1 && ch != '\n') if (ch != '\r') b.write(ch);
        if (ch == -1 && b.size() == 0) return null;
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (String size; (size = readLine(in)) != null; ) {
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) { readLine(in); break; }
                copy(in, b, n);
                readLine(in);
            }
        } else if (headers.containsKey("content-length")) {
            copy(in, b, Integer.parseInt(headers.get("content-length")));
        }
        return b.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream b, int n) throws IOException {
        byte[] buf = new byte[8192];
        while (n > 0) {
            int r = in.read(buf, 0, Math.min(n, buf.length));
            if (r < 0) break;
            b.write(buf, 0, r);
            n -= r;
        }
    }

    /** One request: path, headers, and all its parameters merged into {@link #p}. */
    public static class Req {
        final String method, path, query;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, Object> p = new LinkedHashMap<>();
        byte[] body = new byte[0];

        Req(String method, String target) {
            this.method = method;
            int k = target.indexOf('?');
            this.path = k < 0 ? target : target.substring(0, k);
            this.query = k < 0 ? "" : target.substring(k + 1);
        }

        /** Index.aspx#function, saas#svcName, SelectSearch#action, or the path after /api/. */
        String routeKey() {
            String r = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            String d = r.equals("Index.aspx") ? s("function") : r.equals("saas") ? s("svcName") : s("action");
            return d.isEmpty() ? r : r + "#" + d;
        }

        @SuppressWarnings("unchecked")
        void parse() {
            if (query.startsWith("data=")) {
                Object j = Json.parse(entities(pct(query.substring(5), false)));
                if (j instanceof Map) p.putAll((Map<String, Object>) j);
            } else if (query.startsWith("{")) {
                p.putAll((Map<String, Object>) Json.parse(pct(query, false)));
            } else if (!query.isEmpty()) {
                for (String kv : query.split("&")) {
                    int k = kv.indexOf('=');
                    if (k > 0) p.put(pct(kv.substring(0, k), false), pct(kv.substring(k + 1), false));
                }
            }
            String ct = headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
            String text = new String(body, StandardCharsets.UTF_8);
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                boolean saas = path.endsWith("/saas");
                for (String kv : text.split("&")) {
                    int k = kv.indexOf('=');
                    if (k <= 0) continue;
                    String name = pct(kv.substring(0, k), true), value = pct(kv.substring(k + 1), true);
                    if (saas) p.put(name, gsonValue(value));
                    else if (name.equals("data") && value.trim().startsWith("{")) p.putAll((Map<String, Object>) Json.parse(value));
                    else p.put(name, value);
                }
            } else if (ct.startsWith("multipart/form-data")) {
                multipart(ct);
            } else if (text.trim().startsWith("{")) {
                p.putAll((Map<String, Object>) Json.parse(text));
            }
        }

        /** SaaS form values are Gson-encoded: "\"abc\"" is abc, "[..]" a list; numbers and plain values stay as text. */
        private static Object gsonValue(String v) {
            String t = v.trim();
            if (!t.startsWith("\"") && !t.startsWith("[") && !t.startsWith("{")) return v;
            try { return Json.parse(t); } catch (RuntimeException e) { return v; }
        }

        private void multipart(String ct) {
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                String content = part.substring(h + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!m.find()) continue;
                java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (f.find()) { p.put(m.group(1), f.group(1)); p.put(m.group(1) + "Size", (long) content.length()); }
                else p.put(m.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }

        private static String pct(String s, boolean plusIsSpace) {
            if (plusIsSpace) {
                try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
            }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '%' && i + 2 < s.length()) {
                    try { b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16)); i += 2; continue; } catch (NumberFormatException e) { /* literal % */ }
                }
                byte[] raw = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                b.write(raw, 0, raw.length);
            }
            return new String(b.toByteArray(), StandardCharsets.UTF_8);
        }

        /** Undoes utils.EnCodeUtil.enCode (HTML entities) used by the SELECT_* calls. */
        private static String entities(String s) {
            return s.replace("&nbsp;", " ").replace("&#39;", "'").replace("&gt;", ">").replace("&lt;", "<").replace("&amp;", "&");
        }

        // ---- parameter access for the handlers ----

        public String s(String k) { return Store.text(p.get(k)).trim(); }

        /** The first non-empty of several parameter names. */
        public String any(String... ks) {
            for (String k : ks) if (!s(k).isEmpty()) return s(k);
            return "";
        }

        public String need(String k) {
            if (s(k).isEmpty()) throw new Api.Bad("缺少参数" + k);
            return s(k);
        }

        public double n(String k) { return Store.num(p.get(k)); }

        public int i(String k, int dflt) { return s(k).isEmpty() ? dflt : (int) n(k); }

        /** A list parameter, also when it arrives as JSON text or as a comma list. */
        @SuppressWarnings("unchecked")
        public List<Object> list(String k) {
            Object v = p.get(k);
            if (v instanceof List) return (List<Object>) v;
            String t = Store.text(v).trim();
            if (t.startsWith("[")) return (List<Object>) Json.parse(t);
            List<Object> out = new ArrayList<>();
            for (String x : t.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
            return out;
        }

        public String header(String k) { return headers.getOrDefault(k.toLowerCase(Locale.ROOT), ""); }

        /** The Bearer token of the Authorization header. */
        public String bearer() {
            String a = header("authorization");
            return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : "";
        }

        /** http://host:port of this server as the client addressed it. */
        public String base() { return "http://" + (header("host").isEmpty() ? "127.0.0.1" : header("host")); }
    }
}
