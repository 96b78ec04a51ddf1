/*
 * Plays one video that is downloaded on demand. The name and thumbnail path come from the
 * launching intent, and the thumbnail shows while the app-wide downloader fetches the file into
 * the video directory. Download events from the event bus update the progress ring and start
 * looped playback when the file with the matching name arrives. Tapping the video stops it and
 * brings back the thumbnail and play button; tapping play prepares the local file again.
 * onLayoutBefore must run before onLayoutAfter, because the download path is built from the name
 * it reads.
 */
package com.t20000.lvji.ui.circle;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.base.util.LogUtil;
import com.t20000.lvji.event.DownloadCompleteEvent;
import com.t20000.lvji.event.DownloadProcessEvent;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.FileUtils;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.widget.RoundProgressBar;
import com.yqritc.scalablevideoview.ScalableVideoView;

import java.io.File;
import java.io.IOException;

public class VideoPlayActivity extends BaseActivity {

    /**
     * Intent extra keys read in onLayoutBefore. Callers that launch this screen must put the video
     * name and thumbnail path under them.
     */
    public static final String BUNDLE_KEY_NAME = "name";
    public static final String BUNDLE_KEY_THUMB_PATH = "videoThumbPath";

    @BindView(R.id.videoView)
    ScalableVideoView videoView;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.thumb)
    ImageView thumb;
    @BindView(R.id.progressBar)
    RoundProgressBar progressBar;

    private String videoThumbPath;
    private String videoName;
    /**
     * Full path of the local file. startDownload sets it and play reads it, so play relies on
     * onLayoutAfter having run first.
     */
    private String downloadPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy means the two onEventMainThread handlers
        // receive download events only while the activity exists.
        EventBusUtil.registerSticky(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        videoName = intentStr(BUNDLE_KEY_NAME);
        videoThumbPath = intentStr(BUNDLE_KEY_THUMB_PATH);
        LogUtil.d("videoName=" + videoName + " videoThumbPath=" + videoThumbPath);
    }

    @Override
    public void onLayoutAfter() {
        try {
            videoView.setDataSource("");
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageDisplayUtil.displayWithOutPlaceHolder(_activity, videoThumbPath, thumb);
        startDownload();
    }

    @Override
    public int onLayoutId() {
        return R.layout.activity_video_play;
    }

    @OnClick({R.id.videoView, R.id.play})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.videoView:
                stop();
                break;
            case R.id.play:
                play();
                break;
        }
    }

    private void startDownload() {
        // For a name "clip" this gives the video directory followed by "/clip.mp4", since
        // File.separator is "/" on Android.
        downloadPath = FileUtils.getVideoDir(_activity) + File.separator + videoName + ".mp4";
        // The video name is also the download key, which is why both event handlers compare event
        // names against it.
        ac.startDownload(videoName, ApiClient.getDownloadUrl(videoName), downloadPath);
    }

    private void stop() {
        // Restores the idle state: thumbnail and play button shown, progress ring hidden, then
        // playback stopped.
        thumb.setVisibility(View.VISIBLE);
        play.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        videoView.stop();
    }

    private void play() {
        play.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        try {
            videoView.setDataSource(downloadPath);
            videoView.setLooping(true);
            progressBar.setVisibility(View.VISIBLE);
            // Preparation is asynchronous, so the thumbnail and ring stay visible until this
            // listener starts playback and hides them.
            videoView.prepareAsync(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    videoView.start();
                    thumb.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            });
        } catch (IOException e) {
            // If setting the source fails, this logs, shows a toast and calls stop to return the
            // screen to its idle state.
            e.printStackTrace();
            LogUtil.e("播放视频异常");
            AppContext.showToast(R.string.tip_video_play_error);
            stop();
        }
    }

    @Override
    protected void onSetStatusBarBlack() {
        //do nothing
    }

    @Override
    public void finish() {
        super.finish();
        // 0 means no enter animation for the screen underneath; the zoom exit animation plays as
        // this screen closes.
        overridePendingTransition(0, R.anim.translucent_zoom_exit);
    }

    /**
     * The event bus delivers this on the main thread. The name check ignores progress from other
     * downloads.
     */
    public void onEventMainThread(DownloadProcessEvent event) {
        if (event.getName().equals(videoName)) {
            progressBar.setProgress(event.getPercent() * 100);
        }
    }

    /**
     * A finished download of this video starts playback automatically, through the same path as
     * tapping play.
     */
    public void onEventMainThread(DownloadCompleteEvent event) {
        if (event.getName().equals(videoName)) {
            play();
        }
    }
}
