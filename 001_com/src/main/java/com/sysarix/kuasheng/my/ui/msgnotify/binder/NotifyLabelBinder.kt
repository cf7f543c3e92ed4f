/*
 * Renders a plain String item as a label row: the binder inflates ItemNotifyLabelBinding
 * unattached and writes the string into tvLabel, so a BaseBinderAdapter can mix these headings
 * with other item types by class.
 */
package com.sysarix.kuasheng.my.ui.msgnotify.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.my.databinding.ItemNotifyLabelBinding

class NotifyLabelBinder : QuickViewBindingItemBinder<String, ItemNotifyLabelBinding>() {
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): ItemNotifyLabelBinding {
        return ItemNotifyLabelBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(holder: BinderVBHolder<ItemNotifyLabelBinding>, data: String) {
        holder.viewBinding.tvLabel.text = data
    }
}
