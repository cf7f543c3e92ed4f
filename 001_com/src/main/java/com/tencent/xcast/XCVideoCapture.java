/*
 * Connects a native capture object to one of two Java camera backends and reports the available
 * cameras to native code. Static helpers probe Camera2 support and list cameras, using Camera2 on
 * API 21+ when it works and the legacy Camera API otherwise, and pass each one to native code
 * through onCaptureEnum with a facing code. An instance keeps the native handles; config or start
 * picks a backend once through initCapture, and start, stop and addCameraBuffer then delegate to
 * it. Frames and camera add or remove events go back to native code through the static native
 * methods.
 */
package com.tencent.xcast;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;

import com.tencent.avlab.sdk.Platform;

import java.util.Arrays;
import java.util.Locale;

public class XCVideoCapture {


    /**
     * The contract that both backends implement and that this wrapper delegates to.
     */
    interface IVideoCapture {

        boolean config(int width,
                       int height,
                       int fps);

        boolean start(String deviceId);

        boolean stop();

        void addCameraBuffer(byte[] buffer);

    }


    /**
     * Defaults mean "not available"; getCameraIdInfo returns them unchanged when a camera cannot
     * be looked up.
     */
    static class XCCameraIdInfo {
        int type;
        String id;

        public XCCameraIdInfo() {
            type = CAMERA_NOT_AVAILABLE;
            id = "0";
        }
    }

    /**
     * Facing codes sent to native code. BACK (1) and FRONT (2) also index the three-slot facings
     * array in getCamera2Infos.
     */
    static final int CAMERA_FACING_UNKNOWN = 0;
    static final int CAMERA_FACING_BACK = 1;
    static final int CAMERA_FACING_FRONT = 2;
    static final int CAMERA_NOT_AVAILABLE = 3;

    private Context mContext;
    private long mNativeCapture;

    private boolean mUseSurfaceTexture = false;

    private IVideoCapture mCaptureInstance;

    private long mNativeManager;

    /**
     * Set by config and read only in initCapture, so changing it after a backend exists has no
     * effect.
     */
    private boolean mConfigFlagOfCamera2 = false;

    /**
     * Any camera whose hardware level is LEGACY or missing, or that has a stream map with no
     * usable preview format, makes the whole answer false. Cameras without a stream map are
     * skipped, and if every camera is skipped the result is false. For example, one FULL camera
     * with YUV_420_888 plus one LEGACY camera gives false.
     */
    static boolean isSupportCamera2(Context ctx) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        try {
            CameraManager cameraManager = (CameraManager) ctx.getSystemService(Context.CAMERA_SERVICE);
            if (cameraManager == null) {
                return false;
            }

            String[] cameraIdList = cameraManager.getCameraIdList();
            if (cameraIdList.length == 0) {
                return false;
            }

            boolean supported = false;
            for (String id : cameraIdList) {
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(id);
                Integer supportedHardwareLevel = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if (supportedHardwareLevel == null || supportedHardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                    return false;
                }

                StreamConfigurationMap scalerStreamConfigurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (scalerStreamConfigurationMap == null) {
                    continue;
                }

                Integer pixelFormat = getSupportedPreviewFormat(scalerStreamConfigurationMap);
                if (pixelFormat == null) {
                    return false;
                }

                supported = true;
            }

            return supported;

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Checks YUV_420_888, then NV21, then YV12, and returns the first supported format or null. It
     * logs all output formats first.
     */
    static Integer getSupportedPreviewFormat(StreamConfigurationMap streamConfigurationMap) {
        int[] formats = streamConfigurationMap.getOutputFormats();
        Platform.logInfo("support formats:" + Arrays.toString(formats));

        if (streamConfigurationMap.isOutputSupportedFor(ImageFormat.YUV_420_888)) {
            return ImageFormat.YUV_420_888;
        }

        if (streamConfigurationMap.isOutputSupportedFor(ImageFormat.NV21)) {
            return ImageFormat.NV21;
        }

        if (streamConfigurationMap.isOutputSupportedFor(ImageFormat.YV12)) {
            return ImageFormat.YV12;
        }

        return null;
    }

    /**
     * Always returns an object carrying the given id. The type stays CAMERA_NOT_AVAILABLE when the
     * manager is null, the id is not listed, LENS_FACING is missing or a lookup throws. A facing
     * other than back or front becomes CAMERA_FACING_UNKNOWN.
     */
    static XCCameraIdInfo getCameraIdInfo(CameraManager cameraManager, String id) {
        XCCameraIdInfo cameraIdInfo = new XCCameraIdInfo();
        cameraIdInfo.id = id;
        if (cameraManager == null) {
            return cameraIdInfo;
        }

        try {
            String[] cameraIdsList = cameraManager.getCameraIdList();
            if (cameraIdsList == null || cameraIdsList.length == 0 || !Arrays.asList(cameraIdsList).contains(id)) {
                return cameraIdInfo;
            }

            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(id);
            Integer integer = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
            if (integer == null) {
                return cameraIdInfo;
            }

            if (integer == CameraCharacteristics.LENS_FACING_BACK) {
                cameraIdInfo.type = CAMERA_FACING_BACK;
            } else if (integer == CameraCharacteristics.LENS_FACING_FRONT) {
                cameraIdInfo.type = CAMERA_FACING_FRONT;
            } else {
                cameraIdInfo.type = CAMERA_FACING_UNKNOWN;
            }
        } catch (Exception e) {
            Platform.logError("Getting camera id and type failed!");
        }

        return cameraIdInfo;
    }

    /**
     * Returns true once the loop ends, even if no camera was reported. The legacy fallback
     * therefore runs only when the service is missing or an exception is thrown.
     */
    private static boolean getCamera2Infos(Context ctx, long manager) {
        try {
            CameraManager cameraManager = (CameraManager) ctx.getSystemService(Context.CAMERA_SERVICE);
            if (cameraManager == null) {
                Platform.logError("Camera service not started!");
                return false;
            }

            String[] cameraIdList = cameraManager.getCameraIdList();

            // Indexed by facing code. Slot 0 stays unused because unknown-facing cameras never
            // touch it.
            int[] facings = {0,0,0};

            for (String id:cameraIdList) {
                XCCameraIdInfo cameraIdInfo = getCameraIdInfo(cameraManager, id);
                if (cameraIdInfo.type == CAMERA_NOT_AVAILABLE) {
                    continue;
                }

                // Every unknown-facing camera is reported, with no per-facing limit.
                if (cameraIdInfo.type == CAMERA_FACING_UNKNOWN) {
                    onCaptureEnum(manager, cameraIdInfo.id, cameraIdInfo.type);
                } else {
                    // only the first camera of each facing is reported
                    if (facings[cameraIdInfo.type] > 0) {
                        continue;
                    }

                    onCaptureEnum(manager, cameraIdInfo.id, cameraIdInfo.type);
                    facings[cameraIdInfo.type] += 1;

                }
            }

            return true;

        } catch (Exception e) {
            Platform.logError("Getting camera2 info failed!");
            e.printStackTrace();
        }

        return false;

    }

    /**
     * The legacy path reports each index with its decimal string as the id, e.g. index 1 becomes
     * "1". An index whose info lookup throws is logged and skipped.
     */
    private static void getCameraInfos(Context ctx, long nativeMgr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(getCamera2Infos(ctx, nativeMgr)) {
                return;
            }
        }

        int number = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < number; i++) {
            try {
                Camera.getCameraInfo(i, info);

                int facing = CAMERA_NOT_AVAILABLE;
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    facing = CAMERA_FACING_FRONT;
                } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    facing = CAMERA_FACING_BACK;
                } else  {
                    facing = CAMERA_FACING_UNKNOWN;
                }

