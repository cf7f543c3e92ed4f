/*
 * On success, the server's string is ignored and the listener receives the same item list that was
 * given to the request.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class ReadBatchSuccess(
    private val listener: OnResponseListener?, private val itemAssistants: List<ItemAssistant>
) : Function1<String?, Unit> {

    override fun invoke(s: String?) {
        listener?.onSuccess(itemAssistants)
    }
}
