package com.sysarix.kuasheng.common.kit.util

/**
 * One search key as the search screens match it: the text, and whether it is typed on a phone
 * keypad (digits only), in which case it is matched as keypad digits against the pinyin of names.
 */
class TextQuery(text: String?) {
    val text: String = text?.trim() ?: ""
    val t9: Boolean = this.text.isNotEmpty() && this.text.all { it in '0'..'9' }
}
