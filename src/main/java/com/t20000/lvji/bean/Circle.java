/*
 * Describes one travel-circle post as a serializable bean of strings with plain accessors, plus a
 * list of Pic and a Video, both nested here. Counts and the like flag stay text, so a screen that
 * changes likeCount after a tap must parse it, change it and store it back itself. Java
 * serialization of a Circle walks into its pics and its video, so both nested types implement
 * Serializable as well.
 */
package com.t20000.lvji.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A post of the travel circle: its author, text, pictures or video, and the viewer's like ("1"
 * liked, "2" not) with its counts.
 */
public class Circle implements Serializable {
    private String id;
    private String userId;
    private String topicId;
    private String nickname;
    /**
     * The avatar comes as a base name and a separate suffix, stored apart exactly as received.
     */
    private String headPicThumbName;
    private String headPicThumbSuffix;
    private String createTime;
    private String text;
    /**
     * Either may be null when nothing sets it, so check both before use.
     */
    private List<Pic> pics;
    private Video video;
    /**
     * isLike holds its codes as text; changing it does not touch likeCount, which has to be
     * updated on its own.
     */
    private String isLike;
    private String likeCount;
    private String commentCount;
    private String forwardCount;
    /**
     * Unlike the other fields, this one keeps an underscore name, and its accessors follow it as
     * getShare_url and setShare_url.
     */
    private String share_url;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getTopicId() { return topicId; }
    public void setTopicId(String topicId) { this.topicId = topicId; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadPicThumbName() { return headPicThumbName; }
    public void setHeadPicThumbName(String headPicThumbName) { this.headPicThumbName = headPicThumbName; }
    public String getHeadPicThumbSuffix() { return headPicThumbSuffix; }
    public void setHeadPicThumbSuffix(String headPicThumbSuffix) { this.headPicThumbSuffix = headPicThumbSuffix; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public List<Pic> getPics() { return pics; }
    public void setPics(List<Pic> pics) { this.pics = pics; }
    public Video getVideo() { return video; }
    public void setVideo(Video video) { this.video = video; }
    public String getIsLike() { return isLike; }
    public void setIsLike(String isLike) { this.isLike = isLike; }
    public String getLikeCount() { return likeCount; }
    public void setLikeCount(String likeCount) { this.likeCount = likeCount; }
    public String getCommentCount() { return commentCount; }
    public void setCommentCount(String commentCount) { this.commentCount = commentCount; }
    public String getForwardCount() { return forwardCount; }
    public void setForwardCount(String forwardCount) { this.forwardCount = forwardCount; }
    public String getShare_url() { return share_url; }
    public void setShare_url(String share_url) { this.share_url = share_url; }

    /** A picture of the post: its file, its thumbnail and its size in pixels. */
    public static class Pic implements Serializable {
        private String picName;
        private String picThumbName;
        /**
         * width and height are text; parse them before using them to size a view, and expect null
         * when they are never set.
         */
        private String width;
        private String height;

        public String getPicName() { return picName; }
        public void setPicName(String picName) { this.picName = picName; }
        public String getPicThumbName() { return picThumbName; }
        public void setPicThumbName(String picThumbName) { this.picThumbName = picThumbName; }
        public String getWidth() { return width; }
        public void setWidth(String width) { this.width = width; }
        public String getHeight() { return height; }
        public void setHeight(String height) { this.height = height; }
    }

    /** The video of a post: its file name (what is downloaded) and its cover picture. */
    public static class Video implements Serializable {
        private String videoName;
        /**
         * Each file is stored as a name and a separate suffix, for the video and for its cover
         * picture alike.
         */
        private String videoSuffix;
        private String videoPicName;
        private String videoPicSuffix;

        public String getVideoName() { return videoName; }
        public void setVideoName(String videoName) { this.videoName = videoName; }
        public String getVideoSuffix() { return videoSuffix; }
        public void setVideoSuffix(String videoSuffix) { this.videoSuffix = videoSuffix; }
        public String getVideoPicName() { return videoPicName; }
        public void setVideoPicName(String videoPicName) { this.videoPicName = videoPicName; }
        public String getVideoPicSuffix() { return videoPicSuffix; }
        public void setVideoPicSuffix(String videoPicSuffix) { this.videoPicSuffix = videoPicSuffix; }
    }
}
