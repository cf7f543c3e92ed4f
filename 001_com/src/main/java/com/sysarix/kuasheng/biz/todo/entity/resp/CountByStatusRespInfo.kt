/*
 * Carries three string-typed counts, handle, ongoing and my, on top of BaseModel's fields.
 */
package com.sysarix.kuasheng.biz.todo.entity.resp

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 *
 * 待办计数返回信息实体类
 */
open class CountByStatusRespInfo : BaseModel() {
    var handle: String? = null

    var ongoing: String? = null

    var my: String? = null
}
