package com.tencent.wemeet.sdk.auth;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APP_APPLICATION_ID = "com.tencent.wemeet.app";
    public static final String LIBRARY_PACKAGE_NAME = "com.tencent.wemeet.sdk.auth";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "product";
    public static final boolean isVooVVersion = false;

    public static final String WE_WORK_DEV_SCHEME = "wwauth3rdYOUR_WE_WORK_DEV_ID";
    public static final String WE_WORK_DEV_ENTERPRISE_ID = "YOUR_WE_WORK_DEV_ENTERPRISE_ID";
    public static final String WE_WORK_PRODUCT_SCHEME = "wwauth3rdYOUR_WE_WORK_PRODUCT_ID";
    public static final String WE_WORK_PRODUCT_ENTERPRISE_ID = "YOUR_WE_WORK_PRODUCT_ENTERPRISE_ID";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final boolean ENABLE_THIRD_AUTH = false;
}
