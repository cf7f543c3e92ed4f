package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kuasheng.common.kit.util.ImageUtils

/**
 * Tells whether an image is large enough (10 MB or 8K) to need transforming before sending.
 * Target type: () -> Boolean
 */
internal class MessageViewModelSendImageIfNeedTransformByDefault1(
    private val imageElem: ImageElem,
) : Function0<Boolean> {
    /**
     * 10 * 1024 * 1024 is 10,485,760 bytes; exactly that size already counts as too large.
     */
    override fun invoke(): Boolean =
        (imageElem.fileSize >= 10 * 1024 * 1024) || ImageUtils.checkIs8K(
            imageElem.width,
            imageElem.height
        )
}
