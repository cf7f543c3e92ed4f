/*
 * A row for one recent contact. It reuses the normal structure item's binding but never shows
 * departments. updateItem records the position, sets the divider's visibility and requests that
 * contact's data by index. The view model pushes the data back through onItemDataChanged, which
 * fills a ContactsItemInfoBean and renders it with the same helper the structure rows use. A tap
 * anywhere on the row sends the selection toggle.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsArchNormalItemViewBinding
import com.tencent.wemeet.module.companycontacts.model.ContactsItemInfoBean
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "company_contacts")
class ArchRecentContactsItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MVVMStatefulView {
    private val binding: WmCompanyContactsArchNormalItemViewBinding =
        WmCompanyContactsArchNormalItemViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays -1 until updateItem is called. It is only read for logging here.
     */
    private var pos = -1

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(11)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The listener is set on the row view itself, not on the select icon, so the toggle is not
        // limited to one child.
        setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            // toggle selection of this contact
            this.getViewModel().handle(395846)
        }
    }

    fun updateItem(pos: Int, isLastItem: Boolean) {
        this.pos = pos
        // Both branches assign the visibility, so a view updated again for another position does
        // not keep the previous divider state.
        binding.ivDivide.visibility = if(isLastItem) View.GONE else View.VISIBLE

        // ask the view model for the data of the contact at this position
        this.getViewModel().handle(421442, Variant.ofInt(pos))
    }

    /**
     * Every entry is treated as a person. isDept and deptText stay at the bean's defaults, and the
     * divider is left as updateItem set it.
     */
    @VMProperty(name = 885448)
    public fun onItemDataChanged(data: Variant.Map) {
        val info = ContactsItemInfoBean()
        info.selectType = data.getInt("RecentContactsItemInfoFields_kIntegerInfoSelectType")
        info.selectVisible = data.getBoolean("RecentContactsItemInfoFields_kBooleanInfoSelectBtnVisible")
        info.nameText = data.getString("RecentContactsItemInfoFields_kStringInfoNickname")
        info.jobTitleText = data.getString("RecentContactsItemInfoFields_kStringInfoJobTitle")
        // Builds the same four keys as ArchNormalItemView, with nick_name filled from the same
        // nickname field as nameText.
        info.user = Variant.ofMap().apply {
            this["app_id"] = data.getString("RecentContactsItemInfoFields_kStringInfoAppId")
            this["app_uid"] = data.getString("RecentContactsItemInfoFields_kStringInfoAppUid")
            this["nick_name"] = data.getString("RecentContactsItemInfoFields_kStringInfoNickname")
            this["avatar_token"] = data.getString("RecentContactsItemInfoFields_kStringInfoAvatarToken")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "avatar_token = ${this["avatar_token"]}", null, "unknown_file", "unknown_method", 0)
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "pos = $pos, selectType = ${info.selectType}", null, "unknown_file", "unknown_method", 0)
        // Because the binding type matches the normal item's binding, the structure row's
        // rendering helper can be reused unchanged.
        ContactsHelper.updateArchNormalItemUI(binding, info)
    }
}
