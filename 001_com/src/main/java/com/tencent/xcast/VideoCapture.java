/*
 * Runs an Android legacy Camera for one native capture handle and feeds each preview frame back to
 * XCVideoCapture. The public start, config and stop calls hold the static sLock, pack a Params
 * message and hand it to runOnCaptureThread, then read mAsyncResult straight after the call. On
 * the capture thread, startCaptureInternal opens the camera, picks format, size and rate, attaches
 * a preview target, queues callback buffers and starts preview. Frames then come either as byte
 * arrays through CapturePreviewCallback into onPreviewFrame, or as textures through
 * onFrameAvailable, each with a rotation in quarter turns. AppLifecycle events close and reopen
 * the camera between start and stop, using mPaused to remember a background close.
 */
package com.tencent.xcast;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.avlab.sdk.Platform;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class VideoCapture
        implements
            VideoCaptureContext.CaptureThreadCallback,
            SurfaceToTexture.EventCallback,
            XCVideoCapture.IVideoCapture,
            AppLifecycle.LifecycleObserver {
    /**
     * Message codes carried in Params.what and dispatched by onCaptureThreadCallback.
     */
    private static final int MSG_OPEN_CAMERA = 1;
    private static final int MSG_CONFIG_CAMERA = 2;
    private static final int MSG_STOP_CAMERA = 3;

    // for global camera status, like release/lock
    static final Object sLock = new Object();
    /**
     * Guards the swap and clear of mPreviewCallback, which startCaptureInternal does on the
     * capture thread and stop does on the calling thread.
     */
    private final Object mLock = new Object();

    /**
     * Stripped from ids in start, so "/dev/video1" opens camera 1.
     */
    private static final String LINUX_CAMERA_PREFIX = "/dev/video";
    /**
     * Number of buffers queued with addCallbackBuffer on each start; with callback buffers the
     * camera can only fill buffers that have been queued.
     */
    private static final int CAPTURE_BUFFER_COUNT = 3;

    /**
     * Written by start and stop on the caller's thread and read by the frame callback and
     * addCameraBuffer on other threads, hence volatile.
     */
    private volatile boolean mStop;
    /**
     * True only while onAppBackgrounded has closed the camera; onAppForegrounded reopens only in
     * that state and stopOnCaptureThread resets it.
     */
    private boolean mPaused;

    /**
     * Holds the requested size and rate until updateCameraParameters overwrites them with the
     * values the camera accepted.
     */
    private int mWidth;
    private int mHeight;
    private int mFps;
    /**
     * Opaque handle passed back unchanged to XCVideoCapture with every frame.
     */
    private long mNativeCapture;

    private Context mContext;
    /**
     * Camera index parsed by start; reset to 0 when the id cannot be opened.
     */
    private int mCameraId;

    private Camera mCamera;
    /**
     * Facing and sensor orientation read by getRotate; set to null by a failed start.
     */
    private Camera.CameraInfo mCameraInfo;

    /**
     * Receives preview frames in texture mode; created once and released by destroySurfaceTexture.
     */
    private SurfaceToTexture mCaptureTexture;
    /**
     * Preview target used in byte mode, where the frames themselves arrive only through the buffer
     * callback.
     */
    private SurfaceTexture mDummySurface;

    private CapturePreviewCallback mPreviewCallback;

    /**
     * Kept across restarts so genCaptureBuffers can reuse arrays that are already big enough;
     * dropped only by stopOnCaptureThread.
     */
    private List<byte[]> mCaptureBuffers;

    /**
     * Time of the last successful startPreview, used to log the delay to the first frame.
     */
    private long mStartPreviewTs;

    private int mFrameCount;
    private long mLastFrameElapsedTimeMs;
    /**
     * Smoothed frame interval; seeded with 1000 / mFps on each start, so 30 fps starts it at
     * 33.3ms.
     */
    private double mAvgFrameDurationMs;

    /**
     * Set by start before posting, so startOnCaptureThread can log how long the message waited.
     */
    private long mStartTs;

    /**
     * Only assigned here in the constructor and switched to false by updateCameraParameters, so
     * once byte mode is chosen it stays for the life of the object.
     */
    private boolean mUseSurfaceTexture;

    /**
     * Result of the last open or config run on the capture thread; -1 before any run, and not
     * written by the stop message.
     */
    private int mAsyncResult = -1;

    /**
     * Format the camera reported back after setPreviewFormat; used for buffer sizes and sent with
     * each byte frame.
     */
    private int mPreviewFormat;

    private AppLifecycle mAppLifecycle;

    /**
     * Only stores its arguments; nothing is opened until start.
     */
    VideoCapture(Context ctx, long nativeCapture, boolean useSurfaceTexture) {
        mContext = ctx;
        mNativeCapture = nativeCapture;
        mUseSurfaceTexture = useSurfaceTexture;
    }

    // simply use static class here. since we have a single thread to execute.
    static class Params {
        /**
         * Selects the action; w, h and f are read only for MSG_CONFIG_CAMERA.
         */
        int what;
        int w;
        int h;
        int f;
    }

    /**
     * Created lazily by start and destroyed by stop; null means no capture session exists.
     */
    private VideoCaptureContext mCaptureCtx;

    /**
     * Runs on the capture thread; open and config leave their result in mAsyncResult for the
     * waiting caller, while stop reports nothing back.
     */
    @Override
    public void onCaptureThreadCallback(VideoCaptureContext ctx, Object obj) {
        Params params = (Params) obj;
        switch (params.what) {
            case MSG_OPEN_CAMERA:
                mAsyncResult = startOnCaptureThread();
                break;
            case MSG_CONFIG_CAMERA:
                mAsyncResult = configOnCameraThread(params.w, params.h, params.f);
                break;
            case MSG_STOP_CAMERA:
                stopOnCaptureThread(ctx);
                break;
        }
    }

    /**
     * Closes the camera and its textures but keeps the buffers and callback; mPaused marks the
     * close so the foreground event can reopen it.
     */
    @Override
    public void onAppBackgrounded() {
        if (mCamera == null) {
            Platform.logInfo("onAppBackgrounded camera is not running");
        } else if (!mPaused) {
            stopCaptureInternal();
            mPaused = true;
            Platform.logInfo("onAppBackgrounded pause camera");
        } else {
            Platform.logInfo("onAppBackgrounded camera is already paused");
        }
    }

    /**
     * Reopens only a camera that was closed by a background event; mPaused is cleared even when
     * the reopen returns -1, so a failed reopen is not tried again on the next foreground event.
     */
    @Override
    public void onAppForegrounded() {
        if (mCamera != null) {
            Platform.logInfo("onAppForegrounded camera is running");
        } else if (mPaused) {
            int result = startCaptureInternal();
            mPaused = false;
            Platform.logInfo(String.format(Locale.CHINA, "onAppForegrounded resume camera %d", result));
        } else {
            Platform.logInfo("onAppForegrounded camera is not running");
        }
    }

    /**
     * Byte-mode frame handler, reached through CapturePreviewCallback while its monitor is held.
     */
    private void onPreviewFrame(byte[] data, Camera camera) {
        if (mUseSurfaceTexture) {
            // frames are delivered through onFrameAvailable when using SurfaceTexture.
            return;
        }

        // Checked before the thread check so frames arriving during shutdown are dropped quietly
        // instead of throwing.
        if (mStop) {
            if (Platform.isDebugLevel()) {
                Platform.logDebug(String.format(Locale.CHINA, "fast stop return %d", data == null ? 0 : data.length));
            }
            return;
        }

        if (!mCaptureCtx.isCaptureThread()) {
            throw new RuntimeException("Camera callback not on camera thread");
        }

        // A null frame means no queued buffer was free; a new buffer for the current format and
        // size is queued, and smaller buffers in the list are discarded. For NV21 at 640x480 that
        // is 640*480*12/8 = 460800 bytes.
        if (data == null) {
            Platform.logInfo("no enough buffer.");
            // add buffer back
            final int bufSize = getBufferSize(mPreviewFormat, mWidth, mHeight);
            byte[] buf = new byte[bufSize];

            for (int i = mCaptureBuffers.size() - 1; i >= 0; i--) {
                if (mCaptureBuffers.get(i).length < bufSize) {
                    // remove small buffer.
                    mCaptureBuffers.remove(i);
                }
            }

            camera.addCallbackBuffer(buf);
            return;
        }

        if (camera == null) {
            return;
        }

        // A frame from any camera other than the open one is treated as a fatal state error.
        if (camera != mCamera) {
            throw new RuntimeException("Unexpected camera in callback!");
        }

        // Only the first frame after each start logs the time since startPreview.
        if (mFrameCount == 0) {
            long subts = SystemClock.elapsedRealtime() - mStartPreviewTs;
            Platform.logInfo(String.format(Locale.CHINA, "cap.%s.first.frame.%dms",
                    mCameraId, subts));
        }

        // Incremented first, so a count above 1 means an earlier frame set
        // mLastFrameElapsedTimeMs.
        ++mFrameCount;
        final long nowElapsedTime = SystemClock.elapsedRealtime();
        if (mFrameCount > 1) {
            double dur = nowElapsedTime - mLastFrameElapsedTimeMs;
            // This is an exponential moving average with weight 0.1 on the newest interval.
            // Example: an average of 33.3ms and a new 40ms gap give 34.0ms. The first frame only
            // sets mLastFrameElapsedTimeMs.
            mAvgFrameDurationMs = 0.9 * mAvgFrameDurationMs + 0.1 * dur;

            // log frame duration avg
            if (Platform.isDebugBuild && mFrameCount % 100 == 0) {
                // The FPS is rounded from the average: 1000 / 34.0 + 0.5 = 29.9, logged as 29.
                Platform.logDebug(String.format(Locale.CHINA, "Camera TS %dms,Duration: %dms,FPS: %d",
                        nowElapsedTime, (int) dur, (int) (1000.0 / mAvgFrameDurationMs + 0.5)));
            }
        }

        mLastFrameElapsedTimeMs = nowElapsedTime;

        // data.length is the buffer length, which can exceed the frame because genCaptureBuffers
        // keeps larger older buffers. The buffer is not queued again here; addCameraBuffer does
        // that while capture runs.
        XCVideoCapture.onCaptureFrame(mNativeCapture,
                data, data.length, mWidth, mHeight, getRotate(), mPreviewFormat);
    }

    /**
     * Texture-mode frame handler; ignores events once updateCameraParameters has switched to byte
     * mode.
     */
    @Override
    public void onFrameAvailable(SurfaceToTexture texture) {
        if (!mUseSurfaceTexture) {
            return;
        }

        XCVideoCapture.onCaptureFrameSurface(mNativeCapture, mCaptureTexture.getOutputTexture(),
                mWidth, mHeight, getRotate());
    }

    /**
     * Sits between the camera and VideoCapture so stop can detach it with clear. After clearing,
     * frames only give their buffers back to the camera. clear and onPreviewFrame share one
     * monitor, so clear waits for a frame already in progress.
     */
    private class CapturePreviewCallback implements Camera.PreviewCallback {
        CapturePreviewCallback(VideoCapture capture) {
            mCapture = capture;
        }

        VideoCapture mCapture;

        public void clear() {
            synchronized (this) {
                Platform.logError(String.format("clear capture %h", mCapture));
                mCapture = null;
            }
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            synchronized (this) {
                if (mCapture == null) {
                    if (Platform.isDebugLevel()) {
                        Platform.logDebug(String.format(Locale.CHINA, "fast stop return %d", data.length));
                    }

                    if (camera != null && data != null) {
                        camera.addCallbackBuffer(data);
                    }
                    return;
                }
                mCapture.onPreviewFrame(data, camera);
            }
        }
    }

    /**
     * Sorts the supported sizes in place by width, then by height when widths match, and returns
     * the first size that covers the request in both dimensions. With sizes 320x240, 640x480 and
     * 1280x720, a 600x400 request gets 640x480. An empty list gives null.
     */
    private Camera.Size getOptimalPreviewSize(Camera.Parameters params, int width, int height) {
        List<Camera.Size> sizeList = params.getSupportedPreviewSizes();

        Collections.sort(sizeList, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size lhs, Camera.Size rhs) {
                int a = ((lhs.width == rhs.width) ? lhs.height : lhs.width);
                int b = ((lhs.width == rhs.width) ? rhs.height : rhs.width);
                return a - b;
            }
        });

        // falls back to the largest size when none is big enough
        Camera.Size bestSize = null;
        for (Camera.Size size : sizeList) {
            bestSize = size;
            if (size.width >= width && size.height >= height) {
                break;
            }
        }

        int bestWidth = 0;
        int bestHeight = 0;
        if (bestSize != null) {
            bestWidth = bestSize.width;
            bestHeight = bestSize.height;
        }

        Platform.logInfo(String.format(Locale.CHINA, "size: %dx%d, best match: %dx%d",
                width, height, bestWidth, bestHeight));
        return bestSize;
    }

    /**
     * Picks the smallest supported rate at or above the request, otherwise the highest one; with
     * rates 15, 24 and 30 a request of 25 gets 30 and a request of 60 also gets 30. A null list
     * returns the request unchanged.
     */
    private int getOptimalFpsRate(Camera.Parameters params, int fps) {
        List<Integer> fpss = params.getSupportedPreviewFrameRates();
        int optimalFps = fps;
        if (fpss != null) {
            Collections.sort(fpss);
            for (int f : fpss) {
                optimalFps = f;
                if (f >= fps) {
                    break;
                }
            }
        }

        Platform.logInfo(String.format(Locale.CHINA, "fps.%d.act.fps.%d", fps, optimalFps));

        return optimalFps;
    }

    /**
     * After this the first CAPTURE_BUFFER_COUNT entries each hold at least size bytes; arrays that
     * are already larger are kept as they are.
     */
    private List<byte[]> genCaptureBuffers(List<byte[]> bufs, int size) {
        if (bufs == null) {
            bufs = new ArrayList<byte[]>(CAPTURE_BUFFER_COUNT);
        }

        for (int i = 0; i < CAPTURE_BUFFER_COUNT; i++) {
            if (i < bufs.size()) { // reused old buffer
                if (size > bufs.get(i).length) {
                    bufs.set(i, new byte[size]);
                }
            } else {
                bufs.add(new byte[size]);
            }
        }
        return bufs;
    }

    /**
     * Chooses NV21, else YV12 if listed, else leaves NV21 in place, then reads the format back
     * from params.
     */
    private void updateCameraParameters(Camera camera, Camera.Parameters params) {
        List<Integer> formats = params.getSupportedPreviewFormats();

        Platform.logInfo(Arrays.toString(formats.toArray()));

        int format = ImageFormat.NV21;
        if (!formats.contains(ImageFormat.NV21)) {
            for (Integer item : formats) {
                if (item == ImageFormat.YV12) {
                    format = item;
                    break;
                }
            }
        }

        params.setPreviewFormat(format);
        mPreviewFormat = params.getPreviewFormat();

        Camera.Size size = getOptimalPreviewSize(params, mWidth, mHeight);

        // A null size throws here; startCaptureInternal catches it and falls back to the camera's
        // current preview settings.
        params.setPreviewSize(size.width, size.height);

        // Texture mode needs the exact requested size; a 600x400 request served at 640x480
        // switches to byte frames.
        if (size.width != mWidth || size.height != mHeight) {
            // fallback to !mUseSurfaceTexture when mUseSurfaceTexture and expect frame size not equal
            // to optimal frame size.
            mUseSurfaceTexture = false;
        }

        mWidth = size.width;
        mHeight = size.height;

        Platform.logInfo(String.format(Locale.CHINA, "isVideoStabilizationSupported: %b",
                params.isVideoStabilizationSupported()));

        if (params.isVideoStabilizationSupported()) {
            params.setVideoStabilization(true);
        }

        if (-1 != params.getSupportedFocusModes().indexOf(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        // The chosen rate is read back so mFps matches what params holds.
        params.setPreviewFrameRate(getOptimalFpsRate(params, mFps));
        mFps = params.getPreviewFrameRate();

        // Can throw; startCaptureInternal then uses the preview size, format and rate stored in
        // params.
        camera.setParameters(params);
    }

    /**
     * YV12 rows are aligned to 16 bytes; at 100x100 the Y stride is 112, the chroma stride 64, and
     * the result is (11200 + 3200) * 2 = 28800. Other formats use width * height * bits per pixel
     * / 8.
     */
    private int getBufferSize(int previewFormat, int width, int height) {
        if (previewFormat == ImageFormat.YV12) {
            int yStride = (int) Math.ceil(width / 16.0) * 16;
            int uvStride = (int) Math.ceil((yStride / 2) / 16.0) * 16;
            int ySize = yStride * height;
            int uvSize = uvStride * height / 2;
            return (ySize + uvSize) * 2;
        }

        return width * height * ImageFormat.getBitsPerPixel(previewFormat) / 8;
    }

    /**
     * Returns true in texture mode and reuses an existing texture; in byte mode it creates a new
     * dummy SurfaceTexture on every call and returns false.
     */
    private boolean generateSurfaceTexture() {
        if (!mUseSurfaceTexture) {
            mDummySurface = new SurfaceTexture(0);
            return false;
        }

        if (mCaptureTexture == null) {
            mCaptureTexture = new SurfaceToTexture(mWidth, mHeight, true);

            if (mUseSurfaceTexture) {
                mCaptureTexture.setEventCallback(this);
            }
        }

        return true;
    }

    private void destroySurfaceTexture() {
        if (mCaptureTexture != null) {
            mCaptureTexture.release();
            mCaptureTexture = null;
        }

        if (mDummySurface != null) {
            mDummySurface.release();
            mDummySurface = null;
        }
    }

    /**
     * Steps run in order: open, read and apply parameters, attach a preview target, queue buffers,
     * install a callback, start preview. Each failure after open releases the camera and returns
     * -1; success returns 0.
     */
    private int startCaptureInternal() {
        long tms = SystemClock.elapsedRealtime();

        try {
            CameraAvailabilityCallback.addActiveCamera(String.valueOf(mCameraId));
            mCamera = Camera.open(mCameraId);
        } catch (RuntimeException ex) {
            Platform.logError(Platform.getTrace(ex));

            return -1;
        }

        if (mCamera == null) {
            Platform.logError(String.format(Locale.CHINA, "Camera.open returned null for camera %s", mCameraId));
            return -1;
        }

        Camera.Parameters params = null;
        try {
            params = mCamera.getParameters();
        } catch (RuntimeException ex) {
            Platform.logError(Platform.getTrace(ex));
        }

        if (params == null) {
            Platform.logError(String.format(Locale.CHINA, "Camera.getParameters returned null for camera %s", mCameraId));
            mCamera.release();
            mCamera = null;
            return -1;
        }

        // If the new parameters are rejected, capture continues with the preview size, format and
        // rate in params instead of failing.
        try {
            updateCameraParameters(mCamera, params);
        } catch (RuntimeException ex) {
            Platform.logError(Platform.getTrace(ex));
            Camera.Size size = params.getPreviewSize();
            if (size == null) {
                Platform.logError(String.format(Locale.CHINA, "get camera's preview size failed"));
                mCamera.release();
                mCamera = null;
                return -1;
            }

            mWidth = size.width;
            mHeight = size.height;
            mPreviewFormat = params.getPreviewFormat();
            mFps = params.getPreviewFrameRate();
        }

        // The preview target must be attached before startPreview; on failure both the camera and
        // any textures are released.
        try {
            if (generateSurfaceTexture()) {
                mCamera.setPreviewTexture(mCaptureTexture.getSurfaceTexture());
            } else {
                mCamera.setPreviewTexture(mDummySurface);
            }
        } catch (IOException | RuntimeException ex) {
            Platform.logError(Platform.getTrace(ex));
            mCamera.release();
            mCamera = null;
            destroySurfaceTexture();
            return -1;
        }

        // Buffers are sized only after the final format and size are known.
        final int bufSize = getBufferSize(mPreviewFormat, mWidth, mHeight);
        mCaptureBuffers = genCaptureBuffers(mCaptureBuffers, bufSize);

        for (int i = 0; i < CAPTURE_BUFFER_COUNT; i++) {
            mCamera.addCallbackBuffer(mCaptureBuffers.get(i));
        }

        // Clearing the previous callback means frames still delivered to it only give their
        // buffers back.
        synchronized (mLock) {
            if (mPreviewCallback != null) {
                mPreviewCallback.clear();
            }
            mPreviewCallback = new CapturePreviewCallback(this);
        }

        mCamera.setPreviewCallbackWithBuffer(mPreviewCallback);

        int result = 0;
        try {
            // Frame counters are reset only after startPreview succeeds.
            mCamera.startPreview();
            mFrameCount = 0;
            mAvgFrameDurationMs = 1000.0f / mFps;
            mStartPreviewTs = SystemClock.elapsedRealtime();
        } catch (RuntimeException ex) {
            Platform.logError(Platform.getTrace(ex));

            // Closes the camera and textures so a failed start leaves nothing open.
            stopCaptureInternal();
            result = -1;
        }

        Platform.logInfo(String.format(Locale.CHINA, "%h.started.%d.dur.%dms",
                this, result, SystemClock.elapsedRealtime() - tms));

        return result;
    }

    /**
     * Stops preview and detaches the callback and texture, then releases in finally so the camera
     * is freed even when those calls throw. Errors are only logged. Buffers and mPreviewCallback
     * are kept for a later restart.
     */
    private void stopCaptureInternal() {
        long tms = SystemClock.elapsedRealtime();
        Platform.logInfo("stop capture");
        if (mCamera != null) {
            try {
                Platform.logInfo("stop preview start");
                mCamera.stopPreview();
                mCamera.setPreviewCallbackWithBuffer(null);
                mCamera.setPreviewTexture(null);
            } catch (Exception ex) {
                Platform.logInfo(Platform.getTrace(ex));
            } finally {
                try {
                    mCamera.release();
                    mCamera = null;
                    CameraAvailabilityCallback.removeActiveCamera(String.valueOf(mCameraId));

                    destroySurfaceTexture();
                } catch (Throwable throwable) {
                    Platform.logInfo(Platform.getTrace(throwable));
                }
            }
        }

        Platform.logInfo(String.format(Locale.CHINA, "%h stop done spend %dms", this,
                SystemClock.elapsedRealtime() - tms));
    }

    /**
     * Logs how long the open message waited since start recorded mStartTs.
     */
    private int startOnCaptureThread() {
        Platform.logInfo(String.format(Locale.CHINA, "start on camera thread wait %d",
                SystemClock.elapsedRealtime() - mStartTs));

        return startCaptureInternal();
    }

    /**
     * If the camera is open and the best size or rate for the request differs from the current
     * one, it restarts with the new request and returns the start result; otherwise it returns 0
     * and keeps running. With no open camera, or when getParameters throws, it stores the request
     * for the next start and returns -1.
     */
    private int configOnCameraThread(int width, int height, int fps) {
        Platform.logInfo(String.format("configCaptureOnCameraThread mCamera %h ", mCamera));

        int result = -1;
        if (mCamera != null) {
            // invoke api may cause crash
            Camera.Parameters params = null;
            try {
                params = mCamera.getParameters();
            } catch (RuntimeException ex) {
                mWidth = width;
                mHeight = height;
                mFps = fps;
                return result;
            }

            Camera.Size oldSize = params.getPreviewSize();
            Camera.Size size = getOptimalPreviewSize(params, width, height);
            int oldFps = params.getPreviewFrameRate();
            int optimalFps = getOptimalFpsRate(params, fps);

            result = 0;
            if (!oldSize.equals(size) || oldFps != optimalFps) {
                Platform.logInfo(String.format(Locale.CHINA, "oldFps: %d, optimalFps: %d, old size: (%d, %d), opt size: (%d, %d)",
                        oldFps, optimalFps, oldSize.width, oldSize.height, size.width, size.height));

                stopCaptureInternal();
                // use new size
                mWidth = width;
                mHeight = height;
                mFps = fps;
                result = startCaptureInternal();
            }
        } else {
            mWidth = width;
            mHeight = height;
            mFps = fps;
        }

        return result;
    }

    /**
     * Full shutdown on the capture thread: closes the camera, drops the buffers and clears the
     * pause flag; mFrameCount is kept for the log.
     */
    private void stopOnCaptureThread(VideoCaptureContext ctx) {
        stopCaptureInternal();

        if (mCaptureBuffers != null) {
            mCaptureBuffers.clear();
            mCaptureBuffers = null;
        }

        mPaused = false;
        Platform.logInfo(String.format(Locale.CHINA, "frame count %d", mFrameCount));
    }

    /**
     * Accepts "/dev/videoN" or a plain index; any other non-digit id opens camera 0. Returns false
     * for a null or empty id, for camera info that cannot be read, or when the open message does
     * not end with mAsyncResult 0.
     */
    @Override
    public boolean start(String id) {
        if (id == null || id.length() == 0) {
            Platform.logError("camera.id.null");
            return false;
        }

        String camera = id;
        if (camera.startsWith(LINUX_CAMERA_PREFIX)) {
            camera = camera.substring(LINUX_CAMERA_PREFIX.length());
        }

        if (!TextUtils.isDigitsOnly(camera)) {
            camera = "0";
        }

        // sLock is static, so start, stop and config are serialized across all instances.
        synchronized (sLock) {
            // record start ts before the work is posted to the camera thread.
            mStartTs = SystemClock.elapsedRealtime();
            try {
                mCameraId = Integer.parseInt(camera);
                // Camera info is fetched on every start, so facing and orientation match the
                // chosen id.
                if (mCameraInfo == null) {
                    mCameraInfo = new Camera.CameraInfo();
                }
                Camera.getCameraInfo(mCameraId, mCameraInfo);
            } catch (RuntimeException ex) {
                mCameraId = 0;
                mCameraInfo = null;
                Platform.logError(String.format("camera.id.%s.invalid", camera));
                return false;
            }

            if (mCaptureCtx == null) {
                mCaptureCtx = VideoCaptureContext.create(mContext);
            }

            if (mAppLifecycle == null) {
                mAppLifecycle = AppLifecycle.create(mContext, mCaptureCtx.getHandler());
                mAppLifecycle.addObserver(this);
            }

            Params params = new Params();
            params.what = MSG_OPEN_CAMERA;
            // Cleared before posting so the first frames after opening are not dropped.
            mStop = false;
            boolean ok = mCaptureCtx.runOnCaptureThread(this, params, true);
            ok = ok && (mAsyncResult == 0);

            return ok;
        }
    }

    /**
     * Removes the lifecycle observer first so background events cannot reopen the camera. It then
     * sets mStop and clears the callback, so frames during shutdown only give their buffers back.
     * Finally it closes on the capture thread and destroys the context. Returns false if start
     * never created a context.
     */
    @Override
    public boolean stop() {
        synchronized (sLock) {
            if (mCaptureCtx == null) {
                return false;
            }

            long tms = SystemClock.elapsedRealtime();

            if (mAppLifecycle != null) {
                mAppLifecycle.destroy();
                mAppLifecycle = null;
            }

            Params params = new Params();
            params.what = MSG_STOP_CAMERA;
            mStop = true;

            // clear capture callback and notify; so the input buffer data will be release.
            synchronized (mLock) {
                if (mPreviewCallback != null) {
                    mPreviewCallback.clear();
                }
            }

            boolean ok = mCaptureCtx.runOnCaptureThread(this, params, true);
            // the right logic is camera stop threads ok then release the context.
            Platform.logInfo(String.format(Locale.CHINA, "stop wait %dms",
                    SystemClock.elapsedRealtime() - tms));

            if (mCaptureCtx != null) {
                mCaptureCtx.destroy();
                mCaptureCtx = null;
            }

            return ok;
        }
    }

    /**
     * Reads mCamera once into a local so the null check and the call use the same reference.
     */
    @Override
    public void addCameraBuffer(byte[] data) {
        // only call addCallbackBuffer when not stopped and
        // capture context is valid
        Camera camera = mCamera;
        if (!mStop && mCaptureCtx != null && camera != null) {
            camera.addCallbackBuffer(data);
        }
    }

    /**
     * While stopped or before start, only stores the request for the next start and reports
     * success.
     */
    @Override
    public boolean config(int w, int h, int f) {
        synchronized (sLock) {
            if (mStop || mCaptureCtx == null) {
                mWidth = w;
                mHeight = h;
                mFps = f;
                return true;
            }

            boolean ok = false;

            Params params = new Params();
            params.what = MSG_CONFIG_CAMERA;
            params.w = w;
            params.h = h;
            params.f = f;

            ok = mCaptureCtx.runOnCaptureThread(this, params, true);
            // Success needs both a dispatched message and a 0 result from configOnCameraThread.
            ok = ok ? (mAsyncResult == 0) : false;

            return ok;
        }
    }

    /**
     * Combines device orientation with sensor orientation, inverting the device angle for back
     * cameras, and returns quarter turns. For a back camera mounted at 90 with the device at 0,
     * (360 + 90) % 360 = 90 gives 1; with the device at 90 it gives 0.
     */
    private int getRotate() {
        int degrees = mCaptureCtx.getDeviceOrientation();
        if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            degrees = 360 - degrees;
        }

        degrees += mCameraInfo.orientation;
        degrees %= 360;

        return degrees / 90;
    }
}
