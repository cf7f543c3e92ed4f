/*
 * Sets up a delete request's CallBack: success hands the listener the same item passed here, and
 * failure forwards the code and message.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

internal class DeleteRequest(
    private val listener: OnResponseListener?,
    private val item: ItemAssistant
) : (CallBack<String>) -> Unit {

    override fun invoke(callBack: CallBack<String>) {
        callBack.onSuccess = DeleteOnSuccess(listener, item)
        callBack.onFailed = DeleteOnFailed(listener)
    }

}
