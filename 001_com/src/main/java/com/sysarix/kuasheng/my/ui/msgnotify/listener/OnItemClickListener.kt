/*
 * Callback that reports a tapped list item by its position.
 */
package com.sysarix.kuasheng.my.ui.msgnotify.listener

interface OnItemClickListener {
    /**
     * Item点击的监听
     */
    fun onItemClick(position: Int)
}
