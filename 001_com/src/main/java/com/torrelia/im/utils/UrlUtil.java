package com.torrelia.im.utils;

import android.net.Uri;

/**
 * The older app's address helpers: the file name a download is stored under.
 */
public class UrlUtil {

    /** the last segment of the address's path */
    public static String toFileName(String url) {
        return Uri.parse(url).getLastPathSegment();
    }
}
