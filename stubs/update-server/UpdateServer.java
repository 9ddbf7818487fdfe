// STAND-IN: a local stand-in for the app's update server, for development and tests only. It is not
// the real service. It answers from the APK files in the folder it is given; nothing is canned.
//
//   java UpdateServer.java <port> <apk-folder>
//
// Routes:
//   GET /latest.json (also <any prefix>/latest.json, e.g. /api/update/latest.json)
//       -> {latestVersionName, latestVersionCode, downloadUrl, changelog, fileSizeMb, isForced}
//       from the file named schedule-<versionName>-<versionCode>.apk with the highest code;
//       the changelog is schedule-<versionName>-<versionCode>.txt beside it (empty if absent);
//       isForced is true when a file schedule-<versionName>-<versionCode>.forced exists beside it.
//       404 {"error": ...} when the folder holds no such APK.
//   GET /files/<name> -> the file's bytes with Content-Length.
// The downloadUrl uses the Host header the request came in on.
package com.tormeria.schedule.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UpdateServer {
    private static final Pattern APK_NAME = Pattern.compile("schedule-(.+)-(\\d+)\\.apk");

    private final HttpServer server;

    private UpdateServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port), serving the APKs in dir. */
    public static UpdateServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, dir);
            } catch (Exception e) {
                send(exchange, 500, "application/json; charset=utf-8",
                        ("{\"error\":" + json(String.valueOf(e.getMessage())) + "}").getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return new UpdateServer(server);
    }

    /** The port it listens on. */
    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java UpdateServer.java <port> <apk-folder>");
            System.exit(2);
        }
        File dir = new File(args[1]);
        UpdateServer s = start(Integer.parseInt(args[0]), dir);
        System.out.println("update stand-in on http://127.0.0.1:" + s.port()
                + "/latest.json serving " + dir.getAbsolutePath());
    }

    private static void handle(HttpExchange exchange, File dir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith("/latest.json")) {
            latest(exchange, dir);
        } else if (path.startsWith("/files/")) {
            String name = path.substring("/files/".length());
            File f = new File(dir, name);
            if (name.isEmpty() || name.contains("/") || name.contains("\\") || !f.isFile()) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, f.length());
            try (InputStream in = Files.newInputStream(f.toPath()); OutputStream out = exchange.getResponseBody()) {
                in.transferTo(out);
            }
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void latest(HttpExchange exchange, File dir) throws IOException {
        File best = null;
        String bestName = null;
        long bestCode = -1;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                Matcher m = APK_NAME.matcher(f.getName());
                if (!f.isFile() || !m.matches()) continue;
                long code = Long.parseLong(m.group(2));
                if (code > bestCode) {
                    best = f;
                    bestName = m.group(1);
                    bestCode = code;
                }
            }
        }
        if (best == null) {
            send(exchange, 404, "application/json; charset=utf-8",
                    "{\"error\":\"no APK in the folder\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String base = best.getName().substring(0, best.getName().length() - ".apk".length());
        File notes = new File(dir, base + ".txt");
        String changelog = notes.isFile() ? Files.readString(notes.toPath(), StandardCharsets.UTF_8).trim() : "";
        boolean forced = new File(dir, base + ".forced").isFile();
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        String body = "{"
                + "\"latestVersionName\":" + json(bestName) + ","
                + "\"latestVersionCode\":" + bestCode + ","
                + "\"downloadUrl\":" + json("http://" + host + "/files/" + best.getName()) + ","
                + "\"changelog\":" + json(changelog) + ","
                + "\"fileSizeMb\":" + (best.length() / (1024.0 * 1024.0)) + ","
                + "\"isForced\":" + forced
                + "}";
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String json(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
            }
        }
        return b.append('"').toString();
    }
}
