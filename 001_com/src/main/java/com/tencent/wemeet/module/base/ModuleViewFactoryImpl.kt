/*
 * Inflates a ViewStub with the layout that ModuleViewRegister holds for a name.
 */
package com.tencent.wemeet.module.base

import android.content.Context
import android.view.View
import android.view.ViewStub

object ModuleViewFactoryImpl : ModuleViewFactory {

    override fun install(context: Context, viewStub: ViewStub, viewName: String): View {
        // An unknown name yields null and throws; otherwise the layout is set, then inflated.
        return ModuleViewRegister.getLayoutRes(viewName)?.let { viewStub.setLayoutResource(it) }?.run {
            viewStub.inflate()
        } ?: throw IllegalArgumentException("ModuleView#$viewName not found")
    }
}
