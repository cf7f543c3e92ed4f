/*
 * Grid cell with a time label and a message; isEmptyBean defaults to true when the message is
 * null.
 */
package com.sysarix.kuasheng.im.ui.chat.gallery

import com.sysarix.kimlib.sdk.models.Message

class MsgImgGridItem constructor(var time: String, var message: Message?, var isEmptyBean: Boolean = message == null) {
    var isSelected = false
    var section = 0
}
