/*
 * Department row for sync, stored under the table name below. addChild builds an in-memory tree:
 * it sets the child's parent and appends the child to a private list, which child exposes
 * read-only.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

import com.google.gson.annotations.Expose

class DeptSyncItem {
    companion object{
        const val TABLE_NAME = "select_contacts_dept"
    }

    @Expose
    var id: Long = 0

    @Expose
    var chargeId: Long? = null //部门负责人id

    @Expose
    var parentId: Long? = null // 父ID

    @Expose
    var departmentCode: String? = null // 部门码

    @Expose
    var employNum: Long? = null

    @Expose
    var type: Int? = null // 类型

    @Expose
    var flag: String? = null // 用户状态 0：正常 1移除或删除

    var parent: DeptSyncItem? = null

    val child: List<DeptSyncItem>
        get() {
            return childList
        }

    fun addChild(item: DeptSyncItem) {
        item.parent = this
        childList.add(item)
    }

    /**
     * Duplicates are not checked, so adding the same item twice lists it twice.
     */
    private val childList: MutableList<DeptSyncItem> = arrayListOf()
}
