/*
 * RecyclerView holder that keeps the data binding of its root view; the View constructor binds the
 * view itself and throws if no binding results.
 */
package com.sysarix.kuasheng.common.ui.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ViewHolder : RecyclerView.ViewHolder {
    @JvmField
    var binding: ViewDataBinding

    constructor(binding: ViewDataBinding) : super(binding.root) {
        this.binding = binding
    }

    constructor(item: View) : this(DataBindingUtil.bind(item)!!)
}
