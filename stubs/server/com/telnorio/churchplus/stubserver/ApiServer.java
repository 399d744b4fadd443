/*
 * Stand-in for the app's API server (test code only): an in-process HTTP server on 127.0.0.1 that
 * answers the app's POST <API_HOST><endpoint> calls from Endpoints, stores uploadImage files and
 * serves them back under /files/.
 */
package com.telnorio.churchplus.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telnorio.churchplus.utils.Const;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    /** Holds the running server's API_HOST, so that later tests in the same JVM reuse it. */
    static final String HOST_PROPERTY = "churchplus.api_host";

    /**
     * Starts the server once per JVM, seeded from stubs/seed.json (paths are relative to the
     * project root), and points Const.API_HOST and Const.API_HOST_IMAGE_UPLOAD at it.
     */
    public static synchronized void start() {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null || !running(host)) {
            host = launch();
            System.setProperty(HOST_PROPERTY, host);
        }
        Const.API_HOST = host;
        Const.API_HOST_IMAGE_UPLOAD = host + "uploadImage";
    }

    private static boolean running(String host) {
        try {
            URL url = new URL(host);
            new Socket(url.getHost(), url.getPort()).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static String launch() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Path files = Files.createTempDirectory("churchplus-files");
            Files.copy(Paths.get("stubs", "placeholder.png"), files.resolve("placeholder.png"));
            Endpoints api = new Endpoints();
            api.load(new File("stubs", "seed.json"), base);
            server.createContext("/api/", ex -> answer(ex, api, base, files));
            server.createContext("/files/", ex -> serve(ex, files));
            // The dispatcher thread takes the daemon flag of the thread that starts it, so the
            // server does not keep the JVM alive.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return base + "/api/";
        } catch (Exception e) {
            throw new IllegalStateException("The API server stand-in did not start", e);
        }
    }

    /** POST /api/<endpoint> or /api/user/<endpoint> with the body {"data":{...}}. */
    private static void answer(HttpExchange ex, Endpoints api, String base, Path files) throws IOException {
        String path = ex.getRequestURI().getPath(), ep = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = ex.getRequestBody().readAllBytes();
        JSONObject reply;
        try {
            if (ep.equals("uploadImage")) {
                reply = upload(ex.getRequestHeaders().getFirst("Content-Type"), body, base, files);
            } else {
                JSONObject data = new JSONObject(new String(body, StandardCharsets.UTF_8)).optJSONObject("data");
                reply = api.call(ep, data == null ? new JSONObject() : data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (reply == null)
            send(ex, 404, "text/plain", ("No endpoint " + ep).getBytes(StandardCharsets.UTF_8));
        else
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Saves the multipart field "file" under a new name and replies with its absolute URL. */
    private static JSONObject upload(String type, byte[] body, String base, Path files) throws Exception {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        // ISO-8859-1 maps each byte to one char, so the file's bytes survive the round trip.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher file = Pattern.compile("name=\"file\"; filename=\"[^\"]*?(\\.\\w+)?\"").matcher(part);
            if (head < 0 || !file.find() || file.start() > head)
                continue;
            String name = UUID.randomUUID() + (file.group(1) == null ? "" : file.group(1));
            Files.write(files.resolve(name), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            return Endpoints.reply(1, "Image uploaded.", Store.obj("image", base + "/files/" + name));
        }
        return Endpoints.reply(0, "No image was received.", null);
    }

    private static void serve(HttpExchange ex, Path files) throws IOException {
        String name = Paths.get(ex.getRequestURI().getPath()).getFileName().toString();
        Path file = files.resolve(name);
        String type = URLConnection.guessContentTypeFromName(name);
        if (Files.isRegularFile(file))
            send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
        else
            send(ex, 404, "text/plain", new byte[0]);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
