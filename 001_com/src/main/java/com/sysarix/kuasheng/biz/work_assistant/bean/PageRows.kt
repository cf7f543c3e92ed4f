package com.sysarix.kuasheng.biz.work_assistant.bean

/**
 * One page of work-assistant messages: the rows, the reference date the next pages keep to, and
 * the tip shown above the list.
 */
class PageRows<T> {
    var rows: MutableList<T>? = null
    var total: Long = 0
    var standardDate: Long = 0
    var messageTip: String? = null
}
