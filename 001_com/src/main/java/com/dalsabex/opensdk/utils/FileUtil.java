package com.dalsabex.opensdk.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers for captures and recordings.
 */
public class FileUtil {

    /**
     * Closes the stream, if there is one; a failure to close is only printed.
     */
    public static void close(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the file (and its folders) afresh; an existing file is deleted first.
     */
    public static boolean createFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }
            if (file.exists() && !file.delete()) {
                return false;
            }
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the bytes to the file at path, replacing what it held; false when nothing was saved.
     */
    public static boolean bytesToFile(byte[] data, String path) {
        if (data == null || path == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
