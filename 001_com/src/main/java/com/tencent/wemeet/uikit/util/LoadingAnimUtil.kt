/*
 * Spins a view one full turn per second, without end, as a loading indicator, and can stop or
 * resume the spin. Two view tags carry the state: one keeps the ObjectAnimator for reuse, and the
 * other holds a Boolean that the listener sets true on start and false on cancel or end.
 * checkLoadingState restarts the spin when the view is loading but that flag is false.
 */
package com.tencent.wemeet.uikit.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.widget.WMViewState

import kotlin.jvm.JvmStatic

object LoadingAnimUtil {

    @JvmStatic
    fun playLoadingAnim(loadingView: View) {
        // A true flag means the view is already spinning, so repeat calls do nothing.
        val isAnimating = loadingView.getTag(R.id.wm_uikit_loading_animating) as Boolean?
        if (isAnimating == true) {
            return
        }

        // The animator is created once per view and reused, so repeated calls never stack
        // animators.
        var loadingAnim : ObjectAnimator? = loadingView.getTag(R.id.wm_uikit_loading_animator) as ObjectAnimator?
        if (loadingAnim == null) {
            loadingAnim = ObjectAnimator.ofFloat(loadingView, View.ROTATION, 0f, 360f)
            loadingView.setTag(R.id.wm_uikit_loading_animator, loadingAnim)
        }

        loadingAnim?.run {

            // Drops listeners left from an earlier run so that only one listener updates the flag.
            removeAllListeners()

            duration = 1000
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    loadingView.setTag(R.id.wm_uikit_loading_animating, true)
                }

                // Cancel and end both reset rotation to 0, which leaves the view upright. They
                // also clear the flag so the next play call is not skipped.
                override fun onAnimationCancel(animation: Animator) {
                    loadingView.rotation = 0f
                    loadingView.setTag(R.id.wm_uikit_loading_animating, false)
                }

                override fun onAnimationEnd(animation: Animator) {
                    loadingView.rotation = 0f
                    loadingView.setTag(R.id.wm_uikit_loading_animating, false)
                }
            })
            start()
        }
    }

    @JvmStatic
    fun stopPlayLoadingAnim(loadingView: View) {
        val isAnimating = loadingView.getTag(R.id.wm_uikit_loading_animating) as Boolean?
        if (isAnimating == true) {
            val loadingAnim = loadingView.getTag(R.id.wm_uikit_loading_animator) as Animator?
            if (loadingAnim != null) {
                loadingAnim.cancel()
                loadingAnim.removeAllListeners()
            }
        }
    }

    /**
     * 检查loading动画状态
     *
     * 处于loading态且动画已停止时，重新启动已有的loading动画。
     */
    @JvmStatic
    fun checkLoadingState(loadingView: View, state: WMViewState) {
        // A null flag means the view never played, and null does not equal false. So only views
        // that played and then stopped are restarted.
        val isAnimating = loadingView.getTag(R.id.wm_uikit_loading_animating) as Boolean?
        if (state == WMViewState.STATE_LOADING &&
            isAnimating == false) {
            // Restarting goes through playLoadingAnim to add the listeners again, because stop
            // removed them after cancel set the tag false.
            playLoadingAnim(loadingView)
        }
    }

}
