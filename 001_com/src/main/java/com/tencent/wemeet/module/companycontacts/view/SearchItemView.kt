/*
 * Shows one contact as a row whose layout is inflated into this ConstraintLayout and filled by
 * ContactsHelper.updateArchNormalItemUI. Taps on the select icon and on the info area are passed
 * to two optional callbacks, which are read only when a tap happens, so they can be set at any
 * time after the view is built.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsArchNormalItemViewBinding
import com.tencent.wemeet.module.companycontacts.model.ContactsItemInfoBean
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "company_contacts")
class SearchItemView : ConstraintLayout {

    /**
     * Inflated with this view as parent, so the row layout is attached as children while the view
     * is being built.
     */
    private val binding =
        WmCompanyContactsArchNormalItemViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is the only constructor, and it takes XML attributes; onFinishInflate, which sets up
     * ellipsizing and clicks, runs only when the view is inflated from XML.
     */
    constructor(
        context: Context, attrs: AttributeSet
    ) : super(context, attrs)

    fun updateItem(itemInfo: ContactsItemInfoBean) {
        ContactsHelper.updateArchNormalItemUI(binding, itemInfo)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.tvName.ellipsize = TextUtils.TruncateAt.MIDDLE
        binding.tvJobTitle.ellipsize = TextUtils.TruncateAt.MIDDLE

        // Reports the icon's isSelected as it stands at tap time; this class never toggles it, so
        // the value is whatever was last set on the icon.
        binding.ivSelect.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            itemSelectCallback?.invoke(binding.ivSelect.isSelected)
        }

        binding.clContactsItemInfo.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            itemClickCallback?.invoke()
        }
    }


    /**
     * While null, a tap on the info area is logged and nothing else happens.
     */
    var itemClickCallback: (() -> Unit)? = null

    var itemSelectCallback: ((Boolean) -> Unit)? = null
}
