/*
 * Receives the grid position and the entry tapped in the sort dialog.
 */
package com.sysarix.kuasheng.biz.work_assistant.interf

import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistType

interface OnWorkAssistSortListener {
    fun onSort(pos: Int, w: WorkAssistType)
}
