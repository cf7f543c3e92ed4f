/*
 * Runs a blink-checked face capture for attendance clock-in. After OpenCV is ready, loaderCallback
 * writes the face and eye cascades to files, builds the detectors and enables the camera; each
 * frame is cropped to a centred square and searched for exactly one face, and eye counts inside
 * the face's upper band are collected in faceCounts. When the eye count goes present, absent,
 * present, a copy of the square crop goes to the main-thread handler. The handler stops the
 * camera, encodes the image, reverse-geocodes the check-in coordinates and calls sendFaceCompare,
 * whose callbacks fill the result panel. The complete button either finishes the activity or
 * clears the history and restarts the camera.
 */
package com.torrelia.im.module.faceopencv;

import android.Manifest.permission;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.torrelia.im.R;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.publicmodel.UserInfoV2;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.utils.ImageUtils;
import com.sysarix.baselib.opencv.DetectionBasedTracker;
import com.sysarix.baselib.widget.FaceCompareResultView;
import com.sysarix.lib.util.ActivityHelper;
import com.sysarix.lib.util.LogUtil;
import com.sysarix.lib.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.StaticHelper;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfKeyPoint;
import org.opencv.core.MatOfRect;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.features2d.DescriptorExtractor;
import org.opencv.features2d.DescriptorMatcher;
import org.opencv.features2d.FeatureDetector;
import org.opencv.features2d.Features2d;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

/**
 * 考勤人脸比对
 */
public class AttFdActivity extends Activity implements CameraBridgeViewBase.CvCameraViewListener2, CameraBridgeViewBase.c_2, CameraBridgeViewBase.d {
    static final String TAG = "AttFdActivity";
    private static final Scalar GREEN = new Scalar(0, 255, 0);
    private static final Scalar RED = new Scalar(255, 0, 0);
    private static final Scalar WHITE = new Scalar(255, 255, 255);

    /**
     * Selects the detector in onCameraFrame: 0 (JAVA_DETECTOR) uses faceDetector, 1
     * (NATIVE_DETECTOR) uses tracker, and any other value only logs an error, so no face is ever
     * found.
     */
    private int detectorType = 0;

    /**
     * Fraction of the grey frame's row count used as the smallest face size, e.g. 240 rows gives
     * round(96.0) = 96 pixels.
     */
    private float minFaceRatio = 0.4f;
    /**
     * 0 means not yet computed; onCameraFrame sets it once from minFaceRatio and then keeps it for
     * later frames.
     */
    private int minFaceSize = 0;

    /**
     * Recent eye counts, holding at most three entries, with each entry different from the one
     * before it, so a blink appears as a pattern such as [2, 0, 2].
     */
    private ArrayList<Integer> faceCounts = new ArrayList<>();

    /**
     * Created in onCreate on the main thread: what 0 starts faceResultView, what 2 carries a Mat
     * snapshot to upload.
     */
    private Handler handler;

    /**
     * Drawn under scanRect by handleRender when not empty; reset on each frame and after each
     * response.
     */
    String tipText;

    TextView timeView;

    LinearLayout completeContainer;
    TextView completeButton;

    TextView resultView;

    CameraBridgeViewBase cameraView;
    FaceCompareResultView faceResultView;

