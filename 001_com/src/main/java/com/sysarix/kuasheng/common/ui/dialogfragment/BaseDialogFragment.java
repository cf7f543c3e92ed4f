/*
 * Base for dialog fragments whose window is configured by chained setters before showing.
 * Subclasses supply a layout id, which onCreate stores, and fill the inflated view in convertView,
 * which onCreateView calls with a ViewHolder over that view. The setters only store values in
 * fields. initParams reads them in onStart to set dim, gravity, size, animation and cancelability
 * on the dialog window, so they should be called before the dialog starts. show adds the fragment
 * through a transaction that tolerates saved state, and the lifecycle overrides forward each event
 * to the analytics tracker after calling super.
 */
package com.sysarix.kuasheng.common.ui.dialogfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.kit.util.ReflectUtils;
import com.sysarix.kuasheng.common.ui.R;
import com.umeng.analytics.autotrack.FragmentTracker;

/**
 * BaseDialogFragment
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Filled in onCreate from setUpLayoutId and inflated later in onCreateView.
     */
    protected int mLayoutResId;
    private float mDimAmount = 0.5f;
    private boolean mShowBottomEnable;
    private boolean mShowTopEnable;
    /**
     * Horizontal margin in dp on each side, used only when mWidth is 0.
     */
    private int mMargin = 0;
    /**
     * Width and height in dp. A value of 0 means full screen width less the margins for width, and
     * wrap content for height.
     */
    private int mWidth;
    private int mHeight;
    private Context mContext;
    private int mAnimStyle = 0;
    /**
     * Passed to setCancelable in onStart; true by default.
     */
    private boolean mOutCancel = true;
    private DialogInterface.OnDismissListener mOnClickListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogFragment);
        mLayoutResId = setUpLayoutId();
    }

    public abstract int setUpLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(mLayoutResId, container,false);
        // Subclasses bind their views here, before the view is returned to the fragment.
        convertView(ViewHolder.create(view), this);
        return view;
    }

    public abstract void convertView(ViewHolder viewHolder, BaseDialogFragment fragment);


    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so the window takes the setter values current at
        // that moment.
        initParams();
    }

    private void initParams() {
        final Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = mDimAmount;

            // If both top and bottom are set, top wins because it is applied second.
            if (mShowBottomEnable) {
                params.gravity = Gravity.BOTTOM;
            }
            if (mShowTopEnable) {
                params.gravity = Gravity.TOP;
            }
            if (mWidth == 0) {
                // Example: on a 1080 px wide screen with mMargin 16, if dp2px(16) gives 48, the
                // width is 1080 - 96 = 984 px.
                params.width = KyDisplayUtil.getScreenWidth() - KyDisplayUtil.dp2px(mMargin) * 2;
            } else {
                params.width = KyDisplayUtil.dp2px(mWidth);
            }
            if (mHeight == 0) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = KyDisplayUtil.dp2px(mHeight);
            }
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
            window.setAttributes(params);
        }
        // Covers the back key and touches outside the dialog. It is applied even when the window
        // is null.
        this.setCancelable(mOutCancel);

    }

    /**
     * 设置背景昏暗度
     * @param dimAmount 背景昏暗度
     * @return BaseDialogFragment
     */
    public BaseDialogFragment setDimAmout(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public BaseDialogFragment setShowBottom(boolean showBootom) {
        this.mShowBottomEnable = showBootom;
        return this;
    }

    public BaseDialogFragment setShowTop(boolean showTop) {
        this.mShowTopEnable = showTop;
        return this;
    }

    public BaseDialogFragment setSize(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        return this;
    }

    public BaseDialogFragment setMargin(int margin) {
        this.mMargin = margin;
        return this;
    }

    public BaseDialogFragment setAnimStyle(int animStyle) {
        this.mAnimStyle = animStyle;
        return this;
    }

    public BaseDialogFragment setOutCancel(boolean outCancel) {
        this.mOutCancel = outCancel;
        return this;
    }

    public BaseDialogFragment show(FragmentManager manager) {
        try {
            // Sets the same private DialogFragment flags that its own show method sets, so the
            // fragment's dismissed state matches a normally shown dialog.
            ReflectUtils.reflect(this).field("mDismissed", false).field("mShownByMe", true);
            // The tag is the current time in milliseconds, so each call uses a fresh tag.
            // commitAllowingStateLoss does not throw when state was already saved. Any exception
            // is caught and ignored, and this is still returned.
            manager.beginTransaction().add(this, String.valueOf(System.currentTimeMillis()))
                .commitAllowingStateLoss();
        } catch (Exception e) {
            // Do nothing
        }
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The caller's listener runs after the base class has handled the dismiss.
        super.onDismiss(dialog);
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss(dialog);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override below calls super first and then reports the same event to
        // FragmentTracker.
        FragmentTracker.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTracker.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTracker.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
