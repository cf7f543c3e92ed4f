package com.sysarix.kuasheng.im.ui.chat.sticker.bean

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Request body of `kuasheng.ksUserCustomerExpression.save`: the uploaded sticker's URL, its file
 * extension and, when known, its width and height.
 */
class CollectStickerInfoJsonModel : BaseModel() {
    var img: String? = null
    var ext: String? = null
    var w: Int = 0
    var h: Int = 0
}
