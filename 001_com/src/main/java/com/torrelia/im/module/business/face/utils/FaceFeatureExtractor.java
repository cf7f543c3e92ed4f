package com.torrelia.im.module.business.face.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * The face collected, in the form the server compares: the picture as Base64 JPEG (the face
 * engine that worked out features on the device is not here).
 */
public class FaceFeatureExtractor {

    public static String extractFeature(Bitmap face) {
        if (face == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
