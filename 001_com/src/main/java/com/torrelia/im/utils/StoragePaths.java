package com.torrelia.im.utils;

import com.torrelia.im.application.KyeApplication;

import java.io.File;

/**
 * Where the older app stores its files: downloads (the launch screen's videos) under download/ of the
 * app's own files.
 */
public class StoragePaths {

    public static File getDownloadDir() {
        File dir = new File(KyeApplication.getInstance().getFilesDir(), "download");
        dir.mkdirs();
        return dir;
    }
}
