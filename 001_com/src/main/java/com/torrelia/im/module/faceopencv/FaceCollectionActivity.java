/*
 * Captures one face image from the camera preview and uploads it for the signed-in user. On
 * resume, OpenCV setup copies a cascade resource to a file, builds a classifier and a tracker from
 * it, records the preview size to fill, and schedules the scanning animation. Each camera frame is
 * cut to a centred square that is copied into the face mats, then scaled and centre-cropped to
 * fill the preview. The collect button alternates between detecting on the latest square and
 * resetting the result view. The next button uploads the captured bitmap and reports the outcome
 * to a pending Sign callback held by SignInModule.
 */
package com.torrelia.im.module.faceopencv;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.react.bridge.Callback;
import com.torrelia.im.R;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.publicmodel.UserInfoV2;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.reactnative.SignInModule;
import com.torrelia.im.utils.ImageUtils;
import com.sysarix.baselib.anim.Particle;
import com.sysarix.baselib.opencv.DetectionBasedTracker;
import com.sysarix.baselib.widget.FCDetectResultView;
import com.sysarix.lib.util.ActivityHelper;
import com.sysarix.lib.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.StaticHelper;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

public class FaceCollectionActivity extends Activity implements CameraBridgeViewBase.b, CameraBridgeViewBase.c_2, CameraBridgeViewBase.d {

  private static final String TAG = FaceCollectionActivity.class.getSimpleName();

  public static final int JAVA_DETECTOR = 0;
  public static final int NATIVE_DETECTOR = 1;

  private CameraBridgeViewBase cameraView;
  private FCDetectResultView resultView;

  private int detectorType = JAVA_DETECTOR;

  /**
   * Latest camera frames; each onCameraFrame call replaces both.
   */
  private Mat rgbaFrame;
  private Mat grayFrame;
  // 识别结果
  private Bitmap faceBitmap;
  // 人脸RGBA图像
  private Mat faceRgbaMat;
  // 人脸灰度图像
  private Mat faceGrayMat;
  // 裁剪RGBA图像
  private Mat cropRgbaMat;
  // 裁剪灰度图像
  private Mat cropGrayMat;

  /**
   * Smallest face side in pixels; 0 means it is not yet computed, and the first usable frame sets
   * it to minFaceSizeRatio of the gray frame's row count.
   */
  private int minFaceSize;
  private float minFaceSizeRatio;

  private ImageView collectButton;
  private ImageView nextButton;

  // 识别结果画笔
  private Paint paint;
  /**
   * Square target area on screen; handleRender draws bracket corners around it.
   */
  private RectF faceRect;
  private float cornerLength;
  private float cornerOffset;

  /**
   * False means the next valid collect press detects; true means it resets the result view.
   */
  private boolean captured;
  private Handler handler;
  /**
   * Preview size to fill: the screen width in pixels and a height taken from a dimension resource,
   * both set during OpenCV setup.
   */
  private float targetWidth;
  private float targetHeight;

  // OpenCV 面部探测器
  private CascadeClassifier cascadeClassifier;
  private DetectionBasedTracker tracker;
  private File cascadeFile;
  /**
   * Runs the setup only on SUCCESS; any other status goes to the base class handler.
   */
  private BaseLoaderCallback openCvLoaderCallback = new BaseLoaderCallback(this) {
    @Override
    public void onManagerConnected(int status) {
      switch (status) {
        case BaseLoaderCallback.SUCCESS:
        {
          Log.i(TAG, "OpenCV loaded successfully");
          // Load native library after(!) OpenCV initialization
          System.loadLibrary("detection_based_tracker");

          try {
            // load cascade file from application resources
            InputStream is = getResources().openRawResource(R.raw.haarcascade_frontalface_alt2);
            File cascadeDir = getDir("cascade", Context.MODE_PRIVATE);
            // The raw resource is written into the app-private cascade directory because the
            // classifier and tracker are both built from a file path.
            cascadeFile = new File(cascadeDir, "lbpcascade_frontalface.xml");
            FileOutputStream os = new FileOutputStream(cascadeFile);

            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = is.read(buffer)) != -1) {
              os.write(buffer, 0, bytesRead);
            }
            is.close();
            os.close();

            cascadeClassifier = new CascadeClassifier(cascadeFile.getAbsolutePath());
            // When this check returns true the classifier is set to null, and the collect button
            // then detects with the tracker instead.
            if (cascadeClassifier.a()) {
              Log.e(TAG, "Failed to load cascade classifier");
              cascadeClassifier = null;
            } else
              Log.i(TAG, "Loaded cascade classifier from " + cascadeFile.getAbsolutePath());

            tracker = new DetectionBasedTracker(cascadeFile.getAbsolutePath());

            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            targetWidth = metrics.widthPixels;
            targetHeight = getResources().getDimension(R.dimen.h1239);

            cascadeDir.delete();

          } catch (IOException e) {
            // After an IOException the classifier and tracker keep their previous values, but the
            // scanning message and camera call below still run.
            e.printStackTrace();
            Log.e(TAG, "Failed to load cascade. Exception thrown: " + e);
          }

          // Scanning is switched on 800 ms after setup, through the handler's message 0.
          handler.sendEmptyMessageDelayed(0, 800);
          cameraView.a();
        }
        break;
        default:
        {
          super.onManagerConnected(status);
        }
        break;
      }
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Log.i(TAG, "called onCreate");
    super.onCreate(savedInstanceState);

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setContentView(R.layout.activity_face_collection);