    /**
     * Output viewport width and height, filled in by loaderCallback; onCameraFrame scales and
     * crops each returned frame to this size.
     */
    private float screenWidth;
    private float scanHeight;
    /**
     * Status 0 means OpenCV loaded; any other status goes to the BaseLoaderCallback default
     * handling and nothing here is set up.
     */
    private BaseLoaderCallback loaderCallback = new BaseLoaderCallback(this) {

        @Override
        public final void onManagerConnected(int i) {
            if (i != 0) {
                super.onManagerConnected(i);
                return;
            }
            Log.i(AttFdActivity.TAG, "OpenCV loaded successfully");
            // The native library has to be loaded before DetectionBasedTracker is built a few
            // lines below.
            System.loadLibrary("detection_based_tracker");
            try {
                // CascadeClassifier loads from a file path, so the raw resource is streamed into a
                // file in the private "cascade" directory in 4096-byte chunks until read returns
                // -1.
                InputStream openRawResource = AttFdActivity.this.getResources().openRawResource(R.raw.haarcascade_frontalface_alt2);
                File dir = AttFdActivity.this.getDir("cascade", 0);
                AttFdActivity.this.faceCascadeFile = new File(dir, "lbpcascade_frontalface.xml");
                FileOutputStream fileOutputStream = new FileOutputStream(AttFdActivity.this.faceCascadeFile);
                byte[] bArr = new byte[4096];
                while (true) {
                    int read = openRawResource.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                openRawResource.close();
                fileOutputStream.close();
                InputStream openRawResource2 = AttFdActivity.this.getResources().openRawResource(R.raw.haarcascade_eye_tree_eyeglasses);
                File dir2 = AttFdActivity.this.getDir("cascade", 0);
                AttFdActivity.this.eyeCascadeFile = new File(dir2, "haarcascade_eye.xml");
                FileOutputStream fileOutputStream2 = new FileOutputStream(AttFdActivity.this.eyeCascadeFile);
                byte[] bArr2 = new byte[4096];
                while (true) {
                    int read2 = openRawResource2.read(bArr2);
                    if (read2 == -1) {
                        break;
                    }
                    fileOutputStream2.write(bArr2, 0, read2);
                }
                openRawResource2.close();
                fileOutputStream2.close();
                // Both classifiers are built only after both files are fully written and closed.
                AttFdActivity.this.faceDetector = new CascadeClassifier(AttFdActivity.this.faceCascadeFile.getAbsolutePath());
                AttFdActivity.this.eyeDetector = new CascadeClassifier(AttFdActivity.this.eyeCascadeFile.getAbsolutePath());
                // empty() is true when a cascade failed to load; both fields are then nulled, so
                // onCameraFrame skips the face search and logs instead of running the eye search.
                if (AttFdActivity.this.faceDetector.empty() || AttFdActivity.this.eyeDetector.empty()) {
                    Log.e(AttFdActivity.TAG, "Failed to load cascade classifier");
                    AttFdActivity.this.faceDetector = null;
                    AttFdActivity.this.eyeDetector = null;
                } else {
                    Log.i(AttFdActivity.TAG, "Loaded cascade classifier success ,\nface cascade file loaded from" + AttFdActivity.this.faceCascadeFile.getAbsolutePath() + "\neye cascade file loaded from" + AttFdActivity.this.eyeCascadeFile.getAbsolutePath());
                }
                // The native tracker is built from the face cascade file whether or not the
                // classifiers loaded.
                AttFdActivity.this.tracker = new DetectionBasedTracker(AttFdActivity.this.faceCascadeFile.getAbsolutePath());
                dir.delete();
                dir2.delete();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(AttFdActivity.TAG, "Failed to load cascade. Exception thrown: " + e);
            }
            // This runs even when the copying above threw, so the viewport size and the camera
            // start in either case.
            WindowManager windowManager = (WindowManager) AttFdActivity.this.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            AttFdActivity.this.screenWidth = (float) displayMetrics.widthPixels;
            AttFdActivity.this.scanHeight = AttFdActivity.this.getResources().getDimension(R.dimen.h1239);
            // After 800 ms, handler case 0 marks faceResultView as started and redraws it.
            AttFdActivity.this.handler.sendEmptyMessageDelayed(0, 800);
            // Enabled last, so frames arrive only after screenWidth, scanHeight and the detectors
            // are in place.
            AttFdActivity.this.cameraView.enableView();
        }
    };
    private File faceCascadeFile;
    private File eyeCascadeFile;


    /**
     * Allocated in onCameraViewStarted and released in onCameraViewStopped; rgbaMat, grayMat,
     * faceRegion and faceMat are replaced on each processed frame.
     */
    private Mat rgbaMat;
    private Mat grayMat;
    private Mat downscaledGray;
    private Mat faceRegion;
    private Mat faceMat;
    /**
     * Copy of the square crop taken before any processing; this is the image handed to the handler
     * when a blink is found.
     */
    private Mat snapshotMat;
    private Mat scratchMat;

    private CascadeClassifier faceDetector;
    private CascadeClassifier eyeDetector;
    private DetectionBasedTracker tracker;

    private Paint bitmapPaint;
    private Paint textPaint;
    /**
     * Drawn stretched into scanRect; its width also caps the side of the square cut from each
     * frame.
     */
    private Bitmap scanWindowBitmap;
    /**
     * Stays 0 when the bitmap is null, and then the square side is limited only by the frame size.
     */
    private int scanWidth;
    private Rect scanRect;
    public static final int JAVA_DETECTOR = 0;
    public static final int NATIVE_DETECTOR = 1;
    /**
     * Check-in data from the intent extras; the coordinates feed the reverse geocode and the
     * request, and locationDk is sent as remark.
     */
    String checkLongitude;
    String checkLatitude;
    String equipmentDepart;
    String locationDk;
    /**
     * Eye detection runs on every second single-face frame; frameCounter starts at -1 so the first
     * single-face frame becomes 0 and is processed (0 % 2 == 0).
     */
    private int frameSkip = 2;
    private int frameCounter = -1;
    /**
     * Time of the latest frame with no face or several faces; a blink counts only more than 1500
     * ms after it.
     */
    private long lastDetectTime;

    private ArrayList<Mat> frameBuffer = new ArrayList<>();
    private int[] detectionCounts = {-1, -1, -1};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "called onCreate");
        super.onCreate(savedInstanceState);
        // 128 is the window flag that keeps the screen on while this activity is shown.
        getWindow().addFlags(128);

