/*
 * Abstract dialog base whose work depends on a host Activity: it builds content, shows, dismisses
 * or changes cancel behaviour only while that Activity exists and is not finishing. On creation a
 * subclass supplies a layout id, the window is stretched to the full display size, and then
 * initView and initEvent run in that order. The cancel setters put a click listener on the content
 * root so that a tap on it can dismiss the dialog. Show, dismiss and the setters catch and log
 * exceptions, and each returns the dialog for chaining.
 */
package com.sysarix.kuasheng.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sysarix.kuasheng.common.kit.ext.CommonHelper;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.ui.R;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.Objects;

/**
 * A base dialog
 */
@SuppressWarnings({"unused", "DeprecatedIsStillUsed"})
public abstract class BaseDialog extends Dialog {

    public static final float DESIGN_WIDTH = 375f;
    private static final String TAG = "BaseDialog";
    // Set only when the constructor's context is an Activity; otherwise it stays null, isActive is
    // false, and onCreate, show and dismiss do nothing.
    private Activity mActivity;

    public BaseDialog(Context context) {
        this(context, R.style.dialogStyle);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
    }

    protected abstract int initLayout();

    protected abstract void initView();

    protected abstract void initEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isActive()) {
            int layout = initLayout();
            // A zero or negative id skips setContentView, so a subclass can set its own content in
            // initView instead.
            if (layout > 0) {
                this.setContentView(layout);
            }
            DisplayMetrics dm = new DisplayMetrics();
            //获取屏幕信息
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);

            Objects.requireNonNull(this.getWindow());
            final Window window = this.getWindow();

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The window covers the whole display, so the subclass layout must place its visible
            // panel; the space around the panel still belongs to this window.
            layoutParams.width = dm.widthPixels;
            layoutParams.height = dm.heightPixels;
            this.getWindow().setAttributes(layoutParams);
            initView();
            initEvent();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public BaseDialog setCanceledOnTouchOutside(Boolean canceledOnTouchOutside) {
        if (isActive()) {
            try {
                //使dialog在屏幕内点击dialog外部可以取消dialog
                findViewById(android.R.id.content).setClickable(true);
                // Because the window fills the screen, taps around the panel land on the content
                // root. setCancelable and this method set the same view's listener, so whichever
                // is called last decides the behaviour.
                findViewById(android.R.id.content).setOnClickListener(v -> {
                    if (canceledOnTouchOutside) {
                        dismissDialog();
                    }
                    // The click is reported to Umeng click tracking whether or not the dialog is
                    // dismissed.
                    ClickTracker.trackViewOnClick(v);
                });
                super.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }catch (Exception e){
                // Failures are only logged; the dialog is still returned so call chains continue.
                KyLog.et(TAG, "setCanceledOnTouchOutside: e : "+e.toString());
            }
        }
        return this;
    }

    public BaseDialog setCancelable(Boolean cancelable) {
        if (isActive()) {
            try {
                findViewById(android.R.id.content).setClickable(true);
                findViewById(android.R.id.content).setOnClickListener(v -> {
                    if (cancelable) {
                        dismissDialog();
                    }
                    ClickTracker.trackViewOnClick(v);
                });
                super.setCancelable(cancelable);
            }catch (Exception e){
                KyLog.et(TAG, "setCancelable: e : "+e.toString());
            }
        }
        return this;
    }

    public BaseDialog showDialog() {
        // The isShowing check keeps show from running twice on a dialog that is already visible.
        if (isActive() && !isShowing()) {
            try {
                super.show();
            }catch (Exception e){
                KyLog.e(TAG, "showDialog: e : "+e.toString(), true);
            }
        }
        return this;
    }

    public BaseDialog dismissDialog() {
        // Dismissing a hidden dialog, or one whose Activity is finishing, is a no-op.
        if (isActive() && isShowing()) {
            try {
                super.dismiss();
            }catch (Exception e){
                KyLog.et(TAG, "dismissDialog: e : "+e.toString());
            }
        }
        return this;
    }

    public boolean isActive() {
        return mActivity != null && !mActivity.isFinishing();
    }

    public Activity getActivity() {
        return mActivity;
    }

    protected Drawable getBackgroundDrawable() {
        return null;
    }

    protected int getSystemUiVisibility() {
        return (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight(Context context) {
        return CommonHelper.getDisplayMetrics().heightPixels;
    }

    public float dp2px(float dp) {
        // Scale comes from screen width over a 375-unit design width: on a 1080-pixel-wide screen
        // the factor is 1080 / 375 = 2.88, so dp2px(10) returns 28.8 pixels.
        float density = CommonHelper.getDisplayMetrics().widthPixels / DESIGN_WIDTH;
        return dp * density;
    }
}
