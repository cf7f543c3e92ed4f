/*
 * Argument-less result callback for work app sorting; it carries no data.
 */
package com.sysarix.kuasheng.workbench.listener

interface OnSortWorkAppListener {
    fun onResult()
}