        setContentView(R.layout.activity_attendance_face_comparison);
        ActivityHelper.init(this);

        // Extras must be present; the four values below come from them with "" as the default.
        Bundle bd = getIntent().getExtras();
        checkLongitude = bd.getString("checkLongitude", "");
        checkLatitude = bd.getString("checkLatitude", "");
        equipmentDepart = bd.getString("equipmentCZdepart", "");
        // locationDK must be a numeric string, otherwise parseDouble throws; e.g. "2500" becomes
        // locationDk "2.5".
        double locationdk = Double.parseDouble(bd.getString("locationDK", ""));
        locationDk = "" + (locationdk / 1000);


        // Permission is requested only on API 23 and up when not yet granted, and not at all when
        // the platform says a rationale should be shown first.
        if (Build.VERSION.SDK_INT > 22 && (ContextCompat.checkSelfPermission(this, permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, new String[]{permission.CAMERA}, 1);
            }
        }

        cameraView = (CameraBridgeViewBase) findViewById(R.id.fl_face_comparison_surface_view);
        faceResultView = (FaceCompareResultView) findViewById(R.id.fd_face_comparison_detect_result);
        completeContainer = (LinearLayout) findViewById(R.id.tv_attendance_face_comparision_complete_container);
        resultView = (TextView) findViewById(R.id.tv_attendance_face_attendamce_result);
        timeView = (TextView) findViewById(R.id.tv_attendance_face_comparision_attendance_time);
        completeButton = (TextView) findViewById(R.id.tv_attendance_face_comparision_complete);

        tipText = "";

        // 0 is View.VISIBLE.
        cameraView.setVisibility(0);
        cameraView.a_4 = this;
        cameraView.b = this;
        cameraView.l = this;

        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Runs on the main thread, so the UI and dialog work below is allowed here.
                switch (msg.what) {
                    case 0:
                        faceResultView.started = true;
                        faceResultView.invalidate();
                        break;
                    default:
                        break;
                    case 2:
                        // Stops the camera, so no more frames or snapshots arrive while this image
                        // is uploaded; the complete button re-enables it.
                        cameraView.disableView();
                        Mat mat = (Mat) msg.obj;

                        // An empty Mat cannot be turned into a Bitmap, so processing stops after a
                        // toast.
                        if (Mat.n_empty(mat.nativeObj)) {
                            ToastUtils.show(AttFdActivity.this, "获取的图片为空");
                            break;
                        }

                        // The Bitmap must match the Mat's columns and rows for matToBitmap to copy
                        // into it.
                        Bitmap outBitmap = Bitmap.createBitmap(Mat.n_cols(mat.nativeObj),
                                Mat.n_rows(mat.nativeObj), Bitmap.Config.ARGB_8888);
                        Utils.matToBitmap(mat, outBitmap);
                        final String imageStr = ImageUtils.encodeBitmap(outBitmap);
                        if (TextUtils.isEmpty(imageStr)) {
                            ToastUtils.show(AttFdActivity.this, "");
                            break;
                        }

                        // Back can cancel the dialog but an outside touch cannot;
                        // sendFaceCompare's callbacks dismiss it.
                        final ProgressDialog loadingPopupWindow = new ProgressDialog(AttFdActivity.this);
                        loadingPopupWindow.setMessage("");
                        loadingPopupWindow.setCancelable(true);
                        loadingPopupWindow.setCanceledOnTouchOutside(false);
                        loadingPopupWindow.show();


                        // 获取地址逆编码
                        final GeoCoder mSearch = GeoCoder.newInstance();
                        // Both the failure and the success branch call sendFaceCompare once and
                        // destroy the GeoCoder, so the upload happens even with no address.
                        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                            @Override
                            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                            }

