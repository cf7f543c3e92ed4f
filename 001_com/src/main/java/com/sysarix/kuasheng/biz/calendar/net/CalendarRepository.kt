/*
 * Wraps each calendar, subscription, global-search and sensitive-field-log backend call as a
 * suspend function that returns the server's BaseResponse. Each method builds a parameter map, or
 * passes a model or a bare Any(), to requestList or requestObj from BaseRepository along with a
 * dotted method-name string. requestList is used where the payload is a list and requestObj
 * otherwise. Methods that return schedule items call setAuthFieldMap on every item before handing
 * the response back. The object holds no fields of its own, so its methods can be called in any
 * order.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.sysarix.kuasheng.biz.calendar.model.CalendarDetailModel
import com.sysarix.kuasheng.biz.calendar.model.CalendarEmployeeBean
import com.sysarix.kuasheng.biz.calendar.model.CalendarItemModel
import com.sysarix.kuasheng.biz.calendar.model.CalendarLabelType
import com.sysarix.kuasheng.biz.calendar.model.CalendarScheduleTimeInfo
import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeGetListResp
import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeModel
import com.sysarix.kuasheng.biz.calendar.model.SearchResponse
import com.sysarix.kuasheng.biz.calendar.model.setAuthFieldMap
import com.sysarix.kuasheng.common.http.api.BaseRepository

import unnamed.BaseResponse

object CalendarRepository : BaseRepository() {
    //********************************3.0日历接口*****************************************************************
    suspend fun findInfoByDateIntervalV3(
        startDateStr: String,
        endDateStr: String,
        employeeNumber: String,
        templateCode: Int? = null,
    ): BaseResponse<List<CalendarItemModel>> {
        // The map's value type is nullable because templateCode defaults to null, so the
        // templateCode key is always present, even when its value is null.
        val dataParams = mutableMapOf(
            "startDateStr" to startDateStr,
            "endDateStr" to endDateStr,
            "scheduleEmployeeNumber" to employeeNumber,
            "templateCode" to templateCode
        )
        val res: BaseResponse<List<CalendarItemModel>> = requestList(method = "kuasheng.ksSchedule.findInfoByDateIntervalV3", request = dataParams)
        return res.apply {
            // The list produced by map is thrown away and the response keeps its original list, so
            // only what setAuthFieldMap does to each item reaches the caller. A null data skips
            // the step.
            data?.map {
                it.setAuthFieldMap()
            }
        }
    }

    /**
     * Each parameter defaults to 0, so any argument the caller leaves out is still sent, with the
     * value 0.
     */
    suspend fun delCalendar(
        id: Long = 0,
        scheduleDate: Long = 0,
        deleteType: Int = 0
    ): BaseResponse<Any> {
        val dataParams = mutableMapOf(
            "id" to id,
            "scheduleDate" to scheduleDate,
            "deleteType" to deleteType
        )
        return requestObj<Any>(method = "kuasheng.ksSchedule.delete", request = dataParams)
    }

    /**
     * The model itself is the request body, with no map built around it.
     */
    suspend fun addCalendar(value: CalendarDetailModel) = requestObj<Any>(method = "kuasheng.ksSchedule.save", request = value)

    /**
     * Unless the caller overrides them, searchType 11, page 1, size 20, filterVirAcc 1 and
     * filterOffice 2 are sent. For example, search("abc") sends all seven keys with these defaults
     * and voiceSearch false.
     */
    suspend fun search(
        keywords: String,
        searchType: Int = 11,
        pageCount: Int = 1,
        pageSize: Int = 20,
        voiceSearch: Boolean = false,
        filterVirAcc: Int = 1,
        filterOffice: Int = 2
    ): BaseResponse<SearchResponse> {
        val dataParams = mutableMapOf(
            "searchType" to searchType,
            "keywords" to keywords,
            "voiceSearch" to voiceSearch,
            "filterVirAcc" to filterVirAcc,
            "filterOffice" to filterOffice,
            "pageCount" to pageCount,
            "pageSize" to pageSize
        )

        return requestObj(method = "kuasheng.search.ksGlobalSearch.aggregateSearch", request = dataParams)
    }

    suspend fun getCalendarTemplateType(
        startDateStr: String,
        endDateStr: String,
        employeeNumber: String,
    ): BaseResponse<List<CalendarLabelType>> {
        val dataParams = mutableMapOf(
            "startDateStr" to startDateStr,
            "endDateStr" to endDateStr,
            "employeeNumber" to employeeNumber,
        )
        // Uses the same date pair as the V3 schedule queries, but sends the employee under
        // "employeeNumber" rather than "scheduleEmployeeNumber".
        return requestList(method = "kuasheng.ksSchedule.findTemplate", request = dataParams)
    }

    //日期区间内日程获取
    suspend fun getCalendarDayListV3(
        startDateStr: String,
        endDateStr: String,
        employeeNumber: String,
        templateCode: Int? = null
    ): BaseResponse<List<String>> {
        // Has the same keys as findInfoByDateIntervalV3, but the response is a list of strings and
        // gets no setAuthFieldMap pass.
        val dataParams = mutableMapOf(
            "startDateStr" to startDateStr,
            "endDateStr" to endDateStr,
            "templateCode" to templateCode,
            "scheduleEmployeeNumber" to employeeNumber,
        )
        return requestList(method = "kuasheng.ksSchedule.findByDateIntervalV3", request = dataParams)
    }

    //查询日历v3
    suspend fun getCalendarListV3(
        scheduleDateStr: String?,
        employeeNumber: String?,
        templateCode: Int? = null
    ): BaseResponse<List<CalendarItemModel>> {
        // Both scheduleDateStr and employeeNumber are nullable and go into the map as given, null
        // included.
        val dataParams = mutableMapOf(
            "scheduleDateStr" to scheduleDateStr,
            "scheduleEmployeeNumber" to employeeNumber,
            "templateCode" to templateCode,
        )
        val res: BaseResponse<List<CalendarItemModel>> = requestList(method = "kuasheng.ksSchedule.findByDateV3", request = dataParams)
        return res.apply {
            // The same per-item setAuthFieldMap pass as the interval query, so items from the
            // single-date and interval endpoints come back processed the same way.
            data?.map {
                it.setAuthFieldMap()
            }
        }
    }

    /**
     * Sends the whole model to the update endpoint, just as addCalendar does for save.
     */
    suspend fun updateCalendar(model: CalendarDetailModel) = requestObj<Any>(method = "kuasheng.ksSchedule.update", request = model)

    //日程详情
    suspend fun getCalendarDetail(
        id: Long? = null,
        scheduleDate: Long? = 0,
        employeeNumber: String? = null
    ): BaseResponse<CalendarDetailModel> {
        val dataParams = mutableMapOf(
            "id" to id,
            "scheduleDate" to scheduleDate,
            "deleteType" to employeeNumber,
        )
        // The map is sent exactly as built, with null entries kept.
        return requestObj<CalendarDetailModel>(method = "kuasheng.ksSchedule.get", request = dataParams)
    }

    suspend fun subscribeScheduleList(): BaseResponse<List<CalendarSubscribeModel>> {
        // Any() serves as the request body for an endpoint that takes no parameters.
        val res: BaseResponse<List<CalendarSubscribeModel>> = requestList(method = "kuasheng.ksScheduleSubscribeInfo.list", request = Any())
        return res
    }

    //查询员工日历
    suspend fun getParticipantCalendarList(
        scheduleAccounts: String? = null,
        employeeNumber: String? = null,
        startTime: Long = 0,
        endTime: Long = 0
    ): BaseResponse<CalendarScheduleTimeInfo> {
        // The value sent under scheduleEmployeeNumber comes from scheduleAccounts. startTime and
        // endTime default to 0 when omitted.
        val dataParams = mutableMapOf(
            "scheduleEmployeeNumber" to scheduleAccounts,
            "startTime" to startTime,
            "endTime" to endTime,
        )
        val response = requestObj<CalendarScheduleTimeInfo>(method = "kuasheng.ksSchedule.findEmployeeTime", request = dataParams)
        // Walks two levels: each employee entry, then that employee's schedule list. A null at
        // either level is skipped without error.
        response.data?.scheduleEmployeeVOList?.forEach { leader ->
            leader.ksScheduleInfoVoList?.forEach {
                it.setAuthFieldMap()
            }
        }
        return response
    }

    suspend fun updateSubscribeSchedule(
        subscribeAccount: String,
        scheduleColor: Int?
    ): BaseResponse<Any> {
        // The explicit <String, Any> type lets a non-null Int be added later. For example, ("A1",
        // null) sends {id=A1}, while ("A1", 3) sends {id=A1, scheduleColor=3}.
        val dataParams = mutableMapOf<String, Any>(
            "id" to subscribeAccount
        )
        // scheduleColor is added only when it is not null, so a null color leaves the key out
        // instead of sending a null.
        scheduleColor?.let {
            dataParams["scheduleColor"] = scheduleColor
        }
        return requestObj<Any>(method = "kuasheng.ksScheduleSubscribeInfo.updateColor", request = dataParams)
    }

    suspend fun synchronizationSchedule(
        startDate: Long? = null,
        endDate: Long? = null,
        employeeNumber: String? = null,
    ): BaseResponse<List<CalendarItemModel>> {
        // startDate and endDate are Long values and not date strings, unlike the V3 interval
        // calls.
        val dataParams = mutableMapOf(
            "startDate" to startDate,
            "endDate" to endDate,
            "employeeNumber" to employeeNumber,
        )
        val res: BaseResponse<List<CalendarItemModel>> = requestList(method = "kuasheng.ksSchedule.synchronizationSchedule", request = dataParams)
        // Synchronized items get the same setAuthFieldMap pass as the other schedule-item lists.
        return res.apply {
            data?.map {
                it.setAuthFieldMap()
            }
        }
    }

    /**
     * Both count calls take no parameters and expect a single Int in data.
     */
    suspend fun getCalendarApplyCount() = requestObj<Int>(method = "kuasheng.ksScheduleApply.applyCount", request = Any())

    suspend fun getCalendarSubscribeCount() = requestObj<Int>(method = "kuasheng.ksScheduleSubscribeInfo.getCount", request = Any())

    /**
     * The map is built inline as the request, pairing the audit result with the application id.
     */
    suspend fun subscribeApply(
        id: Long, auditStatus: Int
    ) = requestObj<Any>(method = "kuasheng.ksScheduleApply.auditApply", request = mutableMapOf(
                "auditStatus" to auditStatus,//审核结果
                "id" to id,//申请id
            ))

    //查询日历申请
    suspend fun getCalendarSubscribeList(
        page: Int,
        pageSize: Int = 20
    ): BaseResponse<CalendarSubscribeGetListResp> = requestObj(method = "kuasheng.ksScheduleApply.applyList", request = mutableMapOf(
                "page" to page,
                "pageSize" to pageSize
            ))

    //查询日历申请
    suspend fun getCalendarSubscribeGet(
        applyType: Int,
        page: Int,
        pageSize: Int = 20
    ): BaseResponse<CalendarSubscribeGetListResp> = requestObj(method = "kuasheng.ksScheduleApply.findByType", request = mutableMapOf(
                "applyType" to applyType,
                "page" to page,
                "pageSize" to pageSize
            ))

    //订阅员工日程
    suspend fun subscribeSchedule(
        employeeNumberList: List<String>,
    ): BaseResponse<List<CalendarEmployeeBean>> {
        // The whole list is one value under a single key, so an empty list is still sent as an
        // empty array entry.
        val dataParams = mutableMapOf(
            "employeeNumberList" to employeeNumberList
        )
        val response: BaseResponse<List<CalendarEmployeeBean>> = requestList(method = "kuasheng.ksScheduleSubscribeInfo.subscribeSchedule", request = dataParams)
        return response
    }

    //取消员工订阅日程
    suspend fun unsubscribeSchedule(
        subscribeId: String,
    ): BaseResponse<Any> {
        val dataParams = mutableMapOf(
            "id" to subscribeId
        )
        // The subscription id goes under "id", the same key updateSubscribeSchedule uses for its
        // account value.
        return requestObj(method = "kuasheng.ksScheduleSubscribeInfo.unsubscribeSchedule", request = dataParams)
    }

    suspend fun sensitiveFieldViewLog(
        fieldName: String,
        fieldContent: String,
        dataId: String,
        fieldNameStr: String,
        buttonName: String,
    ): BaseResponse<String> {
        // dataId is sent twice, under both "dataId" and "businessNo", and moduleCode is always the
        // literal text "moduleCode".
        val dataParams = mutableMapOf(
            "fieldName" to fieldName,
            "fieldContent" to fieldContent,
            "moduleCode" to "moduleCode",
            "dataId" to dataId,
            "businessNo" to dataId,
            "fieldNameStr" to fieldNameStr,
            "buttonName" to buttonName,
        )
        // The response data is typed as a String, and it is returned without any processing.
        val response: BaseResponse<String> = requestObj(method = "syslog.sensitiveFieldViewLog.save", request = dataParams)
        return response
    }
}
