/*
 * Holds one organization node for selection, with both an id/name pair and a
 * departmentId/departmentName pair, a parentId link upward, and childrenNode holding nested nodes
 * of the same type.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

import java.io.Serializable

/**
 * Every field is nullable with a null default, so a node may carry only one of the two id/name
 * pairs.
 */
data class ContactSelOrganizationTreeInfo(

    /**
     * 部门ID
     */
    var id: Long? = null,
    var departmentId: Long? = null,

    /**
     * 名称
     */
    var name: String? = null,
    /**
     * 部门名称
     */
    var departmentName: String? = null,
    /**
     * 父级公司或者部门
     */
    var parentId: Long? = null,
    /**
     * 部门编号
     */
    var departmentCode: String? = null,

    /**
     * 部门路由
     */
    var departmentRoute: String? = null,

    /**
     * 部门id路由
     */
    var departmentIdRoute: String? = null,
    var childrenNode: List<ContactSelOrganizationTreeInfo>? = null,
) : Serializable
