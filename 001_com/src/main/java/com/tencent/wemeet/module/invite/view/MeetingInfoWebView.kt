/*
 * Web view container that waits to load a URL until its view model is attached. startLoadUrl loads
 * the URL at once or stores it. When the view model attaches, onViewModelAttached first sends
 * action 26 to the plugin named by INVITE_MODULE, then loads and clears the stored URL. The view
 * also stops its parents from intercepting touches.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.tencent.wemeet.components.webview.main.WebViewMainContainer
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached

@WemeetModule(name = "invite")
class MeetingInfoWebView(ctx: Context, attrs: AttributeSet?) : WebViewMainContainer(ctx, attrs) {

    private companion object{
        private const val INVITE_MODULE = "InviteWebviewPlugin"

    }

    /**
     * Only the latest URL is kept, so each call made before attachment overwrites the one before
     * it.
     */
    private var deferredUrl :String? = null

    fun startLoadUrl(url: String) {
        if (isViewModelAttached) {
            loadUrl(url)
        } else {
            this.deferredUrl = url
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        handleExternalAction(INVITE_MODULE, 26, null)

        deferredUrl?.run { loadUrl(this) }
        // Clearing the URL stops a later attachment from loading it a second time.
        deferredUrl = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Asks the ancestors not to intercept on every event, so gestures inside the page stay
        // with this view.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
