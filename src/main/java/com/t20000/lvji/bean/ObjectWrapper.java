/*
 * Holds a row for list adapters: the constructors fill object, object2 and object3 in that order
 * by chaining to each other, and viewType stays 0 until setViewType changes it.
 */
package com.t20000.lvji.bean;

/**
 * A list row's data: up to three objects, and the row's view type where a list shows several
 * templates.
 */
public class ObjectWrapper {
    private Object object;
    private Object object2;
    /**
     * Has no setter, so only the three-argument constructor can set it.
     */
    private Object object3;
    private int viewType;

    public ObjectWrapper() {
    }

    public ObjectWrapper(Object object) {
        this.object = object;
    }

    public ObjectWrapper(Object object, Object object2) {
        // Chaining lets the two- and three-argument forms set object exactly as the one-argument
        // form does.
        this(object);
        this.object2 = object2;
    }

    public ObjectWrapper(Object object, Object object2, Object object3) {
        this(object, object2);
        this.object3 = object3;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject2() {
        return object2;
    }

    public void setObject2(Object object2) {
        this.object2 = object2;
    }

    public Object getObject3() {
        return object3;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
