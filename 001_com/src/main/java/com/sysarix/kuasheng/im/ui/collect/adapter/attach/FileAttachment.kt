package com.sysarix.kuasheng.im.ui.collect.adapter.attach

/**
 * The file part of a collected media message (image, sticker, audio), as it is serialised into
 * the favourite's content: name, download url, md5, extension, size in bytes and local path.
 */
open class FileAttachment {
    var name: String? = null
    var url: String? = null
    var md5: String? = null
    var ext: String? = null
    var size: Long = 0
    var path: String? = null
}
