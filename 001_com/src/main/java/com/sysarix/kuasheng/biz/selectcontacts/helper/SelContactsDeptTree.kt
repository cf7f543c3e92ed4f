/*
 * A department tree node that holds the user ids filed directly under it and its child nodes,
 * keyed by the next code part. A node at level n matches index n of the split code, so put and get
 * step down through codes[level + 1] until the last index equals the level.
 */
package com.sysarix.kuasheng.biz.selectcontacts.helper

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem

/**
 * 通讯录选人
 * 部门树节点
 */
class SelContactsDeptTree constructor(
    val level: Int,
    val parent: SelContactsDeptTree?,
    private val selContactsDeptHelper: SelContactsDeptHelper? = null,
) {
    /** 子部门，key 为下一级编码 */
    private val tree = HashMap<String, SelContactsDeptTree>()

    /** 本部门员工的 imUserId */
    private val employees = HashSet<Long>()

    /**
     * 获取所有子树的员工
     */
    fun getAllEmployees(): HashSet<ContactItem> {
        val employeesSet = HashSet<ContactItem>()
        // 获取该树的人员
        val employeeBucket = selContactsDeptHelper?.employeeBucket
        // Ids with no bucket entry are dropped, and so is every id when no helper is set, so the
        // !! below cannot fail.
        employees.filter {
            employeeBucket?.get(it) != null
        }.run {
            employeesSet.addAll(map {
                employeeBucket!![it]!!
            })
        }

        // 获取子树的人员
        if (tree.isNotEmpty()) {
            // 获取多树的员工
            val childEmployee = arrayListOf<ContactItem>()
            tree.values.forEach {
                childEmployee.addAll(it.getAllEmployees())
            }
            // Results are merged in a set, so a contact reached through several departments counts
            // once, by ContactItem equality.
            employeesSet.addAll(childEmployee)
        }
        return employeesSet
    }

    /**
     * @param codes 按层级拆分的部门编码
     */
    fun put(codes: List<String>, itemUserId: Long, itemDepartmentCode: String) {
        if (codes.lastIndex > level) {
            val key = codes[level + 1]
            val t = tree.getOrPut(key) {
                SelContactsDeptTree(level = level + 1, parent = this, selContactsDeptHelper = selContactsDeptHelper)
            }
            t.put(codes, itemUserId, itemDepartmentCode)
        } else if (codes.lastIndex == level) {
            // Example: parts [A, B, C] passed to root A create B at level 1 and C at level 2, and
            // the user lands in C.
            employees.add(itemUserId)

            val allTreeMap = selContactsDeptHelper?.allTreeMap
            if (allTreeMap != null && !allTreeMap.containsKey(itemDepartmentCode)) {
                allTreeMap[itemDepartmentCode] = this
            }
        }
    }
    
    fun putUserId(userId: Long) {
        employees.add(userId)
    }

    /**
     * @param codes 按层级拆分的部门编码
     */
    operator fun get(codes: List<String>): SelContactsDeptTree? {
        return if (codes.lastIndex > level) {
            val key = codes[level + 1]
            tree[key]?.get(codes)
        } else if (codes.lastIndex == level) {
            this
        } else {
            // A code shorter than this node's level has no match here.
            null
        }
    }
}
