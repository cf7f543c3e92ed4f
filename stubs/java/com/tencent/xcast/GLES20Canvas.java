// Stand-in for the media engine's GLES 2.0 canvas com.tencent.xcast.GLES20Canvas (not served): its GL error check.
package com.tencent.xcast;

import android.opengl.GLES20;

import com.tencent.avlab.sdk.Platform;

public final class GLES20Canvas {
    private GLES20Canvas() {
    }

    public static void checkError(String where) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Platform.logError(where + ".glError.0x" + Integer.toHexString(error));
        }
    }
}
