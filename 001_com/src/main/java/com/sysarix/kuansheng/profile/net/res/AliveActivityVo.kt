/*
 * Has the same two fields and defaults as AliveActivity, also extending BaseModel.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class AliveActivityVo(

    var activityCode: String? = null,

    var floatWind: Int? = 0
) : BaseModel()
