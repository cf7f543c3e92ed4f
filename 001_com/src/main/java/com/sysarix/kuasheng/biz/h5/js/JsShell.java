/*
 * Builds javascript: URLs that hand a token to page script, escaping the token so it stays inside
 * a single-quoted string.
 */
package com.sysarix.kuasheng.biz.h5.js;

/**
 * js接口
 */
public class JsShell {
    /***************************************给JS使用Start*********************************************/
    /**
     * 把token给JS
     */
    public static String tokenInJsJson(String token) {
        return "javascript:window.wjGetToken && window.wjGetToken('" + escapeJsString(token) + "')";
    }

    /***************************************给JS使用End***********************************************/

    /**
     * 转义后可安全放入单引号JS字符串
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so a'b yields a\'b; in the other order the added
        // backslash would be doubled too, giving a\\'b and closing the string early.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

}
