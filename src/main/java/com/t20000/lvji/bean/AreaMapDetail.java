package com.t20000.lvji.bean;

import java.util.ArrayList;

/**
 * getAreaMapDetail's reply: an area's map (its size and the longitudes and latitudes of its
 * edges), voices, routes, merchant groups and scenics, and whether it needs buying (isNeedAuth
 * "1") and the caller holds it (isAuth "1").
 */
public class AreaMapDetail extends Result {
    public Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        public String id;
        public String name;
        /**
         * Both flags are text; only "1" means yes.
         */
        public String isNeedAuth;
        public String isAuth;
        /**
         * The map's size, paired with the four edges below: west and east are longitudes, north
         * and south are latitudes.
         */
        public int mapWidth;
        public int mapHeight;
        public double west;
        public double north;
        public double east;
        public double south;
        /**
         * Each list is null when never filled, and getters return the live list, not a copy.
         */
        public ArrayList<Lan> lans;
        public ArrayList<AreaRoute> areaRoutes;
        public ArrayList<ElbeMerchant> elbeMerchantList;
        public ArrayList<Scenic> scenics;

        public ArrayList<Lan> getLans() {
            return lans;
        }

        public ArrayList<AreaRoute> getAreaRoutes() {
            return areaRoutes;
        }

        public ArrayList<ElbeMerchant> getElbeMerchantList() {
            return elbeMerchantList;
        }
    }

    /** A language of the area's guide, with its voice styles. */
    public static class Lan {
        public String lanId;
        public String iconName;
        public ArrayList<Style> styles;

        public String getLanId() {
            return lanId;
        }

        public String getIconName() {
            return iconName;
        }

        public ArrayList<Style> getStyles() {
            return styles;
        }
    }

    /** A voice style, with a sample of the area's guide spoken in it. */
    public static class Style {
        public String id;
        public String name;
        public String iconName;
        /**
         * A style carries its own lanId, which can be set after parsing, so it still names its
         * language once taken out of its Lan.
         */
        public String lanId;
        public String audioName;

        public String getId() {
            return id;
        }

        public String getLanId() {
            return lanId;
        }

        public void setLanId(String lanId) {
            this.lanId = lanId;
        }

        /**
         * iconName has a setter but no getter; read the public field.
         */
        public void setIconName(String iconName) {
            this.iconName = iconName;
        }
    }

    public static class AreaRoute {
        public String id;
        public String name;
    }

    /** A group of merchants (food, lodging...) of the area. */
    public static class ElbeMerchant {
        public String name;
        public ArrayList<Merchant> list;

        public ArrayList<Merchant> getList() {
            return list;
        }
    }

    public static class Merchant {
        public String name;
        public String address;
    }

    public static class Scenic {
        public String id;
        public String name;
    }
}
