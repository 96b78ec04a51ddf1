/*
 * Maps the order-creation reply into a Result holding one Content, with the order's id and
 * creation time as text.
 */
package com.t20000.lvji.bean;

import java.io.Serializable;

/**
 * createVipOrder's reply: the new (unpaid) order's id and the time it was created.
 */
public class CreateVipOrder extends Result {
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * Content alone is Serializable, so it can be handed on by itself, without the outer reply.
     */
    public static class Content implements Serializable {
        private String id;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