                onCaptureEnum(nativeMgr, String.valueOf(i), facing);
            } catch (Exception e) {
                Platform.logError(String.format(Locale.CHINA, "fail to get camera info %d", i));
            }
        }
    }

    private XCVideoCapture(Context context, long capture, long manager) {
        mContext = context;
        mNativeCapture = capture;
        mNativeManager = manager;
    }

    /**
     * Creates the backend only once; later calls keep it even if the flags have changed. Camera2
     * is used only when it was requested and isSupportCamera2 agrees.
     */
    private void initCapture() {
        if (mCaptureInstance != null) {
            return;
        }

        if (mConfigFlagOfCamera2 && isSupportCamera2(mContext)) {
            Platform.logInfo(toString() + "|Capture video with Camera2 API");
            mCaptureInstance = new VideoCapture2(mContext, mNativeCapture, mNativeManager, mUseSurfaceTexture);
        } else {
            Platform.logInfo(toString() + "|Capture video with Camera API");
            mCaptureInstance = new com.tencent.xcast.VideoCapture(mContext, mNativeCapture, mUseSurfaceTexture);
        }
    }


    private boolean config(int width,
                          int height,
                          int fps,
                          boolean useCamera2,
                          boolean useSurfaceTexture) {
        Platform.logInfo("Camera2 config:" + useCamera2 + ", UseSurfaceTexture config:" + useSurfaceTexture);
        mConfigFlagOfCamera2 = useCamera2;
        // The surface texture is used only on API 21+; below that the flag is false whatever was
        // requested.
        mUseSurfaceTexture = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && useSurfaceTexture;
        // 先尝试新的API
        initCapture();

        // Returns false if no backend exists or if the backend rejects the settings.
        return mCaptureInstance != null && mCaptureInstance.config(width, height, fps);
    }

    /**
     * Creating the backend here lets start work without an earlier config. The flags then keep
     * their defaults, which means the Camera API and no surface texture.
     */
    private boolean start(String deviceId) {
        initCapture();

        return mCaptureInstance != null && mCaptureInstance.start(deviceId);
    }

    /**
     * Returns false when no backend has been created.
     */
    private boolean stop() {
        return mCaptureInstance != null && mCaptureInstance.stop();
    }

    /**
     * Requires a backend from config or start; called before either, it throws a
     * NullPointerException.
     */
    public void addCameraBuffer(byte[] buffer) {
        mCaptureInstance.addCameraBuffer(buffer);
    }

    /**
     * Static native entry points that take a native handle first; the frame variants receive the
     * capture handle, and the enumerate, added and removed variants receive the manager handle.
     */
    static native boolean onCaptureFrame2(long nativeInst, Object obj, int rotation);
    static native void onCaptureFrame(long nativeInst, byte[] data, int width, int height, int rotation, int pixelFormat, int rowStride);
    static native void onCaptureFrameSurface(long nativeInst, int handle, int width, int height, int rotation);
    private static native void onCaptureEnum(long manager, String id, int type);
    static native void onCameraAdded(long manager, String id, int type);
    static native void onCameraRemoved(long manager, String id);
}
