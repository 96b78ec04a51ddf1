/*
 * Part of the server stand-in (see StandInServer): the offline packs of scenics (type "0") and
 * areas (type "1"), a base pack and an entire pack each at most, and their files for download
 * (GET /download/<fileName>: as many bytes as the pack's size).
 */
package com.t20000.lvji.standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class Packs {
    private static final Map<StandInServer, Packs> parts = Collections.synchronizedMap(new WeakHashMap<StandInServer, Packs>());

    private final Map<String, Map<String, Object>> packs = new ConcurrentHashMap<>();

    /** The packs part of this stand-in. */
    public static Packs of(StandInServer server) {
        return parts.get(server);
    }

    /** Stores a pack of the scenic or area: kind "base" or "entire", its file and size in bytes. */
    public void add(String type, String id, String kind, String fileName, long size) {
        packs.put(type + ":" + id + ":" + kind, Areas.map("id", id, "name", kind, "fileName", fileName, "size", size));
    }

    /** Sends the file of the pack named by the path, or 404 when no pack has that file. */
    void download(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/download/".length());
        long size = -1;
        for (Map<String, Object> pack : packs.values()) {
            if (name.equals(pack.get("fileName"))) {
                size = (Long) pack.get("size");
            }
        }
        exchange.sendResponseHeaders(size < 0 ? 404 : 200, size < 0 ? -1 : size);
        try (OutputStream out = exchange.getResponseBody()) {
            for (long i = 0; i < size; i++) {
                // The body is filler bytes running 0 to 250 over and over, not a real pack's
                // content; only its length matches the stored size.
                out.write((int) (i % 251));
            }
        }
    }

    static void register(StandInServer server) {
        final Packs store = new Packs();
        parts.put(server, store);
        server.route("/getOfflinePack", form -> {
            String key = form.get("type") + ":" + form.get("id") + ":";
            return StandInServer.ok(Areas.map("base", store.packs.get(key + "base"), "entire", store.packs.get(key + "entire")));
        });
    }
}
