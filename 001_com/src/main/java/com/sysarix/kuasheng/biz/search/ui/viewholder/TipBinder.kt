/*
 * Renders a search tip row: onCreateViewBinding inflates the layout without attaching it to the
 * parent, and convert copies the model's tip text into its single text view, keeping no state
 * between rows.
 */
package com.sysarix.kuasheng.biz.search.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.biz.search.databinding.ItemBinderSearchTipBinding
import com.sysarix.kuasheng.biz.search.model.TipModel

class TipBinder : QuickViewBindingItemBinder<TipModel, ItemBinderSearchTipBinding>() {
    override fun convert(holder: BinderVBHolder<ItemBinderSearchTipBinding>, data: TipModel) {
        holder.viewBinding.tvTip.text = data.tip
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): ItemBinderSearchTipBinding {
        return ItemBinderSearchTipBinding.inflate(layoutInflater, parent, false)
    }
}
