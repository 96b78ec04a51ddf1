/*
 * Stand-in for ScalableVideoView (a video renderer, not served by any registry here): a plain
 * black view with the library's player calls. It takes a file that is not empty as its source, reports
 * itself prepared on the next turn of the main thread and keeps whether it is playing; it decodes
 * and draws nothing.
 */
package com.yqritc.scalablevideoview;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ScalableVideoView extends View {
    private String path;
    private boolean looping;
    private boolean playing;

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Fails, as a player does, when there is no video (no file, or an empty one) at the path. */
    public void setDataSource(String path) throws IOException {
        if (path == null || new File(path).length() == 0) {
            throw new FileNotFoundException(path);
        }
        this.path = path;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void prepareAsync(final MediaPlayer.OnPreparedListener listener) {
        if (path == null) {
            throw new IllegalStateException("no data source");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Passes null as the player, unlike ScalableVideoView, whose listener receives its
                // MediaPlayer.
                listener.onPrepared(null);
            }
        });
    }

    public void start() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
