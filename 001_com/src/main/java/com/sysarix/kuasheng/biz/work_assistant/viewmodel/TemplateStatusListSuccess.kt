/*
 * Passes the template status list result, which may be null, straight to the listener without
 * checks.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.TemplateStatusGetRes
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class TemplateStatusListSuccess(
    private val listener: OnResponseListener?
) : Function1<TemplateStatusGetRes?, Unit> {
    override fun invoke(res: TemplateStatusGetRes?) {
        listener?.onSuccess(res)
    }
}
