/*
 * Holds the default permission wording, used until a pushed config replaces it. Each top-level key
 * is a fragment matched against permission names. Each value is a map with a title and a content
 * string read from the app's string resources, and several content strings take the app name as a
 * format argument.
 */
package com.tencent.wemeet.sdk.privacy

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * All strings are resolved once, when an instance is built, so later resource or locale changes do
 * not reach an existing instance.
 */
internal class PrivacyDynamicWordingRes {
    /**
     * This is a var so the manager can swap in a received config. Any replacement must keep the
     * per-key title/content shape, because lookups read exactly those two fields.
     */
    var resConfig = Variant.CREATOR.ofMap("call_phone" to Variant.CREATOR.ofMap(
        "title" to AppGlobals.application.getString(R.string.wm_privacy_permission_phone_title),
        "content" to AppGlobals.application.getString(
            R.string.wm_privacy_permission_phone_desc,
            AppGlobals.appName
        )
    ), "read_phone_state" to Variant.CREATOR.ofMap(
        "title" to AppGlobals.application.getString(R.string.wm_privacy_permission_read_phone_title),
        "content" to AppGlobals.application.getString(R.string.wm_privacy_permission_read_phone_desc)
    ), "calendar" to Variant.CREATOR.ofMap(
        "title" to AppGlobals.application.getString(R.string.wm_privacy_permission_calendar_title),
        "content" to AppGlobals.application.getString(
            R.string.wm_privacy_permission_calendar_desc,
            AppGlobals.appName
        )
    ), "storage" to Variant.CREATOR.ofMap(
        "title" to AppGlobals.application.getString(R.string.wm_privacy_permission_storage_title),
        "content" to AppGlobals.application.getString(
            R.string.wm_privacy_permission_storage_desc,
            AppGlobals.appName
        )
    ), "audio" to Variant.CREATOR.ofMap(
        "title" to AppGlobals.application.getString(R.string.wm_privacy_permission_audio_title),
        "content" to AppGlobals.application.getString(
            R.string.wm_privacy_permission_audio_desc,
            AppGlobals.appName
        )
    ), "camera" to Variant.CREATOR.ofMap(
        "title" to AppGlobals.application.getString(R.string.wm_privacy_permission_camera_title),
        "content" to AppGlobals.application.getString(
            R.string.wm_privacy_permission_camera_desc,
            AppGlobals.appName
        )
    ), "bluetooth_connect" to Variant.CREATOR.ofMap(
        "title" to AppGlobals.application.getString(R.string.wm_privacy_permission_bluetooth_connect_title),
        "content" to AppGlobals.application.getString(R.string.wm_privacy_permission_bluetooth_connect_desc)
    ), "read_contacts" to Variant.CREATOR.ofMap(
        "title" to AppGlobals.application.getString(R.string.wm_privacy_permission_read_contacts_title),
        "content" to AppGlobals.application.getString(
            R.string.wm_privacy_permission_read_contacts_desc,
            AppGlobals.appName
        )
    )
    )
}
