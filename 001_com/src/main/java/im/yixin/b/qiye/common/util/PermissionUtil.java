package im.yixin.b.qiye.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.qiye.R;

/**
 * Runtime permissions of the older screens: asks for those not granted yet, and after a refusal
 * offers the app's settings page.
 */
public class PermissionUtil {

    /** Asks for the permissions not granted yet; @return true when a request was started. */
    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return true;
    }

    /** Asks for one permission when not granted yet; @return true when a request was started. */
    public static boolean requestPermission(Context context, String permission, int requestCode) {
        return requestPermissions((Activity) context, new String[]{permission}, requestCode);
    }

    public static void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        checkResult((Activity) context, permissions, grantResults, context.getString(R.string.permission_settings_title));
    }

    /** After a refusal, offers the app's settings page under the given title; @return whether all were granted. */
    public static boolean checkResult(final Activity activity, String[] permissions, int[] grantResults, String title) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ConfirmDialog.showDialog(activity, title, activity.getString(R.string.permission_denied_message),
                        activity.getString(R.string.permission_go_settings), true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VersionUtil.openAppSettings(activity);
                            }
                        });
                return false;
            }
        }
        return true;
    }
}
