/*
 * Wraps one CustomStickerBean with an integer type value.
 */
package com.sysarix.kuasheng.im.ui.chat.sticker.bean

data class CustomStickerData(
    val type: Int,
    val data: CustomStickerBean
)
