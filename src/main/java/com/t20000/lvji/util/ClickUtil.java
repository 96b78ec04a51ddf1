package com.t20000.lvji.util;

import android.app.Activity;
import android.view.View;

/**
 * 点击事件帮助类: ready-made click listeners.
 */
public class ClickUtil {
    private static ClickUtil instance;

    /**
     * Must run before getInstance, which returns null until then; each call replaces the instance.
     */
    public static void init() {
        instance = new ClickUtil();
    }

    public static ClickUtil getInstance() {
        return instance;
    }

    /** A listener that closes the given screen. */
    public View.OnClickListener finishClick(Activity activity) {
        return UIHelper.finish(activity);
    }
}
