/*
 * Keeps one process-wide helper that stores a single listener for invoice results, which are
 * delivered as a string through OnResultListener.
 */
package com.sysarix.kuasheng.hepler;

public class WXInvoiceHelper {

    private static WXInvoiceHelper sWXInvoiceHelper;
    private OnResultListener       mOnResultListener;

    /**
     * 获取单例助手
     */
    public static WXInvoiceHelper getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that passed the first test together from each creating one.
        if (sWXInvoiceHelper == null) {
            synchronized (WXInvoiceHelper.class) {
                if (sWXInvoiceHelper == null) {
                    sWXInvoiceHelper = new WXInvoiceHelper();
                }
            }
        }
        return sWXInvoiceHelper;
    }

    private WXInvoiceHelper() {

    }

    public OnResultListener getOnResultListener() {
        return mOnResultListener;
    }

    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    public void setOnResultListener(OnResultListener onResultListener) {
        this.mOnResultListener = onResultListener;
    }



    /**
     * 发票结果监听器
     */
    public interface OnResultListener {
        void onResult(String resultJson);
    }
}
