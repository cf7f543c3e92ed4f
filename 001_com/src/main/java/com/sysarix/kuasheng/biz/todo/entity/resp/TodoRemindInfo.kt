/*
 * Holds a to-do reminder's details as a Serializable object; its numeric fields are nullable and
 * default to zero.
 */
package com.sysarix.kuasheng.biz.todo.entity.resp

import java.io.Serializable

class TodoRemindInfo:Serializable {
    var todoVersion: Int? = 0

    /** 待办id  */
    var todoId: String? = null

    /** 待办内容  */
    var todoContent: String? = null

    /** 计划结束时间  */
    var endTime: Long? = 0

    var remindTime: Long? = 0

    var sendTime: Long? = 0
}
