package com.t20000.lvji.bean;

import java.util.ArrayList;

/**
 * getScenicDetail's reply: a scenic and its routes.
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

        public ArrayList<ScenicRoute> getScenicRoutes() {
            return scenicRoutes;
        }
    }
}
