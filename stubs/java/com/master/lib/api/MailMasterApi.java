package com.master.lib.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.master.lib.activity.TransferActivity;

/**
 * Stand-in (NetEase MailMaster bridge, not served): asks the mail app on the device through the bridge's
 * TransferActivity, which answers the caller's onActivityResult with the request's code (1000 + type).
 */
public class MailMasterApi {
    private static final String MAIL_PACKAGE_NAME = "com.netease.mail";
    private static final String LOGIN_ACTIVITY = "com.netease.mobimail.activity.LoginActivity";

    /** 0: the mail app can take requests, 1: it is not installed, 2: it is too old to take them */
    public static int checkStatus(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(MAIL_PACKAGE_NAME, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        try {
            packageManager.getActivityInfo(new ComponentName(MAIL_PACKAGE_NAME, LOGIN_ACTIVITY), 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 2;
        }
    }

    public static void launch(Activity activity, MailMasterRequest request) {
        Intent intent = new Intent(activity, TransferActivity.class);
        intent.putExtra("request_action_type", request.type);
        intent.putExtra("request_bundle_data_account", request.account);
        activity.startActivityForResult(intent, 1000 + request.type);
    }
}
