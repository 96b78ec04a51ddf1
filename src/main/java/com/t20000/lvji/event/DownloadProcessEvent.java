package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * How far a download (by its name) has come, from 0 to 1. Sticky: the last one stays for a
 * screen that opens later.
 */
public class DownloadProcessEvent {
    private final String name;
    private final float percent;

    private DownloadProcessEvent(String name, float percent) {
        this.name = name;
        this.percent = percent;
    }

    public static void send(String name, float percent) {
        // percent runs from 0 to 1, not to 100, so 0.25 means a quarter done. Being sticky, each
        // send replaces the previous value.
        EventBusUtil.postSticky(new DownloadProcessEvent(name, percent));
    }

    public String getName() {
        return name;
    }

    public float getPercent() {
        return percent;
    }
}
