package com.sysarix.kuasheng.biz.todo.entity.req

import java.io.Serializable

/**
 * Desc : 创建待办请求entity
 */
class TodoCreateReqInfo : Serializable {

    /**
     * 结束时间
     */
    var endTime: String? = null

    /**
     * 反馈提醒类型：1，次日提醒，2：当日12点提醒，3：当下提醒,不传为不提醒
     */
    var feedbackRemindType: Int = 0

    /**
     * 图片code串（可以多图），表单传过来
     */
    var images: String? = null

    /**
     * 优先级
     */
    var priority: Int = 0

    /**
     * 提醒时间：-1：无提醒，0：当前，5：5分钟之前，以此类推，界面上只列出-1,0,5,30,60，其他不显示
     */
    var remindTime: Int = 0

    /**
     * 待办描述内容
     */
    var todoContent: String? = null

    /**
     * 反馈待办给对应的 qywx
     */
    var todoEmployeeNumber: String? = null

    /**
     * 反馈人（列表）
     */
    var todoEmployeeNumberList: List<String>? = null
}
