package com.tencent.wemeet.components.webview;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.tencent.wemeet.components.webview";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "productMainland";

  public static final String FLAVOR_region = "mainland";

  public static final String FLAVOR_versionCode = "product";

  public static final boolean isSDK = true;

  public static final boolean isIntuneApp = false;

  public static final boolean isVooVVersion = false;
}
