/*
 * Runs a camera screen that crops each OpenCV preview frame to a centred square, looks for exactly
 * one face with a Haar cascade and watches the eye region for a blink. On every second single-face
 * frame it counts the eyes and records the count only when it changes, keeping the last three, so
 * the pattern open, closed, open counts as a blink. Once a blink is seen more than two seconds
 * after initTime, a copy of the square frame goes through the Handler to the main thread, the
 * preview stops and the image is turned into a Base64 string for onDetectCompletion. The OpenCV
 * setup that onResume starts writes the cascade files, builds the detectors and only then enables
 * the camera view, so frames arrive after the detectors exist. A ten-second timer restarted with
 * each camera session stops the preview and calls onTimeout, which, like handleRender, is an empty
 * public hook here.
 */
package com.sysarix.baselib.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.sysarix.baselib.R;
import com.sysarix.baselib.opencv.DetectionBasedTracker;
import com.sysarix.baselib.util.Base64Util;
import com.sysarix.baselib.widget.CircleProgressView;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.common.ui.BaseActivity;
import com.umeng.analytics.autotrack.ClickTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

public class AttFdActivity extends BaseActivity implements CameraBridgeViewBase.CvCameraViewListener2, CameraBridgeViewBase.CvMat2BitmapListener, CameraBridgeViewBase.CvMaskRenderListener {

    private static final String TAG = AttFdActivity.class.getSimpleName();
    /**
     * mDetectorType starts as JAVA_DETECTOR and nothing in this class assigns it again, so
     * detectFace takes the CascadeClassifier branch.
     */
    public static final int NATIVE_DETECTOR = 1;
    public static final int JAVA_DETECTOR = 0;
    private Mat mGray;
    private Mat mRgba;
    private int mDetectorType = JAVA_DETECTOR;

    private CameraBridgeViewBase mOpenCvCameraView;

    private Mat mClipRgba;
    private CascadeClassifier mFaceJavaDetector;
    private DetectionBasedTracker mFaceNativeDetector;
    private CascadeClassifier mEyesJavaDetector;
    private File mFaceCascadeFile;
    private File mEyeCascadeFile;
    /**
     * Minimum face size as a fraction of the square crop's height; for a 480-pixel square this
     * gives 192 pixels.
     */
    private float mRelativeFaceSize = 0.4f;
    /**
     * Zero means not yet computed; onCameraFrame fills it once from the first frame whose rounded
     * size is above zero.
     */
    private int mAbsoluteFaceSize = 0;

    private Mat mLastRgba;
    private Mat mIntermediateFaceGray;
    private Mat mIntermediateEyesGray;
    private Mat mPreEyesGray;

    /**
     * Up to three distinct consecutive eye counts, oldest first, read by checkEyesBlink.
     */
    private ArrayList<Integer> mEyesCountQueue = new ArrayList<>();
    private ArrayList<Mat> mEyesHistQueue = new ArrayList<>();
    /**
     * Eye detection runs on one of every DEFAULT_COUNT frames that contain a single face.
     */
    private int DEFAULT_COUNT = 2;
    /**
     * Set to 300dp in pixels in the loader callback; onCameraFrame scales and crops the returned
     * frame to this size.
     */
    private float mCameraViewWidth;
    private float mCameraViewHeight;

    private Handler mHandler;
    private long mLastTimaStamp;
    private Paint mMaskScanWindowPaint;
    /**
     * Starts at -1 so the first single-face frame becomes 0 and passes the modulo test, then every
     * second one after it.
     */
    private int mFpsCount = -1;

    private Rect mFrameRect;
    private Paint mBlinkHintPaint;

