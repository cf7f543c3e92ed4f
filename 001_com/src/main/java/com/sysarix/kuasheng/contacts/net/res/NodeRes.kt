/*
 * Serializable result for an expanded tree node: its icon string, child departments, child
 * contacts and a single expendDep department, all nullable.
 */
package com.sysarix.kuasheng.contacts.net.res

import com.sysarix.kuasheng.contacts.model.ContactDptModel
import com.sysarix.kuasheng.contacts.model.ContactModel
import java.io.Serializable

/**
 * 展开节点的数据结构
 */
class NodeRes : Serializable {
    /**
     * 图标
     */
    var icons: String? = null

    /**
     * 子部门
     */
    var deps: List<ContactDptModel> ? = null
    var expendDep : ContactDptModel ? =null

    /**
     * 子联系人
     */
    var cl: List<ContactModel> ? = null
}
