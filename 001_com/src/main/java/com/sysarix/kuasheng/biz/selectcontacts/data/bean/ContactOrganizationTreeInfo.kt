/*
 * Holds one department node that links two ways: parentId points up to a parent's id, and children
 * nests child nodes of the same type, so one root node carries its whole subtree.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so any of them may be absent.
 */
data class ContactOrganizationTreeInfo(
    /**
     * 部门ID
     */
    var id: Long? = null,
    /**
     * 部门名称
     */
    var name: String? = null,
    /**
     * 负责人
     */
    var chargeName: String? = null,
    /**
     * 职位
     */
    var dutyName: String? = null,
    /**
     * 上级组织
     */
    var parentId: Long? = null,
    /**
     * 部门编号
     */
    var departmentCode: String? = null,
    /**
     * 当前部门员工数
     */
    var employeeNum: Int? = null,
    /**
     * 层级
     */
    var level: Int? = null,
    /**
     * 下级部门数
     */
    var subDepartmentNum: Int? = null,
    /**
     * 是否可选
     */
    var canSelected: Int? = null,
    var children: List<ContactOrganizationTreeInfo>? = null
) : Serializable
