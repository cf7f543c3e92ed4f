/*
 * Holds an employee number and message read entries grouped by sender.
 */
package com.sysarix.kuasheng.im.ui.chat.read

data class GroupMessageRead(
    val sessionList: MutableList<GroupMessageReadBean>,
    val employeeNumber: String,
)
