package com.sysarix.kuasheng.func.camera.listener;

import android.graphics.Bitmap;

/**
 * Gets the confirmed photo, or the recorded video's path with its first frame.
 */
public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
