package com.sysarix.kuasheng.biz.screenshot.util;

import android.text.TextUtils;

import com.sysarix.kuasheng.common.kit.storage.StorageUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * @desc 文件工具类
 */
public class FileUtils {


    /**
     * Reads the whole file into one array sized from its length and returns null on any exception.
     * The array is filled completely before it is returned.
     */
    public static byte[] getFileBytes(String path) {
        try {
            File file = new File(path);
            byte[] buffer = new byte[(int) file.length()];
            FileInputStream fi = new FileInputStream(file);
            try {
                new DataInputStream(fi).readFully(buffer);
            } finally {
                fi.close();
            }
            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取保存到相册的文件路径
     *
     * @param fileName 文件名
     * @param fileType 文件类型
     * @return 返回文件完整路径
     */
    public static String getSavePathInAlbum(String fileName, String fileType) {
        // An empty or null fileType falls back to jpg, so ("shot", "") gives "shot.jpg" appended
        // to the image directory.
        String newFileName = fileName + "." + (TextUtils.isEmpty(fileType) ? "jpg" : fileType);
        return StorageUtil.getSystemImageDirectory() + newFileName;
    }

}
