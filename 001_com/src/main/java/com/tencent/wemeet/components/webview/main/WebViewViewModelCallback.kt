/*
 * Gives the WebView a way to send events and actions to its host and to check for a view model and
 * activity.
 */
package com.tencent.wemeet.components.webview.main

import android.app.Activity

import com.tencent.wemeet.sdk.appcommon.Variant

interface WebViewViewModelCallback {

    fun handleWebViewEvent(action: Int, param: Map<String, Any> = emptyMap())

    fun handleAction(action: Int, params: Variant.Map)

    fun hasAttachViewModel(): Boolean

    fun getActivity(): Activity?
}
