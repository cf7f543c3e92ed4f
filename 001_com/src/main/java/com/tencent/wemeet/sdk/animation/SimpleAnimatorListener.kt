package com.tencent.wemeet.sdk.animation

import android.animation.Animator

/** An animator listener that does nothing; subclasses override the callbacks they need. */
open class SimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
