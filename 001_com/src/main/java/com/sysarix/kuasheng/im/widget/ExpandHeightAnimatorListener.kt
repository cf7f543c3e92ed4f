/*
 * Reopens the layout transition on the wrapped view group when the watched animation ends. The
 * start, repeat and cancel callbacks do nothing, but Android also calls onAnimationEnd after a
 * cancel, so the transition is reopened either way.
 */
package com.sysarix.kuasheng.im.widget

import android.animation.Animator
import android.view.ViewGroup

import com.sysarix.kuasheng.common.ui.ext.openLayoutTransition

class ExpandHeightAnimatorListener(
    private val vg: ViewGroup
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        vg.openLayoutTransition()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
