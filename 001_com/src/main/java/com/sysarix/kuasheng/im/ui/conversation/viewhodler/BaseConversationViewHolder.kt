/*
 * View holder that animates its item view's height by rewriting layoutParams.height on each
 * ValueAnimator frame and reports progress to an optional FoldItemAnimatorListener.
 * animateHeightChange builds the animator and stores it in anim, so stopHeightChangeAnim can
 * cancel the most recent one.
 */
package com.sysarix.kuasheng.im.ui.conversation.viewhodler

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.log.KyLog

open class BaseConversationViewHolder(view: View) : BaseViewHolder(view) {
    var anim: ValueAnimator? = null

    open fun stopHeightChangeAnim() {
        if (anim?.isRunning == true) {
            KyLog.i("BaseConversationViewHolder", " viewHolder anim is running, will stop")
        }
        // anim is null until animateHeightChange has run once, so the null-safe calls do nothing
        // for a holder that never animated.
        anim?.cancel()
    }

    fun createHeightChangeAnim(
        targetHeight: Int,
        animatorListener: FoldItemAnimatorListener?
    ): ValueAnimator {
        val holder = this
        // The animation starts from the current laid-out height, so a row pinned at 0 grows from 0
        // to, for example, defaultItemHeight. A view that has not been laid out yet also reports
        // 0.
        val animator = ValueAnimator.ofInt(itemView.height, targetHeight)
        animator.addUpdateListener {
            val height = it.animatedValue as Int
            val layoutParams = holder.itemView.layoutParams
            layoutParams.height = height
            holder.itemView.layoutParams = layoutParams
            animatorListener?.onHeightChange(height)
        }

        animator.interpolator = AccelerateInterpolator()
        // Start and end callbacks are attached only when a listener is given. onHeightChange
        // receives every intermediate height.
        animatorListener?.let {
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    animatorListener.onAnimatorStart(this@BaseConversationViewHolder)
                }

                override fun onAnimationEnd(animation: Animator) {
                    animatorListener.onAnimatorEnd(this@BaseConversationViewHolder)
                }

                override fun onAnimationCancel(animation: Animator) {
                    // do nothing
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
        animator.duration = 0
        return animator
    }

    fun animateHeightChange(targetHeight: Int, animatorListener: FoldItemAnimatorListener? = null) {
        // This replaces the stored reference without cancelling the previous animator. Callers
        // that need the old one stopped should call stopHeightChangeAnim first.
        anim = createHeightChangeAnim(targetHeight, animatorListener)
        anim?.start()
    }

    fun getItemView(): View {
        return itemView
    }
}
