/*
 * Base for dialogs shown as DialogFragments. A subclass supplies a layout id and fills its views
 * through convertView with a ViewHolder. The chained setters only store options. onStart applies
 * them to the dialog window on every start, so values set before showing take effect when it
 * appears. show sets DialogFragment's internal shown flags by reflection and adds the fragment
 * through a transaction, falling back to the standard show if that throws. Lifecycle callbacks are
 * forwarded to FragmentTracker.
 */
package com.torrelia.workcircle.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.torrelia.app_work_circle.R;
import com.sysarix.kuasheng.common.kit.util.ReflectUtils;
import com.umeng.analytics.autotrack.FragmentTracker;

public abstract class BaseDialog extends DialogFragment {
    private Context mContext;
    /**
     * Written to the window's dimAmount in initParams.
     */
    private float mDimAmount = 0.5f;
    /**
     * Called after the fragment's own onDismiss has run.
     */
    private DialogInterface.OnDismissListener mOnClickListener;
    private boolean mShowBottomEnable;
    /**
     * initParams checks this after the bottom flag, so top gravity wins when both are true.
     */
    private boolean mShowTopEnable;
    /**
     * Width in dp. A value of 0 means screen width minus mMargin on each side.
     */
    private int mWidth;
    /**
     * Height in dp. A value of 0 means WRAP_CONTENT.
     */
    private int mHeight;
    /**
     * Margin in dp, used only when mWidth is 0.
     */
    private int mMargin = 0;
    /**
     * A value of 0 leaves the window's default animations.
     */
    private int mAnimStyle = 0;
    private boolean mOutCancel = true;

    public abstract void convertView(ViewHolder holder, BaseDialog dialog);

    public abstract int setUpLayoutId();

    protected int mLayoutResId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment's STYLE_NO_TITLE.
        setStyle(1, R.style.BaseDialog);
        // Stored here so onCreateView can inflate it, which means the subclass must return a valid
        // id by this point.
        mLayoutResId = setUpLayoutId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container, because DialogFragment places the view in its dialog
        // itself.
        View view = inflater.inflate(this.mLayoutResId, container, false);
        // Subclass binding runs before the view is returned, so views are filled before they are
        // shown.
        this.convertView(ViewHolder.create(view), this);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog and its window exist by then.
        initParams();
    }

    private void initParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = this.mDimAmount;
            if (this.mShowBottomEnable) {
                params.gravity = Gravity.BOTTOM;
            }
            if (this.mShowTopEnable) {
                params.gravity = Gravity.TOP;
            }
            if (this.mWidth == 0) {
                // Example: a 1080 px wide screen at density 3 with a 16 dp margin gives 1080 - 48
                // * 2 = 984 px.
                params.width = getScreenWidth(getContext()) - dp2px(getContext(), this.mMargin) * 2;
            } else {
                params.width = dp2px(getContext(), this.mWidth);
            }
            if (this.mHeight == 0) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = dp2px(getContext(), this.mHeight);
            }
            if (this.mAnimStyle != 0) {
                window.setWindowAnimations(this.mAnimStyle);
            }
            // The edited params take effect only once written back to the window.
            window.setAttributes(params);
        }

        // Applied on every start, together with the window options.
        setCancelable(this.mOutCancel);
    }

    public BaseDialog setDimAmout(float dimAmout) {
        this.mDimAmount = dimAmout;
        return this;
    }

    public BaseDialog setShowBottom(boolean showBootom) {
        this.mShowBottomEnable = showBootom;
        return this;
    }

    public BaseDialog setShowTop(boolean showTop) {
        this.mShowTopEnable = showTop;
        return this;
    }

    public BaseDialog setSize(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        return this;
    }

    public BaseDialog setMargin(int margin) {
        this.mMargin = margin;
        return this;
    }

    public BaseDialog setAnimStyle(int animStyle) {
        this.mAnimStyle = animStyle;
        return this;
    }

    public BaseDialog setOutCancel(boolean outCancel) {
        this.mOutCancel = outCancel;
        return this;
    }

    /**
     * The reflection sets the same mDismissed and mShownByMe flags that the standard show sets.
     * commitAllowingStateLoss avoids an exception when state is already saved. Each show uses the
     * current time in milliseconds as its tag. Any exception, including one from the reflection,
     * falls back to the normal show call.
     */
    public BaseDialog show(FragmentManager manager) {
        try {
            // Set DialogFragment's internal shown state, since it is added without calling super.show()
            ReflectUtils.reflect(this).field("mDismissed", false).field("mShownByMe", true);
            manager.beginTransaction().add(this, String.valueOf(System.currentTimeMillis())).commitAllowingStateLoss();
        } catch (Exception e) {
            super.show(manager, String.valueOf(System.currentTimeMillis()));
        }
        return this;
    }

    /**
     * Returns the width in pixels from the current display metrics.
     */
    public static int getScreenWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 16 dp
     * at density 2.75 gives 44.5, which becomes 44.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnClickListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss(dialog);
        }
    }

    /**
     * This and the callbacks below call super first and then report the same event to
     * FragmentTracker.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
