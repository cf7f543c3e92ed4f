/*
 * A shared singleton Throwable callback whose invoke returns without acting.
 */
package com.sysarix.kuasheng.im.ui.conversation

object InitFlowBusErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // errors are ignored
    }

}
