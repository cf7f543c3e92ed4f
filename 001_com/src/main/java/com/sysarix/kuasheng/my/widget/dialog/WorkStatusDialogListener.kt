/*
 * Callback that WorkStatusDialog runs each time its dialog closes.
 */
package com.sysarix.kuasheng.my.widget.dialog

interface WorkStatusDialogListener {
    fun onDismissListener()
}
