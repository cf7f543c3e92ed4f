package com.torrelia.workcircle.event

import com.torrelia.workcircle.bean.WorkingCircleDynamics

/**
 * 禁言
 */
data class EventProhibition(var item: WorkingCircleDynamics? = null, var isProhibition: Boolean)
