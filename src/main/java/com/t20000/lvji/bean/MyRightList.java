/*
 * Holds the rights reply as a list of MyRight, each a set of plain string fields with getters and
 * setters and no logic. The list starts empty, so a caller that reads it before setContent gets
 * zero rights rather than null, unless null is set.
 */
package com.t20000.lvji.bean;

import java.util.ArrayList;

/**
 * getMyRightList's reply: the user's rights (VIP, scenic guides...), each valid until its time.
 */
public class MyRightList extends Result {
    private ArrayList<MyRight> content = new ArrayList<>();

    public ArrayList<MyRight> getContent() {
        return content;
    }

    public void setContent(ArrayList<MyRight> content) {
        this.content = content;
    }

    /** One right: type "1" VIP, "3" a scenic spot's guide (id is the scenic spot's). */
    public static class MyRight {
        private String id;
        private String type;
        private String pic;
        private String title;
        /**
         * An expiry flag kept as text; this class does not interpret its values, so compare it
         * with the server's codes.
         */
        private String isExpired;
        /**
         * The validity end time as the server's string; no date parsing happens here.
         */
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIsExpired() {
            return isExpired;
        }

        public void setIsExpired(String isExpired) {
            this.isExpired = isExpired;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
