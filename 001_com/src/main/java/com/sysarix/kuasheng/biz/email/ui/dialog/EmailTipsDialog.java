/*
 * Shows a one-button notice that explains why the user cannot use company email. The type passed
 * to the constructor picks the text and the picture in initView, and the single button closes the
 * dialog.
 */
package com.sysarix.kuasheng.biz.email.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.sysarix.kuasheng.biz.email.R;
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog;
import com.umeng.analytics.autotrack.ClickTracker;

/**
 * 描述：邮箱权限提示dialog
 */
public class EmailTipsDialog extends BaseDialog {
    // 1 禁用 2暂无邮箱
    public static final int EMAIL_STATUS_FORBIDDEN = 1;
    public static final int EMAIL_STATUS_EMPTY_LIST = 2;
    private int mType;
    private TextView tvKnow;
    private ImageView iv;
    private TextView tv;

    public EmailTipsDialog(@NonNull Context context, int type) {
        super(context);
        this.mType = type;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_email_tips;
    }

    @Override
    protected void initView() {
        iv = findViewById(R.id.iv);
        tv = findViewById(R.id.tv);
        tvKnow = findViewById(R.id.tv_know);

        // Type 1 shows the disabled-mailbox notice and type 2 the not-yet-opened notice. Any other
        // value leaves the text and image as the layout defines them.
        switch (mType) {
            case EMAIL_STATUS_FORBIDDEN:
                tv.setText("您的企业邮箱已被禁用，\n如需恢复使用，请联系权限员");
                Glide.with(getContext()).load(R.mipmap.img_unable_use).into(iv);
                break;
            case EMAIL_STATUS_EMPTY_LIST:
                tv.setText("您尚未开通企业邮箱，\n如需开通，请联系权限员");
                Glide.with(getContext()).load(R.mipmap.img_team_announce_empty).into(iv);
                break;
        }

    }

    @Override
    protected void initEvent() {
        // Dismisses the dialog first, then reports the click through ClickTracker.
        tvKnow.setOnClickListener(v -> {
            dismissDialog();
            ClickTracker.trackViewOnClick(v);
        });
    }
}
