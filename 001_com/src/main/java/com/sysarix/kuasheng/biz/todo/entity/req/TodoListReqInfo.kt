package com.sysarix.kuasheng.biz.todo.entity.req

import java.io.Serializable

/**
 * Desc :获取待办列表请求entity
 */
class TodoListReqInfo : Serializable {

    /**
     * 查询的类型:1>部门负责人（项目负责人、租管负责人看配置的内容）,2>普通员工 3>虚拟数据处理
     */
    var queryType: Int? = null

    /**
     * 待办事项类型id
     */
    var todoTypeId: Int? = null

    /**
     * 排序类型
     */
    var sortType: Int? = null
}
