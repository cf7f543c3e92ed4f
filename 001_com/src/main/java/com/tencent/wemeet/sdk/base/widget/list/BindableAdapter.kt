/*
 * Builds view holders for BaseBindableAdapter from a ViewHolderCreator or from a lambda that wraps
 * a view into a holder. The two lambda constructors adapt that lambda to a ViewHolderCreator, and
 * createViewHolderInternal passes every onCreateViewHolder call to the stored creator.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

open class BindableAdapter<T : Any> : BaseBindableAdapter<T> {
    private val mViewHolderCreator: ViewHolderCreator<T>

    constructor(
        viewHolderCreator: ViewHolderCreator<T>,
        data: MutableList<T> = mutableListOf(),
    ) : super(data) {
        this.mViewHolderCreator = viewHolderCreator
    }

    /**
     * Inflates layoutId into parent without attaching it, once for each holder created; viewType
     * is ignored.
     */
    constructor(
        viewHolderCreator: (view: View) -> BindableViewHolder<T>,
        @LayoutRes layoutId: Int,
        data: MutableList<T> = mutableListOf()
    ) : this(object : ViewHolderCreator<T> {
        override fun create(parent: ViewGroup, viewType: Int): BindableViewHolder<T> {
            return viewHolderCreator(
                LayoutInflater.from(parent.context).inflate(
                    layoutId, parent, false
                )
            )
        }
    }, data)

    /**
     * Each create call passes the same given view to the lambda, whatever the parent or viewType.
     */
    constructor(
        viewHolderCreator: (view: View) -> BindableViewHolder<T>,
        view: View,
        data: MutableList<T> = mutableListOf(),
    ) : this(object : ViewHolderCreator<T> {
        override fun create(parent: ViewGroup, viewType: Int): BindableViewHolder<T> {
            return viewHolderCreator(view)
        }
    }, data)

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): BindableViewHolder<T> {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "viewHolderCreator = $mViewHolderCreator, parent = $parent", null, "unknown_file", "unknown_method", 0)
        return mViewHolderCreator.create(parent, viewType)
    }

    /**
     * Receives the viewType, which both lambda constructors ignore.
     */
    interface ViewHolderCreator<T>
            where T : Any {
        fun create(parent: ViewGroup, viewType: Int): BindableViewHolder<T>
    }
}
