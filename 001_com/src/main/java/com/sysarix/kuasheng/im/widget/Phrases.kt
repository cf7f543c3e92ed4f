/*
 * Returns a new, empty, mutable list of phrase strings.
 */
package com.sysarix.kuasheng.im.widget

private inline fun ImPopupWindow.Phrases(): ArrayList<String> {
    val phrases = arrayListOf<String>()
    return phrases
}
