package com.t20000.lvji.bean;

import java.util.List;

/**
 * getCircleList's reply: the posts of a topic, newest first.
 */
public class CircleList extends Result {
    /**
     * Null when never set; the order is the one the reply gives.
     */
    private List<Circle> content;

    public List<Circle> getContent() { return content; }
    public void setContent(List<Circle> content) { this.content = content; }
}
