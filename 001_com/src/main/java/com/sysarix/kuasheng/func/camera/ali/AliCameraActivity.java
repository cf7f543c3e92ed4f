package com.sysarix.kuasheng.func.camera.ali;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sysarix.kuasheng.common.kit.storage.StorageFileType;
import com.sysarix.kuasheng.common.kit.storage.StorageUtil;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.common.ui.BaseActivity;
import com.sysarix.kuasheng.func.camera.R;
import com.sysarix.kuasheng.func.camera.util.Nv21Util;
import com.sysarix.kuasheng.func.camera.databinding.ActivityNbVideoCaptureBinding;
import com.sysarix.kuasheng.func.camera.view.CameraCoverView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera screen behind /func_camera/AliCameraActivity: a tap on the capture button takes a photo
 * from the preview, a long press records a video; the caller gets "path" and "mineType"
 * (image/png or video/mp4) with RESULT_OK.
 */
public class AliCameraActivity extends BaseActivity {
    private static final String TAG = "AliCameraActivity";

    /**
     * Standard image handed over by CameraServiceImpl; the route extra only marks its presence.
     */
    public static String sStandardImageBase64;

    boolean onlyTakePhoto;
    boolean mEditable;
    String mHeadUrl;
    String mHeadTxt;
    boolean mShowLightBtn;
    int mTakePhotoOrRecordOrBoth = -1;
    boolean mIsFilterOnlyTakePhoto;
    boolean showRotateTips;
    float ratio;
    float padding;
    String standardImageUrl;
    String standardImageBase64;
    String standardText;
    double standardScale;

