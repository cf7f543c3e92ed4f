/*
 * Maps a share type to a webpage Sharing built from the given params, one implementation for each
 * of the values 1, 2, 3, 7, 8, 9, 10 and 11. Unlike ImgSharingFactory, an unknown type is never
 * answered with null: create always returns a sharer or throws, so callers get a non-null result
 * or an exception.
 */
package com.tencent.wemeet.module.invite.factory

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
        fun create(shareType: Int, params: SharingParams): Sharing {
            return when (shareType) {
                1 -> {
                    QQWebpageSharing(params)
                }
                2 -> {
                    WechatWebpageSharing(params)
                }
                3 -> {
                    WeworkWebpageSharing(params)
                }
                7 -> {
                    WechatMiniAppSharing(params)
                }
                8 -> {
                    WhatsAppWebpageSharing(params)
                }
                9 -> {
                    QZoneWebpageSharing(params)
                }
                10 -> {
                    WechatTimelineWebpageSharing(params)
                }
                11 -> {
                    MoreAppsSharing(params)
                }
                else -> {
                    // Types with no branch, such as 0, 4 to 6, negatives or values above 11, all
                    // end here.
                    throw IllegalArgumentException("illegal shareType $shareType")
                }
            }
        }
    }
}
