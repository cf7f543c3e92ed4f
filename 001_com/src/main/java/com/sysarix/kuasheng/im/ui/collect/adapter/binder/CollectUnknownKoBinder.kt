/*
 * Fallback binder for saved entries of an unrecognised type. It inflates a fixed layout and binds
 * nothing from the item, so every such row looks the same whatever its data.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemBinderCollectUnknownBinding
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeUnknownItem
import com.sysarix.kuasheng.im.ui.collect.listenner.CollectItemClickListener

/**
 * 收藏未知类型
 */
class CollectUnknownKoBinder(itemClickListener: CollectItemClickListener) :
    CollectBaseBinder<CollectTypeUnknownItem, CollectUnknownKoBinder.ViewHolder>(itemClickListener) {

    override fun onCreateContentViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_binder_collect_unknown, parent, false)
        return ViewHolder(view)
    }

    /**
     * Intentionally empty: nothing in the row depends on the item, so a recycled holder needs no
     * reset.
     */
    override fun onBindContentViewHolder(
        holder: ViewHolder, baseHolder: CollectBaseViewHolder<ViewHolder>, item: CollectTypeUnknownItem
    ) {
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val mBinding: ItemBinderCollectUnknownBinding

        init {
            mBinding = ItemBinderCollectUnknownBinding.bind(itemView)
        }
    }
}
