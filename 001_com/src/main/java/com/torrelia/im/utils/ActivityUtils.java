package com.torrelia.im.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torrelia.im.db.model.AppModel;
import com.torrelia.im.module.business.appmodule.MainActivity;

/**
 * Opening and closing the older app's module screens.
 */
public class ActivityUtils {

    /**
     * Opens a downloaded module in the module host, with the caller's extras, for a result.
     */
    public static void startModule(Activity activity, AppModel appModel, int requestCode, Bundle extras) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtras(extras);
        intent.putExtra("obj", appModel);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void closeActivity(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }
}
