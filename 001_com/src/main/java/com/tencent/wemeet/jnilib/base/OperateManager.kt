/*
 * Parses a scheme string into a Uri and routes it to FileOperate or BrowserOperate by trying a
 * chain of PartialFunctions in order.
 */
package com.tencent.wemeet.jnilib.base

import android.net.Uri

/**
 * 根据约定好的协议，调用具体的执行类
 */
object OperateManager {

    private const val WEMEET = "wemeet"

    private const val FILE = "file"

    private const val BROWSER_HTTPS = "https"

    private const val BROWSER_HTTP = "http"

    /**
     * Each lambda builds a PartialFunction when called, and operateChain calls both once when the
     * object is initialized.
     */
    private val fileOperate = {
        PartialFunction<Uri, Unit>(canProcess = { uri -> FILE == uri.scheme }, handler = { uri ->
            FileOperate.operate(uri)
        })
    }

    private val browserOperate = {
        PartialFunction<Uri, Unit>(

            canProcess = { uri -> BROWSER_HTTP == uri.scheme || BROWSER_HTTPS == uri.scheme },

            handler = { uri -> BrowserOperate.operate(uri) }

        )
    }

    private val operateChain = fileOperate().orElse(browserOperate())

    /**
     * A scheme that matches neither step, such as wemeet, makes the chain throw
     * IllegalArgumentException to the caller.
     */
    operator fun invoke(schemeStr: String) {
        operateChain(Uri.parse(schemeStr))
    }
}
