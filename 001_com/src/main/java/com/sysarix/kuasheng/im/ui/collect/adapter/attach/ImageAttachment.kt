/*
 * Image attachments carry pixel size and a thumbnail url on top of the inherited file fields.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.attach

import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.im.ui.chat.ext.getThumbnailUrl

/**
 * 图片/表情 CollectMsg ImageAttachment
 */
class ImageAttachment : FileAttachment() {
    var height = 0
    var width = 0
    var snapshotUrl = ""
    /**
     * Fills this object from the element, so the fields keep these values afterwards, and returns
     * the whole attachment as JSON through GsonUtils.
     */
    fun toJson(imageElem: ImageElem): String {
        name = imageElem.fileName
        url = imageElem.url
        md5 = imageElem.md5
        ext = imageElem.extension
        width = imageElem.width
        height = imageElem.height
        size = imageElem.fileSize
        snapshotUrl = imageElem.getThumbnailUrl()
        return GsonUtils.toJson(this)
    }
}
