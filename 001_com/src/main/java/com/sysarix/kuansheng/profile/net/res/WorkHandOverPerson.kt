/*
 * Three nullable handover-person fields, all defaulting to null; data-class equality compares all
 * three.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class WorkHandOverPerson
    constructor(
        var workHandoverPersonOpenId: String? =null,
        var workHandoverPersonImUserId: Long? =null,
        var workHandoverNameAndPositionTitle: String? =null
    ):BaseModel()
