package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * A download (by its name) has finished and its file is in place. Sticky: it stays for a screen
 * that opens later.
 */
public class DownloadCompleteEvent {
    private final String name;

    private DownloadCompleteEvent(String name) {
        this.name = name;
    }

    public static void send(String name) {
        // Sticky, so a screen opened after the download has finished still learns of it by name.
        EventBusUtil.postSticky(new DownloadCompleteEvent(name));
    }

    public String getName() {
        return name;
    }
}
