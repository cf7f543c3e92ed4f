/*
 * Passes a failed template status list request's code and message to the listener, but only when
 * the code is non-null.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class TemplateStatusListFailure(
    private val listener: OnResponseListener?
) : Function2<Int?, String?, Unit> {
    override fun invoke(integer: Int?, s: String?) {
        integer?.let {
            listener?.onFailure(it, s)
        }
    }
}
