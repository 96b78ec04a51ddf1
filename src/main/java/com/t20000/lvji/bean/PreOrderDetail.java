/*
 * Holds the pre-order reply: Content carries the scenic's id, name and price as strings, kept as
 * sent. Content is Serializable on its own, so it can be serialized apart from the reply that
 * wraps it.
 */
package com.t20000.lvji.bean;

import java.io.Serializable;

/**
 * getPreOrderDetail's reply: what buying a scenic spot's guide costs, shown before paying.
 */
public class PreOrderDetail extends Result {
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public static class Content implements Serializable {
        private String scenicId;
        private String scenicName;
        /**
         * The price is kept as text; format it for display or parse it for arithmetic where it is
         * used.
         */
        private String price;

        public String getScenicId() {
            return scenicId;
        }

        public void setScenicId(String scenicId) {
            this.scenicId = scenicId;
        }

        public String getScenicName() {
            return scenicName;
        }

        public void setScenicName(String scenicName) {
            this.scenicName = scenicName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
