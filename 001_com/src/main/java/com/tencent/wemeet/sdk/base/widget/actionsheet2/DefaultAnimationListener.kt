/*
 * Gives empty bodies to all four Animator.AnimatorListener callbacks, so implementers override
 * only the callbacks they need.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.animation.Animator

/**
 * 默认的AnimationListener
 */
public interface DefaultAnimationListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
