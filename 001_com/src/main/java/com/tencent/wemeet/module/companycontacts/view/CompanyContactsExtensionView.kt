/*
 * Wraps the contacts view as a home-tab page and forwards the tab's back presses and selection
 * changes to it, so the inner view decides how to handle them.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsExtensionViewBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.meeting.premeeting.home.IHomeTabBackPressedDispatcher
import com.tencent.wemeet.sdk.meeting.premeeting.home.IHomeTabPageSelectListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "company_contacts")
class CompanyContactsExtensionView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet),
    MVVMStatefulView,
    IHomeTabBackPressedDispatcher,
    IHomeTabPageSelectListener {

    private val binding = WmCompanyContactsExtensionViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(10)

    override fun handleBackPressed(): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
        // The Boolean from contactsView is returned to the dispatcher unchanged.
        return binding.contactsView.handleBackPressed()
    }

    override fun onHomeTabSelectChanged(selected: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "selected = $selected", null, "unknown_file", "unknown_method", 0)
        // Turns the tab index into a flag: only index 1 counts as selected, so 0 or 2 both pass
        // false.
        binding.contactsView.onHomeTabSelectChanged(selected == 1)
    }

}
