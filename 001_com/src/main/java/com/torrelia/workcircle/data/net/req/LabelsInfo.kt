package com.torrelia.workcircle.data.net.req

import com.torrelia.workcircle.bean.BaseModel

/**
 * 标签
 */
data class LabelsInfo(
    var lastSelection: LabelSelectionInfo? = null,
    var labels: List<WorkCircleLabel>? = null
) : BaseModel()
