/*
 * Picks the Sharing implementation for a numeric share type through the companion create function.
 * The same SharingParams are passed unchanged to whichever channel is chosen.
 */
package com.tencent.wemeet.module.record.share

import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.MoreAppsSharing
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.QZoneWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatMiniAppSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatTimelineWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WhatsAppWebpageSharing

class WebpageSharingFactory(val params: SharingParams) {
    companion object {
        // Maps the share type code to its sharing channel
        fun create(shareType: Int,params: SharingParams): Sharing {
            // Codes are matched exactly and do not run in sequence. The values 4, 5 and 6, and
            // anything outside the listed set (including 0 and negatives), reach the else branch
            // and throw, so callers must pass only a listed code. For example, shareType 10 yields
            // WechatTimelineWebpageSharing, while 9 yields QZoneWebpageSharing.
            val sharing = when (shareType) {
                2 -> WechatWebpageSharing(params)
                3 -> WeworkWebpageSharing(params)
                1 -> QQWebpageSharing(params)
                9 -> QZoneWebpageSharing(params)
                10 -> WechatTimelineWebpageSharing(params)
                7 -> WechatMiniAppSharing(params)
                8 -> WhatsAppWebpageSharing(params)
                11 -> MoreAppsSharing(params)
                else -> throw IllegalArgumentException("illegal shareType $shareType")
            }
            return sharing
        }
    }
}
