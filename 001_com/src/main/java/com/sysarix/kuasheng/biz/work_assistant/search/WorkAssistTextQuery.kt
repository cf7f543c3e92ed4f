package com.sysarix.kuasheng.biz.work_assistant.search

/**
 * The search key of the work-assistant search: the text, and whether it is keypad digits (t9).
 */
class WorkAssistTextQuery(text: String?) {
    val text: String = text?.trim() ?: ""
    val t9: Boolean = this.text.isNotEmpty() && this.text.all { it in '0'..'9' }
}
