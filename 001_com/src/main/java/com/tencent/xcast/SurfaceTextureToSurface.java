/*
 * Creates its own EGL context with a surface for output, a SurfaceTextureHolder for input frames,
 * and a SurfaceTextureDrawer that renders the holder's texture. On each input frame, the holder
 * callback binds the context, latches the frame, draws it, then swaps buffers to the output
 * Surface. When no output is given, it instead draws into a 2D texture attached to a framebuffer
 * and places a GL fence. lockTexture waits on that fence, so readers see a finished frame.
 * mContext is set only at the end of the constructor and cleared first in onRelease, both under
 * this object's monitor, and its value decides whether frames are processed.
 */
package com.tencent.xcast;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.os.Handler;
import android.view.Surface;

import com.tencent.avlab.sdk.Platform;

import java.util.Locale;

/**
 * 在有新帧时，将 {@link SurfaceTexture} 的画面绘制到指定的 {@link Surface} 上
 * 未指定 Surface 时绘制到离屏纹理上
 */

public class SurfaceTextureToSurface
        extends RefCountDelegate
        implements
        GLTextureHolder {
    private static final String TAG = "SurfaceTextureToSurface";

    /**
     * Null until construction finishes and again after onRelease; the frame callback does nothing
     * while it is null.
     */
    private EGLCoreContext mContext = null;
    private SurfaceTextureDrawer mDrawer = null;
    private SurfaceTextureHolder mHolder;
    private int[] mTextureId = null;
    private int[] mFrameBuffer = null;
    /**
     * Sync object from the latest offscreen frame, or 0 when none is pending; it is set only when
     * fences are available.
     */
    private long mFence = 0L;

    public SurfaceTextureToSurface(int width, int height, boolean rotate, Surface output, final SurfaceTextureHolder.EventCallback event, final Handler looper) throws OutOfMemoryError {
        final EGLCoreContext context = new EGLCore();
        // If context or surface creation fails, the context is released and the failure is
        // reported as OutOfMemoryError.
        if (!context.createContext(EGLUtil.getOffscreenContext(), true)) {
            context.release();
            throw new OutOfMemoryError(String.format(Locale.getDefault(), "%h.create.context.failed", this));
        }
        if (!context.createSurface(output)) {
            context.release();
            throw new OutOfMemoryError(String.format(Locale.getDefault(), "%h.create.surface.failed", this));
        }
        // A null output means offscreen mode: frames go into mTextureId through mFrameBuffer
        // instead of being swapped to a window.
        final boolean canSwapBuffer = output != null;
        if (!canSwapBuffer) {
            mTextureId = new int[1];
            mFrameBuffer = new int[1];
            mTextureId[0] = SurfaceTextureHolder.GLID.generateTexture();
            SurfaceTextureHolder.GLID.setTextureParameters(mTextureId[0], GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE1);
            // Allocates width×height RGB storage with no initial data, then attaches the texture
            // as color attachment 0 of the new framebuffer. This relies on the new context being
            // current here; it is detached only after setup.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGB, width, height,
                    0, GLES20.GL_RGB, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glGenFramebuffers(1, mFrameBuffer, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer[0]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, mTextureId[0], 0);
        }
        mHolder = new SurfaceTextureHolder(width, height, context, new SurfaceTextureHolder.EventCallback() {
            @Override
            public void onFrameAvailable(SurfaceTextureHolder holder, SurfaceTexture output) {
                // Same monitor as onRelease, so teardown cannot start while a frame is being
                // drawn.
                synchronized (SurfaceTextureToSurface.this) {
                    if (mContext == null)
                        return;
                    int ret = mContext.makeCurrent();
                    if (ret != EGL14.EGL_SUCCESS) {
                        Platform.logError(String.format(Locale.getDefault(), "makeCurrent.failed.%s",
                                EGLUtil.getEglErrorString(ret)));
                        return;
                    }
                    try {
                        holder.updateTextureImage(width, height, 0, 0, 0, 0);
                        mDrawer.draw(width, height, 0, 0, 0, 0);
                        if (canSwapBuffer) {
                            mContext.swapBuffers();
                        } else if (EGLUtil.isGLFenceAvailable()) {
                            // Only the newest fence is kept; the previous one is deleted before a
                            // new one replaces it.
                            if (mFence != 0L) {
                                GLES30.glDeleteSync(mFence);
                            }
                            mFence = GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0);
                            EGLUtil.checkGlError(TAG);
                        }
                    } finally {
                        mContext.detachCurrent();
                    }
                }
                // The caller's callback runs after the monitor is released and the context is
                // detached, so it may use this object without holding that state.
                if (event != null) {
                    event.onFrameAvailable(holder, output);
                }
            }

            @Override
            public void onRelease(SurfaceTextureHolder holder) {
                if (event != null) {
                    event.onRelease(holder);
                }
            }
        }, looper);
        // The context is still current here because the holder constructor only detaches a context
        // it bound itself.
        mDrawer = new SurfaceTextureDrawer(mHolder, false, rotate);
        context.detachCurrent();
        // mContext is published last, so any frame callback that arrives during construction
        // returns early instead of using a half-built object.
        synchronized (this) {
            mContext = context;
        }
        if (Platform.isDebugBuild) {
            Platform.logInfo(String.format(Locale.getDefault(), "%h.new", this));
        }
    }

    synchronized public SurfaceTextureHolder getHolder() {
        return mHolder;
    }

    synchronized public EGLCoreContext getContext() {
        return mContext;
    }

    @Override
    public synchronized int getTexTarget() {
        // Returns 0 when output goes to a window Surface, or after onRelease, because mTextureId
        // is null in both cases.
        return mTextureId != null ? GLES20.GL_TEXTURE_2D : 0;
    }

    @Override
    synchronized public int lockTexture() {
        if (mTextureId == null) {
            return 0;
        }
        // glWaitSync makes the GPU of the caller's current context wait for the drawing to finish.
        // Deleting the fence afterwards means later locks do not wait again until another frame is
        // drawn.
        if (mFence != 0L) {
            GLES30.glWaitSync(mFence, 0, GLES30.GL_TIMEOUT_IGNORED);
            GLES30.glDeleteSync(mFence);
            mFence = 0L;
        }
        return mTextureId[0];
    }

    @Override
    public void unlockTexture() {
    }

    @Override
    public void onRelease() {
        EGLCoreContext context;
        SurfaceTextureDrawer drawer;
        SurfaceTextureHolder holder;
        int[] texture;
        int[] frame_buffer;
        long fence;
        // Fields are moved out under the monitor; a second call finds mContext null and returns,
        // and frame callbacks stop at once.
        synchronized (this) {
            context = mContext;
            if (context == null)
                return;
            drawer = mDrawer;
            holder = mHolder;
            texture = mTextureId;
            frame_buffer = mFrameBuffer;
            fence = mFence;
            mContext = null;
            mDrawer = null;
            mHolder = null;
            mTextureId = null;
            mFrameBuffer = null;
            mFence = 0L;
        }
        if (Platform.isDebugBuild) {
            if (texture != null) {
                Platform.logInfo(String.format(Locale.getDefault(), "%h.release.ctx.%h.holder.%h.tex.%d",
                        this, context, holder, texture[0]));
            } else {
                Platform.logInfo(String.format(Locale.getDefault(), "%h.release.ctx.%h.holder.%h",
                        this, context, holder));
            }
        }
        // The holder, drawer, texture and framebuffer are released while this context is current,
        // because they were created in it.
        int ret = context.makeCurrent();
        if (ret == EGL14.EGL_SUCCESS) {
            holder.release();
            drawer.release();
            if (texture != null) {
                if (EGLUtil.isGLFenceAvailable() && fence != 0L) {
                    GLES30.glDeleteSync(fence);
                }
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                SurfaceTextureHolder.GLID.glDeleteTextures(texture.length, texture, 0);
                SurfaceTextureHolder.GLID.glDeleteFramebuffers(frame_buffer.length, frame_buffer, 0);
            }
        } else {
            Platform.logInfo(String.format(Locale.getDefault(), "%h.make.current.failed", this));
        }
        // The context is released whether or not makeCurrent succeeded.
        context.release();
    }
}
