/*
 * Routes all register, post and sticky-event calls to one greenrobot EventBus held in a static
 * field; init only re-reads the default bus, which the field already holds once the class loads.
 */
package com.t20000.lvji.util;

import de.greenrobot.event.EventBus;

/**
 * 实时事件分发操作工具类: the app's one EventBus.
 */
public class EventBusUtil {
    private static EventBus bus = EventBus.getDefault();

    public static void init() {
        bus = EventBus.getDefault();
    }

    public static void register(Object subscriber) {
        // EventBus throws when an object registers twice, so a repeated call is skipped here;
        // registerSticky uses the same check.
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void registerSticky(Object subscriber) {
        if (!bus.isRegistered(subscriber)) {
            bus.registerSticky(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public static void post(Object event) {
        bus.post(event);
    }

    public static void postSticky(Object event) {
        bus.postSticky(event);
    }

    public static <T> T getStickyEvent(Class<T> eventType) {
        return bus.getStickyEvent(eventType);
    }

    public static <T> T removeStickyEvent(Class<T> eventType) {
        return bus.removeStickyEvent(eventType);
    }
}
