// Stand-in for the media engine's EGL context base com.tencent.xcast.EGLCoreContext (not served): a
// reference-counted EGL context with its surface, as the tree's capture and texture classes use it.
package com.tencent.xcast;

import android.opengl.EGLContext;
import android.view.Surface;

public abstract class EGLCoreContext extends RefCountDelegate {
    /** Creates the context, sharing objects with {@code shared} (may be EGL_NO_CONTEXT). */
    public abstract boolean createContext(EGLContext shared, boolean makeCurrent);

    /** A window surface on {@code output}, or a small offscreen one for none; made current. */
    public abstract boolean createSurface(Surface output);

    /** EGL_SUCCESS, or the EGL error. */
    public abstract int makeCurrent();

    public abstract void detachCurrent();

    public abstract boolean isCurrentContext();

    public abstract void swapBuffers();
}
