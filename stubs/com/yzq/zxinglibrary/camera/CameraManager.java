package com.yzq.zxinglibrary.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Replaces the yzq zxinglibrary's CameraManager (not served by any registry) with only what
 * app/scan calls. The camera is a device: this holds the camera it is given (none by default),
 * and without one no frames arrive.
 */
public final class CameraManager {
    public Camera camera;
    public boolean previewing;
    public AutoFocusManager autoFocusManager;

    /** Asks for one preview frame, sent to handler as message (obj = frame bytes, arg1 x arg2 = size). */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback((data, cam) -> {
                Camera.Size size = cam.getParameters().getPreviewSize();
                handler.obtainMessage(message, size.width, size.height, data).sendToTarget();
            });
        }
    }
}
