/*
 * Shows a tip dialog whose only wired control is an acknowledge button; a tap runs the caller's
 * callback, closes the dialog, stores false for the home-shortcut-tip flag in KvWebAppUtils and
 * reports the click to analytics.
 */
package com.sysarix.kuasheng.biz.h5.ui.dialog;

import android.content.Context;

import com.sysarix.kuasheng.biz.h5.R;
import com.sysarix.kuasheng.biz.h5.utils.KvWebAppUtils;
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog;
import com.umeng.analytics.autotrack.ClickTracker;

public class DesktopShortcutTipDialog extends BaseDialog {
    private Callback mCallback;

    public DesktopShortcutTipDialog(Context context, Callback callback) {
        super(context);
        mCallback = callback;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_desktop_shortcut_tip;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_i_know)
                .setOnClickListener(
                        view -> {
                            // The callback may be null; when present it runs before the dialog is
                            // dismissed and before the flag is written.
                            if (mCallback != null) mCallback.onClickIKnow();
                            dismissDialog();
                            KvWebAppUtils.INSTANCE.setHomeShortcutTipShow(false);
                            ClickTracker.trackViewOnClick(view);
                        });
    }

    @Override
    protected void initEvent() {
    }

    public interface Callback {
        void onClickIKnow();
    }
}
