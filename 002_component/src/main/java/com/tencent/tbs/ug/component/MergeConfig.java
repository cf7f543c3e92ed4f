/*
 * Holds compile-time constants for merging: an enabled switch, a static mode, version code and
 * name, a feature-flag string and a key name.
 */
package com.tencent.tbs.ug.component;

public class MergeConfig
{
    /**
     * These are constant expressions, so Java inlines them into callers, and changing one needs
     * callers to be recompiled.
     */
    public static final boolean enabled = true;
    public static final String emptyValue = "";
    public static final String mode = "static";
    public static final int versionCode = 6000018;
    public static final String versionName = "6000018";
    public static final String randomMode = "random";

    public static final String featureFlags = "111111100111";
    public static final String mergeDexModeKey = "mergeDexMode";
}
