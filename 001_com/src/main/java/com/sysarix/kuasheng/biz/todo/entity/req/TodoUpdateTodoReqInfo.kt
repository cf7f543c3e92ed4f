package com.sysarix.kuasheng.biz.todo.entity.req

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Desc : 更新待办请求entity
 */
@Parcelize
data class TodoUpdateTodoReqInfo(
        var todoId: String? = null,
        var endTime: String? = null,
        var remindTime: Int? = null,
        var todoEmployeeNumberList: List<String>? = null,
        var todoContent: String? = null
) : Parcelable
