/*
 * Adapter base that gives subclasses a small inflater bound to the parent view group, so each view
 * type's holder is built from a layout id. Inflated views are not attached to the parent unless
 * the inflater is created with attachToParent set.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * @param <T> :RecycleView ViewHolder 绑定的实体 Bean
 */
abstract class MultiTypeBindableAdapter<T : Any> @JvmOverloads constructor(data: MutableList<T> = ArrayList()) : BaseBindableAdapter<T>(data) {

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): BindableViewHolder<T> {
        return createViewHolder(SimpleLayoutInflater(parent), viewType)
    }

    protected abstract fun createViewHolder(inflater: SimpleLayoutInflater, viewType: Int): BindableViewHolder<T>

    class SimpleLayoutInflater(private val viewParent: ViewGroup, private val attachToParent: Boolean = false) {
        fun inflate(@LayoutRes layoutId: Int): View {
            return LayoutInflater.from(viewParent.context).inflate(layoutId, viewParent, attachToParent)
        }
    }

}
