package com.sysarix.kuasheng.biz.work_assistant.interf

/**
 * The answer of one work-assistant request (WorkAssistViewModel): its data, or the gateway's code
 * and message.
 */
interface OnResponseListener {
    fun onSuccess(result: Any?)
    fun onFailure(code: Int, msg: String?)
}
