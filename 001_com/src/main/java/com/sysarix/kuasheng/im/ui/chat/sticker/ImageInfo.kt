/*
 * Local path and pixel size of an image picked for a sticker.
 */
package com.sysarix.kuasheng.im.ui.chat.sticker

data class ImageInfo(
    val path:String,
    val width:Int,
    val height:Int
)
