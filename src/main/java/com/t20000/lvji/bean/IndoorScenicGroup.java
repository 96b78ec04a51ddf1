package com.t20000.lvji.bean;

import java.util.ArrayList;

/**
 * A group of an indoor map's spots (a room).
 */
public class IndoorScenicGroup {
    public String id;
    public String name;
    /**
     * The group's spots. These are not the area's ungrouped indoorScenics.
     */
    public ArrayList<IndoorScenic> indoorScenics;

    public String getName() {
        return name;
    }

    public ArrayList<IndoorScenic> getIndoorScenics() {
        return indoorScenics;
    }
}
