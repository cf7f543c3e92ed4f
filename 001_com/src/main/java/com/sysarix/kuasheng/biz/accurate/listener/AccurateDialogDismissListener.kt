/*
 * Callback interface with one method, dismissListener, which takes no arguments and returns
 * nothing.
 */
package com.sysarix.kuasheng.biz.accurate.listener

interface AccurateDialogDismissListener {
    fun dismissListener()
}
