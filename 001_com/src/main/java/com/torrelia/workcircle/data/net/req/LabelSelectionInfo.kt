package com.torrelia.workcircle.data.net.req

import com.torrelia.workcircle.bean.BaseModel

/**
 * 标签和人员
 */
data class LabelSelectionInfo(
    var labels: List<WorkCircleLabel>? = null,
    var employees: List<LabelEmployeeInfo>? = null
) : BaseModel()
