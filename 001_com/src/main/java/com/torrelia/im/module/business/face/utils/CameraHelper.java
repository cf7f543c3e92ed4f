package com.torrelia.im.module.business.face.utils;

import android.app.Activity;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * Camera sums of the face screens: the front camera's face coordinates mapped onto the view, the
 * preview size to use and the display orientation.
 */
public class CameraHelper {
    private static final CameraHelper INSTANCE = new CameraHelper();

    public static CameraHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Camera.Face rectangles run from -1000 to 1000 on both axes; the front camera's picture is
     * mirrored. Sets matrix to map them onto a view of the given size.
     */
    public static void prepareMatrix(Matrix matrix, int viewWidth, int viewHeight) {
        matrix.setScale(-1, 1);
        matrix.postScale(viewWidth / 2000f, viewHeight / 2000f);
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
    }

    /** The largest size whose width is at most 1920 (the first one if none is), or null for no sizes. */
    public Camera.Size chooseSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (size.width <= 1920 && (best == null || size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        return best != null ? best : sizes.get(0);
    }

    /** Turns the preview to match the screen's rotation, as the platform's documentation shows. */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }
}
