/*
 * Employee row for sync, stored under the table name below; Gson reads most of its fields from
 * single-letter JSON keys.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

import com.google.gson.annotations.SerializedName

class EmployeeSyncItem {
    companion object{
        const val TABLE_NAME = "select_contacts_employee"
    }

    @SerializedName("a")
    var employeeName: String? = null //名称

    @SerializedName("b")
    var duty: String? = null //职务

    @SerializedName("c")
    var imUserId: Long? = null //用户IMID

    @SerializedName("d")
    var employeeNumber: String = ""//用户ID

    @SerializedName("e")
    var departmentId: Long? = null// 部门ID

    @SerializedName("f")
    var departmentCode: String? = null //部门代码

    /**
     * Read from the key flag as an Int, unlike DeptSyncItem.flag, which is a String.
     */
    @SerializedName("flag")
    var flag: Int? = null //用户状态 0：正常 1移除或删除
}
