package com.sysarix.kuasheng.biz.calendar.model

import java.io.Serializable

/**
 * 日程标题中的加密字段：标题里以 $fieldName$ 占位
 */
class AuthField : Serializable {
    var fieldName: String? = null
    var fieldNameStr: String? = null
    var employeeNumber: String? = null
}
