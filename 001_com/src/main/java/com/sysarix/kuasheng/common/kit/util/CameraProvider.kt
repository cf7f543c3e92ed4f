package com.sysarix.kuasheng.common.kit.util

import android.hardware.Camera

/**
 * What cameras the device has.
 */
object CameraProvider {

    @JvmStatic
    fun hasFrontFacingCamera(): Boolean {
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true
            }
        }
        return false
    }
}
