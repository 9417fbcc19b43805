package com.yzq.zxinglibrary.camera;

import android.hardware.Camera;

/**
 * Replaces the yzq zxinglibrary's AutoFocusManager (not served by any registry): asks the camera
 * to focus once when built (the library's refocuses every two seconds).
 */
public final class AutoFocusManager {
    public AutoFocusManager(Camera camera) {
        try {
            camera.autoFocus((success, focused) -> { });
        } catch (RuntimeException e) {
            // the camera has no autofocus or is not previewing
        }
    }
}
