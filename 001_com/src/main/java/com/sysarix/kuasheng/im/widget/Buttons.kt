/*
 * Returns a new, empty, mutable list of button models.
 */
package com.sysarix.kuasheng.im.widget

private inline fun ImPopupWindow.Buttons(): ArrayList<ButtonModel> {
    val buttons = ArrayList<ButtonModel>()
    return buttons
}
