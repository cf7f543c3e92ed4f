/*
 * Forwards the page's meeting information, unparsed, to the IM kit service to send as a meeting
 * card. It then answers the page with a default result built from the incoming message.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

class ShareMeetingToKsAction : JsAction() {
    override fun execute() {
        val meetingInfo = jsMessage.params
        var imKitService = PluginService.getService(IImKitService::class.java);
        imKitService?.sendMeetingCardMessage(activity, meetingInfo)
        // This reply is sent even when the service lookup returned null and no card was sent.
        mJsApi.callJS(CommonHelper.toJson(JsResult.create(jsMessage)))
    }
}
