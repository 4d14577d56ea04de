// Stand-in for the app's backend server: plain HTTP on 127.0.0.1, answers in the BaseResponse envelope,
// state in memory, seed data from stubs/server/roles.json (or -Dretro.stub.roles=<path>).
package retro.stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class ApiServer {
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, byte[]> images = new HashMap<>();
    private final String base;
    final Api api;

    private ApiServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        String seedPath = System.getProperty("retro.stub.roles", "stubs/server/roles.json");
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        api = new Api(seed, base);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on [port] (0 = any free port). */
    public static ApiServer start(int port) throws IOException { return new ApiServer(port); }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return base; }
    /** The last code mailed to [email] (also printed to stdout), or null. */
    public String mailCode(String email) { return api.mailCode(email); }
    /** Test-only way to mark an order paid; nothing reachable over HTTP does this. */
    public boolean markPaid(String rid) { return api.markPaid(rid); }
    /** What the server recorded of kind [what] (reports, statistics), for tests to read. */
    public java.util.List<JsonObject> records(String what) { return api.records(what); }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8800);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange x) throws IOException {
        String method = x.getRequestMethod(), path = x.getRequestURI().getPath().replaceFirst("^/+", "");
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            if (method.equals("GET") && path.startsWith("files/")) {
                out = api.file(path.substring(6));
                type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
            } else if (method.equals("GET") && path.startsWith("img/")) {
                synchronized (images) { out = images.computeIfAbsent(path, k -> png(k, null)); }
                type = "image/png";
            } else if (method.equals("GET") && path.startsWith("pay/")) {
                String page = api.payPage(path.substring(4));
                out = page == null ? null : page.getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (method.equals("GET") && path.equals("page/agreement")) {
                Map<String, String> q = new HashMap<>();
                form(x.getRequestURI().getRawQuery(), q);
                String t = "privacy".equals(q.get("type")) ? "隐私政策" : "用户协议";
                out = ("<!doctype html><meta charset=\"utf-8\"><title>" + t + "</title><body><h3>" + t
                        + "</h3><p>This is the stand-in server's " + t + " page.</p></body>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                JsonObject env = new JsonObject();
                try {
                    Object data = api.call(method, path, request(x));
                    env.addProperty("code", 200);
                    env.addProperty("msg", "success");
                    env.add("data", data == null ? new JsonObject() : api.gson.toJsonTree(data));
                } catch (Api.Fail f) {
                    env.addProperty("code", f.code);
                    env.addProperty("msg", f.getMessage());
                    if (f.code == 404 || f.code == 405) status = f.code;
                } catch (Exception e) {
                    e.printStackTrace();
                    env.addProperty("code", 500);
                    env.addProperty("msg", String.valueOf(e));
                }
                out = api.gson.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
            if (out == null) { status = 404; type = "text/plain"; out = "not found".getBytes(StandardCharsets.UTF_8); }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500; type = "text/plain"; out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length);
        try (OutputStream o = x.getResponseBody()) { o.write(out); }
    }

    private static Api.Req request(HttpExchange x) throws IOException {
        Api.Req r = new Api.Req();
        r.token = x.getRequestHeaders().getFirst("token");
        if (r.token != null && r.token.isEmpty()) r.token = null;
        form(x.getRequestURI().getRawQuery(), r.p);
        String ver = x.getRequestHeaders().getFirst("version");
        if (ver != null) r.p.put("version", ver);
        String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (ct.contains("json") || body.startsWith("{")) {
            if (!body.isEmpty()) r.body = JsonParser.parseString(body).getAsJsonObject();
        } else form(body, r.p);
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A 9:16 PNG whose colours and shapes come from [key]; drawn over [under] (an uploaded image) when given. */
    static byte[] png(String key, byte[] under) {
        try {
            int w = 270, h = 480, k = key.hashCode();
            BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = im.createGraphics();
            Color a = Color.getHSBColor((k & 255) / 255f, .45f, .95f), b = Color.getHSBColor(((k >> 8) & 255) / 255f, .6f, .45f);
            g.setPaint(new GradientPaint(0, 0, a, 0, h, b));
            g.fillRect(0, 0, w, h);
            BufferedImage src = under == null ? null : ImageIO.read(new ByteArrayInputStream(under));
            if (src != null) {
                g.drawImage(src, 0, 0, w, h, null);
                g.setColor(new Color(a.getRed(), a.getGreen(), a.getBlue(), 90));
                g.fillRect(0, 0, w, h);
            }
            Random rnd = new Random(k);
            for (int i = 0; i < 7; i++) {
                int d = 30 + rnd.nextInt(100);
                g.setColor(new Color(255, 255, 255, 30 + rnd.nextInt(70)));
                g.fillOval(rnd.nextInt(w) - d / 2, rnd.nextInt(h) - d / 2, d, d);
            }
            g.dispose();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(im, "png", bos);
            return bos.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
