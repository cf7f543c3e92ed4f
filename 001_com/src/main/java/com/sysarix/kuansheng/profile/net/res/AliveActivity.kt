/*
 * Holds a nullable activityCode, null by default, and a nullable floatWind Int, 0 by default.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class AliveActivity(
    var activityCode:String? = null,

    var floatWind: Int? = 0
): BaseModel()
