/*
 * Holds one department of the contact directory as a mutable model: its ids, parent link, names,
 * member counts and list display state, with item type 2 marking it among other BaseContact
 * entries.
 */
package com.sysarix.kuasheng.contacts.model

/**
 * 描述：通讯录部门列表实体类
 */

class ContactDptModel : BaseContact() {


    override fun getItemType(): Int
        = 2

    var isExpend = true
    var isLast: Boolean = false

    var departmentId: Long = 0
    var timetag: Long = 0
    var departmentName: String? = null
    var ownerName: String? = null
    var departmentNum: Int = 0
    var userNum: Int = 0
    /**
     * Defaults to 0, equal to ROOT_PARENT_DEPARTMENT_ID, so an unset parent reads as top level.
     */
    var parentId: Long = 0
    var isAuthority: Boolean = false
    var state: Int = 0
    var departmentRole: Int = 0
    var sort: Int = 0
    var ftUserNum: Int = 0
    var recyclerViewPosition:Int=0

    /**
     * 本月入职
     * Int default -1
     */
    var monthEntry: Int = -1
    /**
     * 本月离职
     * Int default -1
     */
    var monthResign: Int = -1
    /**
     * 入职后多少天内离职
     * Int default -1
     */
    var quitAfterCnt: Int = -1
    /**
     * 入职后多少天内离职 成员总和
     * Int default -1
     */
    var quitAfterCntAll: Int = -1
    /**
     * 本部门 本月入职
     * Int default -1
     */
    var deptMonthEntry: Int = -1
    /**
     * 本部门 本月离职
     * Int default -1
     */
    var deptMonthResign: Int = -1
    /**
     * 本部门下人员在职人数统计
     * Int default -1
     */
    var deptEmploying: Int = -1
    /**
     * 下级部门在职人数统计
     * Int default -1
     */
    var recursionEmploying: Int = -1

    /**
     * Like the counts above, these start at -1, keeping an unset value apart from a real count of
     * 0.
     */
    var ftMonthEntry: Int = -1
    var ftMonthResign: Int = -1
    var ftDeptMonthEntry: Int = -1
    var ftDeptMonthResign: Int = -1
    var ftQuitAfterCnt: Int = -1
    var ftQuitAfterCntAll: Int = -1

    companion object {
        const val ROOT_PARENT_DEPARTMENT_ID:Long = 0
    }

}
