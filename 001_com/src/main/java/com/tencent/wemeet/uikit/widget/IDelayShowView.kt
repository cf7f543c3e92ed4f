/*
 * Adds to IThemeView one method that queues a callback to run once the view is ready.
 */
package com.tencent.wemeet.uikit.widget

import com.tencent.wemeet.uikit.theme.IThemeView

interface IDelayShowView : IThemeView {

    /**
     * 向UI队列发送信息来获取view(post)
     */
    fun postOnViewReady(func: () -> Unit)
}
