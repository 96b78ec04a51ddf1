/*
 * Part of the server stand-in (see StandInServer): the scenics (sights) and their routes.
 */
package com.t20000.lvji.standin;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Scenics {
    private static final Map<StandInServer, Scenics> parts = Collections.synchronizedMap(new WeakHashMap<StandInServer, Scenics>());

    /** A stored scenic. */
    public static class Scenic {
        public final String id;
        public final String name;
        final List<Map<String, Object>> routes = new CopyOnWriteArrayList<>();

        Scenic(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public Scenic route(String name) {
            routes.add(Areas.map("id", String.valueOf(routes.size() + 1), "name", name));
            return this;
        }
    }

    private final Map<String, Scenic> byId = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(500);

    /** The scenics part of this stand-in. */
    public static Scenics of(StandInServer server) {
        return parts.get(server);
    }

    public Scenic add(String name) {
        Scenic scenic = new Scenic(String.valueOf(nextId.incrementAndGet()), name);
        byId.put(scenic.id, scenic);
        return scenic;
    }

    Scenic find(Map<String, String> form) throws StandInServer.ApiError {
        Scenic scenic = byId.get(String.valueOf(form.get("scenicId")));
        if (scenic == null) {
            throw new StandInServer.ApiError("0", "景区不存在");
        }
        return scenic;
    }

    static void register(StandInServer server) {
        final Scenics scenics = new Scenics();
        parts.put(server, scenics);
        server.route("/getScenicDetail", form -> {
            Scenic scenic = scenics.find(form);
            return StandInServer.ok(Areas.map("id", scenic.id, "name", scenic.name, "scenicRoutes", scenic.routes));
        });
    }
}
