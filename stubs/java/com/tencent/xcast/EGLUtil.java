// Stand-in for the media engine's EGL helpers com.tencent.xcast.EGLUtil (not served). The engine's shared
// offscreen context is not here, so new contexts share with none.
package com.tencent.xcast;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.tencent.avlab.sdk.Platform;

public final class EGLUtil {
    /** The device, set by the SDK once the user agreed to the privacy terms. */
    public static String sDeviceModel = "";
    public static String sDeviceManufacturer = "";

    private EGLUtil() {
    }

    public static String getEglErrorString(int error) {
        return GLUtils.getEGLErrorString(error);
    }

    public static void checkGlError(String tag) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Platform.logError(tag + ".glError.0x" + Integer.toHexString(error));
        }
    }

    public static EGLContext getOffscreenContext() {
        return EGL14.EGL_NO_CONTEXT;
    }

    /** Fences need GLES 3 on the current context. */
    public static boolean isGLFenceAvailable() {
        String version = GLES20.glGetString(GLES20.GL_VERSION);
        return version != null && version.startsWith("OpenGL ES 3");
    }
}
