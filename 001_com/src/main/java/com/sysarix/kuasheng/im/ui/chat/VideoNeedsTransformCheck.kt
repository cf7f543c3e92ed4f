/*
 * Reports true when a video is at least 50 MB, or when its size, width or height is zero.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.elem.VideoElem

private class VideoNeedsTransformCheck(private val videoElem: VideoElem) : () -> Boolean {
    override fun invoke(): Boolean {
        // 50 MB
        return videoElem.fileSize >= 52428800L
                || videoElem.fileSize == 0L
                || videoElem.width == 0
                || videoElem.height == 0
    }
}
