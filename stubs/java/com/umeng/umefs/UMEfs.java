// Stand-in for the Umeng EFS SDK's UMEfs (not served): keeps its channel and upload address.
package com.umeng.umefs;

import android.content.Context;

public class UMEfs {
    private static String channel;
    private static String uploadUrl;
    public static void preInit(Context context, String ch) { channel = ch; }
    public static void setEfsUploadUrl(String url) { uploadUrl = url; }
    public static String getEfsUploadUrl() { return uploadUrl; }
}
