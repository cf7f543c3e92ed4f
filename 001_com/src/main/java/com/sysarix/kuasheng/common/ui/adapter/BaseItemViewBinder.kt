/*
 * Base MultiType binder: it inflates the layout from layoutResId and wraps its data binding in the
 * shared ViewHolder. Each bind is passed to the typed onBindViewHolder with the cast binding and
 * the adapter position.
 */
package com.sysarix.kuasheng.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.drakeet.multitype.ItemViewBinder

abstract class BaseItemViewBinder<T, B : ViewDataBinding> : ItemViewBinder<T, ViewHolder>() {
    public override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The !! throws if DataBindingUtil.bind returns no binding for the inflated root.
        return ViewHolder(DataBindingUtil.bind(inflater.inflate(layoutResId(), parent, false))!!)
    }

    abstract fun onBindViewHolder(binding: B, item: T, position: Int)

    @LayoutRes
    abstract fun layoutResId(): Int
    public override fun onBindViewHolder(holder: ViewHolder, item: T) {
        onBindViewHolder(holder.binding as B, item, holder.adapterPosition)
    }
}
