package com.sysarix.kuasheng.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.databinding.TipDialogLayoutBinding;

/**
 * Centred tip dialog: a spinner (icon type 1) and/or a short text on a rounded background.
 */
public class KyeLoadingDialog extends Dialog {

    public KyeLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;

        private final Context mContext;
        private int mIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public KyeLoadingDialog create() {
            return create(true);
        }

        /**
         * A null context (e.g. a detached fragment's activity) gives no dialog.
         */
        public KyeLoadingDialog create(boolean cancelable) {
            if (mContext == null) {
                return null;
            }
            KyeLoadingDialog dialog = new KyeLoadingDialog(mContext);
            dialog.setCancelable(cancelable);
            FrameLayout root = new FrameLayout(mContext);
            LinearLayout contentWrap =
                    TipDialogLayoutBinding.inflate(LayoutInflater.from(mContext), root).contentWrap;
            FrameLayout.LayoutParams wrapLp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            contentWrap.setLayoutParams(wrapLp);
            contentWrap.setOrientation(LinearLayout.VERTICAL);
            contentWrap.setGravity(Gravity.CENTER_HORIZONTAL);
            contentWrap.setBackgroundResource(R.drawable.bg_loading_dialog);
            int padding = QMUIDisplayHelper.dp2px(mContext, 20);
            contentWrap.setPadding(padding, padding, padding, padding);
            contentWrap.setMinimumWidth(QMUIDisplayHelper.dp2px(mContext, 120));

            if (mIconType == ICON_TYPE_LOADING) {
                QMUILoadingView loadingView = new QMUILoadingView(mContext);
                loadingView.setColor(Color.WHITE);
                loadingView.setSize(QMUIDisplayHelper.dp2px(mContext, 32));
                contentWrap.addView(loadingView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (!TextUtils.isEmpty(mTipWord)) {
                TextView tipView = new TextView(mContext);
                LinearLayout.LayoutParams tipLp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (mIconType != ICON_TYPE_NOTHING) {
                    tipLp.topMargin = QMUIDisplayHelper.dp2px(mContext, 12);
                }
                tipView.setEllipsize(TextUtils.TruncateAt.END);
                tipView.setGravity(Gravity.CENTER);
                tipView.setMaxLines(2);
                tipView.setTextColor(Color.WHITE);
                tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tipView.setText(mTipWord);
                contentWrap.addView(tipView, tipLp);
            }
            dialog.setContentView(root);
            return dialog;
        }
    }
}
