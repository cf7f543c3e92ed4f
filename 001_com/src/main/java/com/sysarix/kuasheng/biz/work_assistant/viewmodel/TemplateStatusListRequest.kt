/*
 * Attaches success and failure handlers, both built around the same optional listener, to a
 * request returning TemplateStatusGetRes; no loading flag or complete callback is involved.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.TemplateStatusGetRes
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

internal class TemplateStatusListRequest(
    private val listener: OnResponseListener?
) : Function1<CallBack<TemplateStatusGetRes>, Unit> {
    override fun invoke(request: CallBack<TemplateStatusGetRes>) {
        request.setOnSuccess(TemplateStatusListSuccess(listener))
        request.setOnFailed(TemplateStatusListFailure(listener))
    }
}
