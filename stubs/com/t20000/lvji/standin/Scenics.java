/*
 * Part of the server stand-in (see StandInServer): the scenics (sights) with their profiles,
 * voices, routes, spots and indoor maps, which users hold each scenic, scenic activation by code
 * and the reports sent from the scenic map. Activation is a licence check: every code is refused,
 * and no user holds a scenic unless a test's own call says so.
 */
package com.t20000.lvji.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Scenics {
    private static final Map<StandInServer, Scenics> parts = Collections.synchronizedMap(new WeakHashMap<StandInServer, Scenics>());
    private static final AtomicInteger nextSpotId = new AtomicInteger(9000);

    /** Voice languages and their styles, as the detail replies list them. */
    static class Voices {
        final Map<String, Map<String, Object>> lans = new LinkedHashMap<>();

        @SuppressWarnings("unchecked")
        synchronized void add(String lanId, String styleId, String styleName) {
            Map<String, Object> lan = lans.get(lanId);
            if (lan == null) {
                lan = Areas.map("lanId", lanId, "iconName", "lan_" + lanId, "iconSuffix", ".png", "styles", new ArrayList<>());
                lans.put(lanId, lan);
            }
            ((List<Object>) lan.get("styles")).add(Areas.map("id", styleId, "name", styleName));
        }
    }

    static Map<String, Object> spot(String name, String intro, String audioName) {
        return Areas.map("id", String.valueOf(nextSpotId.incrementAndGet()), "name", name, "intro", intro,
                "picName", "", "audioName", audioName);
    }

    /** A stored scenic. */
    public static class Scenic {
        public final String id;
        public final String name;
        public boolean needAuth = true;
        public String level = "";
        public String intro = "";
        public String picName = "";
        public String audioName = "";
        public String address = "";
        public String openTimeDesc = "";
        public double lat;
        public double lng;
        final List<Map<String, Object>> routes = new CopyOnWriteArrayList<>();
        final Voices voices = new Voices();
        public final List<Map<String, Object>> spots = new CopyOnWriteArrayList<>();
        final Map<String, Indoor> indoors = new ConcurrentHashMap<>();
        final Set<String> holders = ConcurrentHashMap.newKeySet();

        Scenic(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public Scenic route(String name) {
            routes.add(Areas.map("id", String.valueOf(routes.size() + 1), "name", name));
            return this;
        }

        public Scenic voice(String lanId, String styleId, String styleName) {
            voices.add(lanId, styleId, styleName);
            return this;
        }

        public Scenic spot(String name, String intro, String audioName) {
            spots.add(Scenics.spot(name, intro, audioName));
            return this;
        }

        public Indoor indoor(String name) {
            Indoor indoor = new Indoor(String.valueOf(indoors.size() + 1), name);
            indoors.put(indoor.id, indoor);
            return indoor;
        }
    }

    /** An indoor map of a scenic: its voices and its floors, each with spot groups and ungrouped spots. */
    public static class Indoor {
        public final String id;
        public final String name;
        final Voices voices = new Voices();
        final List<Map<String, Object>> floors = new CopyOnWriteArrayList<>();

        Indoor(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public Indoor voice(String lanId, String styleId, String styleName) {
            voices.add(lanId, styleId, styleName);
            return this;
        }

        public Indoor floor(String name) {
            floors.add(Areas.map("name", name, "indoorScenicGroup", new CopyOnWriteArrayList<>(), "indoorScenics", new CopyOnWriteArrayList<>()));
            return this;
        }

        /** A group of spots (each with its own audio, the spot's name + ".mp3") on the last floor. */
        @SuppressWarnings("unchecked")
        public Indoor group(String name, String... spotNames) {
            List<Object> spots = new ArrayList<>();
            for (String spotName : spotNames) {
                spots.add(Scenics.spot(spotName, "", spotName + ".mp3"));
            }
            ((List<Object>) floors.get(floors.size() - 1).get("indoorScenicGroup"))
                    .add(Areas.map("id", String.valueOf(nextSpotId.incrementAndGet()), "name", name, "indoorScenics", spots));
            return this;
        }

        /** An ungrouped spot on the last floor. */
        @SuppressWarnings("unchecked")
        public Indoor spot(String name) {
            ((List<Object>) floors.get(floors.size() - 1).get("indoorScenics")).add(Scenics.spot(name, "", name + ".mp3"));
            return this;
        }
    }

    private final Map<String, Scenic> byId = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(500);
    /** The reports received, each as the fields sent and the sender's user id ("" when none). */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();

    /** The scenics part of this stand-in. */
    public static Scenics of(StandInServer server) {
        return parts.get(server);
    }

    public Scenic add(String name) {
        Scenic scenic = new Scenic(String.valueOf(nextId.incrementAndGet()), name);
        byId.put(scenic.id, scenic);
        return scenic;
    }

    /** A test's own call only: the user now holds the scenic. */
    public void holdForTest(Users.User user, Scenic scenic) {
        scenic.holders.add(user.id);
    }

    Scenic find(Map<String, String> form) throws StandInServer.ApiError {
        Scenic scenic = byId.get(String.valueOf(form.get("scenicId")));
        if (scenic == null) {
            throw new StandInServer.ApiError("0", "景区不存在");
        }
        return scenic;
    }

    static String isAuth(StandInServer server, Map<String, String> form, Scenic scenic) {
        Users.User user = Areas.caller(server, form);
        return user != null && scenic.holders.contains(user.id) ? "1" : "0";
    }

    static void register(StandInServer server) {
        final Scenics scenics = new Scenics();
        parts.put(server, scenics);
        server.route("/getScenicDetail", form -> {
            Scenic s = scenics.find(form);
            return StandInServer.ok(Areas.map("id", s.id, "name", s.name, "scenicRoutes", s.routes,
                    "isNeedAuth", s.needAuth ? "1" : "0", "isAuth", isAuth(server, form, s),
                    "level", s.level, "intro", s.intro, "picName", s.picName, "audioName", s.audioName,
                    "address", s.address, "openTimeDesc", s.openTimeDesc, "lat", s.lat, "lng", s.lng,
                    "lans", new ArrayList<>(s.voices.lans.values()), "subScenics", s.spots));
        });
        server.route("/getIndoorDetail", form -> {
            Scenic s = scenics.find(form);
            Indoor indoor = s.indoors.get(String.valueOf(form.get("indoorId")));
            if (indoor == null) {
                throw new StandInServer.ApiError("0", "室内地图不存在");
            }
            return StandInServer.ok(Areas.map("id", indoor.id, "name", indoor.name,
                    "isNeedAuth", s.needAuth ? "1" : "0", "isAuth", isAuth(server, form, s),
                    "lans", new ArrayList<>(indoor.voices.lans.values()), "areas", indoor.floors));
        });
        server.route("/activateScenic", form -> {
            server.users.session(form);
            scenics.find(form);
            if (form.getOrDefault("authCode", "").trim().isEmpty()) {
                throw new StandInServer.ApiError("0", "请输入激活码");
            }
            throw new StandInServer.ApiError("0", "激活码无效或已被使用");
        });
        server.route("/submitReport", form -> {
            scenics.find(form);
            if (form.getOrDefault("content", "").trim().isEmpty()) {
                throw new StandInServer.ApiError("0", "请描述您遇到的问题");
            }
            Map<String, String> report = new LinkedHashMap<>();
            for (String key : new String[]{"scenicId", "type", "content", "subScenicId", "supplement", "phone", "inScenic"}) {
                report.put(key, form.getOrDefault(key, ""));
            }
            Users.User user = Areas.caller(server, form);
            report.put("userId", user == null ? "" : user.id);
            scenics.reports.add(report);
            return StandInServer.ok(null);
        });
    }
}
