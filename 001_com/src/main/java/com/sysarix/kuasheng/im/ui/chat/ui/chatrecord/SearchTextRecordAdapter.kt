/*
 * Displays message search results by sending each message to one of three registered item
 * providers. The provider is chosen by the type that getItemType derives from msgType, msgStatus
 * and, for type 100, the JSON content. setKeyword passes the search keyword to those providers so
 * they can match against it.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.model.MessageCommonBean

class SearchTextRecordAdapter(data: MutableList<ImMessage>) : BaseProviderMultiAdapter<ImMessage>(data), LoadMoreModule {

    init {
        addItemProvider(SearchTextProvider())
        addItemProvider(SearchRichTextProvider())
        addItemProvider(SearchQuoteProvider())
    }

    /**
     * Looks up providers by item types 0, 9 and 8 and casts each one. A failed lookup or cast is
     * printed and ignored, and the providers after it are left without the keyword.
     */
    fun setKeyword(keyword: String) {
        try {
            val itemProvider = getItemProvider(0) as SearchTextProvider
            itemProvider.keyword = keyword
            val itemProvider1 = getItemProvider(9) as SearchRichTextProvider
            itemProvider1.keyword = keyword
            val itemProvider2 = getItemProvider(8) as SearchQuoteProvider
            itemProvider2.keyword = keyword
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun getItemType(data: List<ImMessage>, position: Int): Int {
        return try {
            val item = data[position]
            val msgType = item.msgType
            if (ImConst.msgTypes.contains(msgType)) {
                // Only type-100 messages whose status is not 1 have their content parsed. Status 1
                // takes the other branch.
                if (msgType == 100 && item.msgStatus != 1) {
                    // Type-100 messages are mapped to 100 + the type carried in their JSON content
                    val type = GsonUtils.fromJson(item.content, MessageCommonBean::class.java).type + 100
                    // Example: a content type of 3 gives 103, which is kept only if
                    // ImConst.msgTypes lists it. A content type of 0 gives 100, which is always
                    // rejected.
                    if (!ImConst.msgTypes.contains(type) || type == 100) -1 else type
                } else {
                    CommonHelper.condition<Int>(item.msgStatus == 1, 11, msgType)
                }
            } else return -1
        } catch (e: Exception) {
            -1
        }
    }
}
