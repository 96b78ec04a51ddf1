/*
 * Stand-in for the video recorder library's CameraPreviewView (not served by any registry here):
 * a SurfaceView that shows the camera's preview.
 */
package sz.itguy.wxlikevideo.views;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreviewView extends SurfaceView {
    private Camera camera;

    public CameraPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCamera(Camera camera, int cameraId) throws IOException {
        this.camera = camera;
        camera.setPreviewDisplay(getHolder());
        camera.startPreview();
    }

    public Camera getCamera() {
        return camera;
    }
}
