/*
 * Holds compile-time build constants and derives build-type checks from them by comparing
 * PACKAGE_TYPE and APP_PUBLISH_CHANNEL against the named options. isDebugToolsEnabled combines the
 * other checks, and SdkCrashReport reads it to switch crash-library logging.
 */
package com.tencent.wemeet.sdk

object VersionInfo {

    const val BRANCH = "private_release_3.6.3_saas-sdk"
    const val APP_PUBLISH_CHANNEL = "Sdk"
    const val APP_PUBLISH_CHANNEL_OVERSEA = "Overseas"
    const val APP_PUBLISH_CHANNEL_PRIVATE = "Private"
    const val APP_PUBLISH_CHANNEL_APP = "TencentInside"
    const val APP_PUBLISH_CHANNEL_SAAS_SDK = "Sdk"
    const val APP_PUBLISH_CHANNEL_PRIVATE_SDK = "PrivateSdk"
    const val PACKAGE_TYPE_DEBUG = "debug"
    const val PACKAGE_TYPE_PREPUBLISHRELEASE = "pre_publish_release"
    const val PACKAGE_TYPE_PUBLISHRELEASE = "publish_release"
    const val PACKAGE_TYPE_DEVRELEASE = "dev_release"
    const val PACKAGE_TYPE_GRAYRELEASE = "gray_release"
    const val PACKAGE_TYPE = "publish_release"

    val getTinkerId: String
        get() = "0"


    const val QCI_BUILD_ID = "65003861"
    const val COMMIT_ID = "5b2c4514ffe1506ec96a8fb3df83d29f7a6451ea"
    const val BUILD_ID = "59"

    const val CI = true
    const val ENABLE_LEAK_CANARY = false
    const val ENABLE_STRICT_MODE = false

    /**
     * The gray and pre-publish types also count as release, so this returns true for three of the
     * five package types.
     */
    fun isReleaseVersion(): Boolean {
        return PACKAGE_TYPE == PACKAGE_TYPE_PUBLISHRELEASE
                || PACKAGE_TYPE == PACKAGE_TYPE_GRAYRELEASE
                || PACKAGE_TYPE == PACKAGE_TYPE_PREPUBLISHRELEASE
    }

    fun isPreReleaseVersion(): Boolean {
        return PACKAGE_TYPE == PACKAGE_TYPE_PREPUBLISHRELEASE
    }

    fun isPackageTypeDebug(): Boolean {
        // The literal string "null" is also treated as a debug package type.
        return PACKAGE_TYPE == PACKAGE_TYPE_DEBUG || PACKAGE_TYPE == "null"
    }

    fun isSdk(): Boolean {
        return APP_PUBLISH_CHANNEL == APP_PUBLISH_CHANNEL_SAAS_SDK || APP_PUBLISH_CHANNEL == APP_PUBLISH_CHANNEL_PRIVATE_SDK
    }

    /**
     * With the current constants, !true || false gives false, and then && !true keeps it false, so
     * the tools stay off.
     */
    fun isDebugToolsEnabled(): Boolean {
        return (!isReleaseVersion() || isPreReleaseVersion()) && !isSdk()
    }

    /**
     * Narrower than isReleaseVersion: only the publish type qualifies.
     */
    fun isPublicReleaseVersion(): Boolean {
        return PACKAGE_TYPE == PACKAGE_TYPE_PUBLISHRELEASE
    }
}
