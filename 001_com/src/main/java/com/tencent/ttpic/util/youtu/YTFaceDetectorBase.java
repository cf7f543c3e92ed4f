/*
 * Sets up the native face-tracking library in two stages: a shared common stage first, then either
 * a camera tracker or a picture tracker. Each stage loads from the model directory that
 * FaceDetectInitializer gives. Each stage has its own volatile ready flag, so a repeat call after
 * success returns 0 without calling native code again. Each stage also checks FeatureManager first
 * and returns 2 before any native call when the feature is not ready. initFaceTrack sets the
 * order: a tracker stage runs only after the common stage returns 0. Each stage that succeeds
 * turns native refinement off.
 */
package com.tencent.ttpic.util.youtu;

import com.tencent.ttpic.baseutils.log.LogUtils;
import com.tencent.ttpic.openapi.initializer.FaceDetectInitializer;
import com.tencent.ttpic.openapi.manager.FeatureManager;

import java.io.File;

/**
 * The single enum constant gives one instance per process, so all callers share the three ready
 * flags.
 */
public enum YTFaceDetectorBase {
    INSTANCE;
    private volatile boolean cameraReady = false;
    private volatile boolean commonReady = false;
    private volatile boolean pictureReady = false;
    private static final String TAG = "YTFaceDetectorBase";

    public static YTFaceDetectorBase getInstance() {
        return INSTANCE;
    }

    public native int nativeInitCameraFaceTrack(String path);

    public native int nativeInitCommon(String path);

    public native int nativeInitPictureFaceTrack(String path);

    public native void nativeSetRefine(boolean enableNextRefine);

    /**
     * Returns only the common-stage result. If that result is nonzero (2 when the feature is not
     * ready, -1001 when native init fails), no tracker stage runs. Otherwise the tracker result is
     * only logged, so the caller gets 0 even when the camera or picture step returned 2, -1002 or
     * -1003.
     */
    public int initFaceTrack(boolean isCamera) {
        String modelDir = FaceDetectInitializer.getModelDir();
        LogUtils.debug(TAG, "initCommon, modelDir = " + modelDir);
        int result = initCommon(modelDir);
        LogUtils.debug(TAG, "initCommon, ret = " + result);
        if (result != 0) {
            LogUtils.error(TAG, "initCommon failed, ret = " + result);
            return result;
        }
        if (isCamera) {
            LogUtils.debug(TAG, "initCameraFaceTrack, result = " + initCameraFaceTrack(modelDir));
        } else {
            LogUtils.debug(TAG, "initPictureFaceTrack, result = " + initPictureFaceTrack(modelDir));
        }
        // Refinement is turned off here too, even when the tracker stage was already ready and
        // skipped its own call.
        nativeSetRefine(false);
        return result;
    }

    private int initCommon(String modelDir) {
        if (this.commonReady) {
            return 0;
        }
        if (!FeatureManager.isCommonFaceDetReady()) {
            return 2;
        }
        // The separator is appended so native code gets a directory path that ends in a separator;
        // on Android, "models" becomes "models/".
        int result = nativeInitCommon(modelDir + File.separator);
        LogUtils.debug(TAG, "nativeInitCommon, ret = " + result);
        if (result != 0) {
            LogUtils.error(TAG, "nativeInitCommon failed, ret = " + -1001);
            return -1001;
        }
        // The flag is set only after native success, so a failed attempt runs native init again on
        // the next call.
        this.commonReady = true;
        return result;
    }

    public int initCameraFaceTrack(String modelDir) {
        if (this.cameraReady) {
            return 0;
        }
        if (!FeatureManager.isVideoFaceDetReady()) {
            return 2;
        }
        int result = nativeInitCameraFaceTrack(modelDir + File.separator);
        LogUtils.debug(TAG, "nativeInitCameraFaceTrack, ret = " + result);
        if (result != 0) {
            LogUtils.error(TAG, "nativeInitCameraFaceTrack failed, ret = " + -1002);
            return -1002;
        }
        nativeSetRefine(false);
        this.cameraReady = true;
        return result;
    }

    public int initPictureFaceTrack(String modelDir) {
        if (this.pictureReady) {
            return 0;
        }
        if (!FeatureManager.isPicFaceDetReady()) {
            return 2;
        }
        int result = nativeInitPictureFaceTrack(modelDir + File.separator);
        LogUtils.debug(TAG, "nativeInitPictureFaceTrack, ret = " + result);
        if (result != 0) {
            LogUtils.error(TAG, "nativeInitPictureFaceTrack failed, ret = " + -1003);
            return -1003;
        }
        nativeSetRefine(false);
        this.pictureReady = true;
        return result;
    }
}
