/*
 * Declares one string constant so every user of this key shares the same value.
 */
package com.sysarix.kuasheng.my.utils

class FlowBusConstant {
    companion object {
        const val PRE_APP_DATA_COMPLETE = "pre_app_data_complete"
    }
}
