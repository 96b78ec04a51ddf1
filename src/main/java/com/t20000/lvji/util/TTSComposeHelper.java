/*
 * Settings for composed speech audio, each stored as text in an app property. Numbers read back
 * through Func, so malformed stored text reads as 0. The background switch uses
 * Boolean.parseBoolean, so any text other than "true", in any letter case, reads as off.
 */
package com.t20000.lvji.util;

import com.t20000.lvji.AppContext;

/**
 * The settings of composed speech audio, kept in the app's properties: the silence before and
 * after the speech in seconds, whether background audio plays, and the volume weights (0 to 1)
 * of the speech and the background audio.
 */
public class TTSComposeHelper {
    /**
     * These are the property keys; renaming one leaves values stored under the old key unread.
     */
    private static final String START_OFFSET = "TTSCompose.startOffset";
    private static final String END_OFFSET = "TTSCompose.endOffset";
    private static final String BG_OPEN = "TTSCompose.bgOpen";
    private static final String CONTENT_WEIGHT = "TTSCompose.contentWeight";
    private static final String BG_WEIGHT = "TTSCompose.bgWeight";

    private static class Singleton {
        private static final TTSComposeHelper instance = new TTSComposeHelper();
    }

    public static TTSComposeHelper getInstance() {
        return Singleton.instance;
    }

    public int getStartAudioOffset() {
        // When nothing is stored, the defaults are no silence at either end, background off,
        // speech weight 1 and background weight 0.5.
        return Func.toInt(AppContext.getProperty(START_OFFSET, "0"));
    }

    public void setStartAudioOffset(int seconds) {
        AppContext.setProperty(START_OFFSET, String.valueOf(seconds));
    }

    public int getEndAudioOffset() {
        return Func.toInt(AppContext.getProperty(END_OFFSET, "0"));
    }

    public void setEndAudioOffset(int seconds) {
        AppContext.setProperty(END_OFFSET, String.valueOf(seconds));
    }

    public boolean isBgOpen() {
        return Boolean.parseBoolean(AppContext.getProperty(BG_OPEN, "false"));
    }

    public void setBgOpen(boolean open) {
        AppContext.setProperty(BG_OPEN, String.valueOf(open));
    }

    public float getContentAudioWeight() {
        return Func.toFloat(AppContext.getProperty(CONTENT_WEIGHT, "1"));
    }

    public void setContentAudioWeight(float weight) {
        // String.valueOf keeps the float's decimal form, so 0.75f is stored as "0.75" and reads
        // back the same.
        AppContext.setProperty(CONTENT_WEIGHT, String.valueOf(weight));
    }

    public float getBgAudioWeight() {
        return Func.toFloat(AppContext.getProperty(BG_WEIGHT, "0.5"));
    }

    public void setBgAudioWeight(float weight) {
        AppContext.setProperty(BG_WEIGHT, String.valueOf(weight));
    }
}
