/*
 * Runs a face-capture screen: it keeps the screen on at full brightness, asks for camera
 * permission, sets up the FaceDetectTextureView preview and a looping animation, and wires the
 * start and close buttons. When the view reports a face frame, FramePreViewListener passes that
 * frame to the UI thread. There compareTwoFace compresses it to JPEG at quality 30, Base64-encodes
 * it and hands the string to onDetectCompletion. isSavingPic lets a single frame through until the
 * start button clears it. isPause records an explicit stop so that onPause and onResume leave the
 * preview stopped.
 */
package com.sysarix.baselib.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.FaceDetector;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sysarix.baselib.R;
import com.sysarix.baselib.databinding.ActivityNewAttendanceFaceComparison1Binding;
import com.sysarix.baselib.facedetector.FaceDetectTextureView;
import com.sysarix.baselib.util.Base64Util;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.common.ui.BaseActivity;
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 新版考勤打卡人脸比较
 */
public class AttFdHmsActivity extends BaseActivity {
    private static final String TAG = AttFdHmsActivity.class.getSimpleName();
    /**
     * Set only by setLiveViewStop and setLiveViewStart. While it is true, onPause and onResume do
     * not touch the camera, so a preview stopped on purpose stays stopped after the user leaves
     * and returns.
     */
    private boolean isPause = false;
    /**
     * Volatile because it is set in onFaceFrame and cleared in the start button's click handler.
     */
    private volatile boolean isSavingPic = false;//防止拍照重复
    protected ActivityNewAttendanceFaceComparison1Binding mBinding;

    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private Paint mMaskScanWindowPaint;
    private Paint mBlinkHintPaint;
    private Rect mFrameRect;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = ActivityNewAttendanceFaceComparison1Binding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());

        setAppScreenBrightness(255);   // max brightness
        StatusBarUtil.setLightMode(this);

        // Runtime permission checks only exist from API 23. The request is made whenever the
        // camera permission is not yet granted.
        if (Build.VERSION.SDK_INT > 22) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        }

        // initView registers the frame listener and the detect config before initConfig makes the
        // view visible and initEvent wires the buttons.
        initView();
        initConfig();
        initEvent();
        WaterMarkHelper.INSTANCE.setWaterMark(findViewById(R.id.container));
    }

    /**
     * 设置app屏幕亮度，范围[0,255]
     * @param value 亮度值
     */
    private void setAppScreenBrightness(int value) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps the 0..255 range onto the window's 0..1 brightness. For example, 255 gives 1.0 and
        // 128 gives about 0.502. Only this window's attributes change.
        lp.screenBrightness = value / 255.0f;
        window.setAttributes(lp);
    }

    public void initView() {
        // The listener reaches the activity only through a WeakReference, so registering it on the
        // view does not by itself keep the activity reachable.
        mBinding.flFaceComparisonSurfaceView.setFramePreViewListener(new FramePreViewListener(this));

        // The preview is square, with both sides set to the dp_280 dimension. Because the two
        // values are equal, the height-then-width order in the initView call makes no difference.
        int previewWidth = getResources().getDimensionPixelSize(com.sysarix.kuasheng.common.res.R.dimen.dp_280);
        int previewHeight = previewWidth;
        mBinding.flFaceComparisonSurfaceView.initView(previewHeight, previewWidth);
        mBinding.flFaceComparisonSurfaceView.getDetectConfig().CameraType = 1;
        mBinding.flFaceComparisonSurfaceView.getDetectConfig().EnableFaceDetect = true;

        //配置参数修改
        mBinding.flFaceComparisonSurfaceView.getDetectConfig().MinDetectTime = 1000;
        mBinding.flFaceComparisonSurfaceView.getDetectConfig().Simple = 0.4f;

        mBinding.flFaceComparisonSurfaceView.getDetectConfig().MaxDetectTime = 3000;
        mBinding.flFaceComparisonSurfaceView.getDetectConfig().EnableIdleSleepOption = false;
        mBinding.flFaceComparisonSurfaceView.getDetectConfig().IdleSleepOptionJudgeTime = 60 * 1000;

        // The animation loops until the start button replaces it with the face_register_loop
        // animation.
        mBinding.animationView.loop(true);
        mBinding.animationView.playAnimation();
    }

    private void initConfig() {
        mBinding.flFaceComparisonSurfaceView.setVisibility(View.VISIBLE);

        mMaskScanWindowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBlinkHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBlinkHintPaint.setColor(getResources().getColor(R.color.white));
        mBlinkHintPaint.setTextSize(48);

        int left = KyDisplayUtil.dp2px(80);
        int top = KyDisplayUtil.dp2px(110);
        int width = KyDisplayUtil.dp2px(180);

        // right and bottom are left + width and top + width, so the frame is a square whose side
        // is the 180dp width.
        mFrameRect = new Rect(left, top, left + width, top + width);
    }

    /**
     * 比对人脸
     * @param mBitmap
     */
    private void compareTwoFace(@Nullable Bitmap mBitmap) {
        // A null frame only shows a warning, and nothing reaches onDetectCompletion.
        if (mBitmap == null) {
            ToastUtil.showWarn("获取的图片为空");
            return;
        }

        // Uses the two-argument overload, which encodes with NO_WRAP, so the result is a single
        // line with no line breaks.
        String base64 = Base64Util.bitmap2Base64(mBitmap, 30);

        // The bitmap is already known to be non-null here, so an empty string can only come from
        // an empty compressed byte array.
        if (TextUtils.isEmpty(base64)) {
            ToastUtil.showWarn("图片转化Base64失败");
            return;
        }

        // In this class onDetectCompletion only logs the request. Because it is public, a subclass
        // can override it to consume the Base64 string.
        onDetectCompletion(base64);
    }

    public void onDetectCompletion(String baseString) {
        KyLog.i(TAG, "onDetectCompletion request", true);
    }

    public void onTimeout(long imageNum) {
    }

    private void setTimeOutConfig() {
    }

    /**
     * 停止预览
     */
    public void setLiveViewStop() {
        // isPause is set before the preview stops, so a later onResume does not restart the
        // preview.
        isPause = true;
        mBinding.flFaceComparisonSurfaceView.stopCameraPreview();
    }

    private void setLiveViewStart() {
        // Clearing isPause lets later onPause and onResume calls stop and restart the preview
        // again.
        isPause = false;
        mBinding.flFaceComparisonSurfaceView.startCameraPreview();
    }

    private void initEvent() {
        // Clearing isSavingPic lets the next face frame through onFaceFrame again. The tips and
        // animation are then reset for a new capture.
        mBinding.livenessButton.setOnClickListener(view -> {
            isSavingPic = false;
            setLiveViewStart();
            setTimeOutConfig();
            mBinding.livenessTopTips.setText("未检测到人脸");
            mBinding.livenessBottomTips.setText("请正对相机，保持光线充足");
            mBinding.animationView.setAnimation(R.raw.face_register_loop);
            mBinding.animationView.playAnimation();
            mBinding.livenessButton.setVisibility(View.GONE);
        });
        // Finishing the activity leads to onDestroy, which releases the texture view.
        findViewById(R.id.liveness_close).setOnClickListener(view -> finish());
    }

    @Override
    public void onPause() {
        super.onPause();
        // After setLiveViewStop the preview is already stopped, so there is nothing to stop here.
        if (isPause) {
            return;
        }
        mBinding.flFaceComparisonSurfaceView.stopCameraPreview();
    }

    @Override
    protected void onDestroy() {
        // The view is released before super.onDestroy, while the binding is still in use.
        mBinding.flFaceComparisonSurfaceView.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, after setLiveViewStop, leaving and returning keeps the preview off until
        // the start button calls setLiveViewStart.
        if (isPause) {
            return;
        }
        setLiveViewStart();
    }

    /**
     * Static, so the class holds no implicit reference to the activity and reaches it only through
     * the weak reference.
     */
    private static class FramePreViewListener implements FaceDetectTextureView.IFramePreViewListener {
        WeakReference<AttFdHmsActivity> reference;

        public FramePreViewListener(AttFdHmsActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void onPreviewStart() {
            // setTimeOutConfig has an empty body in this class.
            reference.get().setTimeOutConfig();
        }

        @Override
        public boolean onFaceFrame(@Nullable final Bitmap preFrame, FaceDetector.Face[] face) {
            final AttFdHmsActivity activity = reference.get();

            // Only the first face frame gets through. Later frames skip the block until the start
            // button resets the flag.
            if (!activity.isSavingPic) {
                activity.isSavingPic = true;

                // Compression, the toast and the log all run on the UI thread. This callback
                // returns right after posting the work.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KyLog.et(TAG, "检测人脸成功");
                        activity.compareTwoFace(preFrame);
                        // The bitmap is recycled only after compareTwoFace returns, because the
                        // JPEG compression inside it needs the pixels first.
                        if (preFrame != null) {
                            preFrame.recycle();
                        }
                    }
                });
            }

            return true;
        }

        @Override
        public boolean onFrame(@Nullable Bitmap preFrame) {
            return false;
        }
    }
}
