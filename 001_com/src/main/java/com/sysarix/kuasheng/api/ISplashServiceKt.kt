/*
 * Constants for app shortcuts: the event and module-id key names, the event kinds, and the ids and
 * labels of four shortcuts.
 */
@file:JvmName("ISplashServiceKt")

package com.sysarix.kuasheng.api

const val SHORTCUT_EVENT = "event"
const val SHORTCUT_MODULEID = "moduleId"
const val SHORTCUT_EVENT_MODULE = "module" //跳转模块
const val SHORTCUT_EVENT_WEB = "web"  //跳转h5
const val SHORTCUT_EVENT_SCAN = "scan" //扫一扫快捷方式

const val SHORTCUT_ID_OA = "oa"
const val SHORTCUT_ID_KQ = "kq"
const val SHORTCUT_ID_YD = "yd"
/**
 * Holds the same string as SHORTCUT_EVENT_SCAN, so one value serves as both event kind and
 * shortcut id.
 */
const val SHORTCUT_ID_SCAN = "scan" //应用图标上面的快捷方式

const val SHORTCUT_NAME_OA = "OA申请"
const val SHORTCUT_NAME_KQ = "考勤打卡"
const val SHORTCUT_NAME_YD = "运单查询"
const val SHORTCUT_NAME_SCAN = "扫一扫" //扫码无需跳转，使用共享参数action
