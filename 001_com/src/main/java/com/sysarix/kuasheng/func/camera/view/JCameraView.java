package com.sysarix.kuasheng.func.camera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sysarix.kuasheng.func.camera.R;
import com.sysarix.kuasheng.func.camera.util.Nv21Util;
import com.sysarix.kuasheng.func.camera.databinding.CameraViewBinding;
import com.sysarix.kuasheng.func.camera.listener.CaptureListener;
import com.sysarix.kuasheng.func.camera.listener.ClickListener;
import com.sysarix.kuasheng.func.camera.listener.ErrorListener;
import com.sysarix.kuasheng.func.camera.listener.JCameraListener;
import com.sysarix.kuasheng.func.camera.listener.TypeListener;


/**
 * Camera preview with a capture bar: a tap takes a picture from the preview, a long press records
 * into the video file path; 确定 hands the result to the JCameraListener.
 */
public class JCameraView extends FrameLayout {
    private static final String TAG = "JCameraView";
    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static final int BUTTON_STATE_ONLY_RECORDER = 258;
    public static final int BUTTON_STATE_BOTH = 259;

    private final CameraViewBinding mBinding;
    private JCameraListener mJCameraListener;
    private ErrorListener mErrorListener;
    private String mVideoFileAbsPath;
    private int mMediaQuality;
    private int mDuration;
    Camera mCamera;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private MediaRecorder mRecorder;
    private Bitmap mCaptureBitmap;
    private Bitmap mFirstFrame;
    private String mVideoUrl;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JCameraView, defStyleAttr, 0);
        int iconSrc = a.getResourceId(R.styleable.JCameraView_iconSrc, R.mipmap.ico_nbvideocapture_switch);
        int iconLeft = a.getResourceId(R.styleable.JCameraView_iconLeft, R.mipmap.ico_nbvideocapture_back);
        int iconRight = a.getResourceId(R.styleable.JCameraView_iconRight, 0);
        mDuration = a.getInteger(R.styleable.JCameraView_duration_max, 10 * 1000);
        a.recycle();
        mBinding = CameraViewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.imageSwitch.setImageResource(iconSrc);
        mBinding.captureLayout.setIconSrc(iconLeft, iconRight);
        mBinding.imagePhoto.setVisibility(GONE);
        mBinding.fouceView.setVisibility(INVISIBLE);
        mBinding.imageSwitch.setOnClickListener(v -> {
            mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            onPause();
            onResume();
        });
        mBinding.captureLayout.setCaptureLisenter(new CaptureListener() {
            @Override
            public void takePictures() {
                takePicture();
            }

            @Override
            public void recordStart() {
                startRecord();
            }

            @Override
            public void recordEnd() {
                stopRecord();
            }
        });
        mBinding.captureLayout.setTypeLisenter(new TypeListener() {
            @Override
            public void cancel() {
                mBinding.imagePhoto.setVisibility(GONE);
                mBinding.videoPreview.stopPlayback();
                mCaptureBitmap = null;
                mVideoUrl = null;
                if (mCamera != null) mCamera.startPreview();
            }

            @Override
            public void confirm() {
                mBinding.imagePhoto.setVisibility(GONE);
                if (mJCameraListener == null) return;
                if (mCaptureBitmap != null) {
                    mJCameraListener.captureSuccess(mCaptureBitmap);
                } else if (mVideoUrl != null) {
                    mJCameraListener.recordSuccess(mVideoUrl, mFirstFrame);
                }
            }
        });
    }

    public void onResume() {
        try {
            mCamera = Camera.open(mCameraId);
            mCamera.setPreviewDisplay(mBinding.videoPreview.getHolder());
            mCamera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "open camera: " + e);
            if (mCamera != null) {
                mCamera.release();
            }
            mCamera = null;
            if (mErrorListener != null) mErrorListener.onError();
        }
    }

    public void onPause() {
        if (mRecorder != null) {
            stopRecord();
        }
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void takePicture() {
        if (mCamera == null) return;
        mCamera.setOneShotPreviewCallback((data, camera) -> {
            Camera.Size size = camera.getParameters().getPreviewSize();
            mCaptureBitmap = Nv21Util.toBitmap(data, size.width, size.height);
            camera.stopPreview();
            mBinding.imagePhoto.setImageBitmap(mCaptureBitmap);
            mBinding.imagePhoto.setVisibility(VISIBLE);
            mBinding.captureLayout.startTypeBtnAnimator();
        });
    }

    private void startRecord() {
        if (mCamera == null) return;
        try {
            mCamera.unlock();
            mRecorder = new MediaRecorder();
            mRecorder.setCamera(mCamera);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (mMediaQuality > 0) mRecorder.setVideoEncodingBitRate(mMediaQuality);
            mRecorder.setMaxDuration(mDuration);
            mRecorder.setOutputFile(mVideoFileAbsPath);
            mRecorder.setPreviewDisplay(mBinding.videoPreview.getHolder().getSurface());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            Log.e(TAG, "record: " + e);
            if (mRecorder != null) mRecorder.release();
            mRecorder = null;
            mCamera.lock();
            if (mErrorListener != null) mErrorListener.AudioPermissionError();
        }
    }

    private void stopRecord() {
        if (mRecorder == null) return;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stop record: " + e);
        }
        mRecorder.release();
        mRecorder = null;
        if (mCamera != null) {
            mCamera.lock();
            mCamera.stopPreview();
        }
        mVideoUrl = mVideoFileAbsPath;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoUrl);
            mFirstFrame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            mFirstFrame = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        mBinding.videoPreview.setVideoPath(mVideoUrl);
        mBinding.videoPreview.start();
        mBinding.captureLayout.startTypeBtnAnimator();
    }

    public void setVideoFileAbsPath(String path) {
        mVideoFileAbsPath = path;
    }

    /**
     * BUTTON_STATE_ONLY_CAPTURE, BUTTON_STATE_ONLY_RECORDER or BUTTON_STATE_BOTH.
     */
    public void setFeatures(int state) {
        mBinding.captureLayout.setButtonFeatures(state == BUTTON_STATE_ONLY_CAPTURE ? 0
                : state == BUTTON_STATE_ONLY_RECORDER ? 1 : -1);
    }

    public void setMediaQuality(int quality) {
        mMediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        mErrorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        mJCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        mBinding.captureLayout.setLeftClickListener(clickListener);
    }

    public void setRightClickListener(ClickListener clickListener) {
        mBinding.captureLayout.setRightClickListener(clickListener);
    }
}
