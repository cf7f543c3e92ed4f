/*
 * Binds the layout identifier "extension:red_packet" to the red packet toolbar view layout, which
 * the module config exposes through viewMapping.
 */
package com.tencent.wemeet.module.redpacket.modules

import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object RedPacketViewMapping : ViewMapping() {

    override val viewMapping: Map<LayoutId, Int> =
        mapOf(
            LayoutId.of("extension:red_packet") to
                R.layout.wm_red_packet_toolbar_red_packet_view,
        )
}
