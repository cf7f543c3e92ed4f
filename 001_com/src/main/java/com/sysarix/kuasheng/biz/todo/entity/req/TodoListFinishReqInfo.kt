package com.sysarix.kuasheng.biz.todo.entity.req

import java.io.Serializable

/**
 * Desc : 获取已完结待办请求参数
 */
class TodoListFinishReqInfo: Serializable {

    /**
     * 第几页
     */
    var page: Int? = null

    /**
     * 每页数量
     */
    var pageSize: Int? = null

    /**
     * 待办事项归类id
     */
    var todoTypeId: Int? = null

    /**
     * 列表排序类型（1 截止时间<需求，默认传1或者不传> 2 创建开始时间>时间<内部> 3优先级<内部>）
     */
    var sortType: Int? = null

    /**
     * 列表是正序还是逆序排列（1 逆序<默认传1或者不传> 2 正序<内部>）
     */
    var sortDescOrDec: Int? = null

    /**
     * 员工工号：不传给本人，传给Y领导的下面的人
     */
    var employeeNumber: String? = null
}
