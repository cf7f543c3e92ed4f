/*
 * Groups the RSA secret, app secret and app ID strings as public constants.
 */
package com.sysarix.kuasheng.func.hotfix;

/**
 * 阿里云热修复
 */
public class HotfixConst {

    public static final String rsaSecret = "YOUR_RSA_SECRET";

    public static final String appSecret = "YOUR_APP_SECRET";

    public static final String idSecret = "YOUR_APP_ID";
}
