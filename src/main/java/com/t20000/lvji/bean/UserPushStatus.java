/*
 * Holds the notice settings reply: Content has four flag strings with plain accessors and no
 * logic, so callers compare each with "1" or "0" themselves. A flag may also be null when the
 * reply lacks it. The setters change only this object, and nothing here sends a change to the
 * server.
 */
package com.t20000.lvji.bean;

/**
 * getUserPushStatus's reply: the user's notice settings, each "1" (on) or "0" (off).
 */
public class UserPushStatus extends Result {
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public static class Content {
        /**
         * Compare each flag with the constant first, as in "1".equals(value), so a null flag reads
         * as off instead of throwing.
         */
        private String isShowChatMsgDetail;
        private String isReceiveTravelNotice;
        private String isReceiveNewChatMsgNotice;
        private String isReceiveOfficialNotice;

        public String getIsShowChatMsgDetail() {
            return isShowChatMsgDetail;
        }

        public void setIsShowChatMsgDetail(String isShowChatMsgDetail) {
            this.isShowChatMsgDetail = isShowChatMsgDetail;
        }

        public String getIsReceiveTravelNotice() {
            return isReceiveTravelNotice;
        }

        public void setIsReceiveTravelNotice(String isReceiveTravelNotice) {
            this.isReceiveTravelNotice = isReceiveTravelNotice;
        }

        public String getIsReceiveNewChatMsgNotice() {
            return isReceiveNewChatMsgNotice;
        }

        public void setIsReceiveNewChatMsgNotice(String isReceiveNewChatMsgNotice) {
            this.isReceiveNewChatMsgNotice = isReceiveNewChatMsgNotice;
        }

        public String getIsReceiveOfficialNotice() {
            return isReceiveOfficialNotice;
        }

        public void setIsReceiveOfficialNotice(String isReceiveOfficialNotice) {
            this.isReceiveOfficialNotice = isReceiveOfficialNotice;
        }
    }
}
