/*
 * Immutable sticker record: string id, nullable url, name and ext, plus integer width and height.
 */
package com.sysarix.kuasheng.im.ui.chat.sticker.bean

data class CustomStickerBean(
    val id: String,
    val url: String?,
    val name: String?,
    val width: Int,
    val height: Int,
    val ext: String?
)
