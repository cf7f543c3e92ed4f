package com.sysarix.kuasheng.biz.email.helper

import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.umeng.analytics.MobclickAgent

/**
 * Usage events of the mail screens, sent to the app's analytics.
 */
object EmailReportUtil {

    private fun report(eventId: String) {
        MobclickAgent.onEventObject(AppGlobals.get(), eventId, mapOf<String, Any>("module" to "email"))
    }

    fun reportEmailItemClick() = report("email_list_item_click")

    fun reportBindEmailClick() = report("email_bind_click")

    fun reportUnbindEmailClick() = report("email_unbind_click")
}
