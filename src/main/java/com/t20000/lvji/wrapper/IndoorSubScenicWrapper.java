package com.t20000.lvji.wrapper;

/**
 * A row of the indoor spot list: a spot group (open or closed) or a spot, its name and its bean
 * (IndoorScenicGroup or IndoorScenic).
 */
public class IndoorSubScenicWrapper {
    private boolean subScenicGroup;
    private boolean open;
    private String name;
    /**
     * Untyped, so which bean it holds follows the subScenicGroup flag, and a mismatched cast fails
     * only when it is read.
     */
    private Object detail;

    public static IndoorSubScenicWrapper create() {
        return new IndoorSubScenicWrapper();
    }

    public boolean isSubScenicGroup() {
        return subScenicGroup;
    }

    /**
     * Setters return this so that a row can be built in one chain from create().
     */
    public IndoorSubScenicWrapper setSubScenicGroup(boolean subScenicGroup) {
        this.subScenicGroup = subScenicGroup;
        return this;
    }

    public boolean isOpen() {
        return open;
    }

    public IndoorSubScenicWrapper setOpen(boolean open) {
        this.open = open;
        return this;
    }

    public String getName() {
        return name;
    }

    public IndoorSubScenicWrapper setName(String name) {
        this.name = name;
        return this;
    }

    public Object getDetail() {
        return detail;
    }

    public IndoorSubScenicWrapper setDetail(Object detail) {
        this.detail = detail;
        return this;
    }
}
