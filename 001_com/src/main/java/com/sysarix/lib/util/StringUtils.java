package com.sysarix.lib.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Text helpers of the older screens.
 */
public class StringUtils {
    public static boolean isEmpty(Object value) {
        return value == null || TextUtils.isEmpty(value.toString().trim());
    }

    public static String safeString(String value) {
        return value == null ? "" : value;
    }

    /** a server's message as shown in a toast: trimmed, empty when none came */
    public static String format(String msg) {
        return safeString(msg).trim();
    }

    /** the text between the last "start" and the "end" after it, "" when either is missing */
    public static String substringBetween(String text, String start, String end) {
        if (text == null) {
            return "";
        }
        int from = text.lastIndexOf(start);
        int to = from < 0 ? -1 : text.indexOf(end, from + start.length());
        return to < 0 ? "" : text.substring(from + start.length(), to);
    }

    /** the query parameters of a URL (or of "a=1&b=2" text) by name */
    public static Map<String, String> parseUrlParams(String url) {
        Map<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        Uri uri = Uri.parse(url.contains("?") || url.contains("://") ? url : "x:/?" + url);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    /**
     * Whether a file must be copied under a plain name before the React Native side can read it:
     * its path holds characters other than ASCII letters, digits and "/._-".
     */
    public static boolean needsCopy(String path) {
        return path != null && !path.matches("[A-Za-z0-9/._-]*");
    }

    public static boolean needsConversion(String path) {
        return needsCopy(path);
    }
}
