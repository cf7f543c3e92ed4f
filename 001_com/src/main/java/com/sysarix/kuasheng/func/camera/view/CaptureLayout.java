package com.sysarix.kuasheng.func.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysarix.kuasheng.func.camera.ali.HolderCaptureView;
import com.sysarix.kuasheng.func.camera.listener.CaptureListener;
import com.sysarix.kuasheng.func.camera.listener.ClickListener;
import com.sysarix.kuasheng.func.camera.listener.TypeListener;

/**
 * Bottom bar of JCameraView: left button, capture button, right button; after a capture the
 * capture button gives way to 取消 and 确定.
 */
public class CaptureLayout extends LinearLayout {
    private final HolderCaptureView mCaptureButton;
    private final ImageView mLeftButton;
    private final ImageView mRightButton;
    private final TextView mCancel;
    private final TextView mConfirm;
    private CaptureListener mCaptureListener;
    private TypeListener mTypeListener;
    private ClickListener mLeftClickListener;
    private ClickListener mRightClickListener;

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mLeftButton = new ImageView(context);
        mCaptureButton = new HolderCaptureView(context);
        mRightButton = new ImageView(context);
        mCancel = new TextView(context);
        mCancel.setText("取消");
        mConfirm = new TextView(context);
        mConfirm.setText("确定");
        addView(mLeftButton);
        addView(mCancel);
        addView(mCaptureButton);
        addView(mConfirm);
        addView(mRightButton);
        mCaptureButton.setmOnClickListener(new HolderCaptureView.OnClickListener() {
            @Override
            public void onClick() {
                if (mCaptureListener != null) mCaptureListener.takePictures();
            }

            @Override
            public void onStart() {
                if (mCaptureListener != null) mCaptureListener.recordStart();
            }

            @Override
            public void onEnd() {
                if (mCaptureListener != null) mCaptureListener.recordEnd();
            }
        });
        mLeftButton.setOnClickListener(v -> {
            if (mLeftClickListener != null) mLeftClickListener.onClick();
        });
        mRightButton.setOnClickListener(v -> {
            if (mRightClickListener != null) mRightClickListener.onClick();
        });
        mCancel.setOnClickListener(v -> {
            resetCaptureLayout();
            if (mTypeListener != null) mTypeListener.cancel();
        });
        mConfirm.setOnClickListener(v -> {
            resetCaptureLayout();
            if (mTypeListener != null) mTypeListener.confirm();
        });
        resetCaptureLayout();
    }

    /**
     * 0 takes photos only, 1 records only, -1 does both.
     */
    public void setButtonFeatures(int takePhotoOrRecordOrBoth) {
        mCaptureButton.setTakePhotoOrRecordOrBoth(takePhotoOrRecordOrBoth);
    }

    public void startTypeBtnAnimator() {
        mCaptureButton.setVisibility(GONE);
        mLeftButton.setVisibility(GONE);
        mRightButton.setVisibility(GONE);
        mCancel.setVisibility(VISIBLE);
        mConfirm.setVisibility(VISIBLE);
    }

    public void resetCaptureLayout() {
        mCaptureButton.setVisibility(VISIBLE);
        mLeftButton.setVisibility(VISIBLE);
        mRightButton.setVisibility(mRightClickListener == null ? GONE : VISIBLE);
        mCancel.setVisibility(GONE);
        mConfirm.setVisibility(GONE);
    }

    public void setIconSrc(int iconLeft, int iconRight) {
        if (iconLeft != 0) mLeftButton.setImageResource(iconLeft);
        if (iconRight != 0) mRightButton.setImageResource(iconRight);
    }

    public void setCaptureLisenter(CaptureListener captureListener) {
        mCaptureListener = captureListener;
    }

    public void setTypeLisenter(TypeListener typeListener) {
        mTypeListener = typeListener;
    }

    public void setLeftClickListener(ClickListener leftClickListener) {
        mLeftClickListener = leftClickListener;
    }

    public void setRightClickListener(ClickListener rightClickListener) {
        mRightClickListener = rightClickListener;
        mRightButton.setVisibility(VISIBLE);
    }
}
