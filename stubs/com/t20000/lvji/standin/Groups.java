/*
 * Part of the server stand-in (see StandInServer): friendships, groups with their members, and the
 * group's city scenic recommendations, with the calls that search, join, list and remove them.
 */
package com.t20000.lvji.standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Groups {
    /** A stored group chat. */
    public static class Group {
        public final String id;
        public final String name;
        public final String ownerId;
        public String picThumbName = "";
        /** The kind of group chat checkIsChatGroup gives. */
        public String isChatGroup = "1";
        public String cityId = "";
        /** The mipmap name of the group's picture. */
        public String groupPicName = "";
        public final Set<String> members = new LinkedHashSet<>();
        public final List<Map<String, Object>> recommends = new ArrayList<>();

        Group(String id, String name, String ownerId) {
            this.id = id;
            this.name = name;
            this.ownerId = ownerId;
            members.add(ownerId);
        }

        public void recommend(String scenicId, String name, String picName) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("scenicId", scenicId);
            info.put("name", name);
            info.put("picName", picName);
            recommends.add(info);
        }
    }

    private final StandInServer server;
    private final Map<String, Group> byId = new ConcurrentHashMap<>();
    private final Set<String> friendships = ConcurrentHashMap.newKeySet();
    private final AtomicInteger nextId = new AtomicInteger(500);

    Groups(StandInServer server) {
        this.server = server;
    }

    public Group add(String name, Users.User owner) {
        Group group = new Group("g" + nextId.incrementAndGet(), name, owner.id);
        byId.put(group.id, group);
        return group;
    }

    public void befriend(String userId, String otherId) {
        friendships.add(userId + ":" + otherId);
        friendships.add(otherId + ":" + userId);
    }

    public boolean areFriends(String userId, String otherId) {
        return friendships.contains(userId + ":" + otherId);
    }

    private Group group(Map<String, String> form) throws StandInServer.ApiError {
        Group group = byId.get(String.valueOf(form.get("groupId")));
        if (group == null) {
            throw new StandInServer.ApiError("0", "群组不存在");
        }
        return group;
    }

    /** The users in the order they were added. */
    private Collection<Users.User> users() {
        return new TreeMap<>(server.users.byId).values();
    }

    private Map<String, Object> row(Users.User viewer, Users.User user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", user.id);
        row.put("name", user.nickname);
        row.put("picThumbName", user.picName);
        row.put("type", "1");
        row.put("isFriend", areFriends(viewer.id, user.id) ? "1" : "2");
        return row;
    }

    private Map<String, Object> row(Users.User viewer, Group group) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", group.id);
        row.put("name", group.name);
        row.put("picThumbName", group.picThumbName);
        row.put("type", "2");
        row.put("isJoin", group.members.contains(viewer.id) ? "1" : "2");
        return row;
    }

    void register() {
        // users by name (part of it), travel number or phone; groups by name (part of it)
        server.route("/searchUser", form -> {
            Users.User me = server.users.session(form);
            String keyword = form.getOrDefault("keyword", "").trim();
            if (keyword.isEmpty()) {
                throw new StandInServer.ApiError("0", "请输入搜索内容");
            }
            List<Object> rows = new ArrayList<>();
            for (Users.User user : users()) {
                if (user.nickname.contains(keyword) || keyword.equals(user.travelSn) || keyword.equals(user.phone)) {
                    rows.add(row(me, user));
                }
            }
            for (Group group : new TreeMap<>(byId).values()) {
                if (group.name.contains(keyword)) {
                    rows.add(row(me, group));
                }
            }
            return StandInServer.ok(rows);
        });
        server.route("/joinGroup", form -> {
            Users.User me = server.users.session(form);
            group(form).members.add(me.id);
            return StandInServer.ok(null);
        });
        server.route("/checkIsChatGroup", form -> {
            server.users.session(form);
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("isChatGroup", group(form).isChatGroup);
            return StandInServer.ok(content);
        });
        // nearby: the other users of the caller's city
        server.route("/getNearUsers", form -> {
            Users.User me = server.users.session(form);
            List<Object> rows = new ArrayList<>();
            for (Users.User user : users()) {
                if (user != me && !me.cityId.isEmpty() && me.cityId.equals(user.cityId)) {
                    rows.add(row(me, user));
                }
            }
            return StandInServer.ok(rows);
        });
        server.route("/addFriends", form -> {
            Users.User me = server.users.session(form);
            for (String id : form.getOrDefault("friendIds", "").split(",")) {
                if (server.users.byId.containsKey(id) && !id.equals(me.id)) {
                    befriend(me.id, id);
                }
            }
            return StandInServer.ok(null);
        });
        server.route("/getFriends", form -> {
            Users.User me = server.users.session(form);
            List<Object> rows = new ArrayList<>();
            for (Users.User user : users()) {
                if (areFriends(me.id, user.id)) {
                    rows.add(row(me, user));
                }
            }
            return StandInServer.ok(rows);
        });
        server.route("/getGroupMembers", form -> {
            Users.User me = server.users.session(form);
            List<Object> rows = new ArrayList<>();
            for (String id : group(form).members) {
                rows.add(row(me, server.users.byId.get(id)));
            }
            return StandInServer.ok(rows);
        });
        server.route("/removeGroupMembers", form -> {
            Users.User me = server.users.session(form);
            Group group = group(form);
            if (!group.ownerId.equals(me.id)) {
                throw new StandInServer.ApiError("0", "只有群主可以移出成员");
            }
            for (String id : form.getOrDefault("memberIds", "").split(",")) {
                if (!id.equals(group.ownerId)) {
                    group.members.remove(id);
                }
            }
            return StandInServer.ok(null);
        });
        server.route("/getGroupScenicRecommend", form -> {
            server.users.session(form);
            Group group = group(form);
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("cityId", group.cityId);
            content.put("groupPicName", group.groupPicName);
            content.put("infos", group.recommends);
            return StandInServer.ok(content);
        });
    }
}
