package com.torrelia.workcircle.event

import com.torrelia.workcircle.bean.WorkingCircleDynamics

/**
 * 刷新工作圈列表
 */
data class EventRefreshWorkCircleList(var item: WorkingCircleDynamics? = null)
