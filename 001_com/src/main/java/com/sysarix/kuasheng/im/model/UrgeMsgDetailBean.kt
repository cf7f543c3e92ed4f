/*
 * Holds read and unread counts, a type, a request time and nullable user lists.
 */
package com.sysarix.kuasheng.im.model

import com.sysarix.kuasheng.common.ui.model.BaseModel

class UrgeMsgDetailBean(val readCount: Int, val type: Int, val unreadCount: Int, val requestTime: Long,
    val readUserInfoList: List<UrgeMsgUserBean>?, val unreadUserInfoList: List<UrgeMsgUserBean>?, val userInfoList: List<UrgeMsgUserBean>?):
    BaseModel() {
}
