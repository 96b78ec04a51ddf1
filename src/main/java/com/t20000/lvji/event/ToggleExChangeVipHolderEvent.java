package com.t20000.lvji.event;

import com.t20000.lvji.bean.wrapper.GoldenPeaShopWrapper;
import com.t20000.lvji.util.EventBusUtil;

/**
 * One shared event object asking the shop to show (or hide) the view that exchanges golden peas
 * for the VIP plan of a row; each send overwrites it and posts it.
 */
public class ToggleExChangeVipHolderEvent {
    private boolean show;
    private GoldenPeaShopWrapper wrapper;

    private ToggleExChangeVipHolderEvent() {
    }

    private static class SingletonHolder {
        private static final ToggleExChangeVipHolderEvent INSTANCE = new ToggleExChangeVipHolderEvent();
    }

    public static ToggleExChangeVipHolderEvent getEvent() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Overwrites the shared instance before posting. A subscriber that keeps it sees the newest
     * show and wrapper, not the ones it was sent with.
     */
    public void send(boolean show, GoldenPeaShopWrapper wrapper) {
        this.show = show;
        this.wrapper = wrapper;
        EventBusUtil.post(this);
    }

    public boolean isShow() {
        return show;
    }

    public GoldenPeaShopWrapper getWrapper() {
        return wrapper;
    }
}
