/*
 * Works out which view model belongs to an MVVMView and how to reach it. The view model class
 * comes from the type argument that the view's class gives to MVVMView. If that class declares
 * none, the search walks up through superclasses that are still MVVMView. createViewModelOf builds
 * a reflective instance of that class, but when only the base StatefulViewModel is found it calls
 * StatefulViewModel.create with the module runtime and the metadata type. Metadata comes from an
 * MVVMStatefulView's own viewModelMetadata, or else is built from viewModelType.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.internal

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.mvvmContextOrNull
import com.tencent.wemeet.sdk.appcommon.mvvm.getRuntime
import java.lang.reflect.ParameterizedType

internal fun MVVMView<*>.getModuleRuntime(): ModuleRuntime {
    // The runtime is looked up through the module named in the view's metadata.
    return (getViewModelMetadataCompat().module).getRuntime(this)
}

internal fun <T : StatefulViewModel> MVVMView<T>.getViewModelOrNull(): T? {
    // Yields null when there is no mvvm context or any link in the lifecycle chain is null.
    return this.mvvmContextOrNull?.lifecycle?.viewModelLifecycle?.getViewModel(this)
}

// 从 View 类实现的 MVVMView 泛型参数中获取 viewModel 类型，找不到时返回 StatefulViewModel。
private fun getViewModelClass(viewClass: Class<*>): Class<StatefulViewModel> {
    // Only interfaces the class itself declares are checked here, and only the first type argument
    // of MVVMView is taken.
    viewClass.genericInterfaces.forEach {
        if (it is ParameterizedType) {
            if (it.rawType == MVVMView::class.java) {
                if (it.actualTypeArguments.isNotEmpty()) {
                    return@getViewModelClass it.actualTypeArguments[0] as Class<StatefulViewModel>
                }
            }
        }
    }
    val superClass = viewClass.superclass ?: return StatefulViewModel::class.java
    // 父类仍是 MVVMView 时递归向上查找。
    if (MVVMView::class.java.isAssignableFrom(superClass)) {
        return getViewModelClass(superClass)
    }
    return StatefulViewModel::class.java
}

private fun MVVMView<*>.getGenericTypeArgumentOfView(): Class<StatefulViewModel> = getViewModelClass(javaClass)

internal fun createViewModelOf(view: MVVMView<*>, moduleRuntime: ModuleRuntime): StatefulViewModel {
    val clazz = view.getGenericTypeArgumentOfView()
    // For example, a view implementing MVVMView<StatefulViewModel> takes the create path, while
    // one implementing MVVMView<MyVm> gets MyVm.newInstance(), which needs an accessible
    // no-argument constructor.
    return if (clazz == StatefulViewModel::class.java) StatefulViewModel.create(
        moduleRuntime, view.getViewModelMetadataCompat().type
    )
    else clazz.newInstance()
}

private fun MVVMView<*>.getViewModelMetadataCompat(): ViewModelMetadata {
    return if (this is MVVMStatefulView) this.viewModelMetadata else ViewModelMetadata(
        this.viewModelType
    )
}
