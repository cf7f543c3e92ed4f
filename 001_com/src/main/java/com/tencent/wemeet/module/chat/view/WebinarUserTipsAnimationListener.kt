package com.tencent.wemeet.module.chat.view

import android.view.animation.Animation

/**
 * The webinar tip's slide-in: the tip stays where the animation leaves it (fillAfter) until the
 * core hides it, so nothing is done on its steps.
 */
class WebinarUserTipsAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
