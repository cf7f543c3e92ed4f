/*
 * Copies an audio element's duration, url, md5, file name (into ext), size and path onto this
 * attachment, then serializes the whole object to JSON.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.attach

import com.sysarix.kimlib.sdk.models.elem.AudioElem
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

class AudioAttachment : FileAttachment() {
    var dur = 0
    fun toJson(audioElem: AudioElem): String {
        dur = audioElem.duration
        url = audioElem.url
        md5 = audioElem.md5
        ext = audioElem.fileName
        size = audioElem.fileSize
        path = audioElem.filePath
        return CommonHelper.toJson(this)
    }
}
