/*
 * Maps extension layout ids for the chat toolbar, the bullet control and chat inside a live player
 * to the layout resources used for them.
 */
package com.tencent.wemeet.module.chat.modules

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ChatViewMapping : ViewMapping() {

    override val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:chat") to R.layout.wm_chat_toolbar_chat_view,
        LayoutId.of("extension:chat.bullet") to R.layout.wm_layout_bullet_control_view,
        LayoutId.of("extension:chat.chat_in_live") to R.layout.wm_fragment_live_player_im
    )

}
