package com.tencent.wemeet.tmsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.tencent.wemeet.tmsdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productMainland";
  public static final String FLAVOR_versionCode = "product";
  public static final String FLAVOR_region = "mainland";
  public static final boolean isSaasSDK = true;
  public static final boolean isPrivateSDK = false;
}