                            @Override
                            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                                String address = "";
                                // A null result or any error code leaves the address as "".
                                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                                    // 抱歉，未能找到结果
                                    LogUtil.print(TAG, "抱歉，未能找到结果");
                                    mSearch.destroy();
                                    sendFaceCompare(imageStr, loadingPopupWindow, address);
                                    return;
                                }

                                address = reverseGeoCodeResult.getAddress();
                                sendFaceCompare(imageStr, loadingPopupWindow, address);
                                mSearch.destroy();
                            }
                        });
                        // Both coordinate strings must parse as doubles; LatLng takes latitude
                        // first.
                        LatLng latLng = new LatLng(Double.parseDouble(checkLatitude), Double.parseDouble(checkLongitude));
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(latLng);
                        mSearch.reverseGeoCode(reverseGeoCodeOption);
                        break;
                }
                return true;
            }
        });

        // Copied to a mutable ARGB_8888 bitmap; its width becomes scanWidth.
        this.scanWindowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_face_detect_scan_window).copy(Bitmap.Config.ARGB_8888, true);
        if (scanWindowBitmap != null) {
            scanWidth = this.scanWindowBitmap.getWidth();
        }

        // 1 is Paint.ANTI_ALIAS_FLAG.
        bitmapPaint = new Paint(1);
        textPaint = new Paint(1);
        textPaint.setColor(getResources().getColor(R.color.white));
        textPaint.setTextSize(48f);

        int x = (int) getResources().getDimension(R.dimen.w252);
        int y = (int) getResources().getDimension(R.dimen.h330);
        // A square overlay with its top-left corner at (w252, h330) and side w576.
        scanRect = new Rect(x, y, x + (int) getResources().getDimension(R.dimen.w576), y + (int) getResources().getDimension(R.dimen.w576));

        final View backBtn = findViewById(R.id.iv_face_comparison_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttFdActivity.this.finish();
            }
        });

        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty button label finishes the activity; any other label starts a new
                // attempt.
                if ("".equals(completeButton.getText())) {
                    AttFdActivity.this.finish();
                } else {
                    tipText = "";
                    AttFdActivity.this.handleRender(new Canvas());

                    // Clearing the eye history means a full new blink is needed before another
                    // upload; faceResultView is reset and the result panel hidden.
                    resetDetection();
                    AttFdActivity.this.cameraView.enableView();

                    AttFdActivity.this.faceResultView.finished = false;
                    AttFdActivity.this.faceResultView.reset();
                    AttFdActivity.this.faceResultView.invalidate();
                    completeContainer.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    public void onPause() {
        super.onPause();
        if (this.cameraView != null) {
            cameraView.disableView();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!StaticHelper.a()) {
            Log.d(TAG, "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync("", this, this.loaderCallback);
            return;
        }
        Log.d(TAG, "OpenCV library found inside package. Using it!");
        this.loaderCallback.onManagerConnected(0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cameraView.disableView();
    }

    /**
     * Allocates the working Mats once the preview has its size; width and height are not used
     * here.
     */
    @Override
    public void onCameraViewStarted(int width, int height) {
        grayMat = new Mat();
        rgbaMat = new Mat();
        faceRegion = new Mat();
        snapshotMat = new Mat();
        downscaledGray = new Mat();
        faceMat = new Mat();
        scratchMat = new Mat();

    }

    @Override
    public void onCameraViewStopped() {
        Mat.n_release(grayMat.nativeObj);
        Mat.n_release(rgbaMat.nativeObj);
        Mat.n_release(faceRegion.nativeObj);
        Mat.n_release(snapshotMat.nativeObj);
        Mat.n_release(downscaledGray.nativeObj);
        Mat.n_release(faceMat.nativeObj);
        Mat.n_release(scratchMat.nativeObj);
    }

    @Override
    public Mat onCameraFrame(CameraBridgeViewBase.CvCameraViewFrame inputFrame) {
        rgbaMat = inputFrame.rgba();
        grayMat = inputFrame.gray();
        Core.b(rgbaMat, rgbaMat);
        Core.a(rgbaMat, rgbaMat);

        // The square side is the shorter frame dimension, capped at scanWidth; e.g. 720 rows by
        // 1280 columns with scanWidth 576 gives rows 72 to 648 and columns 352 to 928.
        int nRows = Mat.n_rows(rgbaMat.nativeObj);
        int nCols = Mat.n_cols(rgbaMat.nativeObj);
        int height = nRows < nCols ? nRows : nCols;
        if (scanWidth != 0 && height >= scanWidth) {
            height = scanWidth;
        }
        // 截取画面中心与扫描框等大的正方形区域
        faceRegion = rgbaMat.submat(nRows / 2 - height / 2, nRows / 2 + height / 2, nCols / 2 - height / 2, nCols / 2 + height / 2);


        faceRegion.copyTo(snapshotMat);

        Imgproc.a(faceRegion, downscaledGray);


        if (this.minFaceSize == 0) {
            // minFaceSize is set only when the rounded value is above 0; otherwise it stays 0 and
            // is tried again on the next frame.
            int cols = Mat.n_rows(this.downscaledGray.nativeObj);
            if (Math.round(((float) cols) * this.minFaceRatio) > 0) {
                this.minFaceSize = Math.round(this.minFaceRatio * ((float) cols));
            }
            this.tracker.setMinFaceSize(this.minFaceSize);
        }
        MatOfRect faces = new MatOfRect();
        if (this.detectorType == 0) {
            if (this.faceDetector != null) {
                this.faceDetector.a(this.downscaledGray, faces, new Size((double) this.minFaceSize, (double) this.minFaceSize), new Size());
            }
        } else if (this.detectorType == 1) {
            if (this.tracker != null) {
                this.tracker.detect(this.downscaledGray, faces);
            }
        } else {
            Log.e(TAG, "Detection method is not selected!");
        }

        org.opencv.core.Rect[] facesArray = faces.toArray();

        boolean resetDetection = false;

        // No face or several faces refresh lastDetectTime, which pushes back the earliest time a
        // blink can be accepted.
        if (facesArray.length == 0) {
            lastDetectTime = System.currentTimeMillis();
            Log.d(TAG, "人脸检测结果：没有检测到人脸");
            this.tipText = "";
        } else if (facesArray.length > 1) {
            lastDetectTime = System.currentTimeMillis();
            Log.d(TAG, "人脸检测结果：检测到多张人脸");
            this.tipText = "";
        } else {
            Log.d(TAG, "人脸检测结果：检测到一张人脸");
            this.tipText = "";

            // frameCounter counts only single-face frames, so the frameSkip throttle applies to
            // those frames alone.
            this.frameCounter++;
            if (this.frameCounter % this.frameSkip == 0) {
                org.opencv.core.Rect face = facesArray[0];

                // Band holding the eyes: shifted 8% of the width right and 20% of the height down,
                // 84% wide and 35% high; e.g. a face at (50, 40) sized 100x100 gives (58, 60)
                // sized 84x35.
                org.opencv.core.Rect roi = new org.opencv.core.Rect(new Point(face.x + (0.08F * face.width), face.y + (0.2F * face.height)), new Size(face.width * 0.84D, face.height * 0.35D));
                // submat shares the pixels of downscaledGray, so faceMat is a view and not a copy.
                this.faceMat = this.downscaledGray.submat(roi);
                this.faceRegion.submat(roi);

                Mat fm = this.faceMat;
                MatOfRect eyes = new MatOfRect();
                // Eyes must be at least 35% and at most 50% of the band's height on each side;
                // e.g. 35 rows gives 12.25 to 17.5.
                final double eyeSize = ((double) Mat.n_rows(fm.nativeObj)) * 0.35D;
                double maxHeight = ((double) Mat.n_rows(fm.nativeObj)) * 0.5D;
                double maxWidth = ((double) Mat.n_rows(fm.nativeObj)) * 0.5D;
                if (this.eyeDetector != null) {
                    this.eyeDetector.a(fm, eyes, new Size(eyeSize, eyeSize), new Size(maxWidth, maxHeight));
                } else {
                    Log.e(TAG, "Detection method is not selected!");
                }
                org.opencv.core.Rect[] eyesArray = eyes.toArray();

                int eyeCounts = eyesArray.length;
                // A count is added only when it differs from the last one, so 2, 2, 0, 0, 1 is
                // stored as [2, 0, 1].
                if (this.faceCounts.size() == 0 || ((Integer) this.faceCounts.get(this.faceCounts.size() - 1)).intValue() != eyeCounts) {
                    this.faceCounts.add(Integer.valueOf(eyeCounts));
                }

                // Removing the oldest entry keeps the list at the last three changes.
                if (this.faceCounts.size() > 3) {
                    this.faceCounts.remove(0);
                }
            }
        }
        // 眨眼判定：眼睛数依次为 有 -> 无 -> 有
        if (this.faceCounts.size() == 3
                && this.faceCounts.get(0).intValue() > 0
                && this.faceCounts.get(1).intValue() == 0
                && this.faceCounts.get(2).intValue() > 0
                && System.currentTimeMillis() - lastDetectTime > 1500) {
            // Clearing the history here stops the same pattern from firing again on the next
            // frame.
            this.resetDetection();
            resetDetection = true;
        }

        if (resetDetection) {
            // The snapshot is copied into a new Mat because snapshotMat is overwritten by the next
            // frame while the handler still uses this one.
            Mat mat = new Mat();
            this.snapshotMat.copyTo(mat);
            handler.obtainMessage(2, mat).sendToTarget();
        }

        // The larger of the two factors is used so the resized frame covers both viewport sides;
        // e.g. 640x480 with screenWidth 1080 and scanHeight 960 gives 1.6875 and 2.0, so 2.0 and a
        // 1280x960 frame.
        Size size = rgbaMat.size();
        int w = (int) size.width;
        int h = (int) size.height;
        float scaleX = screenWidth / (float) w;
        float scaleY = scanHeight / (float) h;

        if (!(scaleX > scaleY)) {
            scaleX = scaleY;
        }

        int toW = (int) (w * scaleX);
        int toH = (int) (h * scaleX);

        Imgproc.resize(rgbaMat, rgbaMat, new Size(toW, toH));

        // Centred crop of the viewport size; in the example above rows 0 to 960 and columns 100 to
        // 1180.
        int top = (int) (toH / 2 - scanHeight / 2);
        int bottom = (int) (toH / 2 + scanHeight / 2);
        int left = (int) (toW / 2 - screenWidth / 2);
        int right = (int) (toW / 2 + screenWidth / 2);

        return rgbaMat.submat(top, bottom, left, right);

    }

    /**
     * Clears the eye history and frameBuffer; lastDetectTime and frameCounter keep their values.
     */
    final void resetDetection() {
        this.faceCounts.clear();
        this.frameBuffer.clear();
    }



    /**
     * Detects keypoints in rgb, computes their descriptors, and draws the keypoints back over rgb
     * itself.
     */
    public void FeatureSurfBruteforce(Mat rgb) {
        FeatureDetector detector = FeatureDetector.a();
        DescriptorExtractor extractor = DescriptorExtractor.a();
        DescriptorMatcher matcher = DescriptorMatcher.a();

        Mat img1 = rgb;
        MatOfKeyPoint kp1 = new MatOfKeyPoint();

        detector.detect(img1, kp1);

        Mat descriptors1 = new Mat();
        extractor.compute(img1, kp1, descriptors1);
        Features2d.drawKeypoints(img1, kp1, rgb);
    }

    @Override
    public Bitmap onBuidBitmap(Mat mat) {
        Bitmap outBitmap = Bitmap.createBitmap(Mat.n_cols(mat.nativeObj),
                Mat.n_rows(mat.nativeObj), Bitmap.Config.ARGB_8888);

        return outBitmap;
    }

    @Override
    public void handleRender(Canvas canvas) {
        //画扫描框
        if (this.scanWindowBitmap != null) {
            canvas.drawBitmap(this.scanWindowBitmap, null, scanRect, bitmapPaint);
        }

        if (!TextUtils.isEmpty(tipText)) {
            canvas.drawText(tipText, (scanRect.left + scanRect.right) / 2 - 60, scanRect.bottom + 60, textPaint);
        }
    }

    /**
     * 请求人脸比对信息
     */
    private void sendFaceCompare(final String imageStr, final ProgressDialog loadingPopupWindow, final String address) {
        UserInfoV2 userInfoV2 = KyeApplication.getInstance().getUserInfoV2();
        String badgeNumber = userInfoV2.getEmployeeNumber();
        String employeeId = userInfoV2.getId();
        String pushLongitude = checkLongitude;
        String pushLatitude = checkLatitude;
        String clockInDepart = equipmentDepart;
        String dengKuan = locationDk;

        ResponseCallback resultCallback = new ResponseCallback() {
            @Override
            public void onResponse(Object obj, int state, String msg) {
                // The response may come off the main thread, so all view updates are posted with
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingPopupWindow.dismiss();
                        tipText = "";
                        AttFdActivity.this.handleRender(new Canvas());

                        // Success marks the result view as passed and shows the current time in
                        // timeView.
                        AttFdActivity.this.faceResultView.setResult(true);

                        final String time = DateFormat.format("", System.currentTimeMillis()).toString();

                        int visible = View.VISIBLE;
                        String text = "" + time;
                        String completeButtonTxt = "";

                        String resultTxt = "";
                        timeView.setText(text);
                        completeButton.setText(completeButtonTxt);
                        resultView.setText(resultTxt);

                        timeView.setVisibility(visible);
                        resultView.setTextColor(Color.parseColor(resultTxt));
                        completeContainer.setVisibility(View.VISIBLE);
                    }
                });

            }

            @Override
            public void onFailure(int code, final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingPopupWindow.dismiss();
                        tipText = "";
                        AttFdActivity.this.handleRender(new Canvas());

                        int colorId = R.color.tangerine;
                        String completeButtonTxt = "";
                        String resultTxt = msg;
                        int visible = View.GONE;
                        // Failure marks the result view as failed, hides the time and shows the
                        // server message in the tangerine colour.
                        AttFdActivity.this.faceResultView.setResult(false);

                        completeButton.setText(completeButtonTxt);
                        timeView.setVisibility(visible);
                        resultView.setText(resultTxt);
                        resultView.setTextColor(getResources().getColor(colorId));
                        completeContainer.setVisibility(View.VISIBLE);

                        // A message longer than 80 characters or an empty one is replaced by a
                        // fixed toast text; any other message is shown as is.
                        if ((msg != null && msg.length() > 80)
                                || msg != null && "".equals(msg)) {
                            ToastUtils.show(AttFdActivity.this, "");
                        } else {
                            ToastUtils.show(AttFdActivity.this, msg);
                        }
                    }
                });

            }
        };

        HashMap<String, Object> params = new HashMap<>();
        // The clock-in time is the device's local time in yyyy-MM-dd HH:mm:ss form.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //获取当前时间
        Date date = new Date(System.currentTimeMillis());
        String clockInTime = formatter.format(date);
        params.put("device", "app");
        params.put("token", RequestBuilder.token());
        params.put("clockInTime", clockInTime);
        params.put("employeeId", employeeId);
        params.put("employeeNumber", badgeNumber);
        params.put("clockInNetwork", clockInDepart);
        // Coordinates go as the original strings from the intent; remark carries locationDk and
        // faceImg the encoded snapshot.
        params.put("lng", pushLongitude);
        params.put("lat", pushLatitude);
        params.put("address", address);
        params.put("remark", dengKuan);
        params.put("attachmentId", "");
        params.put("faceImg", imageStr);

        RequestBuilder requestBuilder = RequestBuilder.newInstance();
        // Names the remote method to call; the request is sent as a POST with the map above.
        requestBuilder.method = "iaa.clockIngincLock.faceCompare";
        RequestBuilder requestBuilderParams = requestBuilder.post().params(params);
        requestBuilderParams.enabled = true;

        requestBuilderParams.execute(resultCallback);

    }
}
