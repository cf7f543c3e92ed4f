/*
 * Fades the live player's title and bottom controls in or out over 300 ms to enter or leave
 * immersive mode, in landscape or portrait. The enter methods animate alpha from 1 to 0 and then
 * set the title and bottom layouts GONE. The exit methods make those layouts VISIBLE first and
 * then animate alpha from 0 to 1. autoLandAnimation and autoPortAnimation wrap one of these calls
 * in a Runnable, pass it to AppGlobals.post and remember it by direction; the landscape one also
 * toggles the status bar. removeRunnable is the teardown step: it cancels the current set and
 * withdraws both remembered runnables.
 */
package com.tencent.wemeet.module.meetinglive.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.BarUtil

/**
 * Holds one shared AnimatorSet; each new enter or exit call cancels the previous set, without
 * its end listener, and replaces it, so removeRunnable only has the latest one to cancel.
 */
object LivePlayerAnimation {
    /**
     * The set built by the most recent enter or exit call; it is null until the first one runs.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * The latest posted runnables, one per direction: showRunnable for leaving immersion and
     * hideRunnable for entering it. Each new post overwrites the reference, so removeRunnable can
     * only withdraw the latest runnable of each kind.
     */
    private var showRunnable: Runnable? = null
    private var hideRunnable: Runnable? = null
    private const val DURATION = 300L

    /**
     * Listeners are removed before cancel so the old set's end callback cannot set visibility
     * after the new animation has begun. For example, a cancelled fade-out would otherwise turn
     * the views GONE right after an exit made them VISIBLE.
     */
    private fun cancelPrevious() {
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
    }

