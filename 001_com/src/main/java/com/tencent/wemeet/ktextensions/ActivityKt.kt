package com.tencent.wemeet.ktextensions

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Sets the status bar color.
 * @param color the color.
 */
fun Activity.setStatusBarColor(@ColorRes color: Int) {
    window.run {
        // The translucent-status flag is cleared and the draws-system-bar-backgrounds flag added,
        // because statusBarColor has no visible effect otherwise.
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = ContextCompat.getColor(this@setStatusBarColor, color)
    }
}

/**
 * Sets alpha of contentView.
 * @param alpha the alpha.
 */
fun Activity.setContentAlpha(alpha: Float) {
    // This targets android.R.id.content, so only the content area fades; the status and navigation
    // bars stay opaque.
    findViewById<View>(android.R.id.content).alpha = alpha
}

fun Activity.isLandScape(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
