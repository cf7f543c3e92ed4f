/*
 * Builds a job-selection bottom sheet whose content is a ContactOrganizationDutyFragment
 * configured only through its arguments Bundle. When that fragment confirms, the selection goes to
 * the caller and the sheet closes.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization.dialog

import android.os.Bundle

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactOrganizationDutyInfo

class ContactOrganizationDutyDialog(
    departmentId: String? = null,
    isIncludeChild: Boolean = false,
    jobTypeList: ArrayList<ContactOrganizationDutyInfo> = arrayListOf(),
    dutyListNames: List<String>? = null,
    onConfirmListener: ((ArrayList<ContactOrganizationDutyInfo>) -> Unit)? = null
) : BottomSheetBaseDialogFragment<ContactOrganizationDutyFragment>(
    "请选择岗位",
    ContactOrganizationDutyFragment().apply {
        this.arguments = Bundle().apply {
            putString("departmentId", departmentId)
            putBoolean("isIncludeChild", isIncludeChild)
            // jobType is written only when the list is non-empty, so the fragment cannot tell an
            // empty list from no list.
            if (jobTypeList.isNotEmpty()) {
                putSerializable("jobType", jobTypeList)
            }

            if (dutyListNames != null) {
                // putStringArrayList accepts only ArrayList, hence the copy. A null list leaves
                // the ids key absent.
                putStringArrayList("ids", ArrayList(dutyListNames))
            }
        }
    }
) {
    init {
        // Wraps the caller's listener so that every confirm also dismisses the sheet, even when no
        // listener was passed.
        contentFragment.onConfirmListener = {
            onConfirmListener?.invoke(it)
            dismissAllowingStateLoss()
        }
    }
}
