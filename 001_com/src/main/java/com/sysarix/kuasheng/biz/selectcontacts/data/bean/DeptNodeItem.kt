/*
 * Describes one department in the contact picker tree, and links it both ways to its loaded
 * contents. Setting child stores the DeptNodeInfo and sets that DeptNodeInfo's selfInfo to this
 * item. That in turn sets parent on each department already in its deps. So a single assignment to
 * child wires the link down to the contents and back up from each sub-department.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsDeptTree

data class DeptNodeItem(var departmentId: String? = null, // 部门id
                        var ownerName: String? = null,     // 部门负责人
                        var departmentName: String? = null,  // 部门名称
                        var departmentCode: String? = null,  // 部门编码
                        var parentId: String? = null,  // 父部门id
                        var userNum: Int? = null,      // 人员数量
                        var departmentNum: Int? = null,      // 下级部门数量
                        var state: Int? = null,       //  部门状态
                        var timetag: Long? = null,   // 时间戳
                        var sort: Int? = null,        // 排序号
                        var isExpend: Boolean? = false,     //  部门是否展开
                                                            //  null 不需要判断  false 不展开， true 展开
                        var departmentRole: Int? = null

) : SelContactItem {
    var treeInfo: SelContactsDeptTree? = null

    var recyclerViewPosition: Int = 0

    var child: DeptNodeInfo? = null
        set(value) {
            field = value
            value?.selfInfo = this
        }
    var parent: DeptNodeItem? = null
}
