package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Posted once the server has deleted an order, so the lists showing it drop it.
 */
public class OrderDeleteEvent {
    private final String orderId;

    private OrderDeleteEvent(String orderId) {
        this.orderId = orderId;
    }

    public static void send(String orderId) {
        // Send this only after the server's delete has succeeded. orderId picks the row to drop.
        EventBusUtil.post(new OrderDeleteEvent(orderId));
    }

    public String getOrderId() {
        return orderId;
    }
}
