/*
 * Maps the stored environment type to a label: 0 gives API, 1 UAT, 2 DEV and 3 STG. Any other
 * value returns an empty string, and the result is logged.
 */
package com.sysarix.kuasheng.my.ui.evvironment

import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils
import com.sysarix.kuasheng.common.kit.log.KyLog

object EnvironmentManager {

    fun getEnvironmentName():String{
        var envName = ""
        when( KvEnvironmentKvUtils.getEnvironmentType() ) {
            0 -> envName = "API"
            1 -> envName = "UAT"
            2 -> envName = "DEV"
            3 -> envName = "STG"
        }
        KyLog.d("EnvironmentManager","当前环境："+envName, false)
        return envName
    }
}
