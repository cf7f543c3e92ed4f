/*
 * Holds a nullable activity code and an Int floatWind defaulting to zero.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class UserActInfo
    constructor(
        var activityCode: String? = null,
        var floatWind: Int = 0
    ) : BaseModel()
