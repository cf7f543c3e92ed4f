package com.sysarix.baselib.facedetector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.ViewGroup;

/**
 * Camera preview that searches its frames for faces with android.media.FaceDetector and reports
 * each frame, and each frame holding a face, to its listener.
 */
public class FaceDetectTextureView extends TextureView {
    private static final String TAG = "FaceDetectTextureView";
    private static final int MAX_FACES = 3;

    public interface IFramePreViewListener {
        /** Every preview frame; return true when the bitmap was taken over. */
        boolean onFrame(Bitmap preFrame);

        /** A frame in which faces were found; return true when the bitmap was taken over. */
        boolean onFaceFrame(Bitmap preFrame, FaceDetector.Face[] faces);

        void onPreviewStart();
    }

    private final DetectConfig mDetectConfig = new DetectConfig();
    private IFramePreViewListener mListener;
    private Camera mCamera;
    private int mPreviewWidth;
    private int mPreviewHeight;
    private long mLastDetectTime;
    private long mLastFaceTime;

    public FaceDetectTextureView(Context context) {
        this(context, null);
    }

    public FaceDetectTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(int height, int width) {
        mPreviewWidth = width;
        mPreviewHeight = height;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    public DetectConfig getDetectConfig() {
        return mDetectConfig;
    }

    public void setFramePreViewListener(IFramePreViewListener listener) {
        mListener = listener;
    }

    public void startCameraPreview() {
        if (mCamera != null) return;
        try {
            mCamera = Camera.open(findCamera());
            SurfaceTexture texture = getSurfaceTexture();
            if (texture != null) {
                mCamera.setPreviewTexture(texture);
            }
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewCallback((data, camera) -> onPreviewFrame(data, camera));
            mCamera.startPreview();
            mLastDetectTime = mLastFaceTime = System.currentTimeMillis();
            if (mListener != null) mListener.onPreviewStart();
        } catch (Exception e) {
            Log.e(TAG, "startCameraPreview: " + e);
            if (mCamera != null) {
                mCamera.setPreviewCallback(null);
                mCamera.release();
            }
            mCamera = null;
        }
    }

    private int findCamera() {
        int facing = mDetectConfig.CameraType == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return i;
        }
        return 0;
    }

    public void stopCameraPreview() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void release() {
        stopCameraPreview();
        mListener = null;
    }

    private void onPreviewFrame(byte[] data, Camera camera) {
        if (mListener == null || data == null) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        Bitmap frame = toBitmap(data, size.width, size.height);
        if (frame == null) return;
        long now = System.currentTimeMillis();
        boolean due = now - mLastDetectTime >= mDetectConfig.MinDetectTime;
        if (mDetectConfig.EnableFaceDetect && due) {
            mLastDetectTime = now;
            FaceDetector.Face[] faces = findFaces(frame);
            if (faces != null) {
                mLastFaceTime = now;
                if (mListener.onFaceFrame(frame, faces)) return;
            } else if (mDetectConfig.EnableIdleSleepOption && now - mLastFaceTime > mDetectConfig.IdleSleepOptionJudgeTime) {
                stopCameraPreview();
            }
        }
        if (!mListener.onFrame(frame)) {
            frame.recycle();
        }
    }

    /**
     * The frame turned upright (the front camera is mirrored) and as ARGB.
     */
    private Bitmap toBitmap(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        for (int r = 0; r < height; r++) {
            for (int c = 0; c < width; c++) {
                int y = Math.max(0, (nv21[r * width + c] & 0xff) - 16);
                int uv = width * height + (r >> 1) * width + (c & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int red = Math.max(0, Math.min(255, (int) (1.164f * y + 1.596f * v)));
                int green = Math.max(0, Math.min(255, (int) (1.164f * y - 0.813f * v - 0.391f * u)));
                int blue = Math.max(0, Math.min(255, (int) (1.164f * y + 2.018f * u)));
                argb[r * width + c] = 0xff000000 | (red << 16) | (green << 8) | blue;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.postRotate(mDetectConfig.CameraType == 1 ? 270 : 90);
        if (mDetectConfig.CameraType == 1) matrix.postScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Faces found in the frame scaled by Simple, or null when there are none.
     */
    private FaceDetector.Face[] findFaces(Bitmap frame) {
        int w = Math.max(2, (int) (frame.getWidth() * mDetectConfig.Simple)) & ~1;
        int h = Math.max(1, (int) (frame.getHeight() * mDetectConfig.Simple));
        Bitmap small = Bitmap.createScaledBitmap(frame, w, h, true).copy(Bitmap.Config.RGB_565, false);
        FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
        int count = new FaceDetector(w, h, MAX_FACES).findFaces(small, faces);
        small.recycle();
        if (count <= 0) return null;
        FaceDetector.Face[] found = new FaceDetector.Face[count];
        System.arraycopy(faces, 0, found, 0, count);
        return found;
    }
}