    private ActivityNbVideoCaptureBinding binding;
    Camera mCamera;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean mLightOn;
    private MediaRecorder mRecorder;
    private String mResultPath;
    private String mResultMineType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        binding = ActivityNbVideoCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopRecord();
        releaseCamera();
    }

    private void initView() {
        binding.holderCaptureView.setOnlyTakePhoto(onlyTakePhoto);
        binding.holderCaptureView.setIsFilterOnlyTakePhoto(mIsFilterOnlyTakePhoto);
        binding.holderCaptureView.setTakePhotoOrRecordOrBoth(mTakePhotoOrRecordOrBoth);
        if (mTakePhotoOrRecordOrBoth == 0) {
            binding.tvTips.setText("轻触拍照");
        } else if (mTakePhotoOrRecordOrBoth == 1) {
            binding.tvTips.setText("长按摄像");
        } else {
            binding.tvTips.setText("轻触拍照，长按摄像");
        }
        binding.holderCaptureView.setmOnClickListener(new HolderCaptureView.OnClickListener() {
            @Override
            public void onClick() {
                takePhoto();
            }

            @Override
            public void onStart() {
                startRecord();
            }

            @Override
            public void onEnd() {
                stopRecord();
            }
        });
        binding.flSwitchLight.setVisibility(mShowLightBtn ? View.VISIBLE : View.GONE);
        binding.flSwitchLight.setOnClickListener(v -> switchLight());
        binding.flSwitchCamera.setOnClickListener(v -> {
            mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            releaseCamera();
            openCamera();
        });
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivCancelVideo.setOnClickListener(v -> retake());
        binding.ivOk.setOnClickListener(v -> {
            Intent in = new Intent();
            in.putExtra("path", mResultPath);
            in.putExtra("mineType", mResultMineType);
            setResult(Activity.RESULT_OK, in);
            finish();
        });
        binding.llAction.setVisibility(View.GONE);

        // Head picture and text over the preview.
        if (!TextUtils.isEmpty(mHeadUrl)) {
            Glide.with(this).load(mHeadUrl).into(binding.ivCover);
        }
        binding.tvConver.setText(mHeadTxt == null ? "" : mHeadTxt);
        if (ratio > 0) {
            int w = getResources().getDisplayMetrics().widthPixels;
            int h = getResources().getDisplayMetrics().heightPixels;
            binding.layoutCover.addView(new CameraCoverView(this, ratio, padding, w, h, true));
        }
        // Standard (sample) image that shows how the photo should look.
        String base64 = TextUtils.isEmpty(standardImageBase64) ? null : sStandardImageBase64;
        if (!TextUtils.isEmpty(base64)) {
            byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
            binding.ivSimple.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } else if (!TextUtils.isEmpty(standardImageUrl)) {
            Glide.with(this).load(standardImageUrl).into(binding.ivSimple);
        }
        binding.vgSimple.setVisibility(TextUtils.isEmpty(base64) && TextUtils.isEmpty(standardImageUrl) ? View.GONE : View.VISIBLE);
        binding.tvSimple.setText(standardText == null ? "" : standardText);
        binding.llHoriaGif.setVisibility(showRotateTips ? View.VISIBLE : View.GONE);
    }

    void openCamera() {
        try {
            mCamera = Camera.open(mCameraId);
            mCamera.setPreviewDisplay(binding.aliyunPreview.getHolder());
            mCamera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "openCamera: " + e);
            ToastUtil.showWarn("相机打开失败");
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void switchLight() {
        if (mCamera == null) return;
        mLightOn = !mLightOn;
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setFlashMode(mLightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(parameters);
        binding.ivLight.setImageResource(mLightOn ? R.mipmap.ico_nbvideocapture_light_open : R.mipmap.ico_nbvideocapture_light_close);
    }

    /**
     * The photo is the next preview frame, saved as PNG.
     */
    private void takePhoto() {
        if (mCamera == null) return;
        mCamera.setOneShotPreviewCallback((data, camera) -> {
            Camera.Size size = camera.getParameters().getPreviewSize();
            Bitmap bitmap = Nv21Util.toBitmap(data, size.width, size.height);
            String path = StorageUtil.getWritePath(StringUtils.get32UUID() + ".png", StorageFileType.TYPE_TEMP);
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Log.e(TAG, "takePhoto: " + e);
                ToastUtil.showWarn("保存图片失败");
                return;
            }
            binding.ivPre.setImageBitmap(bitmap);
            showResult(path, "image/png");
        });
    }

    private void startRecord() {
        if (mCamera == null) return;
        String path = StorageUtil.getWritePath(StringUtils.get36UUID() + ".mp4", StorageFileType.TYPE_TEMP);
        try {
            mCamera.unlock();
            mRecorder = new MediaRecorder();
            mRecorder.setCamera(mCamera);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mRecorder.setOutputFile(path);
            mRecorder.setPreviewDisplay(binding.aliyunPreview.getHolder().getSurface());
            mRecorder.prepare();
            mRecorder.start();
            mResultPath = path;
        } catch (Exception e) {
            Log.e(TAG, "startRecord: " + e);
            ToastUtil.showWarn("录制失败");
            if (mRecorder != null) {
                mRecorder.release();
            }
            mRecorder = null;
            try {
                mCamera.lock();
            } catch (RuntimeException lockError) {
                Log.e(TAG, "startRecord lock: " + lockError);
            }
        }
    }

    private void stopRecord() {
        if (mRecorder == null) return;
        boolean stopped = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stopRecord: " + e);
            stopped = false;
        }
        mRecorder.release();
        mRecorder = null;
        mCamera.lock();
        if (!stopped) {
            if (mResultPath != null) {
                new File(mResultPath).delete();
            }
            mResultPath = null;
            ToastUtil.showWarn("录制失败");
            return;
        }
        binding.video.setVideoPath(mResultPath);
        binding.video.start();
        showResult(mResultPath, "video/mp4");
    }

    private void showResult(String path, String mineType) {
        mResultPath = path;
        mResultMineType = mineType;
        boolean video = "video/mp4".equals(mineType);
        binding.flVideo.setVisibility(video ? View.VISIBLE : View.GONE);
        binding.ivPre.setVisibility(video ? View.GONE : View.VISIBLE);
        binding.llAction.setVisibility(View.VISIBLE);
        binding.holderCaptureView.setVisibility(View.GONE);
    }

    private void retake() {
        if (mResultPath != null) {
            new File(mResultPath).delete();
        }
        mResultPath = null;
        mResultMineType = null;
        binding.video.stopPlayback();
        binding.flVideo.setVisibility(View.GONE);
        binding.ivPre.setVisibility(View.GONE);
        binding.llAction.setVisibility(View.GONE);
        binding.holderCaptureView.setVisibility(View.VISIBLE);
    }

}