    public CircleProgressView mCircleProgress;
    /**
     * Start of the current attempt; blinks within 2000 ms of it are ignored. Reset in onCreate and
     * by the retry button.
     */
    private long initTime;
    protected LottieAnimationView mAnimView;
    public TextView mTipsTopView;
    public TextView mTipsBottomView;
    protected TextView mButton;
    protected TextView mBtnCancel;
    /**
     * Collects every eye count for the log line and is never cleared, so the logged string keeps
     * growing.
     */
    private StringBuffer eyesStr = new StringBuffer();
    /**
     * Posted on the camera view for 10 seconds by onCameraViewStarted and removed by
     * onCameraViewStopped, so it fires only if a session runs that long.
     */
    private final Runnable mTimeoutRunnable = () -> {
        mOpenCvCameraView.disableView();
        onTimeout(10000);
    };

    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS: {
                    Log.i(TAG, "OpenCV loaded successfully");
                    // The native library has to be loaded before the DetectionBasedTracker below
                    // is created.
                    System.loadLibrary("detection_based_tracker");
                    try {
                        // CascadeClassifier takes a file path, so each raw resource is first
                        // copied into the app's private cascade directory.
                        InputStream is = getResources().openRawResource(R.raw.haarcascade_frontalface_alt2);
                        File cascadeDir = getDir("cascade", Context.MODE_PRIVATE);
                        mFaceCascadeFile = new File(cascadeDir, "lbpcascade_frontalface.xml");
                        FileOutputStream os = new FileOutputStream(mFaceCascadeFile);
                        byte[] buffer = new byte[4096];
                        int bytesRead;
                        // Copies in 4 KB chunks until read returns -1 at end of stream; the same
                        // buffer is reused for the eye cascade.
                        while ((bytesRead = is.read(buffer)) != -1) {
                            os.write(buffer, 0, bytesRead);
                        }
                        is.close();
                        os.close();

                        is = getResources().openRawResource(R.raw.haarcascade_eye_tree_eyeglasses);
                        cascadeDir = getDir("cascade", Context.MODE_PRIVATE);
                        mEyeCascadeFile = new File(cascadeDir, "haarcascade_eye.xml");
                        os = new FileOutputStream(mEyeCascadeFile);
                        while ((bytesRead = is.read(buffer)) != -1) {
                            os.write(buffer, 0, bytesRead);
                        }
                        is.close();
                        os.close();

                        mFaceJavaDetector = new CascadeClassifier(mFaceCascadeFile.getAbsolutePath());
                        mEyesJavaDetector = new CascadeClassifier(mEyeCascadeFile.getAbsolutePath());
                        // If either classifier failed to load, both are set to null, and
                        // detectFace and detectEyes then find nothing, so no blink is ever seen.
                        if (!mFaceJavaDetector.empty() && !mEyesJavaDetector.empty()) {
                            Log.i(TAG, "Loaded cascade classifier success ,\nface cascade file loaded from" + mFaceCascadeFile.getAbsolutePath() + "\n"
                                    + "eye cascade file loaded from" + mEyeCascadeFile.getAbsolutePath());
                        } else {
                            Log.e(TAG, "Failed to load cascade classifier");
                            mFaceJavaDetector = null;
                            mEyesJavaDetector = null;
                        }

                        // Created whether or not the Java classifiers loaded, because
                        // onCameraFrame calls setMinFaceSize on it every time until the face size
                        // is set.
                        mFaceNativeDetector = new DetectionBasedTracker(mFaceCascadeFile.getAbsolutePath(), 0);

                        cascadeDir.delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e(TAG, "Failed to load cascade. Exception thrown: " + e);
                    }

                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    Display display = wm.getDefaultDisplay(); // deprecated
                    display.getMetrics(displayMetrics);
                    mCameraViewWidth = KyDisplayUtil.dp2px(300);
                    mCameraViewHeight = KyDisplayUtil.dp2px(300);

                    mHandler.sendEmptyMessageDelayed(0, 800);

                    // Starting the view leads to onCameraViewStarted, which allocates the frame
                    // buffers and the timeout, so it comes after the detectors exist.
                    mOpenCvCameraView.enableView();
                }
                break;
                default: {
                    super.onManagerConnected(status);
                }
                break;
            }
        }
    };
    boolean isRequest = false;

    /**
     * 重置请求标记
     */
    public void startPreview() {
        isRequest = false;
    }

    /**
     * Called with the timeout in milliseconds after the preview has already been disabled.
     */
    public void onTimeout(long l) {

    }

    /**
     * Called with a new empty Canvas each time the retry button is pressed.
     */
    public void handleRender(Canvas canvas) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTime = System.currentTimeMillis();

        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_attendance_face_comparison);

        //设置屏幕亮度为最亮
        setAppScreenBrightness(255);

        StatusBarUtil.setLightMode(this);
        if (Build.VERSION.SDK_INT > 22 && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The camera permission is requested whenever it is not yet granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }

        // The views must be found first, because initConfig and initEvent attach listeners to
        // them.
        initView();
        initConfig();
        initEvent();
    }

    /**
     * 设置应用窗口亮度
     *
     * @param brightness 亮度 0 - 255
     */
    private void setAppScreenBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps 0–255 to the 0.0–1.0 window brightness; 255 gives 1.0 and 128 about 0.502.
        lp.screenBrightness = brightness / 255f;
        window.setAttributes(lp);
    }

    public void initView() {
        mOpenCvCameraView = findViewById(R.id.fl_face_comparison_surface_view);
        mTipsTopView = findViewById(R.id.liveness_top_tips);
        mCircleProgress = findViewById(R.id.liveness_circle);

        mAnimView = findViewById(R.id.animation_view);
        mTipsTopView = findViewById(R.id.liveness_top_tips);
        mButton = findViewById(R.id.liveness_button);
        mBtnCancel = findViewById(R.id.liveness_close);
        mTipsBottomView = findViewById(R.id.liveness_bottom_tips);
        mAnimView.loop(true);
        mAnimView.playAnimation();
    }

    private void initConfig() {
        mOpenCvCameraView.setVisibility(View.VISIBLE);
        mOpenCvCameraView.setCvCameraViewListener(this);
        mOpenCvCameraView.setCvMat2BitmapListener(this);
        mOpenCvCameraView.setCvMaskRenderListener(this);
        // Created in onCreate, so the messages it handles run on the main thread. Only what == 2
        // is acted on; it carries the face Mat copied on the camera thread.
        mHandler = new Handler(msg -> {
            if (msg.what == 2) {
                //先禁用相机预览
                mOpenCvCameraView.disableView();
                Mat mat = (Mat) msg.obj;
                compareTwoFace(mat);
            }
            return true;
        });
        mMaskScanWindowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBlinkHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBlinkHintPaint.setColor(getResources().getColor(R.color.white));
        mBlinkHintPaint.setTextSize(48);

        // The rectangle has its left edge at 80dp and its top at 110dp and is a 180dp square; at
        // density 2 it becomes (160, 220, 520, 580).
        int screenWidth = KyDisplayUtil.dp2px(80);
        int screenHeight = KyDisplayUtil.dp2px(110);
        int cameraViewSize = KyDisplayUtil.dp2px(180);
        mFrameRect = new Rect(screenWidth, screenHeight,
                screenWidth + cameraViewSize, screenHeight + cameraViewSize);
    }

    /**
     * 将人脸图片转为Base64并回调
     */
    private void compareTwoFace(Mat mat) {
        // An empty image shows a warning and ends here, without calling onDetectCompletion.
        if (mat.empty()) {
            ToastUtil.showWarn("获取的图片为空");
            return;
        }
        // The bitmap is sized cols by rows, because matToBitmap needs a target of the same size as
        // the Mat.
        Bitmap target_bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, target_bitmap);
        // The 30 is passed unchanged to Base64Util; an empty result stops the flow with a warning.
        String target_base64 = Base64Util.bitmap2Base64(target_bitmap, 30);
        if (TextUtils.isEmpty(target_base64)) {
            ToastUtil.showWarn("图片转化Base64失败");
            return;
        }
        onDetectCompletion(target_base64);
    }

    /**
     * 人脸检测完成并返回图片Base64
     */
    public void onDetectCompletion(String facePic) {
        KyLog.i(new Object[]{TAG, "onDetectCompletion request", true});

    }

    private void initEvent() {
        // Retry: clears the eye records, restarts the camera (and so the timeout), resets the
        // texts and animation, and resets initTime so the two-second wait counts again.
        mButton.setOnClickListener(v -> {
            handleRender(new Canvas());
            clearEyesCountRecord();
            mOpenCvCameraView.enableView();
            mTipsTopView.setText("未检测到人脸");
            mTipsBottomView.setText("请正对相机，保持光线充足");
            mAnimView.setAnimation(R.raw.face_register_loop);
            mAnimView.playAnimation();
            mButton.setVisibility(View.GONE);
            initTime = System.currentTimeMillis();
            ClickTracker.trackViewOnClick(v);
        });
        findViewById(R.id.liveness_close).setOnClickListener(v -> {
            finish();
            ClickTracker.trackViewOnClick(v);
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the view here ends the session; onResume runs the OpenCV setup again, which
        // enables it anew.
        if (mOpenCvCameraView != null)
            mOpenCvCameraView.disableView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With OpenCV bundled in the app, the callback runs at once on this thread; otherwise the
        // OpenCV Manager calls it later. Either way, each resume rewrites the cascade files and
        // rebuilds the detectors.
        if (!OpenCVLoader.initDebug()) {
            Log.d(TAG, "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback);
        } else {
            Log.d(TAG, "OpenCV library found inside package. Using it!");
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOpenCvCameraView.disableView();
    }

    public void onCameraViewStarted(int width, int height) {
        mGray = new Mat();
        mRgba = new Mat();
        mClipRgba = new Mat();
        mLastRgba = new Mat();
        mIntermediateFaceGray = new Mat();
        mIntermediateEyesGray = new Mat();
        mPreEyesGray = new Mat();
        // Removing before posting keeps at most one pending timeout when a session restarts.
        mOpenCvCameraView.removeCallbacks(mTimeoutRunnable);
        mOpenCvCameraView.postDelayed(mTimeoutRunnable, 10000);
    }

    /**
     * Stops the pending timeout and frees the native memory of each buffer allocated in
     * onCameraViewStarted.
     */
    public void onCameraViewStopped() {
        mOpenCvCameraView.removeCallbacks(mTimeoutRunnable);
        mGray.release();
        mRgba.release();
        mClipRgba.release();
        mLastRgba.release();
        mIntermediateFaceGray.release();
        mIntermediateEyesGray.release();
        mPreEyesGray.release();
    }

    public Mat onCameraFrame(CameraBridgeViewBase.CvCameraViewFrame inputFrame) {
        Mat result = null;
        try {
            mRgba = inputFrame.rgba();
            mGray = inputFrame.gray();

            // Swaps rows and columns, then mirrors both axes, so a 640x480 landscape frame becomes
            // 480 wide by 640 tall.
            Core.transpose(mRgba, mRgba);
            Core.flip(mRgba, mRgba, -1);

            // 此处做了方形截取，故按宽高最小值来
            int cols = mRgba.cols();
            int rows = mRgba.rows();
            // With 480 columns and 640 rows, smallLength is 480 and the square covers rows 80–560
            // and columns 0–480.
            int smallLength = rows < cols ? rows : cols;
            mClipRgba = mRgba.submat(rows / 2 - smallLength / 2, rows / 2 + smallLength / 2, cols / 2 - smallLength / 2, cols / 2 + smallLength / 2);
            // mClipRgba is a view into mRgba, so the copy in mLastRgba keeps the square unchanged
            // when mRgba is resized below.
            mClipRgba.copyTo(mLastRgba);
            Imgproc.cvtColor(mClipRgba, mIntermediateFaceGray, Imgproc.COLOR_RGBA2GRAY);

            // Computed once; if height times 0.4 rounds to 0, it stays 0 and is tried again on the
            // next frame.
            if (mAbsoluteFaceSize == 0) {
                int height = mIntermediateFaceGray.rows();
                if (Math.round(height * mRelativeFaceSize) > 0) {
                    mAbsoluteFaceSize = Math.round(height * mRelativeFaceSize);
                }
                mFaceNativeDetector.setMinFaceSize(mAbsoluteFaceSize);
            }

            // detectFace reads the mIntermediateFaceGray and mClipRgba fields set above, so those
            // steps have to come first.
            detectFace(mRgba);
            boolean eyesBlink = checkEyesBlink();
            // checkEyesBlink clears the records when it returns true, so a blink seen within the
            // first 2000 ms is dropped and the user must blink again.
            if (eyesBlink && System.currentTimeMillis() - initTime > 2000) {
                // A new Mat is handed over because mLastRgba is overwritten by the next frame
                // before the main thread reads the message.
                Mat mat1 = new Mat();
                Imgproc.cvtColor(mClipRgba, mIntermediateFaceGray, Imgproc.COLOR_RGBA2GRAY);
                mLastRgba.copyTo(mat1);
                mHandler.obtainMessage(2, mat1).sendToTarget();
            }

            // Scales by the larger ratio so the frame covers the view; a 480x640 frame with a
            // 600-pixel view gives scw 1.25, sch 0.9375 and a size of 600x800.
            Size size = mRgba.size();
            int w = (int) size.width;
            int h = (int) size.height;
            float scw = mCameraViewWidth / (float) w;
            float sch = mCameraViewHeight / (float) h;
            float scale = scw > sch ? scw : sch;
            int nw = (int) (w * scale);
            int nh = (int) (h * scale);
            Imgproc.resize(mRgba, mRgba, new Size(nw, nh));

            // Centres the crop; in that example offx is 0 and offy is 100, giving rows 100–700 and
            // columns 0–600, a 600x600 result.
            int offx = (int) ((nw / 2) - mCameraViewWidth / 2);
            int offy = (int) ((nh / 2) - mCameraViewHeight / 2);
            result = mRgba.submat(offy, (int) (nh / 2 + mCameraViewHeight / 2), offx, (int) (nw / 2 + mCameraViewWidth / 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void clearEyesCountRecord() {
        mEyesCountQueue.clear();
        mEyesHistQueue.clear();
    }

    private void clearEyesCountRecord(int count) {
        if (count < 0 || count > mEyesCountQueue.size()) {
            return;
        }
        for (int k = 0; k < count; k++) {
            mEyesCountQueue.remove(k);
            mEyesHistQueue.remove(k);
        }
    }

    /**
     * Example: recorded [2, 0, 2] or [1, 0, 1] is a blink, while [2, 0] or [0, 2, 0] is not. Only
     * the first three entries are examined, and registerEyesCount keeps at most three.
     */
    private boolean checkEyesBlink() {
        // A blink is reported when the recorded eye counts go from above zero, to zero, and back
        // above zero. Both queues are then cleared, so the next blink needs fresh records.
        if (mEyesCountQueue.size() >= 3 && mEyesCountQueue.get(0) > 0
                && mEyesCountQueue.get(1) == 0 && mEyesCountQueue.get(2) > 0) {
            clearEyesCountRecord();
            return true;
        }
        return false;
    }

    private void detectFace(Mat gray) {
        MatOfRect faceRects = new MatOfRect();
        if (mDetectorType == JAVA_DETECTOR) {
            if (mFaceJavaDetector != null) {
                // Scale factor 1.1 and 2 neighbours; the smallest face is the computed square
                // size, and the empty Size sets no upper limit.
                mFaceJavaDetector.detectMultiScale(mIntermediateFaceGray, faceRects, 1.1, 2, 2, new Size(mAbsoluteFaceSize, mAbsoluteFaceSize), new Size());
            }
        } else if (mDetectorType == NATIVE_DETECTOR) {
            if (mFaceNativeDetector != null) {
                mFaceNativeDetector.detect(mIntermediateFaceGray, faceRects);
            }
        } else {
            Log.e(TAG, "Detection method is not selected!");
        }

        org.opencv.core.Rect[] facesArray = faceRects.toArray();
        if (facesArray.length == 0) {
            mLastTimaStamp = System.currentTimeMillis();
            Log.d(TAG, "人脸检测结果：没有检测到人脸");
            return;
        }

        // More than one face is rejected, so only a single rectangle is used.
        if (facesArray.length > 1) {
            mLastTimaStamp = System.currentTimeMillis();
            Log.d(TAG, "人脸检测结果：检测到多张人脸");
            return;
        }

        // Only frames with exactly one face reach the frame counter and eye detection.
        Log.d(TAG, "人脸检测结果：检测到一张人脸");
        mFpsCount++;
        if (mFpsCount % DEFAULT_COUNT != 0) {
            return;
        }

        // 取人脸中眼睛所在的大致区域
        org.opencv.core.Rect tempRec = facesArray[0];
        // The eye band starts 8% in from the left and 20% down, and is 84% wide and 35% tall; a
        // 200x200 face at (50, 60) gives a band at (66, 100) of 168x70.
        org.opencv.core.Rect tempEyesRec = new org.opencv.core.Rect(new Point(tempRec.x + tempRec.width * 0.08f, tempRec.y + tempRec.height * 0.2f),
                new Size(tempRec.width * 0.84, tempRec.height * 0.35));
        mIntermediateEyesGray = mIntermediateFaceGray.submat(tempEyesRec);

        Mat matRgba = mClipRgba.submat(tempEyesRec);
        int count = detectEyes(mIntermediateEyesGray, matRgba);
        eyesStr.append(count);
        Log.i(TAG, "搜索到眼睛数量:" + eyesStr.toString());
        registerEyesCount(count);
    }

    private int detectEyes(Mat gray, Mat rgba) {
        MatOfRect eyes = new MatOfRect();
        // Eyes must be 35% to 50% of the band height on each side; a 70-row band allows 24.5 to 35
        // pixels.
        double ey_size = gray.rows() * 0.35;
        double age_width = gray.rows() * 0.5;
        double age_high = gray.rows() * 0.5;
        if (mEyesJavaDetector != null) {
            mEyesJavaDetector.detectMultiScale(gray, eyes, 1.1, 2, 2, new Size(ey_size, ey_size), new Size(age_width, age_high));
        } else {
            Log.e(TAG, "Detection method is not selected!");
        }
        org.opencv.core.Rect[] eyesArray = eyes.toArray();
        return eyesArray.length;
    }

    /**
     * Records the eye count from detectFace for checkEyesBlink.
     */
    private void registerEyesCount(int count) {

        //如果还没有记录时，或者当前数量与上一个数量不同时，才进行记录，否则丢弃
        if (mEyesCountQueue.size() == 0 || mEyesCountQueue.get(mEyesCountQueue.size() - 1) != count) {
            mEyesCountQueue.add(count);
        }

        // Keeps the three newest entries: [0, 1, 2] followed by a 0 becomes [1, 2, 0].
        if (mEyesCountQueue.size() > 3) {
            mEyesCountQueue.remove(0);
        }
    }

    @Override
    public Bitmap onBuidBitmap(Mat mat) {
        Bitmap bmp;
        try {
            if (mat != null) {
                bmp = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
            } else {
                bmp = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
            }
            return bmp;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
