package com.tencent.wemeet.module.chat.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** The slide-in from the left edge: the view shows as it starts moving in. */
class StartRightInAnimationListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
