package com.tencent.wemeet.crashreport;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productMainland";
  public static final String FLAVOR_region = "mainland";
  public static final String FLAVOR_versionCode = "product";
  public static final String LIBRARY_PACKAGE_NAME = "com.tencent.wemeet.crashreport";

  public static final String BUYLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final boolean isEnableBugly = true;
  public static final boolean isPrivateSDK = false;

  public static final boolean isSaasSDK = true;
}
