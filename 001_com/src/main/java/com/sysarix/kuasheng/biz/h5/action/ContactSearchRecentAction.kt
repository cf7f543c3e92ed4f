/*
 * Answers a page's recent-contact search in two stages: a global search through the ISearchService
 * plugin collects imUserIds from its sessionData, then those ids and the keyword go to
 * WebAppRepository.employeeSearch. The repository result is returned with code 0, or code -1 on
 * failure.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.api.ISearchService
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.biz.h5.model.RecentContactrequestBean
import com.sysarix.kuasheng.biz.h5.net.api.WebAppRepository
import com.sysarix.kuasheng.common.http.api.beJsonArray
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService

import org.json.JSONObject

class ContactSearchRecentAction : JsAction() {

    private val repository = WebAppRepository()

    override fun execute() {
        val params = jsMessage.params
        try {
            val jsonObject = JSONObject(params)
            val keyword = jsonObject.optString("keyword")
            // A missing recentCount reads as 0.
            val recentCount = jsonObject.optInt("recentCount")
            doSearch(keyword, recentCount)
        } catch (e: Throwable) {
            KyLog.e("ContactSearchRecentAction", "e:$e")
        }

    }

    private fun doSearch(keyword: String, recentCount: Int) {
        // A failed cast here throws back into execute's catch, so the page gets no reply.
        val searchService = PluginService.getService(ISearchService::class.java)
        (searchService as ISearchService).globalSearch(keyword, 11) {
            val employeeIds = mutableListOf<String>()
            // The cap lets a few more ids through than recentCount, and the <= check adds one
            // more: recentCount 5 gives count 8, so ids are added while size is 0 through 8, up to
            // 9 ids.
            val count = recentCount + 3
            val jsonObject = it.beJsonObject()
            // Without a sessionData key the list stays empty and queryData still runs with just
            // the keyword.
            if (jsonObject?.has("sessionData") == true) {
                val sessionData = jsonObject.get("sessionData")?.beJsonArray()
                sessionData?.forEach {
                    if (employeeIds.size <= count) {
                        val ele = it.beJsonObject()
                        ele?.getString("imUserId")?.let { it1 ->
                            employeeIds.add(it1)
                        }
                    }
                }
            }
            queryData(RecentContactrequestBean(keyword, employeeIds))
        }
    }

    private fun queryData(reqInfo: RecentContactrequestBean) {
        request({
            repository.employeeSearch(reqInfo)
        }, {
            setOnSuccess {
                // A null success body sends nothing to the page.
                if (it != null) {
                    val jsonResult = JsResult.create(jsMessage)
                    jsonResult.data = it
                    jsonResult.code = 0
                    val response = com.alibaba.fastjson.JSONObject.toJSONString(jsonResult)
                    mJsApi.callJS(response)
                }
            }
            // Failure replies -1 without data, and code and msg are not forwarded.
            setOnFailed { code, msg ->
                val result1 = JsResult.create(jsMessage)
                result1.code = -1
                val response = com.alibaba.fastjson.JSONObject.toJSONString(result1)
                mJsApi.callJS(response)
            }
            setOnComplete {}
        })
    }
}
