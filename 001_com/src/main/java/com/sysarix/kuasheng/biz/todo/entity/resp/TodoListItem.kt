package com.sysarix.kuasheng.biz.todo.entity.resp

import java.io.Serializable

open class TodoListItem: Serializable {
    // 待阅读 、 待反馈 type:1
    // 即将到期 type:2
    // 已过期 type:3
    // 目前的群组type
    var groupType: Int = -1
    var groupName: String? = null
    // 日常待办
    var ksTodoItemVos: MutableList<TodoItem>? = null

    var isExpand: Boolean = true
}
