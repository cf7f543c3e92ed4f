/*
 * Passes a failed attention details search's code and message to the listener, skipping the call
 * when the code is null.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class SearchAttentionDetailsFailure(private val listener: OnResponseListener?) :
    Function2<Int?, String?, Unit> {
    override fun invoke(integer: Int?, s: String?) {
        integer?.let {
            listener?.onFailure(it, s)
        }
    }
}
