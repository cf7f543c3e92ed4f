package com.sysarix.kuasheng.func.album.selector.interfaces;

import androidx.fragment.app.Fragment;

/**
 * Opens another camera in place of the system one; the camera returns its file to the fragment's
 * onActivityResult under requestCode, as "path" and "mineType".
 */
public interface OnCameraInterceptListener {
    void openCamera(Fragment fragment, int cameraMode, int requestCode);
}
