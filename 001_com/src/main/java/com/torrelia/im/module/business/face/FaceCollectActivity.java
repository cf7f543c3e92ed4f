/*
 * Shows a front-camera preview, runs the camera's built-in face detection over it and, on a button
 * press, captures a still from which a face feature string is extracted. The camera is opened in
 * onResume and set up on the SurfaceView, either right there when the surface holder exists or
 * later from surfaceCreated. After the onResume setup, a delayed handler message starts detection.
 * Detection results drive the FaceView overlay and the hint text, and the captured JPEG is
 * decoded, rotated and passed to FaceFeatureExtractor. onPause and surfaceDestroyed both release
 * the camera and null the field, which is what lets onResume open it again.
 */
package com.torrelia.im.module.business.face;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.module.business.face.utils.CameraHelper;
import com.torrelia.im.module.business.face.utils.FaceFeatureExtractor;
import com.torrelia.im.module.business.face.utils.FaceView;

import java.io.IOException;

public class FaceCollectActivity extends BaseActivity implements Camera.FaceDetectionListener, SurfaceHolder.Callback {
    /**
     * The handler's only message, sent 1500 ms after onResume has configured a freshly opened
     * camera.
     */
    public static final int CAMERA_HAS_STARTED_PREVIEW = 1;

    private ImageView collectButton;
    private ImageView nextButton;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private FaceView faceView;
    private Handler handler;
    /**
     * Null whenever no camera is held: before onResume, after a failed open and after
     * releaseCamera, so most methods check it first.
     */
    private Camera camera = null;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private TextView hintView;
    /**
     * Display size read in loadData; only the width is used, to size the preview surface.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Overwritten by every getCameraParams call, so it holds whatever was read last.
     */
    private Camera.Parameters cameraParameters;
    /**
     * Reset to null at the start of each picture callback and stays null when the bytes can't be
     * decoded.
     */
    private String faceFeature = null;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initActionBar("人脸采集", null);

