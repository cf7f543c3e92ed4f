/*
 * Posts a null event on the bus channel keyed "FILTER_AT_QUOTE".
 */
package com.sysarix.kuasheng.im.widget

import com.sysarix.kuasheng.im.utils.FlowBus

private suspend inline fun filterAtQuote() {
    FlowBus.with<Void?>("FILTER_AT_QUOTE").post(null)
}
