package com.sysarix.kuasheng.common.ui.dialogmanager

/**
 * 拦截器
 *
 * 每个需要依次显示的弹窗都需要继承，并保证在显示之前通过[intercept]传入[DialogChain]
 *
 * @see DialogChain
 * @see BaseCommonDialog
 */
interface DialogInterceptor {

    /**
     * 拦截器执行体
     */
    fun intercept(chain: DialogChain)
}
