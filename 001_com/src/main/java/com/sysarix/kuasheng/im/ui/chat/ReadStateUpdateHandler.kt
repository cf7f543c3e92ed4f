/*
 * Refreshes a message's read state from MsgReadManager's cache after its read count changes.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.ui.chat.read.MsgReadManager

/**
 * 已读数量变化，更新UI
 */
internal class ReadStateUpdateHandler(private val fragment: MessageFragment) : Function1<Long, Unit> {
    override fun invoke(messageId: Long) {
        // A linear scan of the adapter list, in which every item is cast to ImMessage.
        for (pos in 0 until fragment.adapter.data.size) {
            // 根据messageId找到list中对象
            if ((fragment.adapter.data[pos] as ImMessage).messageId == messageId) {
                // Only the first item with this messageId is updated. A null cache result leaves
                // the existing readStateBean unchanged.
                val readStateBean =
                    MsgReadManager.getMsgReadStateByCache(fragment.adapter.data[pos] as ImMessage)

                //更新集合
                readStateBean?.let {
                    (fragment.adapter.data[pos] as ImMessage).readStateBean = it
                }
                break
            }
        }
    }
}
