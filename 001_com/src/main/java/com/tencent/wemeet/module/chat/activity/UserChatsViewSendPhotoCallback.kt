/*
 * Takes the image picker's result and starts sending the photos from the chat view. onResult
 * records a statistic with the pick count, appends the picks to the shared pendingItems queue, and
 * starts the compress chain with the view's compressUtils and compressPath. A cancel is only
 * logged.
 */
package com.tencent.wemeet.module.chat.activity

import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.listener.OnResultCallbackListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.ArrayDeque

class UserChatsViewSendPhotoCallback(
    private val pendingItems: ArrayDeque<LocalMedia>,
    private val userChatsView: UserChatsView
) :
    OnResultCallbackListener {
    override fun onResult(result: MutableList<LocalMedia>) {
        val sendNum = result.size
        Statistics.stat(
            "meetingpage_impanel_null_add_photo_send_click",
            mapOf(
                "send_num" to sendNum.toString()
            )
        )
        result.apply {
            // addAll appends at the tail in picker order, behind any items already queued.
            pendingItems.addAll(this)
        }
        // This still runs on an empty result and then works on whatever is already queued.
        UserChatsView.startSendPhotoCompressNext(
            pendingItems,
            userChatsView.compressUtils,
            userChatsView.compressPath
        )
    }

    override fun onCancel() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "startSendPhoto onCancel", null, "unknown_file", "unknown_method", 0)
    }

}
