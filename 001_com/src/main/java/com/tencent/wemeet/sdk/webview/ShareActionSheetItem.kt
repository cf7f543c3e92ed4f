/*
 * Describes one entry in a share action sheet. It holds integer action codes, display state
 * (label, icon, visibility, enabled flag) and a click listener, all in public mutable fields. When
 * an icon is needed, an explicitly assigned drawable takes priority over loading the `icon`
 * resource id.
 */
package com.tencent.wemeet.sdk.webview

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat

class ShareActionSheetItem {
    companion object {
        const val ACTION_SEND_TO_QQ = 1
        const val ACTION_SEND_TO_TIM = 2
        const val ACTION_SEND_TO_WECHAT = 3
        const val ACTION_SEND_TO_WORK_WECHAT = 4
        const val ACTION_SEND_TO_WHATS_APP = 5
        const val ACTION_SEND_TO_MORE = 6
        const val ACTION_SEND_TO_MOMENTS = 7
        const val ACTION_SEND_TO_MRA = 8
        const val ACTION_SEND_TO_CONTACTS = 9
        const val ACTION_COPY_INVITE_INFO = 22
        const val ACTION_PHONE_INVITE = 23
        const val ACTION_SCHEDULE_MEETING_CALENDAR = 24
        const val ACTION_SCHEDULE_MEETING_EMAIL = 25
        const val ACTION_SCHEDULE_MEETING_MSG = 26
        const val ACTION_INVITE_MEETING_BY_QR = 27
        const val ACTION_COPY_WEB_URL = 28
        const val ACTION_OPEN_NEW_WEB_PAGE = 29
    }

    var id = 0
    var icon = 0
    var iconDrawable: Drawable? = null
    var iconNeedBg = true
    var label: String? = null
    var action = 0
    var args: String? = null
    var listener: View.OnClickListener? = null
    var visibility = 0
    var enable = true

    /**
     * A resource id of 0 means "no icon", so it yields null without calling ResourcesCompat, which
     * would fail to resolve id 0.
     */
    private fun getDrawableSafe(resources: Resources, resId: Int): Drawable? {
        return if (resId != 0) {
            ResourcesCompat.getDrawable(resources, resId, null)
        } else null
    }

    // Prefers the explicitly set drawable, otherwise loads it from the icon resource id.
    fun resolveIconDrawable(res: Resources): Drawable? {
        return iconDrawable ?: getDrawableSafe(res, icon)
    }
}
