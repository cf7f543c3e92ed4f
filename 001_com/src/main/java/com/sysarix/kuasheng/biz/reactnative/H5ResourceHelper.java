/*
 * Reads the lookup.json asset into a String in one call, returning null when reading fails.
 */
package com.sysarix.kuasheng.biz.reactnative;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class H5ResourceHelper {
    /**
     * 寻找展示状态
     *
     * @return lookup.json 的内容，读取失败时为 null
     */
    public static String getStates(Context context) {
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            inputStream = context.getAssets().open("lookup.json");
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until read returns -1, so assets of any length are read
            // whole; a 10000-byte file takes reads of 4096, 4096 and 1808.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
            }
            return new String(byteArrayOutputStream.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Errors while closing are ignored, so a result already built is still returned.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
            }
        }
        return null;
    }
}
