package com.t20000.lvji.base.util;

/**
 * The name the weather module uses for util.EventBusUtil: the same one EventBus.
 */
public class EventBusUtil extends com.t20000.lvji.util.EventBusUtil {
}
