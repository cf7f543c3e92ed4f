/*
 * Keeps a view chosen by a subclass visible above the soft keyboard by scrolling the whole window
 * content up when the keyboard appears, and back to zero when it goes. A global-layout listener is
 * registered in onResume and removed in onPause. On each layout pass it compares the window's
 * visible frame with the root view height and remembers whether the keyboard was already judged
 * open. It then animates the decor view's scroll offset over 200 ms. Subclasses supply the view
 * through getBottomView, and returning null turns the behaviour off.
 */
package com.tencent.wemeet.sdk.account

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import com.tencent.wemeet.sdk.base.BaseActivity

abstract class BaseLoginActivity : BaseActivity() {

    // 输入法弹出时滚动decorView，使底部View不被遮挡
    private val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Remembers the last keyboard state so the upward scroll runs once per opening, not on
        // every layout pass while the keyboard stays up.
        private var isImmVisible: Boolean = false


        override fun onGlobalLayout() {
            val decorView = window?.decorView ?: return
            val bottomView = getBottomView() ?: return
            val visibleRect = Rect()
            decorView.getWindowVisibleDisplayFrame(visibleRect)
            // 被遮挡的高度超过根布局高度的1/4时认为输入法已弹出
            val statusBarHeight = decorView.rootView.height - visibleRect.bottom
            val keyboardOpenSuggestHeight = decorView.rootView.height / 4
            if (statusBarHeight > keyboardOpenSuggestHeight) {
                if (!isImmVisible) {
                    isImmVisible = true
                    val loc = IntArray(2)
                    bottomView.getLocationInWindow(loc)
                    // How far the bottom view's lower edge reaches below the visible area. A
                    // negative value means it is already in view, so no scroll runs, though the
                    // keyboard is still marked open.
                    val offset = loc[1] + bottomView.height - visibleRect.bottom
                    if (offset < 0) return
                    doSmoothScrollVertical(decorView, decorView.scrollY, offset)
                }
            } else {
                isImmVisible = false
                // Runs on every layout pass while the keyboard is judged closed, animating back to
                // 0 even when the scroll is already 0.
                doSmoothScrollVertical(decorView, decorView.scrollY, 0)

            }
        }

        /**
         * 在200毫秒内将decorView从startY线性滚动到endY
         */
        private fun doSmoothScrollVertical(decorView: View, startY: Int, endY: Int) {
            val animator = ValueAnimator.ofFloat(startY.toFloat(), endY.toFloat()).apply {
                duration = 200L
                interpolator = LinearInterpolator()
            }
            animator.addUpdateListener { updateScroll(endY, decorView, animator) }
            animator.start()
        }

        private fun updateScroll(endY: Int, decorView: View, animator: ValueAnimator) {
            // Falls back to endY when the animated value is not a Float, which also ends the
            // animation below.
            val newY = (animator.animatedValue as? Float?)?.toInt() ?: endY
            decorView.scrollTo(0, newY)
            // The animation ends on endY, so the frame that lands exactly on it drops the
            // listeners and cancels the animator.
            if (newY == endY) {
                animator.removeAllUpdateListeners()
                animator.cancel()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onPause() {
        super.onPause()
        window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    /**
     * 获取此Activity中一个位于键盘上面的View
     * 用于在弹出输入法时布局随着输入法而滚动到能看见输入框位置
     */
    abstract fun getBottomView(): View?

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
    }
}