        // Runtime permission checks apply only from API 23 onward. The request is made whenever
        // the camera permission is not yet granted.
        if (android.os.Build.VERSION.SDK_INT > 22) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        }
    }

    @Override
    protected int setView() {
        return R.layout.activity_face_collect;
    }

    @Override
    protected void findViews() {
        faceView = findViewById(R.id.face_view);
        surfaceView = findViewById(R.id.surfaceView);
        hintView = findViewById(R.id.tv_hint_msg);
        collectButton = findViewById(R.id.iv_face_collection_collect);
        nextButton = findViewById(R.id.iv_face_collection_next);
    }

    @Override
    protected void initEvent() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // The delay before this message gives the preview time to run before detection support is
        // queried and detection started.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case CAMERA_HAS_STARTED_PREVIEW:
                        cameraParameters = getCameraParams();
                        // The camera may have been released during the delay, leaving nothing to
                        // start detection on.
                        if (cameraParameters == null) {
                            return;
                        }

                        // A maximum of zero means the camera has no face detection, and then
                        // neither the overlay nor detection is touched.
                        if (cameraParameters.getMaxNumDetectedFaces() <= 0) {
                        } else {
                            if (faceView != null) {
                                faceView.clearFaces();
                                faceView.setVisibility(View.VISIBLE);
                            }

                            // Ends any session left from an earlier message so detection is not
                            // started twice on the same camera.
                            stopFaceDetection();
                            // 开始人脸检测
                            camera.setFaceDetectionListener(FaceCollectActivity.this);
                            camera.startFaceDetection();
                        }
                        break;
                }
            }
        };

        collectButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_face_collection_collect) {
            // camera is null when opening failed in onResume, so the call is skipped then.
            if (camera != null) {
                camera.takePicture(shutterCallback, null, pictureCallback);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Camera.getNumberOfCameras();

        // Opening only when no camera is held keeps a repeated resume from opening it twice;
        // onPause nulls the field so a later resume opens it again.
        if (camera == null) {
            camera = openCamera(cameraId);
            // If the holder is not set yet, the camera stays open but unconfigured until
            // surfaceCreated configures it, and no detection message is sent from here.
            if (camera != null && surfaceHolder != null) {
                configureCamera(camera, surfaceHolder);
                handler.sendEmptyMessageDelayed(CAMERA_HAS_STARTED_PREVIEW, 1500);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    /**
     * Any exception from Camera.open yields null, which callers check before using the camera.
     */
    private static Camera openCamera(int id) {
        Camera camera = null;
        try {
            camera = Camera.open(id);
        } catch (Exception e) {
        }
        return camera;
    }

    private void configureCamera(Camera camera, SurfaceHolder surfaceHolder) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Continuous-picture focus is set only where the camera lists it; otherwise the
            // default mode stays.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }

            Camera.Size previewSize = CameraHelper.getInstance().chooseSize(parameters.getSupportedPreviewSizes());
            parameters.setPreviewSize(previewSize.width, previewSize.height);

            //设置拍照的指标
            Camera.Size pictureSize = CameraHelper.getInstance().chooseSize(parameters.getSupportedPictureSizes());
            parameters.setPictureSize(pictureSize.width, pictureSize.height);

            // The parameters take effect only once written back here, before the preview starts.
            camera.setParameters(parameters);

            //修改surfaceView的尺寸
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, (screenWidth * pictureSize.width) / pictureSize.height);
            surfaceView.setLayoutParams(params);
            camera.setPreviewDisplay(surfaceHolder);
            CameraHelper.getInstance().setCameraDisplayOrientation(this, cameraId, camera);

            camera.startPreview();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Detection is stopped first because stopFaceDetection reaches the camera through this field,
     * which must still be set; the field is nulled last so onResume can open a new camera.
     */
    private void releaseCamera() {
        if (camera != null) {
            stopFaceDetection();
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Covers the case where onResume opened the camera before the surface existed.
        if (camera != null) {
            configureCamera(camera, holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            // Preview is stopped before configureCamera changes the sizes and starts it again.
            camera.stopPreview();
            configureCamera(camera, holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // A recreated surface then finds camera null, so the camera comes back only through
        // onResume.
        releaseCamera();
    }

    private void stopFaceDetection() {
        Camera.Parameters params = getCameraParams();
        if (params == null) {
            return;
        }

        if (params.getMaxNumDetectedFaces() <= 0) {
        } else {
            camera.setFaceDetectionListener(null);
            camera.stopFaceDetection();
            faceView.clearFaces();
        }
    }

    /**
     * Reads a fresh copy from the camera on each call and caches it in cameraParameters; returns
     * null when no camera is held.
     */
    public Camera.Parameters getCameraParams() {
        if (camera != null) {
            cameraParameters = camera.getParameters();
            return cameraParameters;
        } else {
            return null;
        }
    }

    @Override
    public void onFaceDetection(Camera.Face[] faces, Camera camera) {
        Log.i("CameraActivity", "onFaceDetection");

        if (faces == null) {
            return;
        }

        // Zero faces clear the hint and overlay; one face or several are both drawn, with a
        // different hint for each case.
        switch (faces.length) {
            case 0:
                hintView.setText("");
                faceView.clearFaces();
                Log.d("CameraActivity", "onFaceDetection : There is no face found.");
                return;
            case 1:
                hintView.setText("发现人脸，请保持");
                faceView.setFaces(faces);
                break;
            default:
                faceView.setFaces(faces);
                hintView.setText("发现多张人脸");
                break;
        }
    }


    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
        }
    };

    /**
     * Runs after takePicture: swaps the collect button for next, decodes the JPEG, stops the
     * preview and extracts the feature from the rotated bitmap.
     */
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            nextButton.setVisibility(View.VISIBLE);
            collectButton.setVisibility(View.GONE);

            faceFeature = null;
            Bitmap bitmap = null;

            if (data != null) {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // Stopping the preview keeps the shown frame still after the shot; only a surface
                // change or a new resume sets it up again.
                FaceCollectActivity.this.camera.stopPreview();
            }

            // decodeByteArray gives null for bytes it can't decode, and then faceFeature stays
            // null.
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                // The 90-degree turn swaps width and height, so a 1920x1080 shot becomes 1080x1920
                // before extraction.
                matrix.postRotate(90);
                Bitmap bMapRotate = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                faceFeature = FaceFeatureExtractor.extractFeature(bMapRotate);
            }
        }
    };
}
