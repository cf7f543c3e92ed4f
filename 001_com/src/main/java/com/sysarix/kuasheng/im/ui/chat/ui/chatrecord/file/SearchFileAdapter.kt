/*
 * Lists chat messages for file search, sending each row to an item provider by type code. Only
 * SearchFileProvider (type 6) is registered, and setKeyword passes the search keyword to it.
 * getItemType maps merge and recalled messages to their own codes.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.file

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.sysarix.kuasheng.common.kit.ext.condition
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.model.MessageCommonBean

class SearchFileAdapter(
    data: MutableList<ImMessage>,
) : BaseProviderMultiAdapter<ImMessage>(data), LoadMoreModule {
    init {
        addItemProvider(SearchFileProvider())
    }

    fun setKeyword(keyword: String) {
        try {
            // The cast fails if type 6 is not a SearchFileProvider. The error is printed and the
            // keyword is left unchanged.
            val provider = getItemProvider(6) as SearchFileProvider
            provider.keyword = keyword
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun getItemType(
        data: List<ImMessage>,
        position: Int,
    ): Int {
        var itemType = -1
        try {
            val msg = data[position]
            val msgType = msg.msgType
            if (!ImConst.msgTypes.contains(msgType)) return itemType
            // 合并类型消息按内容里的子类型 + 100 区分, 状态为 1 的消息统一为类型 11
            itemType = if (msgType == 100 && msg.msgStatus != 1) {
                val messageCommonBean = GsonUtils.fromJson(msg.content, MessageCommonBean::class.java)
                val mergeType = 100 + messageCommonBean.type
                if (!ImConst.msgTypes.contains(mergeType) || mergeType == 100) return itemType
                mergeType
            } else {
                // Any message with status 1 maps to 11 whatever its type. Otherwise the raw type
                // is kept, so a file message of type 6 reaches SearchFileProvider.
                val recallType = condition(msg.msgStatus == 1, 11, msgType) as Int
                recallType
            }
        } catch (exception: Exception) {
        }

        // The result stays -1 for unknown types and for parse failures, which are swallowed by the
        // empty catch.
        return itemType
    }
}
