// Stand-in for the beauty SDK's face-detection initialiser com.tencent.ttpic.openapi.initializer.FaceDetectInitializer
// (not served): where the face models are kept (the app's files, "face_models"); none are downloaded here.
package com.tencent.ttpic.openapi.initializer;

import android.content.Context;

import com.tencent.ttpic.app.AppHolder;

import java.io.File;

public final class FaceDetectInitializer {
    private FaceDetectInitializer() {
    }

    public static String getModelDir() {
        Context context = AppHolder.get();
        return context == null ? "" : new File(context.getFilesDir(), "face_models").getAbsolutePath();
    }
}
