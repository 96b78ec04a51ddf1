package com.t20000.lvji.bean;

import java.io.Serializable;

/**
 * One picture of a grid: the thumbnail shown and the big picture opened on a tap.
 */
public class ImageInfo implements Serializable {
    /**
     * Only string fields, so a list of these can be written whole as Serializable.
     */
    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() { return thumbnailUrl; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public String getBigImageUrl() { return bigImageUrl; }
    public void setBigImageUrl(String bigImageUrl) { this.bigImageUrl = bigImageUrl; }
}
