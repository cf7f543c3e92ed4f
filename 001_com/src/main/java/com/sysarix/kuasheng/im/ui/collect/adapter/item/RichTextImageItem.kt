package com.sysarix.kuasheng.im.ui.collect.adapter.item

/**
 * One picture of a rich-text message, as an element of the "images" array in its JSON content.
 */
class RichTextImageItem {
    var url: String? = null
    var thumbUrl: String? = null
}
