package com.sysarix.kuasheng.biz.todo.entity.req

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Desc : 待办分页请求
 */
@Parcelize
data class TodoPageReqInfo(
        // 查询类型
        var queryListType: Int = 0,
        // 每页item个数
        var pageSize: Int = 0,
        // 第几页
        var pageCount: Int = 0,
        // 是否查询完结清单列表
        var queryFinishStatus: Boolean = false
) : Parcelable
