package com.tencent.wemeet.module.chat.view.im

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * What a file message's card shows: the file's title, the line under it (size or state), the
 * file-type icon (FileTypeUtil codes) and the transfer progress, a fraction from 0 to 1.
 */
data class FileInfo(
    val title: String,
    val subTitle: String,
    val iconType: Int,
    val progressValue: Double,
    val progressVisible: Boolean,
) {
    companion object {
        /**
         * Reads the first entry of the message's "msg_content"; a missing key gives "" or 0, and
         * a message without content an empty card.
         */
        fun newFile(item: Variant.Map): FileInfo {
            val content = if (item.has("msg_content") && item["msg_content"].asList().sizeDeprecated() > 0) {
                item["msg_content"].asList()[0].asMap()
            } else {
                Variant.newMap()
            }
            return FileInfo(
                if (content.has("title")) content.getString("title") else "",
                if (content.has("sub_title")) content.getString("sub_title") else "",
                if (content.has("icon_type")) content.getInt("icon_type") else 0,
                if (content.has("progress")) content.getDouble("progress") else 0.0,
                content.has("progress_visible") && content.getBoolean("progress_visible"),
            )
        }
    }
}
