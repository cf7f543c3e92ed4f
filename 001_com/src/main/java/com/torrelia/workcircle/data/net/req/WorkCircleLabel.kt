/*
 * Holds one label's id, name, picture and employee list; every field is nullable, with unfold
 * defaulting to false.
 */
package com.torrelia.workcircle.data.net.req

import com.torrelia.workcircle.bean.BaseModel

data class WorkCircleLabel(
    var labelId: Long? = null,
    var labelName: String? = null,
    var labelPic: String? = null,
    var employees: List<LabelEmployeeInfo>? = null,
    var unfold: Boolean? = false
) : BaseModel()
