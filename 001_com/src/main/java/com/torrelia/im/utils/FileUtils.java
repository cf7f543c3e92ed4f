package com.torrelia.im.utils;

import android.text.TextUtils;

import im.yixin.b.qiye.common.util.hash.HashUtil;

import java.io.File;

/**
 * File helpers of the older app's module downloads.
 */
public class FileUtils {

    /**
     * Deletes the folder (or file) at the path with everything in it.
     */
    public static void deleteFolder(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * @return whether the file's MD5 is the given one (hex, either case)
     */
    public static boolean checkMd5(File file, String md5) {
        if (TextUtils.isEmpty(md5) || !file.isFile()) {
            return false;
        }
        return md5.equalsIgnoreCase(HashUtil.getFileMd5(file.getPath()));
    }
}
