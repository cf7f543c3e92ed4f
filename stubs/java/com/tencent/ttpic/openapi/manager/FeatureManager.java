// Stand-in for the beauty SDK's feature manager com.tencent.ttpic.openapi.manager.FeatureManager (not served): a
// face-detection feature is ready once its model files are in the model directory (the SDK's downloads; none here).
package com.tencent.ttpic.openapi.manager;

import com.tencent.ttpic.openapi.initializer.FaceDetectInitializer;

import java.io.File;

public final class FeatureManager {
    private FeatureManager() {
    }

    private static boolean hasModel(String name) {
        String dir = FaceDetectInitializer.getModelDir();
        return !dir.isEmpty() && new File(dir, name).isFile();
    }

    public static boolean isCommonFaceDetReady() {
        return hasModel("common.model");
    }

    public static boolean isVideoFaceDetReady() {
        return hasModel("video_face_track.model");
    }

    public static boolean isPicFaceDetReady() {
        return hasModel("picture_face_track.model");
    }
}
