/*
 * Holds an integer id together with its CollectStickerInfoJsonModel info.
 */
package com.sysarix.kuasheng.im.ui.chat.sticker.bean

data class CollectSaveBean(
    var id: Int,
    var info: CollectStickerInfoJsonModel
)
