package com.sysarix.kuasheng.im.ui.chat.ext

import android.content.Context
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

/**
 * Base of the chat input panel's extension items (image, file, location, collect, ...): keeps the
 * context of the item it was bound to, which the items use to reach their activity.
 */
abstract class BaseExt : IExt {

    lateinit var context: Context

    override fun bindData(baseViewHolder: BaseViewHolder) {
        context = baseViewHolder.itemView.context
        super.bindData(baseViewHolder)
    }

    inline fun <reified T : ViewModel> viewModel(): T {
        // Throws NullPointerException when context does not resolve to a lifecycle owner, so only call
        // this from an extension attached to an activity context.
        return CommonHelper.getAsLifecycleOwner(context)?.viewModels<T>()!!.value
    }
}
