/*
 * Contract for objects that act on one Uri, implemented by BrowserOperate and FileOperate.
 */
package com.tencent.wemeet.jnilib.base

import android.net.Uri

/**
 * scheme具体的处理逻辑
 */
interface OperateAction {
    fun operate(uri: Uri)
}
