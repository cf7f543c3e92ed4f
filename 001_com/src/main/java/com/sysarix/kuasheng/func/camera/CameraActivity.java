/*
 * Hosts a full-screen JCameraView that takes a photo or records a video and hands the result back
 * to the activity that started it for a result. onCreate inflates the layout, then load creates
 * temporary file paths, configures the view and installs its listeners. A captured bitmap is
 * written as PNG to the photo path; a recorded video's URL is passed straight through. Both finish
 * with RESULT_OK and the extras "path" and "mineType". onStart re-applies the full-screen flags,
 * and onResume and onPause are forwarded to the view.
 */
package com.sysarix.kuasheng.func.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.sysarix.kuasheng.common.kit.storage.StorageFileType;
import com.sysarix.kuasheng.common.kit.storage.StorageUtil;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.common.ui.BaseActivity;
import com.sysarix.kuasheng.func.camera.databinding.ActivityCameraBinding;
import com.sysarix.kuasheng.func.camera.listener.ErrorListener;
import com.sysarix.kuasheng.func.camera.listener.JCameraListener;
import com.sysarix.kuasheng.func.camera.util.DeviceUtil;
import com.sysarix.kuasheng.func.camera.view.JCameraView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class CameraActivity extends BaseActivity {
    private static final String TAG = "CameraActivity";
    private ActivityCameraBinding binding = null;
    /**
     * Passed unchanged to jCameraView.setFeatures in load; the value is interpreted by the view.
     */
    private int mState = 259;          //拍照 录制 or 录制
    /**
     * Both paths are filled by initFilePath before the view is configured, so load must call it
     * first.
     */
    private String mPicFilePath;
    private String mVideoFilePath;
    private JCameraView jCameraView;

    /**
     * Uses startActivityForResult, so the caller's onActivityResult receives reqId, and on success
     * gets an intent carrying the path and MIME type.
     */
    public static void start(Activity act, int reqId) {
        Intent intent = new Intent();
        intent.setClass(act, CameraActivity.class);
        act.startActivityForResult(intent, reqId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        load(savedInstanceState);
    }

    /**
     * Creates a new pair of file names in the temp storage area on every load, one from each UUID
     * helper. Each photo or video therefore gets its own file.
     */
    private void initFilePath() {
        mVideoFilePath = StorageUtil.getWritePath(StringUtils.get36UUID() + ".mp4", StorageFileType.TYPE_TEMP);
        mPicFilePath = StorageUtil.getWritePath(StringUtils.get32UUID() + ".jpg", StorageFileType.TYPE_TEMP);
        Log.i(TAG, "initFilePath: mVideoFilePath = " + mVideoFilePath);
        Log.i(TAG, "initFilePath: mPicFilePath = " + mPicFilePath);
    }

    void load(Bundle savedInstanceState) {
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must come before setVideoFileAbsPath below, otherwise the view would be given a null
        // path.
        initFilePath();
        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        //设置视频保存路径
        jCameraView.setVideoFileAbsPath(mVideoFilePath);
        jCameraView.setFeatures(mState);
        //设置视频质量
        jCameraView.setMediaQuality(1600000);
        // onError finishes without calling setResult, so the caller sees RESULT_CANCELED. A
        // missing audio permission only shows a warning and leaves the activity open.
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                //启动相机失败
                ToastUtil.showWarn("camera error");
                finish();
            }

            @Override
            public void AudioPermissionError() {
                ToastUtil.showWarn("请到设置开启录音权限");
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                try {
                    File file = new File(mPicFilePath);
                    Log.i(TAG, "captureSuccess: mPicFilePath = " + mPicFilePath + "， file.exists() = " + file.exists());
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // The stream is closed in finally, so the file handle is released even if
                    // compress or flush throws.
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    try {
                        // PNG is lossless, so Android ignores the quality argument of 100.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        bos.flush();
                    } finally {
                        bos.close();
                    }
                    // The caller reads the absolute file path from "path" and the MIME type from
                    // the "mineType" key, spelled as it stands here.
                    Intent in = new Intent();
                    in.putExtra("path", file.getAbsolutePath());
                    in.putExtra("mineType", "image/png");
                    setResult(Activity.RESULT_OK, in);
                    CameraActivity.this.finish();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                Log.i(TAG, "url = " + url);
                Intent in = new Intent();
                in.putExtra("path", url);
                in.putExtra("mineType", "video/mp4");
                CameraActivity.this.setResult(Activity.RESULT_OK, in);
                CameraActivity.this.finish();
            }
        });
        // The left button closes without a result, which the caller receives as RESULT_CANCELED.
        jCameraView.setLeftClickListener(() -> finish());
        jCameraView.setRightClickListener(() -> ToastUtil.showWarn("Right"));
        Log.i(TAG, DeviceUtil.getDeviceModel());
    }

    public void saveFile(Bitmap mBitmap) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera");
        if (!f.exists()) {
            f.mkdirs();
        }
        String strCaptureFilePath = UUID.randomUUID().toString() + ".png";
        File iconfile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + strCaptureFilePath);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(iconfile));
        try {
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scannerIntent.setData(Uri.fromFile(iconfile));
        sendBroadcast(scannerIntent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //全屏显示
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the camera view's resume and pause in step with the activity's own lifecycle.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

}
