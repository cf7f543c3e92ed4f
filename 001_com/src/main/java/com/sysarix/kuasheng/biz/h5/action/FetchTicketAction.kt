/*
 * Gets a ticket for the page using the current user's access token. It builds a FetchTicketReq,
 * runs repository.fetchTicket through the shared request helper, and answers through callJS. A
 * success with data gives code 0 and the ticket as data; a failure gives code -1. A success with
 * null data sends no reply at all.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.biz.h5.net.api.WebAppRepository
import com.sysarix.kuasheng.biz.h5.net.req.FetchTicketReq
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService

class FetchTicketAction : JsAction() {

    private val repository = WebAppRepository()

    override fun execute() {
        val accessToken =
            PluginService.getService(IUserService::class.java).getAccessToken()
        val fetchTicketReq = FetchTicketReq()
        fetchTicketReq.token = accessToken
        KyLog.i("FetchTicketAction request")
        // onFailed drops the server's code and msg, so the page only ever sees -1 with no message.
        request(requestBlock = {
            repository.fetchTicket(fetchTicketReq)
        }, callBack = {
            onSuccess = {
                if (it != null) {
                    KyLog.i("FetchTicketAction data received")
                    val result = JsResult.create(jsMessage)
                    result.setCode(0)
                    result.setMsg("")
                    result.setData(it)
                    mJsApi.callJS(JSONObject.toJSONString(result))
                }
            }

            onFailed = { code, msg ->
                val result = JsResult.create(jsMessage)
                result.setCode(-1)
                mJsApi.callJS(JSONObject.toJSONString(result))
            }

            onComplete = {

            }
        })
    }
}
