/*
 * Forwards a failed search by id's code and message to the listener; a null code produces no call.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class SearchByIdFailure(private val listener: OnResponseListener?) : Function2<Int?, String?, Unit> {

    override fun invoke(integer: Int?, s: String?) {
        integer?.run {
            listener?.onFailure(this, s)
        }
    }
}
