package com.t20000.lvji.bean;

/**
 * A suggested tour route through a scenic.
 */
public class ScenicRoute {
    public String id;
    public String name;

    /**
     * Only name has a getter; id is read as a field.
     */
    public String getName() {
        return name;
    }
}
