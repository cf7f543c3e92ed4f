/*
 * Holds the shared constants for router calls, alerts and toasts: router action bit flags, media
 * permission type codes, the string keys for alert and toast fields, alert result codes and
 * content alignment values. Nothing here has behaviour; callers pass these values between each
 * other.
 */
package com.tencent.wemeet.sdk.wmp

object Constant {
    /**
     * Each flag is a single distinct bit (1, 2, 4, 8, 32, 256), so several can be OR'd into one
     * Int marked RouterActionFlags; for example Clear with BringToFront gives 2 or 8 = 10.
     */
    enum class RouterActionFlag(val flag: Int) {
        kRouterActionFlagDefault(1),
        kRouterActionFlagClear(1 shl 1),
        kRouterActionFlagNoHistory(1 shl 2),
        kRouterActionFlagBringToFront(1 shl 3),
        kRouterActionFlagDestroy(1 shl 5),
        kRouterActionFlagPresentNewNavigation(1 shl 8)
    }

    /** Marks an Int holding RouterActionFlag values OR'd together. */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RouterActionFlags

    /** Marks an Int holding Android Intent flags (Intent.FLAG_*) that the router hands on. */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RouterIntentFlags

    /**
     * Codes 1 to 3 name the kind of outgoing media, audio, video or screen share, that a
     * permission switch applies to.
     */
    enum class SwitchMediaPermissionType(val type: Int) {
        UP_AUDIO(1),
        UP_VIDEO(2),
        UP_SHARE_SCREEN(3)
    }

    // Alert
    const val ALERT_FIELD_TITLE = "title"
    const val ALERT_FIELD_CONTENT = "content"
    const val ALERT_FIELD_SUB_CONTENT = "sub_content"
    const val ALERT_FIELD_NEGATIVE = "negative"
    const val ALERT_FIELD_NEUTRAL = "neutral"
    const val ALERT_FIELD_POSITIVE = "positive"
    const val ALERT_FIELD_CHECKBOX = "checkbox"
    const val ALERT_FIELD_CHECKBOX_STATE = "checkbox_state"
    const val ALERT_FIELD_SUB_CHECKBOX = "checkbox_sec"
    const val ALERT_FIELD_RICH_CONTENT = "xml_content"
    const val ALERT_FIELD_SUB_CHECKBOX_STATE = "checkbox_sec_state"
    const val ALERT_FIELD_CHECKBOXES = "checkboxes"
    const val ALERT_FIELD_CUSTOM_VIEW_DATA = "custom_view_data"
    const val ALERT_FIELD_CONTENT_COLOR = "content_color"
    const val ALERT_FIELD_CONTENT_AlIGNMENT = "content_alignment"
    const val ALERT_FIELD_CONTENT_LINE_SPACE = "content_line_space"
    const val ALERT_FILED_CUSTOM_CONTENT_TINTS = "content_tints"
    const val ALERT_FIELD_POSITIVE_COLOR = "positive_color"
    const val ALERT_FIELD_POSITIVE_ENABLE = "positive_enabled"
    const val ALERT_FIELD_ICON = "icon"
    const val ALERT_FIELD_ICON_CONTENT = "icon_content"
    const val ALERT_FIELD_TYPE = "alert_type"

    /**
     * Codes for the negative, neutral and positive buttons and for the custom case; they are 0, 1,
     * 2 and 4.
     */
    const val ALERT_RESULT_NEGATIVE = 0
    const val ALERT_RESULT_NEUTRAL = 1
    const val ALERT_RESULT_POSITIVE = 2
    const val ALERT_RESULT_CUSTOM = 4

    /**
     * Values for the content_alignment field, from 0 for left to 2 for right.
     */
    const val ALERT_CONTENT_AlIGNMENT_LEFT = 0
    const val ALERT_CONTENT_AlIGNMENT_CENTER = 1
    const val ALERT_CONTENT_AlIGNMENT_RIGHT = 2


    // Toast
    const val TOAST_FIELD_CONTENT = "content"
    const val TOAST_FIELD_ICON = "icon"
    const val TOAST_FIELD_FLAGS = "flags"
    const val TOAST_FIELD_DURATION = "duration"

}
