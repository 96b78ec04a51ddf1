package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Posted once a report has been sent: the report screens close.
 */
public class CloseReportEvent {
    public static void send() {
        // Carries no data; the event's type alone tells the report screens to close.
        EventBusUtil.post(new CloseReportEvent());
    }
}
