/*
 * Wraps a newly generated external OES texture and the SurfaceTexture built on it, and tears both
 * down once when onRelease runs. Creation and deletion need a GL context: either a retained
 * EGLCoreContext that is made current temporarily, or a TextureDestructorRunner that later deletes
 * the texture on its own thread while the caller supplies the context for creation. New-frame
 * notices go to the EventCallback, and updateTextureImage latches the newest frame into the
 * texture. mLock is shared by updateTextureImage, lockTexture/unlockTexture and onRelease, so the
 * texture ID cannot be deleted while a caller holds it or a frame is being latched.
 */
package com.tencent.xcast;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.tencent.avlab.sdk.Platform;

import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

/**
 * {@link SurfaceTexture} 纹理管理类。
 * 本类分配一个新的OES纹理ID，并用它创建SurfaceTexture
 * 纹理的创建与销毁需要在对应的GL上下文中进行
 */

@SuppressWarnings({"EmptyMethod", "UnusedReturnValue", "unused", "BooleanMethodIsAlwaysInverted"})
public class SurfaceTextureHolder
        extends RefCountDelegate
        implements GLTextureHolder {

    /**
     * 事件监听
     */
    public interface EventCallback {
        /**
         * 当SurfaceTexture有可用帧时触发此回调
         *
         * @param holder 容器
         * @param output 对应的{@link SurfaceTexture}类
         */
        void onFrameAvailable(SurfaceTextureHolder holder, SurfaceTexture output);

        /**
         * 当SurfaceTexture即将被销毁时触发此回调
         *
         * @param holder 容器
         * @see RefCountDelegate#retain()
         * @see RefCountDelegate#release()
         */
        void onRelease(SurfaceTextureHolder holder);
    }

    // Strategy for running texture deletion on a thread where the GL context that owns the texture
    // is current; used by holders built without an EGLCoreContext.
    public interface TextureDestructorRunner {
        void post(Runnable r);
    }

    // Captures the texture ID array taken out of the holder, so deletion can run later on another
    // thread after the holder's own field has been cleared.
    private static class TextureDestructor implements Runnable {
        final int[] mTexture;

        TextureDestructor(int[] texture) {
            mTexture = texture;
        }

        @Override
        public void run() {
            GLID.glDeleteTextures(mTexture.length, mTexture, 0);
            // At log level 5 this builds a message such as "glDeleteTextures.7." for a single
            // texture with ID 7.
            if (Platform.isLogLevel(5)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("glDeleteTextures");
                for (int id : mTexture) {
                    stringBuilder.append('.').append(id);
                }
                stringBuilder.append('.');
                Platform.logInfo(stringBuilder.toString());
            }
        }
    }

    public static class HandlerDestructorRunner
            implements
            TextureDestructorRunner {
        Handler mHandler;

        public HandlerDestructorRunner(Handler handler) {
            mHandler = handler;
        }

        @Override
        public void post(Runnable r) {
            // Already on the handler's looper, the deletion runs at once and finishes before post
            // returns; from any other thread it is queued and runs later.
            if (Looper.myLooper() == mHandler.getLooper()) {
                r.run();
            } else {
                mHandler.post(r);
            }
        }
    }

    // Shared GL ID helper; SurfaceTextureToSurface also uses it for its own texture and
    // framebuffer.
    static final GLId GLID = new GLES20IdImpl();

    // Null when built with a TextureDestructorRunner; otherwise it holds one reference taken in
    // the constructor and dropped at the end of onRelease.
    private final EGLCoreContext mContext;
    private TextureDestructorRunner mTextureDestructor;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private EventCallback mEventCallback;
    // One-element array so it can be passed directly to glDeleteTextures; onRelease sets it to
    // null, which lockTexture reports as ID 0.
    private int[] mOesTextureId = new int[1];
    // Reentrant, so a thread that already holds the texture through lockTexture can still call
    // updateTextureImage without deadlocking.
    private ReentrantLock mLock = new ReentrantLock();

    /**
     * 创建纹理并管理 {@link SurfaceTexture} 对象
     * 若传入的上下文不是当前线程的上下文，创建期间会临时绑定，结束后解绑
     * 对象持有上下文的一个引用，在 {@link #onRelease()} 中删除纹理后释放
     *
     * @param width     纹理宽度
     * @param height    纹理高度
     * @param context   渲染上下文对象
     * @param evt       事件回调监听
     * @param evtThread 回调线程
     * @throws IllegalArgumentException 如果无法绑定上下文
     * @see SurfaceTexture#SurfaceTexture(int)
     */
    @SuppressLint("NewApi")
    public SurfaceTextureHolder(int width, int height, EGLCoreContext context, EventCallback evt, Handler evtThread) throws IllegalArgumentException {
        // The reference is taken first so that every failure path below can give back exactly this
        // one reference.
        context.retain();
        boolean hasContext = context.isCurrentContext();
        if (!hasContext) {
            int ret = context.makeCurrent();
            if (ret != EGL14.EGL_SUCCESS) {
                // The object will not be built, so the reference taken above is returned before
                // throwing.
                context.release();
                String msg = String.format(Locale.getDefault(), "makeCurrent.failed.%s", EGLUtil.getEglErrorString(ret));
                Platform.logError(msg);
                throw new IllegalArgumentException(msg);
            }
        }
        try {
            mContext = context;
            mTextureDestructor = null;
            init(width, height, evt, evtThread);
        } catch (RuntimeException | Error e) {
            context.release();
            throw e;
        } finally {
            // Detaches only when this constructor bound the context; a context the caller already
            // had current stays bound.
            if (!hasContext) {
                context.detachCurrent();
            }
        }
    }

    // Without an EGLCoreContext, init generates the texture in whatever GL context is current on
    // the calling thread, so one must be current. Deletion is later handed to texDestructor, and
    // no callback handler is passed.
    public SurfaceTextureHolder(int width, int height, EventCallback evt, TextureDestructorRunner texDestructor) {
        mContext = null;
        mTextureDestructor = texDestructor;
        init(width, height, evt, null);
    }

    public SurfaceTextureHolder(int width, int height, EGLCoreContext context, EventCallback evt) throws IllegalArgumentException {
        this(width, height, context, evt, null);
    }

    private void init(int width, int height, EventCallback evt, Handler evtThread) {
        mEventCallback = evt;
        // The texture is generated in whichever context is current at this point; that is the
        // context the texture belongs to.
        mOesTextureId[0] = GLID.generateTexture();
        GLID.setTextureParameters(mOesTextureId[0], GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE0);
        mSurfaceTexture = new SurfaceTexture(mOesTextureId[0]);
        mSurfaceTexture.setDefaultBufferSize(width, height);
        // The listener overload that takes a Handler needs API 21. On older devices evtThread is
        // not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                    // Copied to a local so that onRelease clearing the field on another thread
                    // cannot cause a null call between the check and the call.
                    EventCallback evt = mEventCallback;
                    if (evt != null) {
                        evt.onFrameAvailable(SurfaceTextureHolder.this, surfaceTexture);
                    }
                }
            }, evtThread);
        } else {
            mSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                    EventCallback evt = mEventCallback;
                    if (evt != null) {
                        evt.onFrameAvailable(SurfaceTextureHolder.this, surfaceTexture);
                    }
                }
            });
        }
        if (Platform.isDebugBuild) {
            Platform.logInfo(String.format(Locale.getDefault(), "%h.new.tex.%d", this, mOesTextureId[0]));
        }
    }

    /**
     * 在有可用帧时调用，将最新帧更新到纹理上
     * 若持有上下文且它不是当前线程的上下文，更新期间会临时绑定，结束后解绑
     *
     * @see #SurfaceTextureHolder(int, int, EGLCoreContext, EventCallback, Handler)
     * @see #SurfaceTextureHolder(int, int, EGLCoreContext, EventCallback)
     * @see SurfaceTexture#updateTexImage()
     * @see SurfaceTexture#setOnFrameAvailableListener(SurfaceTexture.OnFrameAvailableListener)
     */
    @SuppressLint("NewApi")
    public void updateTextureImage(int vw, int vh, int dw, int dh, int rotation, int renderId) {
        // Holding mLock keeps onRelease from releasing the SurfaceTexture mid-update. After
        // release, mSurfaceTexture is null and the call returns without doing anything.
        mLock.lock();
        try {
            if (mSurfaceTexture == null) {
                return;
            }
            // Snapshot of the context; the same context object is also used as a monitor in
            // onRelease, so updates and deletion in that context never overlap.
            EGLCoreContext ctx = mContext;
            if (ctx != null) {
                /*以上下文对象加锁，避免多个线程同时使用同一上下文*/
                synchronized (ctx) {
                    boolean hasContext = ctx.isCurrentContext();
                    if (!hasContext) {
                        // If the context cannot be bound, the frame is not latched; the failure is
                        // only logged and the method returns.
                        int ret = ctx.makeCurrent();
                        if (ret != EGL14.EGL_SUCCESS) {
                            String msg = String.format(Locale.getDefault(), "makeCurrent.failed.%s", EGLUtil.getEglErrorString(ret));
                            Platform.logError(msg);
                            return;
                        }
                    }
                    try {
                        mSurfaceTexture.updateTexImage();
                    } finally {
                        if (!hasContext) {
                            ctx.detachCurrent();
                        }
                    }
                }
            } else {
                // Without a held context, the caller must already have the context that owns the
                // texture current on this thread.
                mSurfaceTexture.updateTexImage();
            }
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 获取到 {@link SurfaceTexture} 对象，释放后为null
     *
     * @return {@link SurfaceTexture} 对象
     */
    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    // Created on the first call and then reused; onRelease releases it and clears the field.
    public Surface getSurface() {
        if (mSurface == null) {
            mSurface = new Surface(mSurfaceTexture);
        }
        return mSurface;
    }

    /**
     * 锁定纹理ID，被锁定后的纹理ID不会被其他线程释放，必须保证 {@link #unlockTexture()} 的正确调用
     *
     * @return 被锁定的纹理ID，为0表示纹理ID无效
     * @see #unlockTexture()
     */
    @Override
    public int lockTexture() {
        // On success the lock stays held until unlockTexture. When the ID is 0 (already released),
        // the lock is dropped here, so the caller must not call unlockTexture in that case.
        mLock.lock();
        int textureId = mOesTextureId == null ? 0 : mOesTextureId[0];
        if (textureId == 0) {
            mLock.unlock();
        }
        return textureId;
    }

    /**
     * 解锁纹理ID，保证此调用与 {@link #lockTexture()} 成对出现
     *
     * @see #lockTexture()
     */
    @Override
    public void unlockTexture() {
        mLock.unlock();
    }

    @Override
    public void onRelease() {
        if (Platform.isDebugBuild) {
            Platform.logInfo(String.format(Locale.getDefault(), "%h.release.mSurfaceTexture.%h.mTextureDestructor.%h.mContext.%h",
                    this, mSurfaceTexture, mTextureDestructor, mContext));
        }
        // The callback is notified before any teardown so listeners can stop using the texture,
        // then cleared so it fires at most once.
        EventCallback evt = mEventCallback;
        if (evt != null) {
            evt.onRelease(this);
            mEventCallback = null;
        }
        int[] texId;
        // Taking the lock waits for any caller still holding the texture or an update in progress
        // before the texture is freed.
        mLock.lock();
        try {
            if (null != mSurface) {
                mSurface.release();
                mSurface = null;
            }
            if (null != mSurfaceTexture) {
                // The listener is removed before release so no frame notice arrives for a released
                // SurfaceTexture.
                mSurfaceTexture.setOnFrameAvailableListener(null);
                mSurfaceTexture.release();
                mSurfaceTexture = null;
            }
            // A repeated onRelease stops here, so texture deletion and the context release below
            // happen only once.
            if (mOesTextureId == null) {
                return;
            }
            texId = mOesTextureId;
            mOesTextureId = null;
        } finally {
            mLock.unlock();
        }
        // Runner path: the holder has no context of its own, so the runner deletes the texture on
        // its thread.
        if (null != mTextureDestructor) {
            /*没有上下文时，交给销毁执行器在其线程中删除纹理*/
            mTextureDestructor.post(new TextureDestructor(texId));
            mTextureDestructor = null;
            return;
        }
        // Locking on the context object matches updateTextureImage, so deletion never overlaps a
        // frame update in the same context.
        synchronized (mContext) {
            boolean hasContext = mContext.isCurrentContext();
            int ret = EGL14.EGL_SUCCESS;
            if (!hasContext) {
                ret = mContext.makeCurrent();
                if (ret != EGL14.EGL_SUCCESS) {
                    String msg = String.format(Locale.getDefault(), "makeCurrent.failed.%s", EGLUtil.getEglErrorString(ret));
                    Platform.logError(msg);
                }
            }
            try {
                if (ret == EGL14.EGL_SUCCESS) {
                    if (Platform.isLogLevel(5)) {
                        Platform.logInfo(String.format(Locale.getDefault(), "%h.del.tex.%d", this, texId[0]));
                    }
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    GLID.glDeleteTextures(texId.length, texId, 0);
                } else if (Platform.isLogLevel(5)) {
                    Platform.logInfo(String.format(Locale.getDefault(), "makeCurrent.fail.texture.%d", texId[0]));
                }
            } finally {
                if (!hasContext) {
                    mContext.detachCurrent();
                }
                // Done in finally: the constructor's context reference is returned even when
                // makeCurrent failed and the texture could not be deleted.
                mContext.release();
            }
        }
    }

    @Override
    public int getTexTarget() {
        // The texture is created and bound as GL_TEXTURE_EXTERNAL_OES in init, so consumers must
        // sample it with that target.
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }
}
