/*
 * Describes one medal entry; every field has a default (null strings, zero num), so a no-argument
 * constructor exists.
 */
package com.sysarix.kuasheng.my.model

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class EmployeeMedalItem(
    var code: String? = null,
    var num: Int = 0,
    var medalDate: String? = null,
    var medalName: String? = null,
    var medalPic: String? = null
) : BaseModel()
