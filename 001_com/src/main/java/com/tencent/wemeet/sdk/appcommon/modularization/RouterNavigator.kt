package com.tencent.wemeet.sdk.appcommon.modularization

import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Carries out navigation: opening a page of a module (by its own router, or pushed/popped by the
 * core's navigator) and opening a URL in a browser. The app sets one as [global].
 */
interface RouterNavigator {

    fun navigate(routerNavigation: RouterNavigation)

    fun navigate(navigation: BrowserNavigation)

    fun navigatePush(push: NavigatorPush)

    fun navigatePop(pop: NavigatorPop)

    /** A page of the module's own router: [target] class (activity or fragment) for [path]. */
    class RouterNavigation(
        val target: Class<*>?,
        val path: String,
        val extras: Bundle,
        var actionFlags: Int,
        val intentFlags: Int = 0,
    ) {
        override fun toString() = "RouterNavigation(path=$path, target=$target, actionFlags=$actionFlags, intentFlags=$intentFlags)"
    }

    class BrowserNavigation(val url: String, val useInnerWebView: Boolean, val newTask: Boolean = false)

    enum class NavigationPushAction(val action: Int) {
        Push(0),
        PushWithClosingOthers(1),
    }

    enum class NavigationPopAction(val action: Int) {
        Pop(0),
        PopUntil(1),
    }

    /** The core's navigator opens [path]; its context and router params go with the page. */
    class NavigatorPush(
        val path: String,
        val target: RouterTarget?,
        val extras: Bundle,
        val navigatorContext: Variant,
        val routerParams: Variant,
        val pushAction: NavigationPushAction,
    ) {
        override fun toString() = "NavigatorPush(path=$path, target=$target, pushAction=$pushAction)"
    }

    /** The core's navigator closes the page of params' "scheme" (and "page_id"). */
    class NavigatorPop(
        val params: Variant.Map,
        val popAction: NavigationPopAction,
        val target: RouterTarget?,
    )

    companion object {
        var global: RouterNavigator? = null
            private set

        @JvmStatic
        fun setGlobal(navigator: RouterNavigator) {
            global = navigator
        }
    }
}