    fun enterLandImmersion(titleView: View,
                           landBottomLayout: RelativeLayout,
                           bottomBg: ImageView) {
        cancelPrevious()
        animatorSet = AnimatorSet()
        //Fade out
        val animatorTitle = ObjectAnimator.ofFloat(titleView, "alpha", 1f, 0f)
        val animatorBottom = ObjectAnimator.ofFloat(landBottomLayout, "alpha", 1f, 0f)
        val animatorBg = ObjectAnimator.ofFloat(bottomBg, "alpha", 1f, 0f)
        // All three alpha animators start together and use the set's 300 ms duration.
        animatorSet!!.play(animatorTitle).with(animatorBottom).with(animatorBg)
        animatorSet!!.duration = DURATION
        animatorSet!!.start()
        // start() does not finish a 300 ms set at once, so a listener added afterwards still
        // receives the end callback.
        animatorSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // This also runs when removeRunnable cancels the set, because Animator.cancel sends
            // onAnimationEnd too, so that fade-out still ends with the views GONE. A newer
            // animation removes this listener before cancelling.
            override fun onAnimationEnd(animation: Animator) {
                //Hide directly after fade out
                titleView.visibility = View.GONE
                landBottomLayout.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

        })
    }

    fun exitLangImmersion(titleView: View,
                          landBottomLayout: RelativeLayout,
                          bottomBg: ImageView) {
        //fade in
        cancelPrevious()
        animatorSet = AnimatorSet()
        val animatorTitle = ObjectAnimator.ofFloat(titleView, "alpha", 0f, 1f)
        val animatorBottom = ObjectAnimator.ofFloat(landBottomLayout, "alpha", 0f, 1f)
        val animatorBg = ObjectAnimator.ofFloat(bottomBg, "alpha", 0f, 1f)
        titleView.visibility = View.VISIBLE
        landBottomLayout.visibility = View.VISIBLE
        animatorSet!!.play(animatorTitle).with(animatorBottom).with(animatorBg)
        animatorSet!!.duration = DURATION
        animatorSet!!.start()
        animatorSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // These views are made VISIBLE before the fade starts, so they show while alpha
            // animates. They are set again after the fade ends.
            override fun onAnimationEnd(animation: Animator) {
                //Display directly after fade in
                titleView.visibility = View.VISIBLE
                landBottomLayout.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    fun exitPortImmersion(
        videoTopLayout: ConstraintLayout,
        videoBottomLayout: RelativeLayout) {
        cancelPrevious()
        animatorSet = AnimatorSet()
        val animatorTop = ObjectAnimator.ofFloat(videoTopLayout, "alpha", 0f, 1f)
        val animatorBottom = ObjectAnimator.ofFloat(videoBottomLayout, "alpha", 0f, 1f)
        // These layouts may still be GONE from enterPortImmersion, so they are made VISIBLE before
        // the fade to show while alpha rises from 0.
        videoTopLayout.visibility = View.VISIBLE
        videoBottomLayout.visibility = View.VISIBLE
        animatorSet!!.play(animatorTop).with(animatorBottom)
        animatorSet!!.duration = DURATION
        animatorSet!!.start()
        animatorSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) { //Display directly after fade in
                videoTopLayout.visibility = View.VISIBLE
                videoBottomLayout.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    fun enterPortImmersion(
        titleLayout: ConstraintLayout,
        videoBottomLayout: RelativeLayout) {
        cancelPrevious()
        animatorSet = AnimatorSet()
        //Fade out
        val animatorTop = ObjectAnimator.ofFloat(titleLayout, "alpha", 1f, 0f)
        val animatorBottom = ObjectAnimator.ofFloat(videoBottomLayout, "alpha", 1f, 0f)
        animatorSet!!.play(animatorTop).with(animatorBottom)
        animatorSet!!.duration = DURATION
        animatorSet!!.start()
        animatorSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) { //Hide directly after fade out
                // Alpha stays at 0 after this, and only exitPortImmersion sets it back to 1.
                titleLayout.visibility = View.GONE
                videoBottomLayout.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    fun animationIsRunning(): Boolean {
        if (animatorSet != null && animatorSet!!.isRunning) return false
        return true
    }

    fun autoLandAnimation(
        titleView: View,
        landBottomLayout: RelativeLayout,
        bottomBg: ImageView,
        isImmersion: Boolean) {
        // The direction is captured from isImmersion when the Runnable is built, so the Runnable
        // replays the request as it stood at call time.
        val runnable = Runnable {
            if (isImmersion) {
                // Entering immersion hides the status bar along with the controls. The view's
                // context must be an Activity for this cast.
                BarUtil.setStatusBarVisibility((titleView.context) as Activity, false)
                enterLandImmersion(titleView, landBottomLayout, bottomBg)
            } else {
                BarUtil.setStatusBarVisibility((titleView.context) as Activity, true)
                exitLangImmersion(titleView, landBottomLayout, bottomBg)
            }
        }
        // The Runnable is stored before it is posted, so a removeRunnable call that follows at
        // once can still withdraw it.
        if (isImmersion) hideRunnable = runnable else showRunnable = runnable
        AppGlobals.post(runnable)

    }

    fun autoPortAnimation(titleView: ConstraintLayout,
                          bottomLayout: RelativeLayout,
                          isImmersion: Boolean) {
        // Unlike autoLandAnimation, this Runnable leaves the status bar alone.
        val runnable = Runnable {
            if (isImmersion) {
                enterPortImmersion(titleView, bottomLayout)
            } else {
                exitPortImmersion(titleView, bottomLayout)
            }
        }
        if (isImmersion) hideRunnable = runnable else showRunnable = runnable
        AppGlobals.post(runnable)
    }

    /**
     * Cancelling ends the current set through onAnimationEnd, so its final visibility still gets
     * applied. The latest runnables posted by autoLandAnimation or autoPortAnimation are removed
     * here.
     */
    fun removeRunnable() {
        animatorSet?.cancel()
        // Each reference is cleared after removal, so a repeated removeRunnable call does nothing
        // for it.
        if (showRunnable != null) {
            AppGlobals.removeRunnable(showRunnable!!)
            showRunnable = null
        }
        if (hideRunnable != null) {
            AppGlobals.removeRunnable(hideRunnable!!)
            hideRunnable = null
        }
    }
}
