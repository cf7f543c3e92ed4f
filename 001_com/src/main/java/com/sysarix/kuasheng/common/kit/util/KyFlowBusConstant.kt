/*
 * String keys shared by code that posts or listens for flow-bus events.
 */
package com.sysarix.kuasheng.common.kit.util

class KyFlowBusConstant {
    companion object {
        const val HOME_RESUME: String = "home_resume"
        const val START_COUNT_DOWN: String = "start_count_down"
    }
}
