package com.t20000.lvji.bean.wrapper;

import com.t20000.lvji.bean.ObjectWrapper;

/**
 * A golden-pea shop row offering VIP: its title and intro, the plan (object) and the user's
 * golden peas.
 */
public class GoldenPeaShopWrapper extends ObjectWrapper {
    private final String title;
    private final String intro;
    private final String hasPeaCount;

    /**
     * plan is typed Object and stored as object, so readers must cast it back. All four values are
     * fixed at construction.
     */
    public GoldenPeaShopWrapper(String title, String intro, Object plan, String hasPeaCount) {
        super(plan);
        this.title = title;
        this.intro = intro;
        this.hasPeaCount = hasPeaCount;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getHasPeaCount() {
        return hasPeaCount;
    }
}
