package com.sysarix.kuasheng.im.ui.chat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.sysarix.kuasheng.common.kit.ext.gone

class TodoTipsAnimatorListener(private val fragment: MessageFragment) : AnimatorListenerAdapter() {
    /**
     * Alpha is reset after hiding so the next time the tip is shown it starts fully visible.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.includeTodoCreateTip.root.apply {
            gone()
            alpha = 1f
        }
    }
}
