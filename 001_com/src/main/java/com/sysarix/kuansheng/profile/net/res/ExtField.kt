/*
 * Holds two nullable strings that default to empty, not null.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class ExtField(
    var `123`: String? = "",
    var `124`: String? = "",
) : BaseModel()
