package com.torrelia.workcircle.event

import com.torrelia.workcircle.bean.WorkingCircleDynamics

/**
 * 下架
 */
data class EventOffShelf(var item: WorkingCircleDynamics? = null)
