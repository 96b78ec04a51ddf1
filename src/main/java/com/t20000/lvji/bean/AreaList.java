/*
 * Maps the area-list reply into a Result holding a list of Content rows, each row an area's id,
 * name, pinyin and thumbnail name.
 */
package com.t20000.lvji.bean;

import java.util.ArrayList;

/**
 * getAreaList's reply: the areas (cities and regions) the guide covers.
 */
public class AreaList extends Result {
    /**
     * Public, with a getter but no setter; it is null until something fills it.
     */
    public ArrayList<Content> content;

    public ArrayList<Content> getContent() {
        return content;
    }

    public static class Content {
        public String id;
        public String name;
        public String pinyin;
        public String picThumbName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getPicThumbName() {
            return picThumbName;
        }
    }
}
