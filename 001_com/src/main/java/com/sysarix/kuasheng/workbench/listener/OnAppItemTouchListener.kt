/*
 * Drag-reorder callback: reports a move between two positions, plus a change notice.
 */
package com.sysarix.kuasheng.workbench.listener

/**
 * description：app配置拖拽
 */
interface OnAppItemTouchListener {
    fun onMove(fromPosition: Int, toPosition: Int)
    fun notifyChanged()
}
