package com.sysarix.kuasheng.biz.todo.entity.req

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Desc : 待办id请求体
 */
@Parcelize
data class TodoIdReqInfo(var todoId: String? =null) : Parcelable
