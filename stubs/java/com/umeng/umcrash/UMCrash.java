// Stand-in for the Umeng APM SDK's UMCrash (not served with setCrashUploadUrl): keeps the upload address.
package com.umeng.umcrash;

public class UMCrash {
    private static String crashUploadUrl;
    public static void setCrashUploadUrl(String url) { crashUploadUrl = url; }
    public static String getCrashUploadUrl() { return crashUploadUrl; }
}
