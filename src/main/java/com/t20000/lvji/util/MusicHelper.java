/*
 * Keeps one MediaPlayer at a time: play releases the previous one, prepares the new one
 * asynchronously, and reports loading, playing and idle states through MusicEvent by play id.
 * Completion, playback errors and setup failures all call stop, which releases the player and
 * sends idle for the id MusicEvent.getPlayId returns. Voice choices for each place are stored as
 * app properties under keys built from the place ids; a place with no choice reads as an empty
 * string.
 */
package com.t20000.lvji.util;

import android.media.MediaPlayer;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.event.MusicEvent;

/**
 * Plays a guide's audio through Android's MediaPlayer, one at a time, telling every screen through
 * MusicEvent; and keeps the voice (language and style) chosen for each area, scenic and indoor
 * map.
 */
public class MusicHelper {
    private static final MusicHelper instance = new MusicHelper();
    /**
     * The current player, or null when nothing plays or loads; listeners compare against it to
     * tell whether they still belong to the live player.
     */
    private MediaPlayer player;

    public static MusicHelper getInstance() {
        return instance;
    }

    /** Stops what plays and plays the audio at url under the id playId. */
    public void play(final String playId, String url) {
        // Releasing first leaves a single player alive and sends idle for the old audio before the
        // new one's loading state.
        stop();
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        MusicEvent.getInstance().send(playId, MusicEvent.STATE_LOADING);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer p) {
                // If a later play call has already replaced this player, the identity check keeps
                // the stale one from starting.
                if (player == mp) {
                    mp.start();
                    MusicEvent.getInstance().send(playId, MusicEvent.STATE_PLAYING);
                }
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
                // On completion the player is released and idle is sent, so a toggle on the same
                // id afterwards plays it again.
                stop();
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer p, int what, int extra) {
                stop();
                AppContext.showToast("音频播放失败");
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            // setDataSource can fail at once, for example on a malformed URL; stop then releases
            // the half-set player and reports idle.
            stop();
            AppContext.showToast("音频播放失败");
        }
    }

    /** Stops this audio when it is the one playing or loading, else plays it. */
    public void toggle(String playId, String url) {
        // Loading and playing both count as active, so tapping while audio loads cancels it. For
        // example, id A loading leads to stop, and id A idle leads to play.
        if (MusicEvent.getInstance().getState(playId) != MusicEvent.STATE_IDLE) {
            stop();
        } else {
            play(playId, url);
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
            MusicEvent.getInstance().send(MusicEvent.getInstance().getPlayId(), MusicEvent.STATE_IDLE);
        }
    }

    /**
     * Area 12 maps to key Music.area.lan.12; the scenic keys follow the same pattern with
     * "scenic".
     */
    public String getAreaLanId(String areaId) {
        return AppContext.getProperty("Music.area.lan." + areaId, "");
    }

    public void setAreaLanId(String areaId, String lanId) {
        AppContext.setProperty("Music.area.lan." + areaId, lanId);
    }

    public String getAreaStyleId(String areaId) {
        return AppContext.getProperty("Music.area.style." + areaId, "");
    }

    public void setAreaStyleId(String areaId, String styleId) {
        AppContext.setProperty("Music.area.style." + areaId, styleId);
    }

    public String getScenicLanId(String scenicId) {
        return AppContext.getProperty("Music.scenic.lan." + scenicId, "");
    }

    public void setScenicLanId(String scenicId, String lanId) {
        AppContext.setProperty("Music.scenic.lan." + scenicId, lanId);
    }

    public String getScenicStyleId(String scenicId) {
        return AppContext.getProperty("Music.scenic.style." + scenicId, "");
    }

    public void setScenicStyleId(String scenicId, String styleId) {
        AppContext.setProperty("Music.scenic.style." + scenicId, styleId);
    }

    /**
     * Indoor keys join both ids with a dot, so scenic 3 with indoor 7 gives Music.indoor.lan.3.7.
     */
    public String getIndoorScenicLanId(String scenicId, String indoorId) {
        return AppContext.getProperty("Music.indoor.lan." + scenicId + "." + indoorId, "");
    }

    public void setIndoorScenicLanId(String scenicId, String indoorId, String lanId) {
        AppContext.setProperty("Music.indoor.lan." + scenicId + "." + indoorId, lanId);
    }

    public String getIndoorScenicStyleId(String scenicId, String indoorId) {
        return AppContext.getProperty("Music.indoor.style." + scenicId + "." + indoorId, "");
    }

    public void setIndoorScenicStyleId(String scenicId, String indoorId, String styleId) {
        AppContext.setProperty("Music.indoor.style." + scenicId + "." + indoorId, styleId);
    }
}
