package com.t20000.lvji.bean;

/**
 * A list row that carries no data of its own, only the template it is drawn with (its view type).
 */
public class TplBase extends ObjectWrapper {
    /**
     * All three objects stay null; only the view type is set.
     */
    public TplBase(int viewType) {
        setViewType(viewType);
    }
}
