package com.sysarix.kuasheng.biz.selectcontacts.ui.single_team

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

/**
 * 生命周期可受VMStore托管
 * ```
 *
 *      // 注意这两个是不同两个实例
 *      override val viewModel by shareViewModels<XXViewModel>("yourScopeA")
 *      private val selModel by shareViewModels<SSS>("yourScopeA")
 *
 *      << YourOtherFragment 不在Activity的生命周期将可复用VMStore >>
 *      override val selModel by shareViewModels<SSS>("yourScopeA")
 * ```
 */
val vMStores = HashMap<String, VMStore>()

/**
 * 获取ViewModel
 * 你可以让不在当前Owner的生命周期域控制范围内的页面 仍能够保持ViewModel复用
 *
 * @param VM : ViewModel
 * @param scopeName scope的Name
 * @param factory ViewModel的factory
 */
inline fun <reified VM : ViewModel> LifecycleOwner.shareViewModels(
    scopeName: String,
    factory: ViewModelProvider.Factory? = null
) = (vMStores[scopeName] ?: VMStore().also {
    // First caller for a scope name creates and publishes the store; later callers with the same
    // name reuse it.
    vMStores[scopeName] = it
}).apply {
    // Registering here ties the store's lifetime to this owner even if the ViewModel is never
    // read.
    register(this@shareViewModels)
}.let {
    // Without a factory, NewInstanceFactory is used, so the ViewModel class needs a no-argument
    // constructor.
    ViewModelLazy(VM::class, { it.viewModelStore }, { factory ?: ViewModelProvider.NewInstanceFactory() })
}
