package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Asks the home screen to show one of its tabs; sticky, so a home screen opened after it is sent
 * still reads it.
 */
public class ChangeMainTabEvent {
    private final int tab;

    private ChangeMainTabEvent(int tab) {
        this.tab = tab;
    }

    public static void send(int tab) {
        // Sticky, so the last tab sent stays readable until the next send replaces it.
        EventBusUtil.postSticky(new ChangeMainTabEvent(tab));
    }

    public int getTab() {
        return tab;
    }
}
