// Stand-in for the Leagsoft EMM document-safety SDK's NativeDocSafeApi (native, not served): activation
// with an offline code, then "decryption" of a protected file into a new file. The stand-in knows no
// vendor cipher, so a protected file is taken as stored in the clear and copied.
package com.leagsoft.emm.docsafeapi;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class NativeDocSafeApi {
    public static final int UD_SUCCESS = 0;
    public static final int UD_ERROR_INVALID_PARAM = 101;
    public static final int UD_ERROR_API_NOT_ACTIVATED = 102;
    public static final int UD_ERROR_FILE_NOT_EXIST = 103;
    public static final int UD_ERROR_IO = 104;
    public static final int UD_ERROR_FILE_TEMP_EXIST = 110;

    private static volatile boolean activated;

    public static int initWithOfflineCode(String offlineCode, String appId, String appKey, int mode) {
        if (isEmpty(offlineCode) || isEmpty(appId) || isEmpty(appKey)) {
            activated = false;
            return UD_ERROR_INVALID_PARAM;
        }
        activated = true;
        return UD_SUCCESS;
    }

    public static int decryptFile(String srcPath, String destPath) {
        if (!activated) return UD_ERROR_API_NOT_ACTIVATED;
        if (isEmpty(srcPath) || isEmpty(destPath)) return UD_ERROR_INVALID_PARAM;
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (!src.isFile()) return UD_ERROR_FILE_NOT_EXIST;
        if (dest.exists()) return UD_ERROR_FILE_TEMP_EXIST;
        try {
            Files.copy(src.toPath(), dest.toPath());
            return UD_SUCCESS;
        } catch (IOException e) {
            return UD_ERROR_IO;
        }
    }

    private static boolean isEmpty(String s) { return s == null || s.isEmpty(); }
}
