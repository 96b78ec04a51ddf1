/*
 * Tests the video player and recorder screens under Robolectric. play() adds a post carrying video
 * bytes to the server and opens VideoPlayActivity through UIHelper, which downloads the bytes to a
 * file and then plays it. recorder() grants camera and audio permissions and registers a back
 * camera and mounted storage before opening RecordVideoActivity. touch() drives the record button
 * with raw motion events. Every recorder controller is kept so tearDown can pause, stop and
 * destroy it before stopping the server. While a clip is recording, the tests register its
 * duration and a frame on ShadowMediaMetadataRetriever, which the recorder reads when the press
 * ends.
 */
package com.t20000.lvji.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.t20000.lvji.TestSupport;
import com.t20000.lvji.R;
import com.t20000.lvji.manager.PermissionManager;
import com.t20000.lvji.standin.Circles;
import com.t20000.lvji.standin.StandInServer;
import com.t20000.lvji.util.FileUtils;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.RoundProgressBar;
import com.t20000.lvji.widget.dialog.RecordVideoPermRationaleDialog;
import com.yqritc.scalablevideoview.ScalableVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CircleVideoTest {
    /**
     * Both permissions are requested together; the results array in the refusal test follows this
     * order, camera first and audio second.
     */
    private static final String[] RECORD_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private StandInServer server;
    /**
     * Holds every recorder opened by openRecorder, including ones whose screen already finished.
     */
    private final List<ActivityController<RecordVideoActivity>> recorders = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.allowClicks();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        for (ActivityController<RecordVideoActivity> recorder : recorders) {
            recorder.pause().stop().destroy(); // ends the screen's progress thread
        }
        server.stop();
    }

    private VideoPlayActivity play(String name, int size) {
        // A new user is added on each call; the post's videoName is what UIHelper passes as the
        // name below.
        Circles.Post post = server.circles.add(server.users.add("13700000001", "secret"), "视频");
        post.videoName = name;
        // The byte count is what the download writes to disk; zero bytes leaves a file the player
        // cannot play.
        post.videoBytes = new byte[size];
        UIHelper.showVideoPlay(RuntimeEnvironment.getApplication(), name, "");
        return CircleTest.openStarted(VideoPlayActivity.class);
    }

    @Test
    public void downloadedVideoPlaysAndStopsOnTap() throws Exception {
        // The nanoTime suffix makes the name, and so the file in the video directory, new on every
        // run.
        VideoPlayActivity activity = play("walk-" + System.nanoTime(), 100_000);
        final ScalableVideoView video = activity.findViewById(R.id.videoView);
        CircleTest.await(video::isPlaying);

        // After the whole download the ring reads 100, then both it and the thumbnail are hidden
        // once playback starts.
        assertEquals(100f, ((RoundProgressBar) activity.findViewById(R.id.progressBar)).getProgress(), 0.01);
        assertEquals(View.GONE, activity.findViewById(R.id.thumb).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertTrue(video.isLooping());
        // The downloaded file is named after the name extra plus .mp4, and its length equals the
        // bytes the server sent.
        File file = new File(FileUtils.getVideoDir(activity), activity.getIntent().getStringExtra("name") + ".mp4");
        assertEquals(100_000, file.length());

        // A tap pauses playback and shows the play button and thumbnail again.
        video.performClick();
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.thumb).getVisibility());
    }

    @Test
    public void unplayableDownloadShowsPlayError() throws Exception {
        final VideoPlayActivity activity = play("broken-" + System.nanoTime(), 0);
        // With a zero-length download the player fails and shows the play-failed toast; the wait
        // polls for it.
        CircleTest.await(() -> "视频播放失败".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(((ScalableVideoView) activity.findViewById(R.id.videoView)).isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void recordingRefusedWithoutCameraPermissionOrCamera() throws Exception {
        RecordVideoActivity activity = openRecorder();
        // The permission request runs in a headless fragment found by its tag; calling its result
        // method directly stands for the user's answer.
        PermissionManager.RequestFragment request = (PermissionManager.RequestFragment)
                activity.getFragmentManager().findFragmentByTag(PermissionManager.FRAGMENT_TAG);
        // One denied permission out of the two is enough to show the rationale dialog.
        request.onRequestPermissionsResult(1001, RECORD_PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RecordVideoPermRationaleDialog && dialog.isShowing());
        // Confirming the rationale finishes the recorder instead of asking again.
        dialog.findViewById(R.id.dialogConfirm).performClick();
        assertTrue(activity.isFinishing());

        // Permissions are now granted, but no camera info or mounted storage is registered, so a
        // press is not consumed and the cancel tip stays hidden.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_PERMISSIONS);
        activity = openRecorder();
        assertFalse(touch(activity, MotionEvent.ACTION_DOWN));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.cancelTip).getVisibility());
    }

    private RecordVideoActivity openRecorder() {
        // setup() drives the new recorder to resumed; its controller is kept so tearDown can end
        // it.
        recorders.add(Robolectric.buildActivity(RecordVideoActivity.class).setup());
        return recorders.get(recorders.size() - 1).get();
    }

    private static boolean touch(Activity activity, int action) {
        // The event has down and event times of zero and sits at ten by ten inside the button; the
        // return says whether the button consumed it.
        return activity.findViewById(R.id.record).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    /** Grants the permissions, gives the device a back camera and storage, opens the recorder. */
    private RecordVideoActivity recorder() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_PERMISSIONS);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera id 0 as back-facing, so the recorder finds a camera to open.
        ShadowCamera.addCameraInfo(0, back);
        // Clips are written to external storage, so it must read as mounted before the recorder
        // starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return openRecorder();
    }

    /** The clip the recorder is writing. */
    private static File clip() {
        // Exactly one clip is expected, so a test that records twice relies on the too-short clip
        // being deleted before the second press.
        File[] files = new File(Environment.getExternalStorageDirectory(), "/t20000/Media").listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void clipWithoutDurationIsTooShortAndAGoodOneIsReturned() {
        RecordVideoActivity activity = recorder();
        // A consumed press starts recording, and the cancel tip shows while the finger is down.
        assertTrue(touch(activity, MotionEvent.ACTION_DOWN));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cancelTip).getVisibility());
        File empty = clip();
        // With no duration metadata registered, releasing counts as too short: a toast shows, the
        // clip is deleted and the ok button stays hidden.
        touch(activity, MotionEvent.ACTION_UP);
        assertEquals("录制时间太短，请录制更长的视频", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.exists());
        assertEquals(View.GONE, activity.findViewById(R.id.ok).getVisibility());

        touch(activity, MotionEvent.ACTION_DOWN);
        String path = clip().getAbsolutePath();
        // Duration and a frame are registered for this path before release, so the recorder
        // accepts the clip and can take its thumbnail from the frame.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addFrame(path, 1000, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        touch(activity, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delete).getVisibility());
        // After a good clip, delete shows and the record button is disabled until the clip is
        // dealt with.
        assertFalse(activity.findViewById(R.id.record).isEnabled());

        activity.findViewById(R.id.ok).performClick();
        // Ok returns RESULT_OK with the clip path and a thumbnail path whose file is not empty.
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals(path, result.getStringExtra(RecordVideoActivity.BUNDLE_KEY_PATH));
        assertTrue(new File(result.getStringExtra(RecordVideoActivity.BUNDLE_KEY_THUMB_PATH)).length() > 0);
    }

    @Test
    public void recordingStopsByItselfAtTenSeconds() throws Exception {
        final RecordVideoActivity activity = recorder();
        // Wall-clock time is used because the screen's progress thread runs in real time, not on
        // the looper's clock.
        long start = System.currentTimeMillis();
        touch(activity, MotionEvent.ACTION_DOWN);
        String path = clip().getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaMetadataRetriever.addFrame(path, 1000, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        final TextView cancelTip = activity.findViewById(R.id.cancelTip);
        // Polls both the main looper and real time, waiting up to 15 s for the tip to hide; the
        // sleep lets real time pass for the progress thread.
        while (cancelTip.getVisibility() == View.VISIBLE && System.currentTimeMillis() - start < 15_000) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals(View.INVISIBLE, cancelTip.getVisibility());
        // Recording ended only after at least ten seconds, and the progress bar had grown to the
        // screen's full width.
        assertTrue(System.currentTimeMillis() - start >= 10_000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ok).getVisibility());
        assertTrue(activity.findViewById(R.id.progressView).getLayoutParams().width >= (int) TDevice.getScreenWidth());
    }
}
