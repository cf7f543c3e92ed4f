// Stand-in for the media engine's EGL context com.tencent.xcast.EGLCore (not served): an EGL14 context (GLES 2)
// with a window or offscreen surface.
package com.tencent.xcast;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

public class EGLCore extends EGLCoreContext {
    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLSurface surface = EGL14.EGL_NO_SURFACE;
    private EGLConfig config;
    private boolean current;

    @Override
    public synchronized boolean createContext(EGLContext shared, boolean makeCurrent) {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            return false;
        }
        int[] attribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT | EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            return false;
        }
        config = configs[0];
        int[] ctxAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        context = EGL14.eglCreateContext(display, config, shared == null ? EGL14.EGL_NO_CONTEXT : shared, ctxAttribs, 0);
        if (context == EGL14.EGL_NO_CONTEXT) {
            return false;
        }
        current = makeCurrent;
        return true;
    }

    @Override
    public synchronized boolean createSurface(Surface output) {
        if (output != null) {
            surface = EGL14.eglCreateWindowSurface(display, config, output, new int[]{EGL14.EGL_NONE}, 0);
        } else {
            surface = EGL14.eglCreatePbufferSurface(display, config,
                    new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        }
        if (surface == EGL14.EGL_NO_SURFACE) {
            return false;
        }
        return !current || makeCurrent() == EGL14.EGL_SUCCESS;
    }

    @Override
    public synchronized int makeCurrent() {
        if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
            return EGL14.eglGetError();
        }
        return EGL14.EGL_SUCCESS;
    }

    @Override
    public synchronized void detachCurrent() {
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
    }

    @Override
    public synchronized boolean isCurrentContext() {
        return context != EGL14.EGL_NO_CONTEXT && context.equals(EGL14.eglGetCurrentContext());
    }

    @Override
    public synchronized void swapBuffers() {
        EGL14.eglSwapBuffers(display, surface);
    }

    @Override
    public synchronized void onRelease() {
        if (display == EGL14.EGL_NO_DISPLAY) {
            return;
        }
        if (isCurrentContext()) {
            detachCurrent();
        }
        if (surface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(display, surface);
        }
        if (context != EGL14.EGL_NO_CONTEXT) {
            EGL14.eglDestroyContext(display, context);
        }
        surface = EGL14.EGL_NO_SURFACE;
        context = EGL14.EGL_NO_CONTEXT;
        display = EGL14.EGL_NO_DISPLAY;
    }
}
