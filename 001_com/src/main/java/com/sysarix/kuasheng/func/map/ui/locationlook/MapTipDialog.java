/*
 * Provides a reusable prompt dialog with a title, content text, a left cancel button and a right
 * confirm button. The Builder inflates the layout and caches its text views in a ViewHolder inside
 * the constructor. Each setter then updates those views directly and returns the Builder for
 * chaining, and calls made after show change the visible dialog in place. A button click dismisses
 * the dialog, reports the choice through OnNormalListener, then logs the click to analytics. show
 * and dismiss do nothing once the host Activity is finishing.
 */
package com.sysarix.kuasheng.func.map.ui.locationlook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.sysarix.kuasheng.func.map.R;
import com.umeng.analytics.autotrack.ClickTracker;

/**
 * 通用的普通弹出框样式
 */
public class MapTipDialog {
    /**
     * 普通弹出框
     */
    public static class Builder implements View.OnClickListener {
        //持有的上下文
        private Activity mContext;
        private Dialog mDialog;
        private View mView;
        // 两个button的回调
        private OnNormalListener mOnNormalListener;
        //弹出框内的控件
        private ViewHolder mViewHolder;

        public Builder(Activity context) {
            this.mContext = context;
            initView();
        }


        public Builder setTitle(@Nullable final String title) {
            // A null title is ignored, which keeps whatever text the layout or an earlier call
            // set; setContent and the two button text setters follow the same rule.
            if (title != null) {
                mViewHolder.tvTitle.setText(title);
            }
            return this;
        }

        public Builder setContent(@Nullable final String content) {
            if (content != null) {
                mViewHolder.tvContent.setText(content);
            }
            return this;
        }

        public Builder setLeftText(@Nullable final String string) {
            if (string != null) {
                mViewHolder.tvLeft.setText(string);
            }
            return this;
        }

        public Builder setLeftTextColor(@ColorInt int color) {
            // A value of 0 means "leave unchanged", so fully transparent (0x00000000) cannot be
            // set this way; any other ARGB value, such as 0xFFFF0000 for opaque red, is applied.
            if (color != 0) {
                mViewHolder.tvLeft.setTextColor(color);
            }
            return this;
        }

        public Builder setRightText(@Nullable final String string) {
            if (string != null) {
                mViewHolder.tvRight.setText(string);
            }
            return this;
        }

        public Builder setRightTextColor(@ColorInt int color) {
            if (color != 0) {
                mViewHolder.tvRight.setTextColor(color);
            }
            return this;
        }

        public Builder onlyOneBtn(Boolean visibility) {
            // true hides the left button so only the confirm button remains, and false shows it
            // again. A null argument throws NullPointerException when it is unboxed.
            if (visibility) {
                mViewHolder.tvLeft.setVisibility(View.GONE);
            } else {
                mViewHolder.tvLeft.setVisibility(View.VISIBLE);
            }

            return this;
        }

        public Builder setOnNormalListener(@Nullable final OnNormalListener listener) {
            mOnNormalListener = listener;
            return this;
        }

        public Builder setOnlyConfirm() {
            // Has the same effect as onlyOneBtn(true) and offers no way to bring the left button
            // back.
            if (mViewHolder != null) {
                mViewHolder.tvLeft.setVisibility(View.GONE);
            }

            return this;
        }

        /**
         * Any exception from isShowing is reported as not showing.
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

        //初始化view
        private void initView() {
            mDialog = new Dialog(mContext, R.style.style_dialog);
            mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_normal_view, null);

            // Every setter dereferences mViewHolder, so it has to be built here; the constructor
            // guarantees this by calling initView before returning.
            mViewHolder = new ViewHolder(mView);
            // Only the two buttons get this listener, so onClick only ever receives the left or
            // the right view.
            mViewHolder.tvLeft.setOnClickListener(this);
            mViewHolder.tvRight.setOnClickListener(this);
            mDialog.setContentView(mView);
            // Pressing back or touching outside closes the dialog without going through onClick,
            // so neither OnNormalListener method is called in that case.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            //获取界面
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams p = mDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            // The window takes the full display width and height in pixels, and its gravity is
            // left as it is.
            p.width = dm.widthPixels;
            p.height = dm.heightPixels;
            mDialog.getWindow().setAttributes(p);     //设置生效
        }

        @Override
        public void onClick(View view) {
            final int id = view.getId();
            // The dialog is dismissed before the callback runs. While the Activity is finishing,
            // dismiss does nothing, but the callback still fires.
            dismiss();
            // The left button maps to onCancel and the right button to onConfirm. With a null
            // listener, a click only closes the dialog.
            if (id == R.id.left) {
                if (mOnNormalListener != null) {
                    mOnNormalListener.onCancel();
                }
            } else if (id == R.id.right) {
                if (mOnNormalListener != null) {
                    mOnNormalListener.onConfirm();
                }
            }
            ClickTracker.trackViewOnClick(view);
        }

        /**
         * Caches the views found once in the inflated layout. findViewById returns null for an ID
         * the layout lacks, and that null would surface as a NullPointerException in the first
         * setter that uses the field.
         */
        static class ViewHolder {
            ViewGroup layout;
            TextView tvTitle;
            TextView tvContent;
            TextView tvLeft;
            TextView tvRight;

            public ViewHolder(View layout) {
                this.layout = (ViewGroup) layout.findViewById(R.id.layout_root);
                this.tvTitle = (TextView) layout.findViewById(R.id.title);
                this.tvContent = (TextView) layout.findViewById(R.id.content);
                this.tvLeft = (TextView) layout.findViewById(R.id.left);
                this.tvRight = (TextView) layout.findViewById(R.id.right);
            }
        }
    }

    /**
     * An implementation gets one call per button tap, made after the dialog has been asked to
     * dismiss.
     */
    public interface OnNormalListener {
        void onConfirm();

        void onCancel();
    }
}
