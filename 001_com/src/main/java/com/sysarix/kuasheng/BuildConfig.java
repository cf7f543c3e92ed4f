package com.sysarix.kuasheng;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torrelia.im";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "api";
  public static final int VERSION_CODE = 20135;
  public static final String VERSION_NAME = "2.0.135";
  public static final String CHANNEL = "api";
  public static final String BUGLY_KEY = "YOUR_BUGLY_APP_ID";
  public static final int APP_TYPE = 0;
}
