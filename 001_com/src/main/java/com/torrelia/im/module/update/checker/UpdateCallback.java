package com.torrelia.im.module.update.checker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torrelia.im.network.network.ResponseCallback;

import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.util.ApkInstaller;
import im.yixin.qiye.R;

/**
 * The version check's answer: when the gateway says a newer version is needed, the checker's
 * screen offers to download and install its package.
 */
public class UpdateCallback implements ResponseCallback<Object> {
    private final UpdateChecker checker;

    public UpdateCallback(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onResponse(Object result, int responseCode, String responseMsg) {
        JSONObject data = result == null ? null : JSON.parseObject(result.toString());
        Context screen = checker.screen();
        if (data == null || !data.getBooleanValue("isNeed") || screen == null) {
            return;
        }
        final String packageUrl = data.getString("packageUrl");
        if (TextUtils.isEmpty(packageUrl)) {
            return;
        }
        ConfirmDialog.showDialog(screen, screen.getString(R.string.update_found, data.getString("versionNumber")),
                data.getString("updateExplain"), screen.getString(R.string.update_now),
                data.getIntValue("isForceUpdate") != 1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApkInstaller.install(packageUrl);
                    }
                });
    }

    @Override
    public void onFailure(int responseCode, String errorMsg) {
    }
}
