/*
 * Holds search results split into four nullable CalendarContactItem lists, one per category, next
 * to a code that defaults to zero.
 */
package com.sysarix.kuasheng.biz.calendar.model

/**
 * @ClassName SearchResponse
 */
class SearchResponse {
    var code: Int?=0
    var contactData: MutableList<CalendarContactItem>? = null//联系人
    var dutyDescData: MutableList<CalendarContactItem>? = null//职务
    var resignedStaffData: MutableList<CalendarContactItem>? = null//离职人员
    var sessionData: MutableList<CalendarContactItem>? = null//话题
}
