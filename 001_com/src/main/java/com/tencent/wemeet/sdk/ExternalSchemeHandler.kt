/*
 * Turns a parsed scheme map from the app view model into a sticky EventBus event. The event type
 * is chosen by the value under scheme_url.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.event.ExternalLinkSchemeParseSuccessfulEvent
import com.tencent.wemeet.sdk.event.SendWeChatMiniProgramInviteEvent
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus

class ExternalSchemeHandler : StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "receive app vm parse scheme: $newValue", null, "unknown_file", "unknown_method", 0)
        val schemeMap = newValue.copy()
        when (schemeMap.getString("scheme_url")) {
            "wemeet2://page/invite/wechat" -> {
                EventBus.getDefault().postSticky(SendWeChatMiniProgramInviteEvent(schemeMap))
            }
            else -> {
                // postSticky keeps the last event of each type, so a subscriber that registers
                // after this call still receives it.
                EventBus.getDefault().postSticky(
                    ExternalLinkSchemeParseSuccessfulEvent(
                        schemeMap
                    ))
            }
        }

    }
}
