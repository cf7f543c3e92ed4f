package com.sysarix.kuasheng.biz.todo.entity.req

import java.io.Serializable

/**
 * Desc : 更新待办请求
 */
class TodoUpdateReqInfo: Serializable {

    /**
     * 待办事项id
     */
    var todoId: String? = null

    /**
     * 待办更新字段（1>文字+图片，2,反馈提醒，3，优先级，4，结束时间，5，提醒时间,6 删除图片,图片有）
     */
    var updateFieldType: Int? = null

    /**
     * 结束时间
     */
    var endTime: String? = null

    /**
     * 反馈提醒类型：1，次日提醒，2：当日12点提醒，3：当下提醒,不传为不提醒
     */
    var feedbackRemindType: Int? = null

    /**
     * 可批量提交的图片code，逗号分割
     */
    var images: String? = null

    /**
     * 优先级，1，2，3，4
     */
    var priority: Int? = null
    /**
     * 提醒时间
     */
    var remindTime: Int? = null

    /**
     * 待办状态变更字段（修改为0，未完成，修改为1，已完成）
     */
    var todoStatus: Int? = null
}
