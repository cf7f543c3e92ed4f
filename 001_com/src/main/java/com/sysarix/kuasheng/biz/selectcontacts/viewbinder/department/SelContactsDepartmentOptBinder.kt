/*
 * Binds one department row in the contact picker, adding a select-all checkbox and an expand arrow
 * on top of the base binding. The checkbox state comes from counting selected and disabled
 * contacts whose department code falls under both this row's code and a related code from the view
 * model's permission list. Tapping the checkbox waits for employee data, then adds or removes the
 * whole subtree's employees in SelectContactsManager. The arrow passes the row's item to the
 * constructor callback. The view model is looked up again on every bind from the hosting activity.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.department

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsDepartmentBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.department.SelContactsDepartmentViewModel
import com.sysarix.kuasheng.biz.selectcontacts.util.DeptUtil
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.log.KyLog

/**
 * expandClick is wired up only for rows whose item is expandable.
 */
class SelContactsDepartmentOptBinder(private val expandClick: ((DeptNodeItem) -> Unit)) : SelContactsDepartmentBinder() {

    override fun onBindViewHolder(binding: ItemSelContactsDepartmentBinding, item: DeptNodeItem, position: Int) {
        super.onBindViewHolder(binding, item, position)
        // The cast throws if the view's lifecycle owner is not a ComponentActivity; viewModels()
        // gives the activity-scoped instance, so every row shares one view model.
        val parentActivity = binding.root.context.asLifecycleOwner as ComponentActivity
        updateSelAll(binding, item, parentActivity.viewModels<SelContactsDepartmentViewModel>().value)
        updateExpandUI(item, binding)
    }

    private fun updateSelAll(binding: ItemSelContactsDepartmentBinding, item: DeptNodeItem, viewModel: SelContactsDepartmentViewModel) {
        //对于禁选
        val departmentCode = with(DeptUtil) { item.departmentCode?.addDeptComma() }
        // Listeners are cleared on every early return so a recycled row does not keep the previous
        // item's click handler.
        if (departmentCode == null) {
            binding.imgSelect.isSelected = false
            binding.imgSelect.isEnabled = false
            binding.touchCheck.setOnClickListener(null)
            return
        }


        if (item.userNum == 0) {
            binding.imgSelect.isSelected = false
            binding.imgSelect.isEnabled = false
            binding.touchCheck.setOnClickListener(null)
            return
        }
        //与当前部门存在上下级关系的可选部门
        val parents = if (departmentCode.isNotBlank()) {
            // Permission codes go through the same comma helper as departmentCode so that prefix
            // checks compare like with like; a code is kept when either code is a prefix of the
            // other, so both ancestors and descendants match.
            viewModel.permissionDepartmentCodes.mapNotNull {
                with(DeptUtil) { it?.addDeptComma() }
            }.filter {
                departmentCode.startsWith(it) || it.startsWith(departmentCode)
            }
        } else null

        //已选联系人中,属于当前部门且在某个可选部门之下的人数
        val selCount = if (departmentCode.isNotBlank()) {
            // If no permission code matches, parents is empty, any() is false and nothing is
            // counted.
            SelectContactsManager.contacts.count {
                (it.value.departmentCode?.startsWith(departmentCode) == true
                        && parents?.any { parent ->
                    //tag必须要匹配 code
                    it.value.departmentCode?.startsWith(parent) == true
                } == true)
            }
        } else 0

        // Merging into a HashSet means a contact found in both maps is counted once.
        val disableCount = if (departmentCode.isNotBlank()) {
            (SelectContactsManager.disableMap.values + SelectContactsManager.selectedMap.values).toHashSet().count {
                ((it?.departmentCode?.startsWith(departmentCode) == true)
                        && parents?.any { parent ->
                    it?.departmentCode?.startsWith(parent) == true
                } == true)
            }
        } else 0

        //选中数与禁选数之和达到部门人数即为全选
        val isSelAll = selCount > 0 && (item.userNum ?: 0) <= selCount + disableCount
        // Example: userNum 10, selCount 7, disableCount 3 gives 10 <= 10, so the row shows as
        // fully selected; with selCount 0 it never does.
        if (isSelAll) {
            binding.imgSelect.isSelected = true
            binding.imgSelect.isEnabled = true
            binding.imgSelect.isChecked = false
        } else {
            binding.imgSelect.isChecked = selCount > 0
            binding.imgSelect.isSelected = false
            // Example: userNum 5 and disableCount 5 leaves the checkbox disabled.
            binding.imgSelect.isEnabled = (item.userNum ?: 0) > disableCount
        }

        binding.touchCheck.setOnClickListener {
            // The selection change only runs once the view model reports that employees are ready.
            viewModel.getEmployeesReady {
                val allEmployees = item.treeInfo?.getAllEmployees()
                if (allEmployees != null) {
                    // A fully selected row toggles to clearing every employee in the subtree.
                    if (binding.imgSelect.isSelected) {
                        SelectContactsManager.removeAll(allEmployees)
                    } else {
                        //部分选中,或不选,先全选上
                        if (binding.imgSelect.isChecked) {
                            // Example: userNum 10, 6 selectable employees and disableCount 3 gives
                            // 10 > 9, so the partial selection is cleared and logged instead of
                            // filled.
                            if ((item.userNum ?: 0) > allEmployees.count { !SelectContactsManager.isDisable(it) } + disableCount) {
                                SelectContactsManager.removeAll(allEmployees)
                                KyLog.et(
                                    "contacts_data_err",
                                    "【组织${item.departmentName}:${item.departmentCode}，人数异常】错误," + allEmployees.joinToString(",") { it.employeeNumber ?: "" }
                                )
                            } else {
                                SelectContactsManager.putAll(allEmployees)
                            }
                        } else {
                            // An unselected row is always filled first; the count check afterwards
                            // only logs.
                            SelectContactsManager.putAll(allEmployees)
                            //部门人数大于可选人数与禁选人数之和
                            if ((item.userNum ?: 0) > allEmployees.count { !SelectContactsManager.isDisable(it) } + disableCount) {
                                //打日志分析
                                KyLog.et(
                                    "contacts_data_err",
                                    "【组织${item.departmentName}:${item.departmentCode}，人数异常】错误," + allEmployees.joinToString(",") { it.employeeNumber ?: "" }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateExpandUI(item: DeptNodeItem, binding: ItemSelContactsDepartmentBinding) {
        if (item.isExpend == true) {
            binding.ivRightNext.visibility = View.VISIBLE
            binding.touchNext.setOnClickListener { expandClick(item) }
        } else {
            binding.ivRightNext.visibility = View.GONE
            // Clearing the listener keeps a recycled row from expanding the previous item.
            binding.touchNext.setOnClickListener(null)
        }
    }


}