    ActivityHelper.init(this);
    // Camera permission is requested with code 1 only on API 23 and above, only when it is not
    // granted, and only when no rationale should be shown.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))
          ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.CAMERA }, 1);

    // Message 0 sets the result view's scanning flag and redraws it; returning true marks every
    // message as handled.
    handler = new Handler(new Handler.Callback() {
      @Override
      public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
          resultView.scanning = true;
          resultView.invalidate();
        }
        return true;
      }
    });

    cameraView = (CameraBridgeViewBase) findViewById(R.id.fl_face_collection_surface_view);
    resultView = (FCDetectResultView) findViewById(R.id.fd_face_collection_detect_result);
    collectButton = (ImageView) findViewById(R.id.iv_face_collection_collect);
    nextButton = (ImageView) findViewById(R.id.iv_face_collection_next);

    // Zero defers the minimum face size until the first frame's height is known.
    minFaceSize = 0;
    minFaceSizeRatio = 0.3F;

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.parseColor(""));
    // Both the width and the height add the same w576 dimension, so faceRect is square.
    float left = getResources().getDimension(R.dimen.w252);
    float top = getResources().getDimension(R.dimen.h330);
    float right = left + getResources().getDimension(R.dimen.w576);
    float bottom = top + getResources().getDimension(R.dimen.w576);
    faceRect = new RectF(left, top, right, bottom);

    cornerLength = getResources().getDimension(R.dimen.w54);
    cornerOffset = getResources().getDimension(R.dimen.w9);

    captured = false;

    cameraView.setVisibility(CameraBridgeViewBase.VISIBLE);
    cameraView.a_4 = this;
    cameraView.b = this;
    cameraView.l = this;

    collectButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!captured) {
          // Until a frame has filled both face mats, a press does nothing and captured is not
          // flipped.
          if (faceGrayMat == null || faceRgbaMat == null || Mat.n_empty(faceGrayMat.nativeObj) || Mat.n_empty(faceRgbaMat.nativeObj)) return;

          // 暂停取景
          collectButton.setVisibility(View.GONE);
          cameraView.b();

          // 检测人脸是否合格
          MatOfRect faces = new MatOfRect();
          // Detection runs on the last gray square through the cascade when it loaded, otherwise
          // through the tracker, and writes its hits into faces.
          if (cascadeClassifier != null) {
            cascadeClassifier.a(faceGrayMat, faces, new Size(minFaceSize, minFaceSize), new Size());
          } else {
            tracker.detect(faceGrayMat, faces);
          }

          // Only exactly one face passes; zero or several faces send the user back to collect
          // again. A pass copies the RGBA square into faceBitmap, sized columns by rows, for
          // upload.
          if (faces.toArray().length == 1) {
            faceBitmap = Bitmap.createBitmap(Mat.n_cols(faceRgbaMat.nativeObj), Mat.n_rows(faceRgbaMat.nativeObj), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(faceRgbaMat, faceBitmap);
            // 检测到一张脸
            nextButton.setVisibility(View.VISIBLE);
            resultView.setDetectResult(true);
          } else {
            // 继续取景重新检测
            collectButton.setVisibility(View.VISIBLE);
            resultView.setDetectResult(false);
          }
          collectButton.setVisibility(View.VISIBLE);
        } else {
          // 重置检测结果并继续取景
          resultView.resultVisible = false;
          // Both particle lists have their animators cancelled and their progress reset to 0, so
          // the next result animation starts from the beginning.
          for (Particle particle : resultView.particles) {
            if (particle.animator != null) {
              particle.animator.cancel();
              particle.animator = null;
            }
            particle.progress = 0.0F;
          }
          for (Particle particle : resultView.extraParticles) {
            if (particle.animator != null) {
              particle.animator.cancel();
              particle.animator = null;
            }
            particle.progress = 0.0F;
          }
          resultView.invalidate();
          cameraView.a();
        }

        // Flipped after either branch, so valid presses alternate between detecting and resetting.
        captured = !captured;
      }
    });
    nextButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // faceBitmap is set only after a one-face capture; without one the upload stops here.
        if (faceBitmap == null) {
          ToastUtils.show(FaceCollectionActivity.this, "上传的图片丢失");
          return;
        }
        String base64Img = ImageUtils.encodeBitmap(faceBitmap);
        if (TextUtils.isEmpty(base64Img)) {
          ToastUtils.show(FaceCollectionActivity.this, "");
          return;
        }

        final ProgressDialog progressDialog = new ProgressDialog(FaceCollectionActivity.this);
        progressDialog.setMessage("");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The request sends the signed-in user's name and employee number together with the base64
        // image.
        UserInfoV2 userInfoV2 = KyeApplication.getInstance().getUserInfoV2();
        String userName = userInfoV2.getName();
        String employeeNumber = userInfoV2.getEmployeeNumber();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", userName);
        params.put("employeeNumber", employeeNumber);
        params.put("faceImg", base64Img);

        RequestBuilder builder = RequestBuilder.create();
        builder.apiName = "iaa.clockIngincLock.faceImgUplaod";
        RequestBuilder request = builder.prepare();
        request.needAuth = true;
        request.params(params).execute(new ResponseCallback() {
          // Any response dismisses the dialog, reports 0 to a pending Sign callback and closes the
          // screen. Removing the entry after invoking it means each stored callback fires at most
          // once.
          @Override
          public void onResponse(Object response, int code, String msg) {
            progressDialog.dismiss();
            HashMap<String, Callback> callbackMap = SignInModule.getCallbackMap();
            if (callbackMap.containsKey("Sign")) {
              callbackMap.get("Sign").invoke("0");
              callbackMap.remove("Sign");
            }
            FaceCollectionActivity.this.finish();
          }

          @Override
          public void onFailure(int code, String msg) {
            progressDialog.dismiss();
            // Messages longer than 80 characters, or empty ones, are replaced by the fixed toast
            // text. The screen stays open so the user can retry, and -1 goes to any pending Sign
            // callback.
            if ((msg != null && msg.length() > 80) || (msg != null && "".equals(msg)) ) {
              ToastUtils.show(FaceCollectionActivity.this, "");
            } else {
              ToastUtils.show(FaceCollectionActivity.this, msg);
            }

            HashMap<String, Callback> callbackMap = SignInModule.getCallbackMap();
            if (callbackMap.containsKey("Sign")) {
              callbackMap.get("Sign").invoke("-1");
              callbackMap.remove("Sign");
            }
          }
        });
      }
    });

    findViewById(R.id.iv_face_collect_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FaceCollectionActivity.this.finish();
      }
    });
  }

  @Override
  public void onPause() {
    super.onPause();
    if (cameraView != null)
      cameraView.b();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The else branch calls the loader callback directly with SUCCESS, so the cascade copy and
    // setup run again on every resume.
    if (!StaticHelper.a()) {
      Log.d(TAG, "Internal OpenCV library not found. Using OpenCV Manager for initialization");
      org.opencv.android.a.a("", this, openCvLoaderCallback);
    } else {
      Log.d(TAG, "OpenCV library found inside package. Using it!");
      openCvLoaderCallback.onManagerConnected(BaseLoaderCallback.SUCCESS);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    cameraView.b();
  }

  /**
   * Fresh mats are allocated each time the camera view starts; onCameraFrame then replaces some of
   * them per frame.
   */
  public void onCameraViewStarted(int width, int height) {
    grayFrame = new Mat();
    rgbaFrame = new Mat();
    faceRgbaMat = new Mat();
    faceGrayMat = new Mat();
    cropRgbaMat = new Mat();
    cropGrayMat = new Mat();
  }

  public void onCameraViewStopped() {
    Mat.n_release(grayFrame.nativeObj);
    Mat.n_release(rgbaFrame.nativeObj);
    Mat.n_release(cropRgbaMat.nativeObj);
    Mat.n_release(cropGrayMat.nativeObj);
  }

  private static final Scalar greenScalar = new Scalar(0.0, 255.0, 0.0);

  public Mat onCameraFrame(CameraBridgeViewBase.a inputFrame) {
    rgbaFrame = inputFrame.a();
    grayFrame = inputFrame.b();

    Core.b(rgbaFrame, rgbaFrame);
    Core.a(rgbaFrame, rgbaFrame);

    // Example: a 480-row gray frame gives round(480 × 0.3) = 144. A result that rounds to 0 leaves
    // minFaceSize at 0, so the next frame tries again, although the tracker still receives the 0.
    if (minFaceSize == 0) {
      int rows = Mat.n_rows(grayFrame.nativeObj);
      if (Math.round(rows * minFaceSizeRatio) > 0)
        minFaceSize = Math.round(rows * minFaceSizeRatio);

      tracker.setMinFaceSize(minFaceSize);
    }

    // 裁剪图片为正方形
    int rgbaRows = Mat.n_rows(rgbaFrame.nativeObj);
    int rgbaCols = Mat.n_cols(rgbaFrame.nativeObj);
    // The square's side is the shorter dimension, centred. For 640 columns by 480 rows it spans
    // rows 0 to 480 and columns 80 to 560. Integer halving drops one row or column when the side
    // is odd: 481 rows give rows 0 to 480.
    int rows = rgbaRows < rgbaCols ? rgbaRows : rgbaCols;
    cropRgbaMat = rgbaFrame.submat(rgbaRows / 2 - rows / 2, rgbaRows / 2 + rows / 2, rgbaCols / 2 - rows / 2, rgbaCols / 2 + rows / 2);

    Imgproc.a(cropRgbaMat, cropGrayMat);

    // copyTo gives the face mats their own data, while the submat still points into the live frame
    // that later steps resize.
    cropRgbaMat.copyTo(faceRgbaMat);
    cropGrayMat.copyTo(faceGrayMat);

    // 压缩图片
    Size size = rgbaFrame.size();
    // The larger scale factor is used, so the resized frame covers the target on both axes.
    // Example: a 640×480 frame with a target of 1080 by 1200 gives scales 1.6875 and 2.5; 2.5
    // wins, so the frame becomes 1600×1200.
    int width = (int) size.width;
    int height = (int) size.height;
    float xScale = targetWidth / width;
    float yScale = targetHeight / height;
    float scale = xScale > yScale ? xScale : yScale;
    int scaleWidth = (int) (width * scale);
    int scaleHeight = (int) (height * scale);

    Imgproc.a(rgbaFrame, rgbaFrame, new Size(scaleWidth, scaleHeight));

    // 居中裁剪出预览区域
    int top = (int) (scaleHeight / 2 - targetHeight / 2.0F);
    int bottom = (int) (scaleHeight / 2 + targetHeight / 2.0F);
    int left = (int) (scaleWidth / 2 - targetWidth / 2.0F);
    int right = (int) (scaleWidth / 2 + targetWidth / 2.0F);

    // Centre crop to the target size; continuing the example, it spans rows 0 to 1200 and columns
    // 260 to 1340.
    Mat uploadMat = rgbaFrame.submat(top, bottom, left, right);
    return uploadMat;
  }

  /**
   * Bitmap matching the mat's column and row count, in ARGB_8888.
   */
  @Override
  public Bitmap onBuidBitmap(Mat mat) {
    return Bitmap.createBitmap(Mat.n_cols(mat.nativeObj), Mat.n_rows(mat.nativeObj), Bitmap.Config.ARGB_8888);
  }

  /**
   * Draws two bars per corner, each cornerOffset thick, forming L-shaped brackets just outside
   * faceRect. Each arm runs cornerLength from the bracket's outer corner; for example, the
   * top-left horizontal bar spans from left minus offset to left plus length minus offset.
   */
  @Override
  public void handleRender(Canvas canvas) {
    // left corner
    canvas.drawRect(faceRect.left - cornerOffset, faceRect.top - cornerOffset,
                    faceRect.left + cornerLength - cornerOffset, faceRect.top, paint);
    canvas.drawRect(faceRect.left - cornerOffset, faceRect.top - cornerOffset,
                    faceRect.left, faceRect.top + cornerLength - cornerOffset, paint);

    // right corner
    canvas.drawRect(faceRect.right + cornerOffset - cornerLength, faceRect.top - cornerOffset,
                    faceRect.right + cornerOffset, faceRect.top, paint);
    canvas.drawRect(faceRect.right, faceRect.top - cornerOffset,
                    faceRect.right + cornerOffset, faceRect.top + cornerLength - cornerOffset, paint);

    // bottom left
    canvas.drawRect(faceRect.left - cornerOffset, faceRect.bottom + cornerOffset - cornerLength,
                    faceRect.left, faceRect.bottom + cornerOffset, paint);
    canvas.drawRect(faceRect.left - cornerOffset, faceRect.bottom,
                    faceRect.left + cornerLength - cornerOffset, faceRect.bottom + cornerOffset, paint);

    // bottom right
    canvas.drawRect(faceRect.right, faceRect.bottom + cornerOffset - cornerLength,
                    faceRect.right + cornerOffset, faceRect.bottom + cornerOffset, paint);
    canvas.drawRect(faceRect.right + cornerOffset - cornerLength, faceRect.bottom,
                    faceRect.right + cornerOffset, faceRect.bottom + cornerOffset, paint);
  }
}
