/*
 * Turns taps on ring notification actions into RingService calls. Each broadcast is logged, its
 * invite id extra is read, and the action string picks accept, expand or decline for that invite.
 * Broadcasts without an invite id, or with an action not listed here, are only logged.
 */
package com.tencent.wemeet.module.ring.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.wemeet.module.ring.service.RingService
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class RingNotificationBroadcastReceiver : BroadcastReceiver() {

    companion object {
        /**
         * These action strings and the extra key must match the ones put on the intents that
         * target this receiver, or the broadcast falls to the illegal-action branch or the
         * missing-id return.
         */
        const val ACTION_ACCEPT = "com.tencent.wemeet.ring.action.accept"
        const val ACTION_EXPAND = "com.tencent.wemeet.ring.action.expand"
        const val ACTION_DECLINE = "com.tencent.wemeet.ring.action.decline"
        const val EXTRA_INVITE_ID = "invite_id"
    }

    override fun onReceive(context: Context, intent: Intent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, intent.toString(), null, "unknown_file", "unknown_method", 0)

        val inviteId = intent.getStringExtra(EXTRA_INVITE_ID)
        // A null or empty invite id stops here, before the action is checked, so even a known
        // action does nothing without it.
        if (inviteId.isNullOrEmpty()) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "no invite id", null, "unknown_file", "unknown_method", 0)
            return
        }

        when (intent.action) {
            ACTION_ACCEPT -> RingService.acceptRing(inviteId)
            ACTION_EXPAND -> RingService.expandRing(inviteId)
            ACTION_DECLINE -> RingService.declineRing(inviteId)
            else -> LoggerHolder.log(
                1, LogTag.DEFAULT.name, "illegal action: ${intent.action}", null,
                "unknown_file", "unknown_method", 0
            )
        }
    }
}
