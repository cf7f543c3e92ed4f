package com.sysarix.kuasheng.im.ui.chat.ext

import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

inline fun <reified T : ViewModel> BaseExt.viewModel(): T {
    // Throws NullPointerException when context does not resolve to a lifecycle owner, so only call
    // this from an extension attached to an activity context.
    return CommonHelper.getAsLifecycleOwner(context)?.viewModels<T>()!!.value
}
