/*
 * Declares optional hooks for beauty-screen updates (level, camera, mirroring, background blur,
 * immersive mode); every method defaults to doing nothing.
 */
package com.tencent.wemeet.module.mediaprocess.activity

interface BeautyViewCallback {

    fun handleBeautyLevelUpdate(level: Int) {

    }

    fun handleCameraUpdate(cameraID: String) {

    }

    fun handleHorizSwitchUpdate(horizSwitch: Boolean) {

    }

    fun handleBackgroundBlurUpdate(isChecked: Boolean) {

    }

    fun handleEnterImmersiveMode(immersive: Boolean) {

    }
}
