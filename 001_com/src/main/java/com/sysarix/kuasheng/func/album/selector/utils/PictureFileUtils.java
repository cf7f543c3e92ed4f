package com.sysarix.kuasheng.func.album.selector.utils;

import java.io.Closeable;

/**
 * File helpers of the selector.
 */
public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    public static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
                // nothing to do
            }
        }
    }
}
