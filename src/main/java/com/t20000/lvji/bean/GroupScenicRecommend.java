/*
 * Maps the group recommendation reply into a Result holding one Content with the city id, the
 * picture name and a list of ScenicRecommendInfo. The three shortcut getters on the outer class
 * read straight through content. They are therefore only usable once content has been set; before
 * that, each of them throws a NullPointerException.
 */
package com.t20000.lvji.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * getGroupScenicRecommend's reply: the group's city, its picture (a mipmap name) and the scenic
 * spots recommended there.
 */
public class GroupScenicRecommend extends Result {
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public String getCityId() {
        return content.getCityId();
    }

    public String getGroupPicName() {
        return content.getGroupPicName();
    }

    public List<ScenicRecommendInfo> getInfos() {
        return content.getInfos();
    }

    public static class Content {
        private String cityId;
        private String groupPicName;
        /**
         * Starts as an empty list, so without a setter call or a reply value, getInfos returns an
         * empty list rather than null.
         */
        private List<ScenicRecommendInfo> infos = new ArrayList<>();

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getGroupPicName() {
            return groupPicName;
        }

        public void setGroupPicName(String groupPicName) {
            this.groupPicName = groupPicName;
        }

        public List<ScenicRecommendInfo> getInfos() {
            return infos;
        }

        public void setInfos(List<ScenicRecommendInfo> infos) {
            this.infos = infos;
        }
    }
}
