/*
 * Derives a player cache folder path from external storage's absolute path once, at class load.
 */
package com.sysarix.android.app.site;

import android.os.Environment;

public class Config {

    public static final String SDCARD_DIR       = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String DEFAULT_CACHE_DIR  = SDCARD_DIR + "/PLDroidPlayer";

}
