/*
 * Stand-in for the video recorder library's WXLikeVideoRecorder (the camera recorder is a device,
 * not served by any registry here): it keeps the recording state, its start time and the file it
 * records to (created at the start, under external storage in the given folder); it encodes no
 * frames, so the file stays empty.
 */
package sz.itguy.wxlikevideo.recorder;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import sz.itguy.wxlikevideo.views.CameraPreviewView;

public class WXLikeVideoRecorder {
    private final File folder;
    private volatile boolean recording;
    private volatile long startTime;
    private String filePath;

    public WXLikeVideoRecorder(Context context, String folder, int maxRecordTime) {
        this.folder = new File(Environment.getExternalStorageDirectory(), folder);
    }

    /** The recorded size; the stand-in records no frames. */
    public void setOutputSize(int width, int height) {
    }

    public void setCameraPreviewView(CameraPreviewView view) {
    }

    public boolean isRecording() {
        return recording;
    }

    /** Starts a new file; false when it can't be made. */
    public boolean startRecording() {
        File file = new File(folder, System.currentTimeMillis() + ".mp4");
        try {
            folder.mkdirs();
            if (!file.createNewFile()) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        filePath = file.getAbsolutePath();
        startTime = System.currentTimeMillis();
        recording = true;
        return true;
    }

    public void stopRecording() {
        recording = false;
    }

    /** The file of the last recording, or null before any. */
    public String getFilePath() {
        return filePath;
    }

    public long getStartTime() {
        return startTime;
    }
}
