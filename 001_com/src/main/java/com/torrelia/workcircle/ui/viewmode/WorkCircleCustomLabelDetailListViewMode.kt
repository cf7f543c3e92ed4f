/*
 * Loads one custom visible-personnel label by id, keeps its member list sorted with a list of
 * index characters, and sends delete and update requests for that label. A successful load
 * publishes the label, takes its employees as employeeList and runs sortData. sortData publishes
 * the sorted members with their index characters through mutableSortList, then rewrites
 * employeeList in place. addEmploys and removeEmploy change employeeList and sort again, so they
 * only take effect after a load has set employeeList. Every request closes the loading dialog on
 * the main thread and shows the server message as a warning if it fails.
 */
package com.torrelia.workcircle.ui.viewmode

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.torrelia.workcircle.bean.CustomLabelDetailMutBean
import com.torrelia.workcircle.bean.CustomVisiblePersonnelLabel
import com.torrelia.workcircle.bean.VisiblePersonnelLabelMember
import com.torrelia.workcircle.data.net.WorkCircleRepository
import com.torrelia.workcircle.utils.CharComparator
import com.torrelia.workcircle.utils.SortUtil
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.viewmodel.BaseViewModel
import com.sysarix.kuasheng.common.ui.loading.LoadingDialogHelper
import java.util.Collections

class WorkCircleCustomLabelDetailListViewMode(application: Application) :
    BaseViewModel(application) {

    private val repository: WorkCircleRepository =
        WorkCircleRepository()


    var visiblePersonnelCustomLabel: MutableLiveData<CustomVisiblePersonnelLabel> = MutableLiveData()

    //所有员工列表
    var employeeList: MutableList<VisiblePersonnelLabelMember>? = null

    //A-Z
    var chars: MutableList<Char>? = null

    //删除标签成功
    var deleteLabelSuccess: MutableLiveData<Boolean> = MutableLiveData()

    //更新标签成功
    var updateLabelSuccess: MutableLiveData<Boolean> = MutableLiveData()

    //可见人员标签成员
    var mutableSortList: MutableLiveData<CustomLabelDetailMutBean> = MutableLiveData()

    fun requestVisiblePersonCustomLabel(labelId: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("labelId", labelId)
        viewModelScope.request({ repository.requestVisiblePersonCustomLabel(jsonObject) }, {
            onSuccess = { it ->
                launchOnMain {
                    LoadingDialogHelper.dismissLoadingDialog()
                    if (it != null) {
                        visiblePersonnelCustomLabel.value = it
                        // The cast does not copy, so employeeList is the same list object as the
                        // published label's employees, and later sorting or edits change that
                        // label's list too.
                        employeeList = visiblePersonnelCustomLabel.value?.employees as MutableList<VisiblePersonnelLabelMember>?
                        sortData()
                    }

                }
            }
            // A failure with a null message only closes the dialog, with no toast.
            onFailed = { _, msg ->
                launchOnMain {
                    LoadingDialogHelper.dismissLoadingDialog()
                    msg?.let {
                        ToastUtil.showWarn(it)
                    }
                }
            }
            onComplete = {}
        })
    }

    //建立索引的方法
    fun sortData() {
        if (employeeList == null) return
        // A set is used so that each index character appears only once, however many members share
        // it.
        val charactersSort = HashSet<Char>()
        val list: MutableList<VisiblePersonnelLabelMember> = SortUtil.sortMembers(employeeList, charactersSort)
        chars = ArrayList(charactersSort)
        // The characters' order comes from CharComparator, not from the set, because a HashSet has
        // no order.
        Collections.sort(chars, CharComparator())
        // Observers receive the new sorted list, not employeeList itself.
        mutableSortList.value = CustomLabelDetailMutBean(list, chars)
        // Clearing and refilling keeps the same list object, so the reference shared with the
        // label stays valid.
        employeeList!!.clear()
        employeeList!!.addAll(list)
    }

    fun requestDeleteCustomLabel(labelId: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("labelId", labelId)
        viewModelScope.request({ repository.requestDeleteCustomLabel(jsonObject) }, {
            onSuccess = { _ ->
                launchOnMain {
                    LoadingDialogHelper.dismissLoadingDialog()
                    deleteLabelSuccess.value = true
                }
            }
            onFailed = { _, msg ->
                launchOnMain {
                    LoadingDialogHelper.dismissLoadingDialog()
                    msg?.let {
                        ToastUtil.showWarn(it)
                    }
                }
            }
            onComplete = {}
        })
    }

    fun requestUpdateCustomLabel(
        labelId: Int,
        labelName: String,
        members: List<VisiblePersonnelLabelMember>
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("labelId", labelId)
        jsonObject.put("labelName", labelName)
        // openIds and imUserIds are filled from the same members in the same order, so index i of
        // both arrays refers to one member, and null ids are kept in place.
        val openIds = mutableListOf<Any?>()
        for (member in members) {
            openIds.add(member.openId)
        }
        val imUserIds = mutableListOf<Long?>()
        for (member in members) {
            imUserIds.add(member.imUserId)
        }
        jsonObject.put("openIds", openIds)
        jsonObject.put("imUserIds", imUserIds)
        viewModelScope.request({ repository.requestUpdateCustomLabel(jsonObject) }, {
            onSuccess = { _ ->
                launchOnMain {
                    LoadingDialogHelper.dismissLoadingDialog()
                    updateLabelSuccess.value = true
                }
            }
            onFailed = { _, msg ->
                launchOnMain {
                    LoadingDialogHelper.dismissLoadingDialog()
                    msg?.let {
                        ToastUtil.showWarn(it)
                    }
                }
            }
            onComplete = {}
        })
    }

    /**
     * A null or empty argument changes nothing and does not sort.
     */
    fun addEmploys(employees: MutableList<VisiblePersonnelLabelMember>?) {
        if (employees.isNullOrEmpty()) return
        // Before a successful load employeeList is null, so the new members are dropped and
        // sortData returns at once.
        employeeList?.addAll(employees)
        sortData()
    }

    fun removeEmploy(employee: VisiblePersonnelLabelMember?) {
        if (employee == null) return
        // Removal matches by the member's equals and removes only the first match. A member that
        // is not in the list still causes a sort and a new publish.
        employeeList?.remove(employee)
        sortData()
    }

}
