/*
 * Groups employees into a department tree and keeps each contact in a bucket keyed by imUserId.
 * putAllEmployees adds a user to a node found in allTreeMap by full code, or walks from a
 * top-level root through SelContactsDeptTree.put, which builds the path and registers the leaf.
 * get walks the same path to find a node.
 */
package com.sysarix.kuasheng.biz.selectcontacts.helper

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptContactItem
import com.sysarix.kuasheng.biz.selectcontacts.util.DeptUtil
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.log.KyLog

/**
 * 通讯录选人
 * 部门树具体构成帮助类
 */
class SelContactsDeptHelper {

    /** key:一级部门编码 */
    var tree: HashMap<String, SelContactsDeptTree> = HashMap()

    /** key:部门完整编码 */
    var allTreeMap: HashMap<String, SelContactsDeptTree> = HashMap()

    /** 员工分桶，key 为 imUserId */
    val employeeBucket: HashMap<Long, ContactItem> by lazy { HashMap() }


    fun putAllEmployees(employees: List<DeptContactItem>?) {
        // Members with a null imUserId, or a null or blank department code, are skipped entirely.
        employees?.forEach { member ->
            member.imUserId?.let { imUserId ->
                member.departmentCode?.let codeLet@{ code ->
                    if (code.isBlank()) {
                        return@codeLet
                    }

                    // 优先使用选到的数据
                    if (employeeBucket[imUserId] == null) {
                        // The first record kept for an imUserId wins, and a cached contact under
                        // contact_<id> takes precedence over the member.
                        val cacheContact =
                            SelectContactsManager.contacts["contact_$imUserId"] as ContactItem?

                        employeeBucket[imUserId] = cacheContact ?: member
                    }

                    // 已有该部门节点时直接放入
                    allTreeMap[code]?.apply {
                        putUserId(imUserId)
                        // Skips to the next member, because the node already exists and needs no
                        // path walk.
                        return@forEach
                    } ?: let {
                        val keySplit = DeptUtil.getKeySplit(code)
                        keySplit?.getOrNull(0)?.let { firstLevel ->
                            val children = tree.getOrPut(firstLevel) {
                                // Level 0 matches index 0 of the split code, and sharing this
                                // helper lets every node reach the bucket and allTreeMap.
                                SelContactsDeptTree(level = 0, parent = null, selContactsDeptHelper = this@SelContactsDeptHelper)
                            }

                            children.put(keySplit, imUserId, code)
                        }

                        // Such members stay in the bucket but join no node.
                        if (keySplit?.getOrNull(0) == null) {
                            KyLog.d("sel_contacts_code_null", member.toJson())
                        }

                    }
                }
            }
        }
    }


    /**
     * @param departmentCode 部门节点编码
     * @return 部门树
     */
    operator fun get(departmentCode: String?): SelContactsDeptTree? {
        val keySplit = DeptUtil.getKeySplit(departmentCode)
        return keySplit?.getOrNull(0)?.let { firstLevel ->
            tree[firstLevel]?.get(keySplit)
        }

    }
}
