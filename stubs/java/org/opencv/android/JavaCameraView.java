// Stand-in for OpenCV for Android (org.opencv, native library in a modified build, not served): camera view on android.hardware.Camera; NV21 preview frames become RGBA and grey Mats.
package org.opencv.android;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class JavaCameraView extends CameraBridgeViewBase {
    private Camera mCamera;

    public JavaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean connectCamera(int width, int height) {
        try {
            mCamera = Camera.open(findFrontCamera());
            final Camera.Size size = mCamera.getParameters().getPreviewSize();
            mCamera.setPreviewDisplay(getHolder());
            mCamera.setPreviewCallback((data, camera) -> {
                final Mat rgba = toRgba(data, size.width, size.height);
                deliverAndDrawFrame(new CvCameraViewFrame() {
                    @Override
                    public Mat rgba() {
                        return rgba;
                    }

                    @Override
                    public Mat gray() {
                        Mat gray = new Mat();
                        Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY);
                        return gray;
                    }
                });
            });
            mCamera.startPreview();
            if (mListener != null) mListener.onCameraViewStarted(size.width, size.height);
            return true;
        } catch (Exception e) {
            Log.e("JavaCameraView", "connectCamera: " + e);
            return false;
        }
    }

    private static int findFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return i;
        }
        return 0;
    }

    @Override
    protected void disconnectCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private static Mat toRgba(byte[] nv21, int width, int height) {
        Mat m = new Mat(height, width, 4);
        int frame = width * height;
        for (int r = 0; r < height; r++) {
            for (int c = 0; c < width; c++) {
                int y = Math.max(0, (nv21[r * width + c] & 0xff) - 16);
                int uv = frame + (r >> 1) * width + (c & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int red = clamp((int) (1.164f * y + 1.596f * v));
                int green = clamp((int) (1.164f * y - 0.813f * v - 0.391f * u));
                int blue = clamp((int) (1.164f * y + 2.018f * u));
                m.put(r, c, 0xff000000 | (red << 16) | (green << 8) | blue);
            }
        }
        return m;
    }

    private static int clamp(int x) {
        return x < 0 ? 0 : Math.min(255, x);
    }
}
