/*
 * Success callback for a delete request, reporting the item it was built with.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class DeleteOnSuccess(
    private val listener: OnResponseListener?,
    private val item: ItemAssistant
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        // The returned message is not used.
        listener?.onSuccess(item)

    }

}
