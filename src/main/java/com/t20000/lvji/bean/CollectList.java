package com.t20000.lvji.bean;

import java.util.List;

/**
 * getMyCollectList's reply: the user's collected video posts.
 */
public class CollectList extends Result {
    /**
     * Null when never set; each entry is a collected video post.
     */
    private List<Collect> content;

    public List<Collect> getContent() { return content; }
    public void setContent(List<Collect> content) { this.content = content; }
}
