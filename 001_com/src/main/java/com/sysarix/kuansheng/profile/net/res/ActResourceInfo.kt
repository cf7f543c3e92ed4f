/*
 * Holds four nullable strings, each null by default, in a BaseModel data class.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class ActResourceInfo(
    var code: String? = null,
    var name: String? = null,
    var headPic: String? = null,
    var bigHeadPic:String? = null
): BaseModel()
