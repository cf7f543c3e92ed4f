/*
 * Starts an endless rotation wiggle on a view and returns the animator so the caller can stop it.
 */
package com.sysarix.kuasheng.workbench.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * 工作台动画工具类
 */
object WorkAppAnimUtil {

    fun showShakeAnim(view: View): ObjectAnimator {
        // Swings between -3 and 3 degrees, reversing every 150 ms, so each full cycle lasts 300
        // ms.
        val shakeAnimation = ObjectAnimator.ofFloat(view, "rotation", -3.0f, 3.0f).apply {
            duration = 150
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
        return shakeAnimation
    }
}
