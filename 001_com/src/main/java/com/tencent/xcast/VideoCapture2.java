/*
 * Drives an Android Camera2 device as a video source for native code, handing each frame to
 * XCVideoCapture either as an ImageReader Image or as a texture from SurfaceToTexture. start() and
 * config() take VideoCapture.sLock and then this object's monitor on the caller's thread, while
 * camera, session and image callbacks run on the VideoCaptureContext handler thread. The caller
 * blocks in wait() until a callback stores the outcome in mAsyncSuccess and calls notify().
 * Opening goes through openCamera, then CaptureStateCallback.onOpened, which picks a stream size
 * and requests a session, then SessionStateCallback.onConfigured, which starts the repeating
 * preview request. Backgrounding the app closes only the session, and foregrounding rebuilds it at
 * the stored size.
 */
package com.tencent.xcast;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import com.tencent.avlab.sdk.Platform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class VideoCapture2 implements ImageReader.OnImageAvailableListener, SurfaceToTexture.EventCallback, XCVideoCapture.IVideoCapture, VideoCaptureContext.CaptureThreadCallback, AppLifecycle.LifecycleObserver {
    private static final String TAG = "VideoCapture2";

    /**
     * Number of images the ImageReader can hold at once; images that stay open count against it
     * until closed.
     */
    private static final int CAPTURE_BUFFER_COUNT = 3;
    private static final int MSG_CONFIG_CAMERA = 2;

    private Context mContext;
    private CameraManager mCameraMgr;
    private CameraDevice mCamera;
    private CameraCharacteristics mCharacteristics;
    private CameraCaptureSession mCaptureSession;
    private ImageReader mImageReader = null;
    private SurfaceToTexture mCaptureTexture = null;
    private Surface mCaptureSurface = null;
    private VideoCaptureContext mCaptureCtx;
    private CaptureStateCallback mStateCallback;
    private boolean mPaused;
    /**
     * Post-incremented for each session request, so every SessionStateCallback gets a distinct
     * number.
     */
    private int mSessionIndex;
    /**
     * Callbacks of session requests whose configuration has not finished; null after
     * stopCaptureInternal, which makes late session callbacks return early.
     */
    private List<SessionStateCallback> mSessionStateCallbacks;
    private AppLifecycle mAppLifecycle;
    private String mCameraId;
    /**
     * Hand-off of an asynchronous result to the thread blocked in wait(); read and reset to false
     * under this object's monitor.
     */
    private boolean mAsyncSuccess = false;

    private StreamConfigurationMap mConfigurationMap;
    private Integer mPreviewFormat;
    /**
     * Stream size actually used by the session, chosen from the device's sizes; it can differ from
     * the requested mWidth and mHeight.
     */
    private int mOptimalWidth;
    private int mOptimalHeight;
    private int mSensorOrientation;
    private int mFacing;

    private long mNativeManager;
    private long mNativeCapture;
    private boolean mUseSurfaceTexture;

    private int mWidth;
    private int mHeight;
    private int mFps;

    /**
     * The native handles are passed back on every frame call; useSurfaceTexture picks the texture
     * path, which getOptimalPreviewSize can later switch off for good.
     */
    VideoCapture2(Context context, long nativeCapture, long nativeManager, boolean useSurfaceTexture) {
        mContext = context;
        mNativeCapture = nativeCapture;
        mNativeManager = nativeManager;
        mUseSurfaceTexture = useSurfaceTexture;
    }

    private static String cameraErrorToString(int err) {
        switch (err) {
            case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                return "ERROR_CAMERA_IN_USE";
            case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                return "ERROR_MAX_CAMERAS_IN_USE";
            case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                return "ERROR_CAMERA_DISABLED";
            case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                return "ERROR_CAMERA_DEVICE";
            case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
                return "ERROR_CAMERA_SERVICE";
            default:
                // Codes outside the known set are printed as a plain decimal number.
                return String.format(Locale.CHINA, "%d", err);
        }
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // Images from a reader that createCaptureSession has since replaced are ignored.
        if (reader != mImageReader) {
            return;
        }

        try {
            // acquireLatestImage skips older queued images, so when frames back up only the newest
            // one reaches native code.
            Image image = reader.getMaxImages() > 0 ? reader.acquireLatestImage() : null;
            // The image is closed here only when the native call returns false; on true it is left
            // open, so it keeps one of the three reader slots until it is closed elsewhere.
            if (image != null && !XCVideoCapture.onCaptureFrame2(mNativeCapture, image, getRotate())) {
                image.close();
            }
        } catch (Exception e) {
            Platform.logError(e.toString());
        }
    }

    /**
     * Choose an optimal fps range.
     * Criteria: sum of distance between target and lower, upper limit is minimal
     **/
    Range<Integer> getBestFpsRange(Range<Integer>[] all, int fps) {
        if (all == null || all.length == 0) {
            return null;
        }

        // Strict less-than keeps the earliest range on a tie. Example with fps 30 and ranges
        // [15,30], [30,30], [7,30]: the distances are 15, 0 and 23, so [30,30] is chosen.
        int target = 0;
        for (int i = 1; i < all.length; ++i) {
            int dNew = Math.abs(fps - all[i].getLower()) + Math.abs(all[i].getUpper() - fps);
            int dTarget = Math.abs(fps - all[target].getLower()) + Math.abs(all[target].getUpper() - fps);
            if (dNew < dTarget) {
                target = i;
            }
        }

        Platform.logInfo("target fps:" + fps + ", chosen fps:" + all[target].toString());
        return all[target];
    }

    /**
     * Sizes are sorted by width, then by height, and the first size that covers both target
     * dimensions wins. Example: with 640x480, 1280x720 and 1920x1080 and a target of 1000x600,
     * 1280x720 is chosen; with a target of 2000x1200 none covers it, so the last size, 1920x1080,
     * is kept.
     */
    private Size getOptimalPreviewSize(StreamConfigurationMap map, int width, int height, int format) {
        Size[] all = map.getOutputSizes(format);
        Arrays.sort(all, new Comparator<Size>() {
            @Override
            public int compare(Size size, Size t1) {
                return (size.getWidth() == t1.getWidth() ? size.getHeight() - t1.getHeight() : size.getWidth() - t1.getWidth());
            }
        });

        // falls back to the largest size when none is big enough
        Size choose = null;
        for (Size size : all) {
            choose = size;
            if (size.getWidth() >= width && size.getHeight() >= height) {
                break;
            }
        }

        // Reached only when the device reports no sizes for the format; the requested size is used
        // as it is.
        if (choose == null) {
            choose = new Size(width, height);
        }

        // The texture path is built at mWidth x mHeight, so any size mismatch forces the
        // ImageReader path from here on; nothing in this class sets the flag back to true.
        if (choose.getWidth() != width || choose.getHeight() != height) {
            mUseSurfaceTexture = false;
        }

        Platform.log(4, String.format(Locale.CHINA, "size: %dx%d, best match: %dx%d", width, height, choose.getWidth(), choose.getHeight()));

        return choose;
    }

    @Override
    public void onCaptureThreadCallback(VideoCaptureContext ctx, Object param) {
        if (param instanceof VideoCapture.Params) {
            VideoCapture.Params p = (VideoCapture.Params) param;
            if (p.what == MSG_CONFIG_CAMERA) {
                boolean success = configOnCameraThread(p.w, p.h, p.f);
                synchronized (this) {
                    mAsyncSuccess = success;
                    notify();
                }
            }
        }
    }

    @Override
    public void onAppBackgrounded() {
        // Only the session is closed; the camera stays open, and mPaused lets onAppForegrounded
        // rebuild the session at mOptimalWidth x mOptimalHeight.
        synchronized (this) {
            if (mCamera == null) {
                Platform.logInfo("camera is not open");
                return;
            }

            if (mCaptureSession == null) {
                Platform.logInfo("camera is not running");
                return;
            }

            if (!mPaused) {
                closeCaptureSession();
                mPaused = true;
                Platform.logInfo("pause camera");
            } else {
                Platform.logInfo("camera is already paused");
            }
        }
    }

    @Override
    public void onAppForegrounded() {
        // A session already present means no pause happened, or it was rebuilt already, so nothing
        // is recreated.
        synchronized (this) {
            if (mCamera == null) {
                Platform.logInfo("camera is not open");
                return;
            }

            if (mCaptureSession != null) {
                Platform.logInfo("camera is running");
                return;
            }

            if (mPaused) {
                boolean success = createCaptureSession(mOptimalWidth, mOptimalHeight);
                mPaused = false;
                Platform.logInfo("resume camera " + success);
            } else {
                Platform.logInfo("camera is not running");
            }
        }
    }

    /**
     * One instance per session request; only the request that finishes last is allowed to install
     * its session and report a result.
     */
    private class SessionStateCallback extends CameraCaptureSession.StateCallback {
        int mIndex;

        SessionStateCallback(int index) {
            mIndex = index;
        }

        @Override
        public void onConfigured(CameraCaptureSession session) {
            Platform.logInfo("onConfigured");
            synchronized (VideoCapture2.this) {
                if (mCamera == null) {
                    Platform.logInfo("mCamera.null");
                    return;
                }

                if (mSessionStateCallbacks == null) {
                    return;
                }

                // Example: two quick requests A and B. A finishes first, finds B still pending and
                // returns without notifying; B then finds the list empty and installs its session.
                mSessionStateCallbacks.remove(this);
                if (!mSessionStateCallbacks.isEmpty()) {
                    Platform.logError("another config task is still running");
                    return;
                }

                mCaptureSession = session;

                try {
                    CaptureRequest.Builder builder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                    builder.addTarget(mCaptureSurface);
                    // Continuous-video autofocus keeps refocusing smoothly while frames stream.
                    builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);

                    Range<Integer>[] ranges = mCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                    // Uses the mFps stored at this moment, so a changed fps takes effect only when
                    // a new session is configured.
                    Range<Integer> fpsRange = getBestFpsRange(ranges, mFps);
                    if (fpsRange != null) {
                        builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
                    }

                    // The repeating request keeps frames flowing into mCaptureSurface until the
                    // session is closed or replaced.
                    mCaptureSession.setRepeatingRequest(builder.build(), null, mCaptureCtx.getHandler());
                    mAsyncSuccess = true;
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                    mAsyncSuccess = false;
                }
                // Wakes start() or config() if either is blocked in wait(); with no waiter the
                // notify has no effect.
                VideoCapture2.this.notify();
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            Platform.logInfo("onConfigureFailed");
            synchronized (VideoCapture2.this) {
                if (mSessionStateCallbacks == null) {
                    return;
                }

                mSessionStateCallbacks.remove(this);

                // Only the last pending request reports the failure, matching onConfigured.
                if (!mSessionStateCallbacks.isEmpty()) {
                    return;
                }

                VideoCapture2.this.notify();
                mAsyncSuccess = false;
            }
        }

        @Override
        public void onReady(CameraCaptureSession session) {
            Platform.logInfo("onReady");
        }

        @Override
        public void onClosed(CameraCaptureSession session) {
            synchronized (VideoCapture2.this) {
                if (mSessionStateCallbacks != null) {
                    // Removing a closed session's callback keeps it from counting as pending and
                    // blocking a later onConfigured.
                    mSessionStateCallbacks.remove(this);
                    Platform.logInfo("closed capture session with index:" + mSessionStateCallbacks.size());
                }
            }
        }
    }

    private class CaptureStateCallback extends CameraDevice.StateCallback {

        @Override
        public void onOpened(CameraDevice camera) {
            // Opening uses the size stored by config() while the camera was closed; a session that
            // cannot be requested is reported here, any other result through the session callbacks.
            synchronized (VideoCapture2.this) {
                mCamera = camera;
                // getOptimalPreviewSize may turn mUseSurfaceTexture off, so it must run before
                // createCaptureSession reads that flag.
                Size size = getOptimalPreviewSize(mConfigurationMap, mWidth, mHeight, mPreviewFormat);
                mOptimalWidth = size.getWidth();
                mOptimalHeight = size.getHeight();
                if (!createCaptureSession(mOptimalWidth, mOptimalHeight)) {
                    mAsyncSuccess = false;
                    VideoCapture2.this.notify();
                }
            }

            Platform.logInfo(String.format(Locale.CHINA, "onOpened.cam.%s", camera.getId()));
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            synchronized (VideoCapture2.this) {
                camera.close();
                mCamera = null;
                // mCameraId is still needed for these calls, so it is cleared only afterwards.
                CameraAvailabilityCallback.removeActiveCamera(mCameraId);
                // For ids whose info type is 3, the native manager is also told that the camera
                // was removed.
                if (XCVideoCapture.getCameraIdInfo(mCameraMgr, mCameraId).type == 3) {
                    XCVideoCapture.onCameraRemoved(mNativeManager, mCameraId);
                }

                mCameraId = "";
                mAsyncSuccess = false;
                // Wakes start() if it is still waiting, which then fails because mAsyncSuccess is
                // false.
                VideoCapture2.this.notify();
            }

            Platform.logInfo("onDisconnected");
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            synchronized (VideoCapture2.this) {
                camera.close();
                mCamera = null;
                CameraAvailabilityCallback.removeActiveCamera(mCameraId);
                // Unlike onDisconnected, no removal is reported to the native manager.
                mCameraId = "";

                mAsyncSuccess = false;
                VideoCapture2.this.notify();
            }

            Platform.logInfo(String.format(Locale.CHINA, "onError: %s", cameraErrorToString(error)));
        }

        @Override
        public void onClosed(CameraDevice camera) {
            Platform.logInfo("onClosed ");
        }
    }

    @Override
    public void onFrameAvailable(SurfaceToTexture tex) {
        // The texture path is used only when the stream size equals the requested size, so mWidth
        // and mHeight describe the texture.
        XCVideoCapture.onCaptureFrameSurface(mNativeCapture, mCaptureTexture.getOutputTexture(), mWidth, mHeight, getRotate());
    }

    /**
     * The texture is created once at mWidth x mHeight and reused by later sessions; only
     * destroySurfaceTexture in stop() releases it.
     */
    private boolean generateSurfaceTexture() {
        if (mCaptureTexture == null) {
            mCaptureTexture = new SurfaceToTexture(mWidth, mHeight, true);
            mCaptureTexture.setEventCallback(this);
        }

        return true;
    }

    private void destroySurfaceTexture() {
        if (mCaptureTexture != null) {
            mCaptureTexture.release();
            mCaptureTexture = null;
        }
    }


    /**
     * True means only that the session request was submitted; the outcome arrives in
     * SessionStateCallback. The caller must hold the monitor with mCamera open and
     * mSessionStateCallbacks created, as start() and onOpened ensure.
     */
    private boolean createCaptureSession(int width, int height) {
        boolean ok = true;
        try {
            // The current session is closed before its target surface is released or replaced.
            closeCaptureSession();
            List<Surface> surfaces = new ArrayList<>();
            // A null reader means the surface was built from the texture and belongs to this
            // object; an ImageReader surface is left to its reader.
            if (mCaptureSurface != null && mImageReader == null) {
                mCaptureSurface.release();
            }
            if (mUseSurfaceTexture) {
                generateSurfaceTexture();
                mCaptureSurface = new Surface(mCaptureTexture.getSurfaceTexture());
            } else {
                if (mImageReader != null) {
                    // The old reader's listener is removed before closing, so no callback arrives
                    // for a reader that is gone.
                    mImageReader.setOnImageAvailableListener(null, null);
                    mImageReader.close();
                }
                mImageReader = ImageReader.newInstance(width, height, mPreviewFormat, CAPTURE_BUFFER_COUNT);
                mImageReader.setOnImageAvailableListener(this, mCaptureCtx.getHandler());
                mCaptureSurface = mImageReader.getSurface();
            }
            surfaces.add(mCaptureSurface);

            SessionStateCallback cb = new SessionStateCallback(mSessionIndex++);
            // Registered before the request so that onConfigured, which runs on the handler
            // thread, finds it in the list.
            mSessionStateCallbacks.add(cb);
            mCamera.createCaptureSession(surfaces, cb, mCaptureCtx.getHandler());

            Platform.logInfo("created capture session with index:" + mSessionStateCallbacks.size());
        } catch (CameraAccessException | IllegalArgumentException e) {
            ok = false;
            Platform.logError(e.toString());
        }

        return ok;
    }

    private boolean configOnCameraThread(int width, int height, int fps) {
        synchronized (this) {
            // With the camera closed the values are only stored for onOpened. With an unchanged
            // size no new session is made, so a new fps waits for the next session.
            if (mCamera == null || (mWidth == width && mHeight == height)) {
                mWidth = width;
                mHeight = height;
                mFps = fps;
                return true;
            }

            Size size = getOptimalPreviewSize(mConfigurationMap, width, height, mPreviewFormat);
            mWidth = width;
            mHeight = height;
            mFps = fps;
            // Different requests can map to the same device size. Example: 1000x600 and 1100x700
            // both give 1280x720, so the running session is kept.
            if (mOptimalWidth == size.getWidth() && mOptimalHeight == size.getHeight()) {
                return true;
            }

            mOptimalWidth = size.getWidth();
            mOptimalHeight = size.getHeight();

            return createCaptureSession(mOptimalWidth, mOptimalHeight);
        }
    }

    @Override
    public void addCameraBuffer(byte[] buf) {
        // Frames arrive through the ImageReader or the texture, so supplied buffers are ignored.
        return;
    }

    @Override
    public boolean start(String name) {
        boolean fail = false;

        if (name == null || name.length() == 0) {
            Platform.logError("camera.id.null");
            return false;
        }

        // Lock order is VideoCapture.sLock, then this object, the same as in stop() and config().
        synchronized (VideoCapture.sLock) {
            synchronized (this) {
                if (mCameraMgr == null) {
                    // stopCaptureInternal clears mCameraMgr, so each start after a stop reads the
                    // characteristics again for the given id.
                    mCameraMgr = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
                    if (mCameraMgr != null) {
                        try {
                            mCharacteristics = mCameraMgr.getCameraCharacteristics(name);
                            mConfigurationMap = mCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                            Integer ref = mCharacteristics.get(CameraCharacteristics.LENS_FACING);
                            // A missing facing value is treated as back-facing, and a missing
                            // sensor orientation as 0; both feed getRotate.
                            mFacing = ref != null ? ref : CameraCharacteristics.LENS_FACING_BACK;
                            mPreviewFormat = XCVideoCapture.getSupportedPreviewFormat(mConfigurationMap);
                            Platform.logInfo("current preview format is " + mPreviewFormat);

                            ref = mCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                            mSensorOrientation = ref != null ? ref : 0;
                        } catch (CameraAccessException e) {
                            Platform.logInfo(e.toString());
                            mCharacteristics = null;
                            mConfigurationMap = null;
                            mPreviewFormat = null;
                        }
                    }
                }

                // A preview format of null, with no supported format found, fails the start before
                // the camera is opened.
                if (mCameraMgr == null || mCharacteristics == null || mConfigurationMap == null || mPreviewFormat == null) {
                    fail = true;
                } else {
                    mSessionStateCallbacks = new ArrayList<>();
                    mCameraId = name;
                    // The capture context must exist before startCaptureInternal, because
                    // openCamera uses its handler; it and the lifecycle observer live until
                    // stop().
                    if (mCaptureCtx == null) {
                        mCaptureCtx = VideoCaptureContext.create(mContext);
                    }

                    if (mAppLifecycle == null) {
                        mAppLifecycle = AppLifecycle.create(mContext, mCaptureCtx.getHandler());
                        mAppLifecycle.addObserver(this);
                    }

                    fail = !startCaptureInternal();
                }

                if (!fail) {
                    try {
                        // wait() releases this monitor so the camera callbacks on the capture
                        // thread can run. One of onConfigured, onConfigureFailed, onDisconnected,
                        // onError or a failed session request in onOpened wakes this thread.
                        wait();
                    } catch (InterruptedException e) {
                        Platform.logError(e.toString());
                    }

                    fail = !mAsyncSuccess;
                    // Reset so that a later waiter does not read this result.
                    mAsyncSuccess = false;
                }

                if (fail) {
                    // Closes whatever the failed attempt opened and clears the camera state.
                    stopCaptureInternal();
                }
            }
        }

        return !fail;
    }

    @Override
    public boolean stop()
    {
        // The lifecycle observer is removed first so that no pause or resume runs during teardown;
        // the capture context goes last, after the camera that used its handler is closed.
        synchronized (VideoCapture.sLock) {
            if (mAppLifecycle != null) {
                mAppLifecycle.destroy();
                mAppLifecycle = null;
            }

            synchronized (this) {
                stopCaptureInternal();
                destroySurfaceTexture();
            }

            if (mCaptureCtx != null) {
                mCaptureCtx.destroy();
                mCaptureCtx = null;
            }
        }

        return true;
    }

    private boolean startCaptureInternal() {
        try {
            if (mStateCallback == null) {
                mStateCallback = new CaptureStateCallback();
            }

            // The id is marked active before opening and unmarked again if openCamera throws; the
            // open result itself comes through CaptureStateCallback.
            CameraAvailabilityCallback.addActiveCamera(mCameraId);
            mCameraMgr.openCamera(mCameraId, mStateCallback, mCaptureCtx.getHandler());
        } catch (CameraAccessException e) {
            e.printStackTrace();
            CameraAvailabilityCallback.removeActiveCamera(mCameraId);
            return false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            CameraAvailabilityCallback.removeActiveCamera(mCameraId);
            return false;
        }

        return true;
    }

    private void stopCaptureInternal() {
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }

        if (mCamera != null) {
            mCamera.close();
            mCamera = null;
            CameraAvailabilityCallback.removeActiveCamera(mCameraId);
            mCameraId = "";
        }

        // The same ownership rule as in createCaptureSession applies: only a texture-based surface
        // is released here.
        if (mCaptureSurface != null && mImageReader == null) {
            mCaptureSurface.release();
        }

        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }

        if (mSessionStateCallbacks != null) {
            mSessionStateCallbacks.clear();
            // Nulling the list makes session callbacks that arrive later return without touching
            // state.
            mSessionStateCallbacks = null;
        }

        mCameraMgr = null;
        mCharacteristics = null;
        mConfigurationMap = null;
        mCaptureSurface = null;
    }

    private void closeCaptureSession() {
        if (mCaptureSession != null) {
            try {
                // Pending captures are dropped before closing; if that throws, the session is
                // still dropped from the field.
                mCaptureSession.abortCaptures();
                mCaptureSession.close();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }

            mCaptureSession = null;
        }
    }

    @Override
    public boolean config(int width, int height, int fps) {
        synchronized (VideoCapture.sLock) {
            synchronized (this) {
                // Before the camera is open the size is only stored; onOpened reads it when the
                // session is first built.
                if (mCaptureCtx == null || mCamera == null) {
                    mWidth = width;
                    mHeight = height;
                    mFps = fps;
                    return true;
                }

                boolean rt;
                VideoCapture.Params p = new VideoCapture.Params();
                p.what = MSG_CONFIG_CAMERA;
                p.w = width;
                p.h = height;
                p.f = fps;

                // This thread still holds the monitor here, so the capture thread's
                // configOnCameraThread waits until wait() below releases it.
                rt = mCaptureCtx.runOnCaptureThread(this, p, false);

                try {
                    wait();
                } catch (InterruptedException e) {
                    Platform.logError(e.toString());
                }

                // If posting the message failed, false is returned without reading mAsyncSuccess.
                if (rt) {
                    rt = mAsyncSuccess;
                    mAsyncSuccess = false;
                }

                return rt;
            }
        }
    }

    // clockwise
    private int getRotate() {
        // Device orientation counts only when the capture context reports auto-rotate; otherwise 0
        // is used.
        int deviceOrient = 0;

        if (mCaptureCtx.isDeviceAutoRotate()) {
            deviceOrient = mCaptureCtx.getDeviceOrientation();
        }

        int orient = 0;
        if (mFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            // For a front camera only the sensor orientation counts.
            orient = mSensorOrientation % 360;
        } else {
            // Example: a back camera with sensor 90 and device 270 gives (90 - 270 + 360) % 360 =
            // 180, which is returned as 2.
            orient = (mSensorOrientation - deviceOrient + 360) % 360;
        }

        // The result is a number of quarter turns, 0 to 3.
        return orient / 90;
    }
}
