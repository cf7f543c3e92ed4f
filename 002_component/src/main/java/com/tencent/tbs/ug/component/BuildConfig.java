package com.tencent.tbs.ug.component;

public final class BuildConfig
{
    public static final boolean debug = false;
    public static final String applicationId = "com.tencent.tbs.ug.component";
    @Deprecated
    public static final String legacyApplicationId = "com.tencent.tbs.ug.component";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 6000018;
    public static final String versionName = "6000018";
    public static final String branch = "";
    public static final String targetVersion = "6000018";
    public static final boolean enabled = true;
    public static final String mode = "static";
    public static final String randomMode = "random";
    public static final String featureFlags = "111111100111";
    public static final String mergeDexModeKey = "mergeDexMode";
}
