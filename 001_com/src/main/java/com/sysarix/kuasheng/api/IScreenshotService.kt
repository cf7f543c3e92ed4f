/*
 * Declares paired start and stop calls for the screenshot-sharing listener.
 */
package com.sysarix.kuasheng.api

import com.alibaba.android.arouter.facade.template.IProvider

interface IScreenshotService : IProvider {
    /**
     * 开启截屏分享
     */
    fun startListener()

    /**
     * 结束截屏分享
     */
    fun stopListener()
}
