// Stands in for XUpdate's ApkInstallUtils (com.xuexiang:XUpdate, JitPack only): the intent that installs a package.
package com.xuexiang.xupdate.utils;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class ApkInstallUtils {

    private ApkInstallUtils() {
    }

    public static Intent getInstallAppIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
