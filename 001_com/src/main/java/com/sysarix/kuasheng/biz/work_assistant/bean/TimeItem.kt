package com.sysarix.kuasheng.biz.work_assistant.bean

/**
 * The tip row above a work-assistant list (e.g. how far back the messages go).
 */
data class TimeItem(var text: String? = null)
