/*
 * A serializable bean for one collected post, filled through plain accessors. It borrows
 * Circle.Video rather than defining its own, so the two stay the same shape, and serializing a
 * Collect carries the video too. postTime and collectDate are both kept as text, and no order
 * between them is checked.
 */
package com.t20000.lvji.bean;

import java.io.Serializable;

/**
 * A collected video post: the post (recordId), its author, text and video, when it was posted
 * and when it was collected.
 */
public class Collect implements Serializable {
    /**
     * recordId names the collected post, not this collect entry; there is no separate id field for
     * the entry itself.
     */
    private String recordId;
    private String userId;
    private String nickname;
    /**
     * The avatar is a base name with its suffix stored apart, as in Circle.
     */
    private String headPicThumbName;
    private String headPicThumbSuffix;
    private String text;
    private String postTime;
    private String collectDate;
    private Circle.Video video;

    public String getRecordId() { return recordId; }
    public void setRecordId(String recordId) { this.recordId = recordId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadPicThumbName() { return headPicThumbName; }
    public void setHeadPicThumbName(String headPicThumbName) { this.headPicThumbName = headPicThumbName; }
    public String getHeadPicThumbSuffix() { return headPicThumbSuffix; }
    public void setHeadPicThumbSuffix(String headPicThumbSuffix) { this.headPicThumbSuffix = headPicThumbSuffix; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getPostTime() { return postTime; }
    public void setPostTime(String postTime) { this.postTime = postTime; }
    public String getCollectDate() { return collectDate; }
    public void setCollectDate(String collectDate) { this.collectDate = collectDate; }
    public Circle.Video getVideo() { return video; }
    public void setVideo(Circle.Video video) { this.video = video; }
}
