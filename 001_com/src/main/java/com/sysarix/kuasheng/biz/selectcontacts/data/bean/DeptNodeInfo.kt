/*
 * Holds a department's loaded sub-departments and contacts, and links each sub-department back to
 * the owning item.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

data class DeptNodeInfo(var deps: MutableList<DeptNodeItem>? = null,
                        var cl: List<ContactItem>? = null,
                        var expendDep: DeptNodeItem? = null
) {
    var selfInfo: DeptNodeItem? = null
        set(value) {
            field = value
            // Only departments already in deps get the parent, so ones added to deps later keep
            // their old parent.
            deps?.forEach {
                it.parent = value
            }
        }

}
