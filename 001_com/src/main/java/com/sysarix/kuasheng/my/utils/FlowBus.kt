package com.sysarix.kuasheng.my.utils

import com.sysarix.kuasheng.common.kit.util.KyFlowBus

/**
 * The Me module's event bus. It is the app's KyFlowBus, so an event posted under a key here
 * reaches every listener of that key.
 */
object FlowBus {
    fun <T> with(key: String): KyFlowBus.EventBus<T> = KyFlowBus.with(key)
}
