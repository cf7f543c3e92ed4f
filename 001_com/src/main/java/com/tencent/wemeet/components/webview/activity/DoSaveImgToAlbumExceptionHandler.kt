/*
 * Catches uncaught failures of a coroutine whose context carries it, prints the stack trace and
 * tells the activity's view model by sending action 7 with result 1.
 */
package com.tencent.wemeet.components.webview.activity

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class DoSaveImgToAlbumExceptionHandler constructor(
    key: CoroutineContext.Key<*>,
    private val activity: UIWebViewActivity
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        exception.printStackTrace()
        activity.viewModel.handle(
            7,
            mapOf(
                "result" to 1
            )
        )
    }
}
