/*
 * Holds the environment type codes, whose values do not follow the tab order.
 */
package com.sysarix.kuasheng.my.ui.evvironment

object EnvironmentConst {

    const val CURRENT_TAB_TYPE = "curTabType"
    const val TAB_UAT_TYPE = 1 //UAT
    const val TAB_STG_TYPE = 3 //STG
    const val TAB_DEV_TYPE = 2 //DEV
    const val TAB_API_TYPE = 0   //API

}
