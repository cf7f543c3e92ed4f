/*
 * Holds one process-wide department list whose setter replaces the stored reference and whose
 * getter returns it, null until set.
 */
package com.sysarix.kuasheng.contacts.ui.organization

import com.sysarix.kuasheng.contacts.model.ContactDptModel

object DepartmentItemsManager {
    private var departmentItems: ArrayList<ContactDptModel>? = null//保存的部门列表
    fun getDepartmentItems() = departmentItems
    fun setDepartmentItems(departmentItems: ArrayList<ContactDptModel>?) {
        this.departmentItems = departmentItems
    }
}
