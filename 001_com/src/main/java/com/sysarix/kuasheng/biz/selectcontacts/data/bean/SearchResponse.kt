/*
 * Groups search results into four nullable lists of ContactItem alongside a result code that
 * defaults to 0.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

class SearchResponse {
    var code: Int? = 0
    var sessionData: List<ContactItem>? = null
    var contactData: List<ContactItem>? = null
    var dutyDescData: List<ContactItem>? = null
    var resignedStaffData: List<ContactItem>? = null
}
