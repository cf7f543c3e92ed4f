/*
 * Lists chat messages for the link search results in a multi-type adapter with LoadMoreModule
 * paging. getItemType maps each message to a view type. init registers only SearchLinkProvider,
 * which serves type 105, and setKeyword passes the search word to that provider.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.bylink

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.ext.condition
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.model.MessageCommonBean

class SearchLinkAdapter(data: MutableList<ImMessage>) :
    BaseProviderMultiAdapter<ImMessage>(data), LoadMoreModule {

    /**
     * Returns -1 when the type is not in ImConst.msgTypes, when the parsed subtype is unusable, or
     * when anything throws, such as a bad index or bad JSON. Example: msgType 100 with status
     * other than 1 and content type 5 gives 105, the link row, if msgTypes lists 105. Content type
     * 0 gives 100, which is rejected.
     */
    override fun getItemType(data: List<ImMessage>, position: Int): Int {
        return try {
            val imMessage = data.get(position)
            var msgType = imMessage.msgType
            if (ImConst.msgTypes.contains(msgType)) {
                // 类型100的消息按内容中的type细分
                if (msgType == 100 && imMessage.msgStatus != 1) {
                    val bean = GsonUtils.fromJson(
                        imMessage.content, MessageCommonBean::class.java
                    )
                    msgType = 100 + bean.type
                    if (!ImConst.msgTypes.contains(msgType) || msgType == 100) {
                        return -1
                    }
                    msgType
                } else {
                    // Messages with msgStatus 1 skip content parsing; condition is given 11 and
                    // their own type.
                    condition(imMessage.msgStatus == 1, 11, msgType)
                }
            } else {
                return -1
            }
        } catch (ex: Exception) {
            -1
        }

    }

    init {
        addItemProvider(SearchLinkProvider())
    }

    /**
     * Failures are only printed, including a missing provider for 105. Rows already bound keep the
     * old highlight until they are bound again.
     */
    fun setKeyword(keyword: String) {
        kotlin.runCatching {
            val provider  = getItemProvider(105) as SearchLinkProvider
            provider.keyword = keyword
        }.exceptionOrNull()?.printStackTrace()
    }


}
