/*
 * A bottom sheet for choosing work types. Its content fragment is built with the department id,
 * the include-child flag and the preselected ids in its arguments. The init block connects the
 * fragment's confirm callback to the caller's listener.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization.dialog

import android.os.Bundle
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactOrganizationDutyInfo

/**
 * 工种的
 */
class ContactOrganizationWorkTypeDialog(
    departmentId: String? = null,
    isIncludeChild: Boolean = false,
    ids: ArrayList<String> = arrayListOf(),
    onConfirmListener: ((ArrayList<ContactOrganizationDutyInfo>) -> Unit)? = null
) : BottomSheetBaseDialogFragment<ContactOrganizationWorkTypeFragment>(
    title = "请选择工种",
    contentFragment = ContactOrganizationWorkTypeFragment().apply {
        arguments = Bundle().apply {
            putString("departmentId", departmentId)
            putBoolean("isIncludeChild", isIncludeChild)
            putStringArrayList("ids", ids)
        }
    }
) {

    init {
        contentFragment.apply {
            // The caller gets the chosen list first, then the sheet is dismissed, and
            // dismissAllowingStateLoss lets this happen even after state is saved.
            this.onConfirmListener = {
                onConfirmListener?.invoke(it)
                dismissAllowingStateLoss()
            }
        }
    }
}
