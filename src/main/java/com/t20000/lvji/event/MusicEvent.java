package com.t20000.lvji.event;

import android.text.TextUtils;

import com.t20000.lvji.util.EventBusUtil;

/**
 * What the player is doing: the id of the audio it is on and its state, posted (as this one
 * instance) on every change. lastPlayId is the last audio played on its own (auto explain).
 */
public class MusicEvent {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_PLAYING = 2;

    private static final MusicEvent instance = new MusicEvent();
    private String playId = "";
    private String lastPlayId = "";
    /**
     * Starts at 0 (STATE_IDLE) with an empty playId, so every audio reads idle before the first
     * send.
     */
    private int state;

    public static MusicEvent getInstance() {
        return instance;
    }

    public void send(String playId, int state) {
        // Overwrites the one shared instance, so a subscriber reading it later sees the newest
        // play, not the one it was posted for.
        this.playId = playId;
        this.state = state;
        EventBusUtil.post(this);
    }

    public String getPlayId() {
        return playId;
    }

    /** The state of this audio: idle unless it is the one the player is on. */
    public int getState(String id) {
        // Example: with playId "a" and STATE_PLAYING, getState("a") is 2 and getState("b") is 0. A
        // null or empty id is always idle.
        return !TextUtils.isEmpty(id) && id.equals(playId) ? state : STATE_IDLE;
    }

    public void setLastPlayId(String lastPlayId) {
        this.lastPlayId = lastPlayId;
    }
}
