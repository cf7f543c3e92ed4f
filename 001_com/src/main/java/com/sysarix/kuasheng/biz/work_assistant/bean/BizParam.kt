/*
 * Serializable holder of four nullable strings, all null by default.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import java.io.Serializable

class BizParam : Serializable{
    var url: String? = null
    var meetingNumber: String? = null
    var templateCode: String? = null
    var detailsId: String? = null
}
