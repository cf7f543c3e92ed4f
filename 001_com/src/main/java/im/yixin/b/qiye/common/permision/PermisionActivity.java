/*
 * Runs one runtime permission request in an activity with its transitions turned off, and reports
 * the outcome to the caller through the activity result. requestPermision starts it with the
 * permission name as an extra. onCreate either asks the system or returns RESULT_OK at once, and
 * onRequestPermissionsResult sets RESULT_OK only when the permission was granted. A denial of
 * contacts, camera or storage may show an explanatory dialog before finishing; every other path
 * finishes without setting a result.
 */
package im.yixin.b.qiye.common.permision;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.qiye.R;

public class PermisionActivity
        extends TActionBarActivity {

    public static void requestPermision(Activity from, String permision, int requestCode) {
        Intent intent = new Intent(from, PermisionActivity.class);
        // The extra key must match the one read in onCreate.
        intent.putExtra("permison", permision);
        from.startActivityForResult(intent, requestCode);
        // Zero resources turn off the enter animation; the overridden finish does the same on
        // exit.
        from.overridePendingTransition(0, 0);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String permision = getIntent().getStringExtra("permison");

        boolean reqedst = false;
        if (VersionUtil.isCompatible(Build.VERSION_CODES.M)) {
            // The runtime check is made only from API 23 on; on older versions this activity
            // reports success at once, since permissions are granted at install there.
            if (ContextCompat.checkSelfPermission(this, permision) != PackageManager.PERMISSION_GRANTED) {
                reqedst = true;
                // Request code 0 is not checked in onRequestPermissionsResult, which handles
                // whichever result arrives.
                ActivityCompat.requestPermissions(this, new String[]{permision}, 0);
            }
        }

        if (!reqedst) {
            //直接回调成功
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求被中断时结果数组为空
        if (grantResults.length == 0 || permissions.length == 0) {
            finish();
            return;
        }
        // Only the first entry is examined, matching the single-element array requested in
        // onCreate.
        boolean acess = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (acess) {
            setResult(RESULT_OK);
            finish();
        } else {
            String text;
            String tip;
            switch (permissions[0]) {
                case Manifest.permission.READ_CONTACTS:
                    text = getString(R.string.can_not_use_contact);
                    tip = getString(R.string.contact_tip);
                    break;
                case Manifest.permission.CAMERA:
                    text = getString(R.string.can_not_use_camera);
                    tip = getString(R.string.camera_tip);
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    text = getString(R.string.can_not_use_sd);
                    tip = getString(R.string.sd_tip);
                    break;

                default:
                    // A denied permission outside these three finishes with no result set, so the
                    // caller sees the default cancelled result.
                    finish();
                    return;
            }
            showNoPermissionDialog(permissions[0], text, tip);
        }
    }

    public void showNoPermissionDialog(String permision, String text, String tip) {
        //用户选择了不再提示
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permision)) {
            // Finishing waits for the dialog button, so the caller's result arrives only after the
            // user dismisses the dialog.
            ConfirmDialog.showDialog(this, text, tip, "知道了", false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            // When a rationale could still be shown, the activity just finishes with no result
            // set.
            finish();
        }
    }

    @Override
    public void onReceiveRemote(Remote remote) {

    }
}
