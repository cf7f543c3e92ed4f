package com.tencent.wemeet.module.questionanswer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.tencent.wemeet.module.questionanswer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productMainland";
  public static final String FLAVOR_region = "mainland";
  public static final boolean DISABLE_X5 = true;
  public static final String FLAVOR_versionCode = "product";
}
