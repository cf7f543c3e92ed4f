package com.torrelia.im.utils;

import android.net.Uri;

import com.torrelia.im.application.KyeApplication;

import java.io.File;

/**
 * Where the older app keeps its React Native modules: each module unpacked in its own folder under
 * rn/ (its bundle index.android.bundle), the downloaded packages under rn_download/, and a module's
 * unpacking leftovers under rn_temp/.
 */
public class FilePathUtils {

    private static String root(String name) {
        return new File(KyeApplication.getInstance().getFilesDir(), name).getAbsolutePath();
    }

    public static String getFolderPath(String folderName) {
        return root("rn") + File.separator + folderName;
    }

    public static String getBundlePath(String folderName) {
        return getFolderPath(folderName) + File.separator + "index.android.bundle";
    }

    public static String getTempPath(String folderName) {
        return root("rn_temp") + File.separator + folderName;
    }

    /**
     * The package's file, named as the last segment of its URL.
     */
    public static String getDownloadPath(String packageUrl) {
        return root("rn_download") + File.separator + Uri.parse(packageUrl).getLastPathSegment();
    }
}
