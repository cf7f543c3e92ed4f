/*
 * Extension helpers for orientation and immersive full screen. setFullScreen dispatches to
 * hideSystemUI or showSystemUI. Each of those uses the WindowInsetsController path when
 * isSnowConeOrUp() is true and the deprecated systemUiVisibility flags otherwise.
 * addSystemUIVisibilityListener reports bar visibility back through the same split, so callers can
 * keep their full-screen flag in step with the system.
 */
package com.tencent.wemeet.module.warmupmedia.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import com.tencent.wemeet.sdk.util.isSnowConeOrUp

/**
 * Only an AppCompatActivity receiver is changed; any other Context is silently ignored.
 */
internal fun Context.setRequestedOrientation(orientation: Int) {
    (this as? AppCompatActivity)?.requestedOrientation = orientation
}

internal fun View.isLand(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

internal fun Activity.setFullScreen(isFull: Boolean) {
    when (isFull) {
        true -> hideSystemUI()
        false -> showSystemUI()
    }
}

@Suppress("DEPRECATION")
internal fun Activity.hideSystemUI() {
    if (isSnowConeOrUp()) {
        // Lets content lay out under the system bars so hiding them leaves no empty inset space.
        window.setDecorFitsSystemWindows(false)
        window.insetsController?.let { controller ->
            controller.hide(
                WindowInsets.Type.statusBars() or
                    WindowInsets.Type.navigationBars()
            )
            // Hidden bars reappear briefly on an edge swipe and then hide again by themselves.
            controller.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        // IMMERSIVE_STICKY keeps the bars hidden after a swipe shows them briefly, and the LAYOUT
        // flags lay content out as if the bars were gone so it does not jump.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}

@Suppress("DEPRECATION")
internal fun Activity.showSystemUI() {
    if (isSnowConeOrUp()) {
        window.setDecorFitsSystemWindows(true)
        window?.insetsController?.show(
            WindowInsets.Type.systemBars()
        )
        window?.insetsController?.show(
            WindowInsets.Type.navigationBars()
        )
    } else {
        window?.decorView?.systemUiVisibility = window.decorView.systemUiVisibility
        // Keeps the layout flags but drops the hide flags, so the bars show while content stays
        // laid out beneath them.
        window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}

/**
 * 监听系统的ui变化(是否全屏)
 * @param visibilityListener 系统导航可见变化:true可见 false不可见
 */
internal fun Window.addSystemUIVisibilityListener(visibilityListener: (Boolean) -> Unit) {
    if (isSnowConeOrUp()) {
        decorView.setOnApplyWindowInsetsListener { v, insets ->
            val defaultInsets = v.onApplyWindowInsets(insets)
            visibilityListener.invoke(
                defaultInsets.isVisible(
                    WindowInsets.Type.statusBars() or
                        WindowInsets.Type.navigationBars()
                )
            )
            defaultInsets
        }
    } else {
        this.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            val flag = visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            visibilityListener.invoke(
                flag == 0
            )
        }
    }
}


/**
 * 调试代码块，当前版本不执行
 */
internal inline fun debug(code: () -> Unit) {
}
