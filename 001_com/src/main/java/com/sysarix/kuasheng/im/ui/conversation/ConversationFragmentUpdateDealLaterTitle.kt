/*
 * Publishes the count, null included, on a fixed-key FlowBus channel.
 */
package com.sysarix.kuasheng.im.ui.conversation

import com.sysarix.kuasheng.im.utils.FlowBus

internal suspend fun updateDealLaterTitle(count: Int?) {
    FlowBus.with<Int?>("conversation_deal_late_count").post(count)
}
