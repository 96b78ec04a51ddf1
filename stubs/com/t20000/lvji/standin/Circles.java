/*
 * Part of the server stand-in (see StandInServer): the travel circle's posts with their pictures,
 * videos, likes and comments, the users' collected video posts, and the calls that read and change
 * them; a like or comment counts toward the author's daily golden-pea tasks; videos are downloaded
 * from /download/<name>.
 */
package com.t20000.lvji.standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Circles {
    /** A stored post. */
    public static class Post {
        public final String id;
        public final Users.User author;
        public final long createTime = System.currentTimeMillis();
        public String topicId = "";
        public String text = "";
        public String shareUrl = "";
        /** Each picture: its name, thumbnail name, width and height. */
        public final List<String[]> pics = new ArrayList<>();
        public String videoName = "";
        public String videoPicName = "";
        /** The video file's bytes, served at /download/<videoName>. */
        public byte[] videoBytes;
        public final Set<Users.User> likes = Collections.synchronizedSet(new LinkedHashSet<Users.User>());
        public final List<Object[]> comments = new CopyOnWriteArrayList<>();
        final Map<Users.User, Long> collectedBy = new LinkedHashMap<>();

        Post(String id, Users.User author) {
            this.id = id;
            this.author = author;
        }
    }

    private final StandInServer server;
    private final List<Post> posts = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextId = new AtomicInteger(500);

    Circles(StandInServer server) {
        this.server = server;
    }

    public Post add(Users.User author, String text) {
        Post post = new Post(String.valueOf(nextId.incrementAndGet()), author);
        post.text = text;
        posts.add(0, post);
        return post;
    }

    /** Deletes the post, as its author would elsewhere. */
    public void remove(Post post) {
        posts.remove(post);
    }

    /** The user collects the post, as the app's collect button would. */
    public synchronized void collect(Users.User user, Post post) {
        post.collectedBy.put(user, System.currentTimeMillis());
    }

    private Post post(String id) throws StandInServer.ApiError {
        for (Post post : posts) {
            if (post.id.equals(id)) {
                return post;
            }
        }
        throw new StandInServer.ApiError("0", "该动态已被删除");
    }

    private Users.User viewer(Map<String, String> form) {
        try {
            return server.users.session(form);
        } catch (StandInServer.ApiError e) {
            return null;
        }
    }

    private static Map<String, Object> video(Post post) {
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("videoName", post.videoName);
        video.put("videoSuffix", post.videoName.isEmpty() ? "" : "mp4");
        video.put("videoPicName", post.videoPicName);
        video.put("videoPicSuffix", post.videoPicName.isEmpty() ? "" : "jpg");
        return video;
    }

    private static Map<String, Object> circle(Post post, Users.User viewer) {
        Map<String, Object> circle = new LinkedHashMap<>();
        circle.put("id", post.id);
        circle.put("userId", post.author.id);
        circle.put("topicId", post.topicId);
        circle.put("nickname", post.author.nickname);
        circle.put("headPicThumbName", post.author.picName);
        circle.put("createTime", String.valueOf(post.createTime));
        circle.put("text", post.text);
        List<Map<String, Object>> pics = new ArrayList<>();
        for (String[] pic : post.pics) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("picName", pic[0]);
            item.put("picThumbName", pic[1]);
            item.put("width", pic[2]);
            item.put("height", pic[3]);
            pics.add(item);
        }
        circle.put("pics", pics);
        circle.put("video", video(post));
        circle.put("isLike", viewer != null && post.likes.contains(viewer) ? "1" : "2");
        circle.put("likeCount", String.valueOf(post.likes.size()));
        circle.put("commentCount", String.valueOf(post.comments.size()));
        circle.put("forwardCount", "0");
        circle.put("share_url", post.shareUrl);
        return circle;
    }

    private static Map<String, Object> comment(Object[] comment) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("nickname", ((Users.User) comment[0]).nickname);
        item.put("content", comment[1]);
        item.put("createTime", String.valueOf(comment[2]));
        return item;
    }

    void register() {
        server.route("/getCircleList", form -> {
            Users.User viewer = viewer(form);
            String topicId = form.getOrDefault("topicId", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Post post : posts) {
                if (topicId.isEmpty() || topicId.equals(post.topicId)) {
                    list.add(circle(post, viewer));
                }
            }
            return StandInServer.ok(list);
        });
        server.route("/getCircleDetail", form -> {
            Post post = post(form.get("circleId"));
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("circle", circle(post, viewer(form)));
            List<Map<String, Object>> comments = new ArrayList<>();
            for (Object[] comment : post.comments) {
                comments.add(comment(comment));
            }
            content.put("comments", comments);
            List<String> likes = new ArrayList<>();
            for (Users.User user : post.likes.toArray(new Users.User[0])) {
                likes.add(user.nickname);
            }
            content.put("likes", likes);
            return StandInServer.ok(content);
        });
        server.route("/toggleCircleLike", form -> {
            Users.User user = server.users.session(form);
            if (!user.id.equals(form.get("userId"))) {
                throw new StandInServer.ApiError("0", "非法请求");
            }
            Post post = post(form.get("circleId"));
            if ("1".equals(form.get("type"))) {
                if (post.likes.add(user)) {
                    server.mePages.taskDone(post.author, "postLiked");
                }
            } else if ("2".equals(form.get("type"))) {
                post.likes.remove(user);
            } else {
                throw new StandInServer.ApiError("0", "非法请求");
            }
            return StandInServer.ok(Collections.singletonMap("likeCount", String.valueOf(post.likes.size())));
        });
        server.route("/addCircleComment", form -> {
            Users.User user = server.users.session(form);
            Post post = post(form.get("circleId"));
            String content = form.getOrDefault("content", "").trim();
            if (content.isEmpty()) {
                throw new StandInServer.ApiError("0", "请输入评论内容");
            }
            Object[] comment = {user, content, System.currentTimeMillis()};
            post.comments.add(comment);
            server.mePages.taskDone(post.author, "postComment");
            return StandInServer.ok(comment(comment));
        });
        server.route("/getMyCollectList", form -> {
            Users.User user = server.users.session(form);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (this) {
                for (Post post : posts) {
                    Long collected = post.collectedBy.get(user);
                    if (collected == null || post.videoName.isEmpty()) {
                        continue;
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("recordId", post.id);
                    item.put("userId", post.author.id);
                    item.put("nickname", post.author.nickname);
                    item.put("headPicThumbName", post.author.picName);
                    item.put("headPicThumbSuffix", post.author.picName.isEmpty() ? "" : "jpg");
                    item.put("text", post.text);
                    item.put("postTime", String.valueOf(post.createTime));
                    item.put("collectDate", Users.date(collected));
                    item.put("video", video(post));
                    list.add(item);
                }
            }
            return StandInServer.ok(list);
        });
    }

    /** Sends the video named by the path; false, sending nothing, when no post has it. */
    boolean download(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/download/".length());
        byte[] bytes = null;
        for (Post post : posts) {
            if (post.videoName.equals(name) && post.videoBytes != null) {
                bytes = post.videoBytes;
            }
        }
        if (bytes == null) {
            return false;
        }
        StandInServer.send(exchange, 200, "video/mp4", bytes);
        return true;
    }
}
