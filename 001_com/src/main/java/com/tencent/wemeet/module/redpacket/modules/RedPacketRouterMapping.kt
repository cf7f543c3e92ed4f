/*
 * Maps wemeet page URIs to the activity classes that the router launches for them.
 */
package com.tencent.wemeet.module.redpacket.modules

import com.tencent.wemeet.module.redpacket.activity.BonusPayActivity
import com.tencent.wemeet.module.redpacket.activity.RedPacketGalleryActivity
import com.tencent.wemeet.module.redpacket.activity.RedPacketGalleryDetailActivity
import com.tencent.wemeet.module.redpacket.activity.SingleRedPacketGalleryActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object RedPacketRouterMapping : RouterMapping() {

    override val SCHEME_MAP: Map<String, RouterTarget> =
        mapOf(
            "wemeet://page/bonus_pay" to RouterActivityTarget(BonusPayActivity::class.java),
            "wemeet://page/red_packet_gallery" to RouterActivityTarget(RedPacketGalleryActivity::class.java),
            "wemeet://page/red_packet_detail" to RouterActivityTarget(RedPacketGalleryDetailActivity::class.java),
            "wemeet://page/single_red_packet_gallery" to RouterActivityTarget(SingleRedPacketGalleryActivity::class.java),
        )
}
