/*
 * Maps a post's detail reply: a Result whose Content holds the Circle, its Comment list and the
 * likers' names as plain strings. CommentReply is nested here but is its own Result, and it
 * carries one Comment directly as its content, with no wrapper object. Unlike Circle, Comment is
 * not Serializable.
 */
package com.t20000.lvji.bean;

import java.util.List;

/**
 * getCircleDetail's reply: the post, its comments and the names of those who liked it.
 */
public class CircleDetail extends Result {
    private Content content;

    public Content getContent() { return content; }
    public void setContent(Content content) { this.content = content; }

    public static class Content {
        private Circle circle;
        private List<Comment> comments;
        /**
         * Plain strings only, with no user ids beside them.
         */
        private List<String> likes;

        public Circle getCircle() { return circle; }
        public void setCircle(Circle circle) { this.circle = circle; }
        public List<Comment> getComments() { return comments; }
        public void setComments(List<Comment> comments) { this.comments = comments; }
        public List<String> getLikes() { return likes; }
        public void setLikes(List<String> likes) { this.likes = likes; }
    }

    /** A comment: who wrote it, what and when. */
    public static class Comment {
        private String nickname;
        private String content;
        private String createTime;

        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getCreateTime() { return createTime; }
        public void setCreateTime(String createTime) { this.createTime = createTime; }
    }

    /** addCircleComment's reply: the stored comment. */
    public static class CommentReply extends Result {
        /**
         * Its content is the Comment itself, so a new comment has the same type as the entries in
         * Content's comments list.
         */
        private Comment content;

        public Comment getContent() { return content; }
        public void setContent(Comment content) { this.content = content; }
    }
}
