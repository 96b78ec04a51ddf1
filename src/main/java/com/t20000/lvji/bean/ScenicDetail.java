/*
 * Holds the scenic detail reply as public fields: Content lists the routes, the voice languages
 * and the sub spots, and each Lang lists its LangStyle entries. IndoorDetail's LangStyle extends
 * the nested LangStyle, so a field changed here changes both replies. Some fields also have
 * getters, and a list the reply lacks stays null.
 */
package com.t20000.lvji.bean;

import java.util.ArrayList;

/**
 * getScenicDetail's reply: a scenic (its profile, free intro audio, voices, routes and spots), and
 * whether it needs buying (isNeedAuth "1") and the caller holds it (isAuth "1").
 */
public class ScenicDetail extends Result {
    public Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        public String id;
        public String name;
        public ArrayList<ScenicRoute> scenicRoutes;
        public String isNeedAuth;
        public String isAuth;
        public String level;
        public String intro;
        public String picName;
        public String audioName;
        public String address;
        public String openTimeDesc;
        /**
         * lat and lng are doubles, so a reply without them leaves 0.0, not null, and the value
         * alone cannot tell a missing position from 0,0.
         */
        public double lat;
        public double lng;
        public ArrayList<Lang> lans;
        public ArrayList<SubScenic> subScenics;

        public ArrayList<ScenicRoute> getScenicRoutes() {
            return scenicRoutes;
        }

        public ArrayList<Lang> getLans() {
            return lans;
        }
    }

    /** A language of the scenic's guide, with its voice styles. */
    public static class Lang {
        public String lanId;
        public String iconName;
        public String iconSuffix;
        public ArrayList<LangStyle> styles;

        public String getLanId() {
            return lanId;
        }

        public String getIconName() {
            return iconName;
        }

        public String getIconSuffix() {
            return iconSuffix;
        }

        public ArrayList<LangStyle> getStyles() {
            return styles;
        }
    }

    /**
     * Only id and lanId have getters, while name, iconName and iconSuffix have only setters, so
     * read those three through the public fields.
     */
    public static class LangStyle {
        public String id;
        public String name;
        public String iconName;
        public String iconSuffix;
        public String lanId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public void setIconSuffix(String iconSuffix) {
            this.iconSuffix = iconSuffix;
        }

        public String getLanId() {
            return lanId;
        }

        public void setLanId(String lanId) {
            this.lanId = lanId;
        }
    }

    /** A spot of the scenic, with its guide audio. */
    public static class SubScenic {
        public String id;
        public String name;
        public String intro;
        public String picName;
        public String audioName;
    }
}
