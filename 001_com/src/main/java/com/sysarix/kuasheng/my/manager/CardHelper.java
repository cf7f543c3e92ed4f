/*
 * Static helpers that open the phone dialer with a number, or upload a local image file through
 * the plugin-provided IM service and report the resulting URL to a caller. A loading dialog is
 * shown while the upload runs.
 */
package com.sysarix.kuasheng.my.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.sysarix.kuasheng.common.kit.RequestCallback;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.common.ui.loading.LoadingDialogHelper;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import java.io.File;

public class CardHelper {

    public static void actCall(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // Surrounding spaces are removed before the number is built into a "tel:" URI. ACTION_DIAL
        // only fills in the dialer and does not place the call.
        phone = phone.trim();
        try {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (Exception e) {
            // Any failure to start the activity, such as no app handling ACTION_DIAL, is reported
            // only as a warning toast.
            ToastUtil.showWarn("拨号失败");
        }
    }

    public static void updateAvatar(final Context context, String filePath, final RequestCallback callback) {
        // For a null or empty path nothing happens at all: no dialog and no callback.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        LoadingDialogHelper.showLoadingDialog(context, false, "正在上传头像");
        PluginService.getService(IImKitService.class).asyncUploadPersonFileWithoutProcess(file.getPath(), new Observer<String>() {
            @Override
            public void onChanged(String avatarUrl) {
                // A null URL counts as a failure with code -1. A null callback is skipped, but the
                // dialog is dismissed in every case once the observer receives a value.
                if (avatarUrl != null) {
                    if (callback != null) {
                        callback.onSuccess(avatarUrl);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(-1);
                    }
                }
                LoadingDialogHelper.dismissLoadingDialog();
            }
        });
    }

}
