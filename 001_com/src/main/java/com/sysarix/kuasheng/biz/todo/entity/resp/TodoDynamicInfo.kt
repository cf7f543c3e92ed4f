/*
 * Serializable entry in a to-do's dynamics list that pairs a to-do id and its text with the
 * author's identity, a creation time and an isEnd flag.
 */
package com.sysarix.kuasheng.biz.todo.entity.resp

import com.sysarix.kuasheng.common.kit.util.StringUtils
import java.io.Serializable

class TodoDynamicInfo : Serializable {

    var todoId: String? = null

    var dynamicContent: String? = null

    var employeeNumber: String? = null

    var openId: String? = null

    var imUserId: String? = null
        get() {
            // A null or empty id reads as "0"; the stored field is unchanged.
            if (StringUtils.isNullOrEmpty(field)) {
                return "0"
            }
            return field
        }
    var creationDate: Long?= 0

    var isEnd : Boolean?= false

}
