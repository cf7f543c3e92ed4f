/*
 * Handles a failed coroutine: it prints the stack trace, then sends the container's view model
 * event 7 with result 1, so a failure still produces a reply.
 */
package com.tencent.wemeet.components.webview.main

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

private class DoSaveImgToAlbumExceptionHandler(key: CoroutineContext.Key<*>,
                                               private val container: WebViewMainCommonContainer
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        container.getViewModel().handle(7, Variant.ofMap(mapOf("result" to 1)))
    }
}
