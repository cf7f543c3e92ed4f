/*
 * Adapts MultiType's ItemViewBinder to view binding: each holder wraps a binding inflated from
 * this subclass's generic type, and binding is handed to a subclass hook with the binding, item
 * and adapter position.
 */
package com.sysarix.kuasheng.common.ui.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.drakeet.multitype.ItemViewBinder
import com.sysarix.kuasheng.common.ui.utils.ViewBindingUtil

abstract class BaseItemViewBinder<T, VB : ViewBinding> : ItemViewBinder<T, ViewHolder<VB>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder<VB> {
        return ViewHolder<VB>(ViewBindingUtil.inflateWithGeneric(this, parent))
    }

    override fun onBindViewHolder(
        holder: ViewHolder<VB>,
        item: T,
    ) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer
        // bound to an adapter.
        onBindViewHolder(holder.binding, item, holder.bindingAdapterPosition)
    }

    abstract fun onBindViewHolder(
        binding: VB,
        item: T,
        position: Int,
    )

}
