/*
 * Holds four string constants, each equal to its own property name.
 */
package com.sysarix.kuasheng.im.model

object QuickEnterActionType {
    val module = "module"
    val schedule = "schedule"

    val scan = "scan"
    val creatTeam = "creatTeam"
}
