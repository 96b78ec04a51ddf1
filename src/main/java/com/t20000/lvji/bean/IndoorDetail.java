package com.t20000.lvji.bean;

import java.util.ArrayList;

/**
 * getIndoorDetail's reply: an indoor map of a scenic (a museum, a hall): its voices and its areas
 * (floors), each with its spot groups and its ungrouped spots; and whether the scenic needs buying
 * (isNeedAuth "1") and the caller holds it (isAuth "1").
 */
public class IndoorDetail extends Result {
    /**
     * Fields are public and the getters hand back these same lists, so a caller that changes a
     * list changes this reply.
     */
    public Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        public String id;
        public String name;
        /**
         * Both flags are strings; only "1" carries the meaning given above.
         */
        public String isNeedAuth;
        public String isAuth;
        public ArrayList<Lang> lans;
        public ArrayList<Area> areas;

        public ArrayList<Lang> getLans() {
            return lans;
        }

        public ArrayList<Area> getAreas() {
            return areas;
        }
    }

    /**
     * An area (a floor). A spot sits either in one of its groups or in indoorScenics, as an
     * ungrouped spot.
     */
    public static class Area {
        public String name;
        public ArrayList<IndoorScenicGroup> indoorScenicGroup;
        public ArrayList<IndoorScenic> indoorScenics;

        public ArrayList<IndoorScenicGroup> getIndoorScenicGroup() {
            return indoorScenicGroup;
        }

        public ArrayList<IndoorScenic> getIndoorScenics() {
            return indoorScenics;
        }
    }

    /**
     * Has the same fields as ScenicDetail.Lang, but styles holds IndoorDetail.LangStyle. A list of
     * one Lang type cannot be passed as a list of the other.
     */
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

    /** A voice style, as the scenic's. */
    public static class LangStyle extends ScenicDetail.LangStyle {
    }
}
