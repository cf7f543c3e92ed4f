package com.sysarix.kuasheng.func.camera.listener;

/**
 * Click of the camera view's left or right button.
 */
public interface ClickListener {
    void onClick();
}
