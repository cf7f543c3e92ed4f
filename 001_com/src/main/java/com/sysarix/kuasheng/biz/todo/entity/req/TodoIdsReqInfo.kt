package com.sysarix.kuasheng.biz.todo.entity.req

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Desc : 多个待办id请求entity
 */
@Parcelize
data class TodoIdsReqInfo(var todoIds:List<String>? = null) : Parcelable
