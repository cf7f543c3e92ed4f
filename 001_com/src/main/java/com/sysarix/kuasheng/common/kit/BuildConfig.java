package com.sysarix.kuasheng.common.kit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.sysarix.kuasheng.common.kit";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_ID = "07032000";
  public static final String BUILD_USER_NAME = "root";
}
