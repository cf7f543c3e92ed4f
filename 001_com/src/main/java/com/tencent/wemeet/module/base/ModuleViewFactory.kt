package com.tencent.wemeet.module.base

import android.content.Context
import android.view.View
import android.view.ViewStub

/**
 * 按名字将已注册的 ModuleView 布局填充到 ViewStub 中。
 *
 */
interface ModuleViewFactory {

    /**
     * 将指定 ModuleView 的布局填充到给定的 [ViewStub] 中。
     *
     * @param context 安装的上下文
     * @param viewStub 容器
     * @param viewName 要 Install 的 ModuleView 的名字
     */
    fun install(context: Context, viewStub: ViewStub, viewName: String): View
}
