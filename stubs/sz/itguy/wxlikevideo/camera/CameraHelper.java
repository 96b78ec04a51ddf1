/*
 * Stand-in for the video recorder library's CameraHelper (not served by any registry here): finds
 * and opens the device's cameras through android.hardware.Camera.
 */
package sz.itguy.wxlikevideo.camera;

import android.hardware.Camera;

public class CameraHelper {
    /** The front camera's id, or -1 when there is none. */
    public static int getFrontCameraID() {
        return find(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /** The back camera's id, else the first camera's, or -1 when there is none. */
    public static int getDefaultCameraID() {
        int back = find(Camera.CameraInfo.CAMERA_FACING_BACK);
        return back >= 0 ? back : Camera.getNumberOfCameras() > 0 ? 0 : -1;
    }

    /** The opened camera, or null when it doesn't exist or can't be opened. */
    public static Camera getCameraInstance(int cameraId) {
        if (cameraId < 0 || cameraId >= Camera.getNumberOfCameras()) {
            return null;
        }
        try {
            return Camera.open(cameraId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int find(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return -1;
    }
}
