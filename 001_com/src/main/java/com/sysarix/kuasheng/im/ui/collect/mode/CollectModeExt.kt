/*
 * Holds extension fields of a collected message: image addresses, a single-picture flag and nested
 * ServerData.
 */
package com.sysarix.kuasheng.im.ui.collect.mode

import com.sysarix.kuasheng.common.ui.model.BaseModel

class CollectModeExt : BaseModel() {
    var images: String? = null //转超链接后的图片地址
    var onlyPicture: Int? = null //是否为单图，1.是 0.否
    var serverData: ServerData? = null//扩展信息
}
