package com.sysarix.kuasheng.biz.todo.entity.req

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Desc : 待办完结请求entity
 */
@Parcelize
class TodoCompleteReqInfo(var todoId: String? = null) : Parcelable
