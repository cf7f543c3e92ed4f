/*
 * One user entry in the urge lists; readTime and roleLevel default to zero when omitted.
 */
package com.sysarix.kuasheng.im.model

import com.sysarix.kuasheng.common.ui.model.BaseModel

class UrgeMsgUserBean(val atMemberFlag: Int, val id: Long, val readTime: Long = 0,
                      val userId: Long, val roleLevel: Int = 0, var clientName: String?,
                      var clientEmployeeNumber: String?) : BaseModel() {
}
