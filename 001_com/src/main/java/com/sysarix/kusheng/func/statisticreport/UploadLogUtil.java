/*
 * Lazily created singleton holding one shared string, the current page's menu open id. Page
 * helpers write it, compare against it and reset it to empty, so only the matching page's timer
 * keeps uploading.
 */
package com.sysarix.kusheng.func.statisticreport;

/**
 * 记录当前页面的menuOpenId
 */
public class UploadLogUtil {
    private String mCurMenuOpenId;

    private UploadLogUtil() {
    }

    private static UploadLogUtil sUploadLogUtil;

    public static UploadLogUtil getInstance() {
        if (sUploadLogUtil == null) {
            synchronized (UploadLogUtil.class) {
                if (sUploadLogUtil == null) {
                    sUploadLogUtil = new UploadLogUtil();
                }
            }
        }
        return sUploadLogUtil;
    }

    public String getCurMenuOpenId() {
        return mCurMenuOpenId;
    }

    public void setCurMenuOpenId(String curMenuOpenId) {
        mCurMenuOpenId = curMenuOpenId;
    }

}
