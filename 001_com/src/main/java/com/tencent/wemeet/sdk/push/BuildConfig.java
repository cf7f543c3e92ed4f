package com.tencent.wemeet.sdk.push;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.tencent.wemeet.sdk.push";

  public static final String FLAVOR = "product";
  public static final String BUILD_TYPE = "release";

  public static final boolean ENABLE_TPNS = false;
}
