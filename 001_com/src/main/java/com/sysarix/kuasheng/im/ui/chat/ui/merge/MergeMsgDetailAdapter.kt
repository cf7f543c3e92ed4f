/*
 * A multi-type adapter for the merged-message detail list that picks a row provider for each
 * ImMessage by a computed item type. The init block registers one provider per supported type.
 * getItemType derives a type key from the message type, its status and, for custom messages, the
 * type inside the content JSON. Any key without a provider gets a MergeMsgUnKnowProvider
 * registered on the spot, so every returned key can be rendered.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.model.MessageCommonBean
import com.sysarix.kuasheng.im.ui.chat.ui.merge.provider.MergeMsgAudioProvider
import com.sysarix.kuasheng.im.ui.chat.ui.merge.provider.MergeMsgCardProvider
import com.sysarix.kuasheng.im.ui.chat.ui.merge.provider.MergeMsgChatRecordProvider
import com.sysarix.kuasheng.im.ui.chat.ui.merge.provider.MergeMsgFileProvider
import com.sysarix.kuasheng.im.ui.chat.ui.merge.provider.MergeMsgImageProvider
import com.sysarix.kuasheng.im.ui.chat.ui.merge.provider.MergeMsgLinkH5Provider
import com.sysarix.kuasheng.im.ui.chat.ui.merge.provider.MergeMsgLinkProvider
import com.sysarix.kuasheng.im.ui.chat.ui.merge.provider.MergeMsgLocationProvider
import com.sysarix.kuasheng.im.ui.chat.ui.merge.provider.MergeMsgMeetingProvider
import com.sysarix.kuasheng.im.ui.chat.ui.merge.provider.MergeMsgQuoteProvider
import com.sysarix.kuasheng.im.ui.chat.ui.merge.provider.MergeMsgRichTextProvider
import com.sysarix.kuasheng.im.ui.chat.ui.merge.provider.MergeMsgStickyProvider
import com.sysarix.kuasheng.im.ui.chat.ui.merge.provider.MergeMsgTextProvider
import com.sysarix.kuasheng.im.ui.chat.ui.merge.provider.MergeMsgUnKnowProvider
import com.sysarix.kuasheng.im.ui.chat.ui.merge.provider.MergeMsgVideoProvider

/**
 * @description: 合并转发详情界面的消息列表数据适配器
 **/
class MergeMsgDetailAdapter(
    data: MutableList<ImMessage>,
    onlyPreview: Boolean = false,
) : BaseProviderMultiAdapter<ImMessage>(data), LoadMoreModule {
    /**
     * Assigned before the init block runs, because Kotlin runs property initializers and init
     * blocks in declaration order; this lets the chat-record provider receive the constructor
     * value.
     */
    var onlyPreview = onlyPreview
    override fun getItemType(data: List<ImMessage>, position: Int): Int {
        // The result stays -1 when the message type is not in ImConst.msgTypes or when parsing
        // throws.
        var msgType = -1
        try {
            val message = data[position]
            if (ImConst.msgTypes.contains(message.msgType)) {
                // 自定义消息(100)按内容类型偏移 100 映射；状态为 1 的消息统一用 11
                if (message.msgType == 100 && message.msgStatus != 1) {
                    // For example, a custom message whose content has type 3 maps to 103, provided
                    // 103 is in msgTypes.
                    val temp = GsonUtils.fromJson(
                        message.content, MessageCommonBean::class.java
                    ).type + 100
                    // A content type of 0 would give 100 again, which is mapped to -1 instead.
                    msgType = if (ImConst.msgTypes.contains(temp) && temp != 100) {
                        temp
                    } else {
                        -1
                    }
                } else {
                    // Status 1 overrides the type. For example, msgType 1 with status 1 gives 11,
                    // and with status 0 it gives 1.
                    msgType = CommonHelper.condition(message.msgStatus == 1, 11, message.msgType) as Int
                }
            }
        } catch (e: Throwable) {
        }
        KyLog.i("MergeMsgDetailAdapter", "getItemType msgType : $msgType")
        // This registers an unknown-type provider keyed by the returned type, so the adapter never
        // meets a type with no provider. Because of the null check, it is added once per type.
        if (getItemProvider(msgType) == null) {
            addItemProvider(MergeMsgUnKnowProvider(msgType))
        }
        return msgType
    }

    init { //内容
        addItemProvider(MergeMsgTextProvider())
        addItemProvider(MergeMsgRichTextProvider())

        addItemProvider(MergeMsgImageProvider())
        addItemProvider(MergeMsgAudioProvider())
        addItemProvider(MergeMsgVideoProvider())

        addItemProvider(MergeMsgLocationProvider())
        addItemProvider(MergeMsgFileProvider())
        // onlyPreview is passed only to the chat-record provider, so in preview mode it alone
        // changes behavior.
        addItemProvider(MergeMsgChatRecordProvider(this.onlyPreview))
        addItemProvider(MergeMsgCardProvider())
        addItemProvider(MergeMsgQuoteProvider())
        addItemProvider(MergeMsgStickyProvider())

        addItemProvider(MergeMsgLinkProvider())
        addItemProvider(MergeMsgMeetingProvider())
        addItemProvider(MergeMsgLinkH5Provider())

        // The default unknown-type provider, registered alongside the typed ones.
        addItemProvider(MergeMsgUnKnowProvider())
    }
}
