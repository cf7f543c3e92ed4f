/*
 * Styles the red packets entry of the chat plus panel from a Variant.Map and may place it in
 * plusLayout. The map's enable flag picks the icon and title colour, its title string becomes the
 * label, and a click passes its action code and the map itself to the view model's handle. The
 * entry is styled on every invoke, but it is added only when isShowRedPacketBtn is true, at
 * itemWidth wide and full parent height.
 */
package com.tencent.wemeet.module.chat.activity

import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

internal class PlusLayoutItemSetup(
    private val map: Variant.Map,
    private val userChatsView: UserChatsView,
    private val plusLayout: LinearLayout,
    private val itemWidth: Int
) : () -> Unit {
    override fun invoke() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUpdateSendImageButtonInfo add shot view", null, "unknown_file", "unknown_method", 0)
        // The enabled and disabled states differ only in drawable and title colour, and the click
        // listener below is bound in both.
        if (map.getBoolean("enable")) {
            userChatsView.mRedPacketsViewUnit.setIcon(R.drawable.wm_icon_more_red_packets)
            userChatsView.mRedPacketsViewUnit.setTitleColor(
                userChatsView.context.getColorCompat(R.color.wm_chat_extension_item_enable_color)
            )
        } else {
            userChatsView.mRedPacketsViewUnit.setIcon(R.drawable.wm_icon_more_red_packets_disable)
            userChatsView.mRedPacketsViewUnit.setTitleColor(
                userChatsView.context.getColorCompat(R.color.wm_chat_extension_item_disable_color)
            )
        }
        userChatsView.mRedPacketsViewUnit.setTitle(map.getString("title"))
        // The click reads action from this map when tapped, so the view model gets this map and
        // not a later one.
        userChatsView.mRedPacketsViewUnit.binding.itemRl.setOnClickListener { v ->
            userChatsView.getViewModel()
                .handle(map.getInt("action"), map)
            ClickTracker.trackViewOnClick(v)
        }

        if (userChatsView.isShowRedPacketBtn) {
            plusLayout.addView(
                userChatsView.mRedPacketsViewUnit,
                LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }

    }
}
