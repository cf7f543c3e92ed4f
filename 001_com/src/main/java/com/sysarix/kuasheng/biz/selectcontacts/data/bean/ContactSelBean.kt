/*
 * Holds one selectable person with two identifiers, openId and imUserId, plus display fields;
 * every field is nullable and defaults to null.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

import java.io.Serializable

data class ContactSelBean(
    var openId: String? = null,
    var imUserId: Long? = null,
    //姓名
    var employeeName: String? = null,
    //工号
    var employeeNumber: String? = null,
    //头像
    var photoUrl: String? = null,
    //人员类型
    var sourceType: String? = null
) : Serializable
