package com.sysarix.kuasheng.biz.todo.entity.resp

import java.io.Serializable

/**
 * 待办详情“其他信息”的一行：key 名称，value 内容
 */
data class ExtendedContentListBean(
    var key: String? = null,
    var value: String? = null,
) : Serializable
