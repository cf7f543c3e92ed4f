/*
 * Serializable record of one person assigned to a to-do: name, number, ids, and a non-null status
 * that defaults to 0.
 */
package com.sysarix.kuasheng.biz.todo.entity.resp

import com.sysarix.kuasheng.common.kit.util.StringUtils
import java.io.Serializable

class TodoEmployeeInfo : Serializable {

    var id: String? = null

    var todoEmployeeName: String? = null

    var todoEmployeeNumber: String? = null

    var todoOpenId: String? = null
        get() {
            // Unlike the other models, the open id also falls back to "0" when it is null or
            // empty, not just the IM user id.
            if (StringUtils.isNullOrEmpty(field)) {
                return "0"
            }
            return field
        }

    var todoImUserId: String? = null
        get() {
            if (StringUtils.isNullOrEmpty(field)) {
                return "0"
            }
            return field
        }

    var todoStatus: Int = 0
}
