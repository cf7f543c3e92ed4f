/*
 * Builds and controls a bottom-anchored dialog that offers two map choices and a cancel entry. The
 * Builder creates the dialog and wires all clicks in its constructor, so setOnClickListener only
 * has to store the callback before show is called. Every click dismisses the dialog, passes the
 * clicked view to the caller's listener, and reports the click to analytics. Callers tell the
 * choices apart by the ID of the view they receive.
 */
package com.sysarix.kuasheng.func.map.ui.locationlook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sysarix.kuasheng.func.map.R;
import com.umeng.analytics.autotrack.ClickTracker;

/**
 * 选择地图弹出框
 */
public class MapSelectDialog {

    public static class Builder implements View.OnClickListener {
        private Activity mContext;
        private Dialog mDialog;
        private View mView;
        private TextView mTvAmap, mTvBaidu, mTvCancel;
        private View.OnClickListener mOnClickListener;

        public Builder(Activity mContext) {
            this.mContext = mContext;
            initView();
        }

        public Builder setOnClickListener(@Nullable final View.OnClickListener listener) {
            mOnClickListener = listener;
            return this;
        }

        /**
         * Any exception from isShowing is treated as not showing, so the caller gets false instead
         * of a crash.
         */
        public boolean isShow() {
            if (mDialog != null) {
                try {
                    return mDialog.isShowing();
                } catch (Exception e) {
                    return false;
                }
            }
            return false;
        }

        public void show() {
            // show and dismiss both do nothing once the Activity is finishing, and they swallow
            // any exception from the dialog, so a call may have no visible effect.
            if (mContext == null || mContext.isFinishing()) {
                return;
            }
            if (mDialog != null) {
                try {
                    mDialog.show();
                } catch (Exception e) {
                    //ignore
                }
            }
        }

        public void dismiss() {
            if (mContext == null || mContext.isFinishing()) {
                return;
            }
            if (mDialog != null) {
                try {
                    mDialog.dismiss();
                } catch (Exception e) {
                    //ignore
                }
            }
        }

        private void initView() {
            mDialog = new Dialog(mContext, R.style.shadow_dialog);
            mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_map, null);
            mTvAmap = (TextView) mView.findViewById(R.id.tv_map_gaode);
            mTvBaidu = (TextView) mView.findViewById(R.id.tv_map_baidu);
            mTvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
            // The root view also gets this listener, so a tap on the dialog's background dismisses
            // it and reaches the caller's listener with the root view rather than one of the three
            // text views.
            mView.setOnClickListener(this);
            mTvAmap.setOnClickListener(this);
            mTvBaidu.setOnClickListener(this);
            mTvCancel.setOnClickListener(this);
            mDialog.setContentView(mView);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            //获取界面
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = mDialog.getWindow()
                    .getAttributes(); // 获取对话框当前的参数值
            // The window is sized to the full display width and height in pixels, read from the
            // default display, and its content is placed at the bottom center.
            params.width = dm.widthPixels;
            params.height = dm.heightPixels;
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            mDialog.getWindow().setAttributes(params);
        }

        @Override
        public void onClick(View view) {
            // Dismissal runs before the callback. If the Activity is finishing, dismiss returns
            // early, but the listener and the click tracking still run.
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onClick(view);
            }
            ClickTracker.trackViewOnClick(view);
        }
    }
}
