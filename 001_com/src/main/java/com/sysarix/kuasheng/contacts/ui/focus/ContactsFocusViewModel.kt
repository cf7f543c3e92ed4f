/*
 * Loads focus data from ContactRepository, marks the members of the leader and system groups and
 * the virtualVo list, and flattens them into the single items list the view renders.
 * editStatusReloadItems is the only place items is rebuilt. initData, onExpandClick and
 * removeNotDefaultFocusItem each call it, and a caller that changes editStatus must call it too.
 * In edit mode every member is listed; otherwise only members whose isFollow is true. addFocus,
 * cancelFocus and cancelTips send changes to the repository, and of these only cancelTips updates
 * LiveData itself.
 */
package com.sysarix.kuasheng.contacts.ui.focus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelItem
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.model.SpecialAllFollowerVO
import com.sysarix.kuasheng.contacts.model.SpecialFocusMember
import com.sysarix.kuasheng.contacts.model.SpecialRuleGroupVO
import com.sysarix.kuasheng.contacts.net.api.ContactRepository
import com.sysarix.kuasheng.contacts.ui.viewbinder.ContactsNoData
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class ContactsFocusViewModel : ViewModel() {

    val repository = ContactRepository()

    val editStatus = MutableLiveData<Boolean>()
    private val info = MutableLiveData<SpecialAllFollowerVO>()
    /**
     * A header row for leaderVO, built once in initData and starting expanded; because reloads
     * reuse this object, its isExpand state survives each rebuild.
     */
    var leaderGroup: SpecialRuleGroupVO? = null

    private val _items = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>> = _items

    private val _tips = MutableLiveData<Boolean>()
    val tips: LiveData<Boolean> = _tips

    fun initData() {
        viewModelScope.launch {
            val result = repository.getFocus()
            if (!result.success) {
                result.showWarnMsg("请求失败")
                return@launch
            }

            // info is set first because leaderGroup reads info.value; on the main dispatcher of
            // viewModelScope the new value is readable at once.
            info.value = result.data
            leaderGroup = SpecialRuleGroupVO(
                groupName = "上级领导",
                icon = info.value?.leaderIcon,
                employeeNumbers = info.value?.leaderVO?.mapNotNull { it.employeeNumber },
                specialFollowerVOS = info.value?.leaderVO,
            ).apply { isExpand = true }

            // These flags change the member objects inside info, so they carry into every later
            // reload and into getFocusList.
            info.value?.apply {

                leaderVO?.forEach {
                    it.visibleLevel = 1
                }

                sysVo?.flatMap {
                    it.specialFollowerVOS ?: emptyList()
                }?.forEach {
                    it.visibleLevel = 1
                }
                virtualVo?.forEach {
                    it.isBoldText = true
                }
            }//过滤掉level 展示 显示到职务级别


            editStatusReloadItems()
        }
    }

    /**
     * Followed members are collected in the order leader, person, virtual, system; a member found
     * in two sources appears twice, and the result is empty before data loads.
     */
    fun getFocusList(): List<SpecialFocusMember> {
        val newData = ArrayList<SpecialFocusMember>()
        info.value?.apply {

            leaderVO?.apply {
                newData.addAll(filter { it.isFollow == true })
            }

            personVO?.apply {
                newData.addAll(filter { it.isFollow == true })
            }

            virtualVo?.apply {
                newData.addAll(filter { it.isFollow == true })
            }

            sysVo?.apply {
                newData.addAll(flatMap { it.specialFollowerVOS ?: emptyList() }.filter { it.isFollow == true })
            }
        }

        return newData
    }

    fun editStatusReloadItems() {
        val data = ArrayList<Any>()
        info.value?.run {
            // The tip shows unless tipStatus is exactly 0, so a null status also shows it.
            _tips.value = tipStatus == null || tipStatus != 0

            //默认关注
            data.add(GlobalLabelItem(text = "默认关注"))
            //领导
            val leaderData = if (editStatus.value == true) leaderVO else leaderVO?.filter { it.isFollow == true }
            // The leader header is added only when it has rows to show; when it is collapsed, only
            // the header appears.
            if (!leaderData.isNullOrEmpty()) {
                leaderGroup?.let {
                    data.add(it)
                    if (it.isExpand) {
                        data.addAll(leaderData!!)
                    }
                }
            }

            //系統
            sysVo?.forEach {
                // Each system group is its own header under the same rule, e.g. an expanded group
                // with three members, one followed, outside edit mode yields the header plus one
                // row.
                val sysData = if (editStatus.value == true) it.specialFollowerVOS else it.specialFollowerVOS?.filter { follow -> follow.isFollow == true }
                if (!sysData.isNullOrEmpty()) {
                    data.add(it)
                    if (it.isExpand) {
                        data.addAll(sysData!!)
                    }
                }
            }

            //虚拟人数据
            val virtualData = if (editStatus.value == true) virtualVo else virtualVo?.filter { it.isFollow == true }
            // Virtual members get no header and ignore expansion, so an empty filtered list adds
            // nothing.
            if (virtualData != null) {
                data.addAll(virtualData)
            }

            //特别关注
            data.add(GlobalLabelItem(text = "特别关注"))
            // Person entries are listed in both modes and are each marked as not default-focus
            // before being added.
            personVO?.forEach {
                it.isDefaultFocusMember = false
                data.add(it)
            }
            if (personVO.isNullOrEmpty())
                data.add(ContactsNoData(R.mipmap.icon_contacts_comm_no_data, "暂无特别关注"))
        }
        _items.value = data
    }

    fun onExpandClick(item: SpecialRuleGroupVO, position: Int) {
        // The group is flipped in place; for the leader this is leaderGroup, and for system groups
        // it is the object inside info.
        item.isExpand = !item.isExpand
        editStatusReloadItems()
    }

    fun addFocus(employeeNumbers: List<String>, isNewAdd: Boolean = false, callback: ((success: Boolean) -> Unit)?) {
        viewModelScope.launch {
            val result = repository.addFocus(employeeNumbers)
            if (!result.success) {
                result.showWarnMsg("请求失败")
                callback?.invoke(false)
                return@launch
            }

            ToastUtil.showComplete("关注成功")
            callback?.invoke(true)
        }
    }

    fun cancelFocus(item: SpecialFocusMember, callback: (isSucc: Boolean) -> Unit) {
        viewModelScope.launch {
            // A member with a null employeeNumber is sent as an empty string.
            val result = repository.removeFocus(listOf(item.employeeNumber.orEmpty()))
            if (!result.success) {
                result.showWarnMsg()
                return@launch
            }

            // Only the local flag changes; items is not rebuilt here, so the caller refreshes
            // through the callback.
            item.isFollow = false
            ToastUtil.showComplete("取消成功")
            callback(true)
        }
    }

    fun cancelTips() {
        viewModelScope.launch {
            val result = repository.updateFocusTips()
            if (!result.success) {
                result.showWarnMsg()
                return@launch
            }

            _tips.value = false
        }
    }

    fun isSysItem(item: SpecialFocusMember): Boolean {
        // True only when virtualVo holds an element equal to item.
        return info.value?.virtualVo?.contains(item) == true
    }

    fun removeNotDefaultFocusItem(item: SpecialFocusMember) {
        info.value?.apply {
            // personVO is replaced by a copy with the first equal entry removed, and then the list
            // is rebuilt.
            personVO = personVO?.toMutableList()?.apply {
                remove(item)
            }
        }
        editStatusReloadItems()
    }
}
