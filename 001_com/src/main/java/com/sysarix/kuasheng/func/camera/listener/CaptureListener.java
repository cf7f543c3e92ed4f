package com.sysarix.kuasheng.func.camera.listener;

/**
 * Capture button events: a tap takes a picture, a press and hold records.
 */
public interface CaptureListener {
    void takePictures();

    void recordStart();

    void recordEnd();
}
