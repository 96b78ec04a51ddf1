/*
 * Carries a group's id with the avatar bitmap composed for it, posting a new event on the bus for
 * each send. The event keeps the Bitmap reference it was given, so every subscriber gets that same
 * object.
 */
package com.t20000.lvji.event;

import android.graphics.Bitmap;

import com.t20000.lvji.util.EventBusUtil;

/**
 * A group chat's avatar has been composed from its members' avatars.
 */
public class CompositeImageEvent {
    private final String groupId;
    private final Bitmap compositeBitmap;

    private CompositeImageEvent(String groupId, Bitmap compositeBitmap) {
        this.groupId = groupId;
        this.compositeBitmap = compositeBitmap;
    }

    public static void send(String groupId, Bitmap compositeBitmap) {
        EventBusUtil.post(new CompositeImageEvent(groupId, compositeBitmap));
    }

    public String getGroupId() {
        return groupId;
    }

    public Bitmap getCompositeBitmap() {
        return compositeBitmap;
    }
}
