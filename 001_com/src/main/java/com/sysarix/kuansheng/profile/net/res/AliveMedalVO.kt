/*
 * Holds a head code and picture plus three nullable string lists, all null by default.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class AliveMedalVO(

    var headCode: String? = null,

    var headPic: String? = null,

    var labels: List<String>? = null,
    var labelsPrefix: List<String>? = null,

    var labelCodes: List<String>? = null
) : BaseModel()
