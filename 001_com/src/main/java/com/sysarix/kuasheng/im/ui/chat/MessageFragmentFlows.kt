/*
 * Each extension collects one flow from the fragment's view models and pushes its values into the
 * input panel, the @ and special message lists, or an outgoing sticker message. Each call suspends
 * while its flow keeps emitting, so each needs its own coroutine.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.elem.CustomElem
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.im.model.CustomEmoticonBean
import com.sysarix.kuasheng.im.ui.chat.sticker.bean.CustomStickerData
import kotlinx.coroutines.flow.collectLatest

/**
 * collect upload progress.
 */
suspend fun MessageFragment.collectUploadProgress() {
    // collectLatest cancels the handler's unfinished work for an older progress value once a newer
    // one arrives.
    viewModel.uploadProgress.collectLatest(UploadProgressHandler(this))
}

/**
 * collect custom emoji list
 */
suspend fun MessageFragment.collectCustomEmojiList() {
    viewModel.customEmojiList.collect {
        binding.inputPanelFrameLayout.refreshEmoji(it)
    }
}

/**
 * collect emoji clicked listener
 */
suspend fun MessageFragment.collectClickEmojiListener() {
    viewModel.clickEmojiListener.collect {
        // A failure here is logged and swallowed, so later clicks are still collected.
        try {
            viewModel.sendCustomMessage(
                CustomElem().apply {
                    data = CommonHelper.toJson(CustomStickerData(3, CustomEmoticonBean.convert(it)))
                    extension = ""
                }, null)
        } catch (e: Throwable) {
            KyLog.e("发送表情失败")
            e.printStackTrace()
        }
    }
}

/**
 * collect new collect list
 */
suspend fun MessageFragment.collectNewCollectList() {
    collectViewModel.newCollectList.collect {
        // Null emissions are skipped and keep the panel's current list.
        if (it != null) {
            binding.inputPanelFrameLayout.refreshCollectList(it)
        }
    }
}

/**
 * collect special messages: key 2 holds the @ messages, key 3 the other special ones
 */
suspend fun MessageFragment.collectSpecialMessages() {
    viewModel.specialMessages.collect {
        // A missing key gives an empty list. Both lists are replaced before handleSpecialMessage
        // runs.
        atMessages = it[2]?.toMutableList() ?: ArrayList()
        specialMessages = it[3]?.toMutableList() ?: ArrayList()
        handleSpecialMessage()
        KyLog.et(TAG, "initListener: get atmessage size:" + atMessages?.size)
    }
}
