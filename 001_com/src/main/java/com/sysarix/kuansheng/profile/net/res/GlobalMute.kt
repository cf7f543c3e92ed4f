/*
 * Wraps one nullable integer mute code whose default is -1, not null.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class GlobalMute(
    var mute: Int? = -1,
) : BaseModel()
