/*
 * Defines the numeric error codes that Observer maps failures to, and the message for each code,
 * keyed by code in ERRORS.
 */
package com.sysarix.kuasheng.common.http.exception;

import android.util.SparseArray;

public class HttpCode {

    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_TIMEOUT = 1001;
    public static final int ERROR_EMPTY_OBJ = 103;
    public static final SparseArray<String> ERRORS = new SparseArray<>();

    static {
        // These literal keys must equal the constants above, because lookups use the constants.
        ERRORS.append(-1, "当前网络开了小差，请稍后重试");
        ERRORS.append(1001, "网络异常，请检查网络后重试");
        ERRORS.append(103, "未能请求到数据，请稍后重试");
    }
}
