/*
 * Dialog offering to record face data, built on the shared base dialog: initLayout names the
 * layout, initView binds the register and close texts, and initEvent wires their clicks. Tapping
 * the register text dismisses the dialog first and then hands the same click to the caller's
 * listener, if one was given, before tracking it.
 */
package com.sysarix.kuasheng.biz.login.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog;
import com.umeng.analytics.autotrack.ClickTracker;

/**
 * @Description: 录入人脸信息
 */
public class FaceRegisterDialog extends BaseDialog {

    private View.OnClickListener listener;

    private TextView tvRegisterFace;// 录入人脸信息
    private TextView tvClose;// 关闭

    public FaceRegisterDialog(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_face_register;
    }

    @Override
    protected void initView() {
        tvRegisterFace = findViewById(R.id.tv_register_face);
        tvClose = findViewById(R.id.tv_close);
        // The close text starts hidden; its click handler below stays attached, but a view that is
        // GONE receives no taps.
        tvClose.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        tvRegisterFace.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
            ClickTracker.trackViewOnClick(v);
        });
        tvClose.setOnClickListener(v -> {
            dismiss();
            ClickTracker.trackViewOnClick(v);
        });

    }

}
