/*
 * Callback that receives the newly selected item of type T.
 */
package com.sysarix.kuasheng.my.ui.msgnotify

interface OnSelectChangeListener<T> {
    fun onSelectChange(selectedSection: T)
}
