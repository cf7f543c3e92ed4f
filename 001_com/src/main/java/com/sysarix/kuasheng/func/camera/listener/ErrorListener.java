package com.sysarix.kuasheng.func.camera.listener;

/**
 * Told when the camera can't be opened or recording has no audio permission.
 */
public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
