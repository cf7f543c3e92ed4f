package com.sysarix.kuasheng.biz.work_assistant.interf

import android.view.View
import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistSearchType

/**
 * A tap on a message type in the search suggestions.
 */
fun interface OnWorkAssistSearchListener {
    fun onClick(view: View?, item: WorkAssistSearchType?)
}
