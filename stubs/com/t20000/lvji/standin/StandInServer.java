/*
 * Stand-in for the app's server, which can't be had here: a JDK HttpServer on 127.0.0.1 with an
 * in-memory store, answering exactly the calls the app makes, each reply computed from what was
 * sent and stored. start() points the app's server setting (system property "lvji.server") at it.
 * Purchases and activation codes are licence checks: it answers unpaid and refuses every code.
 * Files (pictures, covers, audio) are stored bytes served at /file/<name>.
 */
package com.t20000.lvji.standin;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class StandInServer {
    /** One call: computes the reply from the form fields sent. */
    public interface Route {
        Object answer(Map<String, String> form) throws ApiError;
    }

    /** A refused call: its status and message go back as the reply. */
    public static class ApiError extends Exception {
        final String status;

        public ApiError(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** The reply fields that name a file, which the app fetches from /file/<name>. */
    private static final List<String> FILE_FIELDS = Arrays.asList("picName", "picThumbName", "headPicThumbName",
            "videoPicName", "pic", "groupPicName", "audioName", "iconName");

    /** Stored files by name: pictures, covers and audio. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final Users users = new Users(this);
    public final Groups groups = new Groups(this);
    public final Weather weather = new Weather(this);
    public final Settings settings = new Settings(this);
    public final Logins logins = new Logins(this);
    public final MePages mePages = new MePages(this);
    public final Vip vip = new Vip(this);
    public final Orders orders = new Orders(this);
    public final Circles circles = new Circles(this);
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        users.register();
        logins.register();
        mePages.register();
        settings.register();
        vip.register();
        orders.register();
        circles.register();
        groups.register();
        Areas.register(this);
        Scenics.register(this);
        Packs.register(this);
        // files for download: circle videos, else offline packs
        server.createContext("/download/", exchange -> {
            if (!circles.download(exchange)) {
                Packs.of(this).download(exchange);
            }
        });
        server.createContext("/file/", exchange -> {
            byte[] bytes = files.get(exchange.getRequestURI().getPath().substring("/file/".length()));
            send(exchange, bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
        });
        weather.register();
    }

    /** Starts the stand-in and points the app at it. */
    public static StandInServer start() throws IOException {
        StandInServer standIn = new StandInServer();
        standIn.server.start();
        System.setProperty("lvji.server", standIn.url());
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A successful reply carrying content. */
    public static Map<String, Object> ok(Object content) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "1");
        reply.put("msg", "");
        reply.put("content", content);
        return reply;
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A clientKey is the call's time and the MD5 of "lvji" with that time. */
    static boolean validClientKey(String key) {
        int colon = key == null ? -1 : key.indexOf(':');
        return colon > 0 && md5("lvji" + key.substring(0, colon)).equals(key.substring(colon + 1));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Route route = routes.get(exchange.getRequestURI().getPath());
        if (route == null) {
            send(exchange, 404, "{}");
            return;
        }
        Object reply;
        try {
            Map<String, String> form = parseForm(read(exchange.getRequestBody()));
            if (!validClientKey(form.get("clientKey"))) {
                throw new ApiError("0", "非法请求");
            }
            reply = route.answer(form);
            storeFiles(reply);
        } catch (ApiError e) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("status", e.status);
            error.put("msg", e.getMessage());
            reply = error;
        }
        send(exchange, 200, JSON.toJSONString(reply));
    }

    /**
     * Gives each file that the reply names and the store doesn't hold yet its content, made from
     * its name: a silent clip for audio, else a picture in a colour of its own.
     */
    private void storeFiles(Object reply) {
        if (reply instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) reply;
            for (Map.Entry<?, ?> field : map.entrySet()) {
                Object value = field.getValue();
                if (FILE_FIELDS.contains(field.getKey()) && value instanceof String && !"".equals(value)) {
                    Object suffix = "iconName".equals(field.getKey()) ? map.get("iconSuffix") : null;
                    files.computeIfAbsent(value + (suffix == null ? "" : suffix.toString()), StandInServer::contentFor);
                } else {
                    storeFiles(value);
                }
            }
        } else if (reply instanceof Collection) {
            for (Object item : (Collection<?>) reply) {
                storeFiles(item);
            }
        }
    }

    private static byte[] contentFor(String name) {
        if (name.endsWith(".mp3")) {
            byte[] clip = new byte[417 * 20]; // twenty silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz)
            for (int i = 0; i < clip.length; i += 417) {
                clip[i] = (byte) 0xFF;
                clip[i + 1] = (byte) 0xFB;
                clip[i + 2] = (byte) 0x90;
            }
            return clip;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) {
            image.setRGB(i % 64, i / 64, name.hashCode() & 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the bytes of the given type as the reply. */
    static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
