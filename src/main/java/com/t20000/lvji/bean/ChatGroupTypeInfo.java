/*
 * Maps the group-type reply: a Result with one Content carrying a single string flag.
 */
package com.t20000.lvji.bean;

/**
 * checkIsChatGroup's reply: what kind of group a group chat is.
 */
public class ChatGroupTypeInfo extends Result {
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public static class Content {
        /**
         * A coded text value, not a boolean; callers compare its string, and it is null when never
         * set.
         */
        private String isChatGroup;

        public String getIsChatGroup() {
            return isChatGroup;
        }

        public void setIsChatGroup(String isChatGroup) {
            this.isChatGroup = isChatGroup;
        }
    }
}
