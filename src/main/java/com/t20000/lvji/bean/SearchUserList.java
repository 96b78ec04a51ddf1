package com.t20000.lvji.bean;

import java.util.ArrayList;

/**
 * A list of people and groups as the server gives them (search results, nearby users, friends,
 * a group's members).
 */
public class SearchUserList extends Result {
    /**
     * No initial value, unlike MyOrderList, so getContent returns null until content is set.
     */
    private ArrayList<SearchUser> content;

    public ArrayList<SearchUser> getContent() {
        return content;
    }

    public void setContent(ArrayList<SearchUser> content) {
        this.content = content;
    }

    public static class SearchUser {
        private String id;
        private String name;
        private String picThumbName;
        /** 1 a user, 2 a group. */
        private String type;
        /** For a user: 1 already a friend, 2 not yet. */
        private String isFriend;
        /** For a group: 1 already a member, 2 not yet. */
        private String isJoin;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicThumbName() {
            return picThumbName;
        }

        public void setPicThumbName(String picThumbName) {
            this.picThumbName = picThumbName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(String isFriend) {
            this.isFriend = isFriend;
        }

        public String getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(String isJoin) {
            this.isJoin = isJoin;
        }
    }
}
