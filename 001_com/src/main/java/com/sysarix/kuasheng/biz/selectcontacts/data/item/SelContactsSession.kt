/*
 * Holds the state for one contact-picking flow, built from a SelectOption. Each collection is
 * created lazily on first access, and the string-keyed maps are LinkedHashMaps, so they iterate in
 * the order entries were added. clear() empties the bucket, contact, team, department and
 * organization maps and then tells every registered observer which bucket items were removed.
 * selectedMap, disablesMap and navigations are left as they are.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.item

import android.app.Activity

import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.OrganizationBean
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsConfirmWrap
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsDepartmentCache
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsDeptHelper

import java.lang.ref.SoftReference
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashSet
import java.util.LinkedHashMap


/** SelectContacts 的会话对象, 注意会话间的唯一性  */
class SelContactsSession(val option: SelectOption) {

    /** 二次确认数据  */
    var confirmWrap: SelContactsConfirmWrap? = null

    /**
     * One handler per action. EnumMap needs the enum class to type its keys, and it iterates in
     * declaration order.
     */
    val actionMap by lazy { EnumMap<SelAction, Function<*>>(SelAction::class.java) }
    /** 禁用联系人  */
    val disablesMap by lazy { LinkedHashMap<String, ContactItem?>() }
    val selectedMap by lazy { LinkedHashMap<String, ContactItem?>() }
    /**
     * Every selected-list item by key. clear() snapshots the values before emptying this map.
     */
    val allBuckets by lazy { LinkedHashMap<String, SelContactItem>() }

    val contacts by lazy { LinkedHashMap<String, ContactItem>() }

    /** Team信息  */
    val teams by lazy { LinkedHashMap<String, TeamItem>() }

    /** 部门节点(转交内部、下级、部门) tree数据  */
    val departments by lazy { LinkedHashMap<String, DeptNodeItem>() }

    /** 部门节点下组织机构数据(转交内部、下级、部门)  */
    val organizations by lazy { LinkedHashMap<String, OrganizationBean>() }

    /** 界面跳转缓存  */
    val navigations by lazy { LinkedHashMap<String, SoftReference<Activity>>() }

    /** 联系人信息变化要通知其它页面用的  */
    val contactSelObservers by lazy { HashSet<Function2<SelContactsChange, List<SelContactItem>, Unit>>() }
    /** keep 部门点击逻辑  */
    val deptTreeHelper by lazy { SelContactsDeptHelper() }
    /** keep 部门点击逻辑  */
    val departmentCache by lazy { SelContactsDepartmentCache() }

    val teamRoleTypeMap: Map<Long, Int> by lazy { LinkedHashMap<Long, Int>() }


    /** 通知观察者复位，清理数据  */
    fun clear() {
        // Copied first, because passing allBuckets.values itself would give observers an empty
        // view after the clear below.
        val removes = ArrayList(allBuckets.values)
        allBuckets.clear()
        contacts.clear()
        teams.clear()
        departments.clear()
        organizations.clear()
        // Observers run last, after every cache is empty. If nothing was in allBuckets, they are
        // still called, with an empty list.
        contactSelObservers.forEach { it(SelContactsChange.Remove, removes) }
    }
}
