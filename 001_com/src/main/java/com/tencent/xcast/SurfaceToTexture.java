/*
 * Copies frames from a SurfaceTexture on a private HandlerThread, with all GL work passed to that
 * thread as messages. The constructor posts SETUP and waits up to two seconds for it. Setup
 * creates the OES input texture, and a 2D output texture if requested, through TextureDrawer. Each
 * frame-available notice posts UPDATE, which latches the frame, copies it to the 2D texture when
 * needed, and calls the EventCallback on that thread. release posts DESTROY, then quits the thread
 * safely so the queued destroy still runs.
 */
package com.tencent.xcast;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tencent.avlab.sdk.Platform;

public class SurfaceToTexture
        implements SurfaceTexture.OnFrameAvailableListener {

    public interface EventCallback {
        void onFrameAvailable(SurfaceToTexture surface);
    }

    private static final int INTERNAL_CMD_SETUP = 0;
    private static final int INTERNAL_CMD_DESTROY = 1;
    private static final int INTERNAL_CMD_UPDATE = 2;

    private SurfaceTexture mSurfaceTexture = null;
    /**
     * Slot 0 holds the OES input texture; slot 1 holds the 2D output texture and is filled only
     * when outputOES is false.
     */
    private final int[] mTextures = new int[2];
    private TextureDrawer mTextureDrawer = null;
    private EventCallback mEventCallback = null;
    /**
     * A zero-length array used only as a monitor for the setup handshake between the constructor
     * and the EGL thread.
     */
    private Object[] mLock = new Object[0];
    private int mInputWidth;
    private int mInputHeight;
    private boolean mIsOutputOES;

    private HandlerThread mEGLThread = null;
    private Handler mEGLHandler = null;

    public SurfaceToTexture(int width, int height) {
        this(width, height, true);
    }

    public SurfaceToTexture(int width, int height, boolean outputOES) {
        mInputWidth = width;
        mInputHeight = height;
        mIsOutputOES = outputOES;
        mTextureDrawer = new TextureDrawer();
        mEGLThread = new HandlerThread("EGL-Thread");
        mEGLThread.start();
        mEGLHandler = new Handler(mEGLThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case INTERNAL_CMD_SETUP:
                        setupEGL();
                        break;
                    case INTERNAL_CMD_DESTROY:
                        destroyEGL();
                        break;
                    case INTERNAL_CMD_UPDATE:
                        updateTexture();
                        break;
                }
            }
        };
        // The message is sent while holding mLock. setupEGL must take the same lock to notify, so
        // the notify cannot happen before wait starts.
        synchronized (mLock) {
            mEGLHandler.sendEmptyMessage(INTERNAL_CMD_SETUP);
            try {
                // Returns after at most 2000 ms or on interrupt, whether or not setup finished;
                // getSurfaceTexture may still be null then.
                mLock.wait(2000);
            } catch (InterruptedException e) {
            }
        }
    }

    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    public int getOutputTexture() {
        // With outputOES true this returns the OES texture from slot 0; otherwise it returns the
        // 2D copy from slot 1.
        return mIsOutputOES ? mTextures[0] : mTextures[1];
    }

    public void setEventCallback(EventCallback eventCallback) {
        mEventCallback = eventCallback;
    }

    private void setupEGL() {
        if (null == mSurfaceTexture) {
            // mLock is notified even when setup fails, so the constructor does not wait the full
            // two seconds.
            if (mTextureDrawer.setup(true, null)) {
                mTextures[0] = mTextureDrawer.getInputTexture(mInputWidth, mInputHeight, true);
                if (!mIsOutputOES) {
                    mTextures[1] = mTextureDrawer.getOutputTexture(mInputWidth, mInputHeight);
                }
                mSurfaceTexture = new SurfaceTexture(mTextures[0]);
                mSurfaceTexture.setDefaultBufferSize(mInputWidth, mInputHeight);
                mSurfaceTexture.setOnFrameAvailableListener(this);
            } else {
                Platform.logError("create native egl failed");
            }
        }
        synchronized (mLock) {
            mLock.notifyAll();
        }
    }

    private void destroyEGL() {
        if (null != mSurfaceTexture) {
            mSurfaceTexture.setOnFrameAvailableListener(null);
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        if (null != mTextureDrawer) {
            mTextureDrawer.destroy();
            mTextureDrawer = null;
        }
    }

    /**
     * Runs on the EGL thread, where the textures were created.
     */
    private void updateTexture() {
        if (null == mSurfaceTexture) {
            return;
        }
        mSurfaceTexture.updateTexImage();
        if (!mIsOutputOES) {
            // Copies the latched OES frame into the 2D output texture at the input size.
            mTextureDrawer.drawTexture(mTextures[0], mTextures[1], mInputWidth, mInputHeight, true);
        }
        if (mEventCallback != null) {
            // The callback runs on the EGL thread after the output texture holds the new frame.
            mEventCallback.onFrameAvailable(this);
        }
    }

    public void release() {
        if (null != mEGLHandler) {
            mEGLHandler.sendEmptyMessage(INTERNAL_CMD_DESTROY);
        }
        if (null != mEGLThread) {
            // quitSafely still handles messages already due, so the DESTROY sent just before it
            // runs before the looper stops.
            mEGLThread.quitSafely();
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture inputSurface) {
        // Only posts a message; the frame is latched later on the EGL thread, which owns the
        // texture.
        if (mEGLHandler != null && null != mSurfaceTexture) {
            mEGLHandler.sendEmptyMessage(INTERNAL_CMD_UPDATE);
        }
    }
}
