package com.sysarix.kuasheng.im.ui.chat.viewhodler

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

/**
 * Resolves the view model from the hosting activity's store, so every provider in the same
 * activity shares one instance with the screen. Throws ClassCastException if the context's
 * lifecycle owner is not a ComponentActivity.
 */
inline fun <reified T : ViewModel> BaseItemProvider<*>.viewModel(): T {
    val activity = CommonHelper.getAsLifecycleOwner(context) as ComponentActivity
    return ViewModelLazy(
        T::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory },
        { activity.defaultViewModelCreationExtras }
    ).value
}
