/*
 * Runs camera work on one dedicated handler thread and tracks the device's orientation in two
 * ways: a content observer caches the system auto-rotate setting, and an orientation listener
 * caches the display rotation in degrees. Callers queue callbacks on that thread through
 * runOnCaptureThread and can block until a callback finishes. Below API 18, where
 * Looper.quitSafely is absent, each posted runnable is kept in a pending list so destroy can wait
 * for the queue to drain before it quits the looper. destroy posts a Cleanup callback, waits for
 * it, then quits and joins the thread. Cleanup's hold flag lets unlock claim a cleanup before it
 * runs, and then the observer teardown is skipped.
 */
package com.tencent.xcast;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import com.tencent.avlab.sdk.Platform;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoCaptureContext {
    private final static String TAG = "VideoCaptureContext";

    /**
     * Looper.quitSafely exists from JELLY_BEAN_MR2 (API 18). This flag chooses between quitSafely
     * and draining the pending list by hand.
     */
    private static final boolean gSupportQuitSafely = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    private static final boolean gDebug = Platform.debug();

    private Context mContext;
    private HandlerThread mCaptureThread;
    private Handler mCaptureHandler;
    private DeviceAutoRotationObserver mAutoRotateObserver;

    /**
     * The lock and list are created only when quitSafely is missing and stay null otherwise, so
     * each use sits behind a !gSupportQuitSafely check.
     */
    private final Object mPendingLock;
    private List<CaptureRunnable> mPending;

    private Cleanup mCleanup;
    /**
     * Starts true, so available() reports false until something clears it.
     */
    private boolean mLocked;
    private boolean mDestroyed;

    private WindowManager mWindowMgr;
    private Display mDefaultDisplay;
    private OrientationEventListener orientationEventListener;
    /**
     * Written on the orientation listener's callback thread and read by getDeviceOrientation on
     * other threads, hence volatile.
     */
    private volatile int mOrientation = 0;

    private VideoCaptureContext(Context ctx) {
        mPendingLock = gSupportQuitSafely ? null : new Object();
        mLocked = true;
        mDestroyed = false;

        mContext = ctx;
        mCaptureThread = new HandlerThread("VideoCapture");
        // The thread must be started first, because getLooper returns null for a thread that is
        // not alive.
        mCaptureThread.start();

        mCaptureHandler = new Handler(mCaptureThread.getLooper());
        if (Platform.isDebugBuild) {
            Platform.logDebug(String.format(Locale.CHINA, "mCaptureThread.%h.mCaptureHandler.%h", mCaptureThread, mCaptureHandler));
        }

        if (!gSupportQuitSafely) {
            mPending = new ArrayList<>();
        }
        // Passing the capture handler makes onChange run on the capture thread.
        mAutoRotateObserver = new DeviceAutoRotationObserver(mCaptureHandler, mContext);
        mAutoRotateObserver.startObserver();

        mWindowMgr = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        orientationEventListener = new OrientationEventListener(ctx) {
            @Override
            public void onOrientationChanged(int orientation) {
                // 0-359 : 顺时针角度
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }

                // The sensor angle only triggers an update; the stored value comes from the
                // display rotation, e.g. Surface.ROTATION_270 stores 270. A missing display or an
                // unmatched rotation stores 0.
                int _orientation = 0;
                // The display is fetched lazily on the first event and then reused.
                if (mDefaultDisplay == null) {
                    mDefaultDisplay = mWindowMgr.getDefaultDisplay();
                }
                if (mDefaultDisplay != null) {
                    switch (mDefaultDisplay.getRotation()) {
                        case Surface.ROTATION_0:
                            _orientation = 0;
                            break;
                        case Surface.ROTATION_90:
                            _orientation = 90;
                            break;
                        case Surface.ROTATION_180:
                            _orientation = 180;
                            break;
                        case Surface.ROTATION_270:
                            _orientation = 270;
                            break;
                    }
                }

                mOrientation = _orientation;
            }
        };

        // Events are delivered from now until destroy disables the listener.
        orientationEventListener.enable();
    }

    /**
     * Reached only through an unheld Cleanup on the capture thread. It unregisters the observer
     * and sets both flags, so available() is false from then on.
     */
    private void cleanupOnCaptureThread() {
        if (Platform.isDebugBuild) {
            Platform.logInfo("cleanup start");
        }

        if (null != mAutoRotateObserver) {
            mAutoRotateObserver.stopObserver();
            mAutoRotateObserver = null;
        }

        mCleanup = null;
        mLocked = true;
        mDestroyed = true;

        if (Platform.isDebugBuild) {
            Platform.logInfo("cleanup end");
        }
    }

    protected synchronized boolean available() {
        return false == mLocked && false == mDestroyed;
    }

    /**
     * Tries to claim the pending Cleanup with hold. On success it drops the cleanup, locks the
     * context and returns 0; otherwise it returns -1.
     */
    private synchronized int unlock() {
        int ret = -1;
        boolean old = mLocked;
        if (false == mLocked && null != mCleanup) {
            if (0 == (ret = mCleanup.hold() ? 0 : -1)) {
                mCleanup = null;
                mLocked = true;
            }
        }

        Platform.logInfo(String.format(Locale.CHINA, "%h.state.%d.locked.%b", this, ret, old));
        // A failed claim on a destroyed context is reported as -2, e.g. ret -1 with mDestroyed
        // true gives -2.
        return -1 == ret && mDestroyed ? -2 : ret;
    }

    /**
     * Must run off the capture thread; debug builds throw in runOnCaptureThreadInternal otherwise.
     * A new Cleanup is posted unless the current one has already been released, and its completion
     * is awaited before the looper and thread are shut down.
     */
    protected void destroy() {
        Platform.logInfo(String.format(Locale.CHINA, "destroy.%h", this));

        CaptureRunnable runnable = null;
        synchronized (this) {
            boolean hold = false;
            // a cleanup that can no longer be held has already run
            if (null == mCleanup || (hold = mCleanup.hold())) {
                if (gDebug) {
                    Platform.logDebug(String.format(Locale.CHINA, "%h.hold.%b.mLocked.%b", this, hold, mLocked));
                }

                Looper looper = null != mCaptureHandler ? mCaptureHandler.getLooper() : null;
                if (null != looper) {
                    // Posted as a waitable runnable so the teardown finishes before the looper is
                    // quit below.
                    runnable = runOnCaptureThreadInternal(new Cleanup(), null, true);
                }
            }

            mCleanup = null;
        }

        // The wait happens outside synchronized(this) because Cleanup's callback locks this
        // context on the capture thread; waiting while holding that lock would deadlock.
        if (null != runnable) {
            runnable.waitFor();
        }

        if (null != mCaptureHandler) {
            Looper looper = mCaptureHandler.getLooper();
            if (null != looper) {
                // quitSafely still runs messages that are already due. The older path waits until
                // no tracked runnable remains, because plain quit discards queued messages.
                if (gSupportQuitSafely) {
                    looper.quitSafely();
                } else {
                    synchronized (mPendingLock) {
                        // The loop re-checks after each wakeup. Notifications come from
                        // CaptureRunnable.run or from a post that failed.
                        while (!mPending.isEmpty()) {
                            try {
                                mPendingLock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    looper.quit();
                }
            }

            mCaptureHandler = null;
        }

        if (null != mCaptureThread) {
            try {
                // HandlerThread.quit returns false when the thread has no live looper, which can
                // happen once the quit above has let it finish.
                if (!mCaptureThread.quit()) {
                    Platform.logInfo(mCaptureThread + " has quit");
                }

                // Joining ensures no callback is still running on the capture thread when destroy
                // returns.
                mCaptureThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            mCaptureThread = null;
        }

        mContext = null;
        mCleanup = null;

        orientationEventListener.disable();
        orientationEventListener = null;
    }

    protected static VideoCaptureContext create(Context ctx) {
        return new VideoCaptureContext(ctx);
    }

    protected static synchronized void cleanup() {
    }

    /**
     * The field is read once into a local, so the capture thread nulling it between the check and
     * the call cannot cause a NullPointerException. Returns false once the observer is stopped.
     */
    boolean isDeviceAutoRotate() {
        DeviceAutoRotationObserver observer = mAutoRotateObserver;
        return null != observer ? observer.isAutoRotate() : false;
    }

    protected Handler getHandler() {
        return mCaptureHandler;
    }

    int getDeviceOrientation() {
        return mOrientation;
    }

    /**
     * Returns false after destroy, because mCaptureThread is then null.
     */
    boolean isCaptureThread() {
        return Thread.currentThread() == mCaptureThread;
    }

    /**
     * Returns true only if the runnable was posted. With sync it blocks until the callback has
     * returned, so it must not be called with sync from the capture thread itself.
     */
    boolean runOnCaptureThread(CaptureThreadCallback c, Object arg, boolean sync) {
        CaptureRunnable runnable = runOnCaptureThreadInternal(c, arg, sync);
        if (null != runnable && sync) {
            runnable.waitFor();
        }

        return null != runnable;
    }

    /**
     * Returns null when the handler is gone or the post is refused, for example while the looper
     * is quitting.
     */
    private CaptureRunnable runOnCaptureThreadInternal(CaptureThreadCallback c, Object arg, boolean sync) {
        if (gDebug) {
            if (Thread.currentThread() == mCaptureThread) {
                throw new RuntimeException("can not called on capture thread.");
            }
        }

        CaptureRunnable runnable = new CaptureRunnable(c, arg, sync);
        boolean posted = false;
        Handler handler = mCaptureHandler;
        if (null != handler) {
            if (!gSupportQuitSafely) {
                synchronized (mPendingLock) {
                    // The runnable is added before posting. If it were added after, run could
                    // remove it first, leave a stale entry, and destroy would then wait forever.
                    mPending.add(runnable);
                }
            }
            posted = handler.post(runnable);
            if (!posted && !gSupportQuitSafely) {
                synchronized (mPendingLock) {
                    // A refused post never runs, so its entry is removed here, and waiters are
                    // woken if the list is now empty.
                    mPending.remove(runnable);
                    if (mPending.isEmpty()) {
                        mPendingLock.notify();
                    }
                }
            }
        }

        return posted ? runnable : null;
    }

    protected interface CaptureThreadCallback {
        void onCaptureThreadCallback(VideoCaptureContext ctx, Object arg);
    }

    /**
     * For waitable runnables, run sets wake and notifies under this runnable's own monitor, which
     * waitFor waits on.
     */
    private class CaptureRunnable implements Runnable {

        CaptureThreadCallback c;
        Object obj;
        volatile boolean waitable;
        /**
         * Guarded by this runnable's monitor rather than volatile.
         */
        boolean wake;

        private CaptureRunnable(CaptureThreadCallback c, Object obj, boolean waitable) {
            this.c = c;
            this.obj = obj;
            this.waitable = waitable;
        }

        @Override
        public void run() {
            if (waitable) {
                synchronized (this) {
                    // The callback runs inside the monitor, so waitFor cannot see wake before the
                    // callback has finished.
                    c.onCaptureThreadCallback(VideoCaptureContext.this, obj);
                    wake = true;
                    notify();
                }
            } else {
                c.onCaptureThreadCallback(VideoCaptureContext.this, obj);
            }

            // Removal comes after the callback, so destroy's drain also waits for callbacks that
            // are still running.
            if (!gSupportQuitSafely) {
                synchronized (mPendingLock) {
                    mPending.remove(this);
                    if (mPending.isEmpty()) {
                        mPendingLock.notify();
                    }
                }
            }
        }

        /**
         * Does nothing for non-waitable runnables. An interrupt is logged and the wait continues
         * until wake is set.
         */
        private void waitFor() {
            if (waitable) {
                synchronized (this) {
                    while (!wake) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * A one-shot token: hold succeeds only until its callback has run. A cleanup held by then
     * marks itself released but skips the teardown.
     */
    private class Cleanup implements CaptureThreadCallback {

        private boolean mReleased = false;
        private boolean mHolding = false;

        public boolean hold() {
            synchronized (this) {
                if (!mReleased) {
                    mHolding = true;
                    return true;
                }

                return false;
            }
        }

        @Override
        public void onCaptureThreadCallback(VideoCaptureContext ctx, Object arg) {
            // The context lock is taken before the token lock, the same order unlock uses when it
            // calls hold, so the two threads cannot deadlock.
            synchronized (VideoCaptureContext.this) {
                boolean holding = false;
                synchronized (this) {
                    mReleased = true;
                    holding = mHolding;
                }

                if (!holding) {
                    cleanupOnCaptureThread();
                }
            }
        }
    }

    /**
     * Caches Settings.System.ACCELEROMETER_ROTATION as a volatile flag. A value of 1 means
     * auto-rotate is on, and a missing setting reads as 0.
     */
    private static class DeviceAutoRotationObserver extends ContentObserver {
        ContentResolver mResolver;
        volatile boolean mAutoRotate;

        DeviceAutoRotationObserver(Handler handler, Context context) {
            super(handler);
            mResolver = context.getContentResolver();
            // Reads once at construction, so isAutoRotate is valid before the first change
            // notification arrives.
            mAutoRotate = getAutoRotate();
        }

        private boolean getAutoRotate() {
            return 1 == Settings.System.getInt(mResolver, Settings.System.ACCELEROMETER_ROTATION, 0);
        }

        boolean isAutoRotate() {
            return mAutoRotate;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Re-reads the setting on every change, whatever selfChange is.
            mAutoRotate = getAutoRotate();
        }

        void startObserver() {
            // notifyForDescendants is false, so only this exact setting URI triggers onChange.
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }

    }
}
