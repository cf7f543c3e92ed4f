/*
 * Forwards a failed batch read's code and message to the listener; a null code is dropped without
 * notice.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class ReadBatchFailure(private val listener: OnResponseListener?) : Function2<Int?, String?, Unit> {

    override fun invoke(integer: Int?, s: String?) {
        integer?.let {
            listener?.onFailure(it,s)
        }
    }
}
