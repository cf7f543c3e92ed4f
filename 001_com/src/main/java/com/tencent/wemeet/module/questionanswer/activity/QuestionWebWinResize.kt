/*
 * Keeps the decor view's first child sized to the visible window height, so a soft keyboard
 * shrinks the content instead of covering it. The constructor hooks a global layout listener. Each
 * layout pass measures the visible frame and, only when it changed, sets the child's layout height
 * and requests a new layout.
 */
package com.tencent.wemeet.module.questionanswer.activity

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.DisplayUtil

/**
 * Resizes the content view of a decor view to the visible window area, e.g. when the soft keyboard is shown.
 */
class QuestionWebWinResize (decorView: FrameLayout){
    var decorView: FrameLayout = decorView
    private val mChildOfContent: View
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always applies a height.
     */
    private var usableHeightPrevious = 0
    private val frameLayoutParams: FrameLayout.LayoutParams
    // Space left between the status bar and a 48dp bar, never negative
    private val mTopOffset = run {
        val statusBarHeight = BarUtil.getStatusBarHeight()
        if (DisplayUtil.dp2FixPx(48f) - statusBarHeight > 0) DisplayUtil.dp2FixPx(48f) - statusBarHeight else 0
    }

    init {
        val content = decorView.getChildAt(0)
        mChildOfContent = content
        // The first child must carry FrameLayout.LayoutParams, or this cast throws.
        frameLayoutParams = mChildOfContent!!.layoutParams as FrameLayout.LayoutParams
        mChildOfContent!!.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            possiblyResizeChildOfContent() //每次Layout的变化都会调用此函数，可以理解为每一针，每次操作我那个都会画一帧，并重新绘制界面
        })
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val rootViewHeight = mChildOfContent!!.rootView.height
            val heightDifference = rootViewHeight - usableHeightNow
            // A gap larger than a quarter of the root counts as a keyboard. For example, with a
            // root of 2000 and a visible height of 1200, the gap is 800, which is more than 500,
            // so the height becomes 1200. With a visible height of 1900, the gap is 100 and the
            // height stays at 2000.
            if (heightDifference > rootViewHeight / 4) {
                // 键盘显示的时候
                // 计算应该减去的偏移量，从而让只伸缩内容显示的区域
                frameLayoutParams.height = rootViewHeight - heightDifference
            } else {
                // 当Activity回到全屏时候
                frameLayoutParams.height = rootViewHeight
            }
            mChildOfContent!!.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent!!.getWindowVisibleDisplayFrame(r)
        return r.bottom - r.top
    }

    companion object {

        fun assistDecorView(decorView: FrameLayout) {
            QuestionWebWinResize(decorView)
        }
    }
}
