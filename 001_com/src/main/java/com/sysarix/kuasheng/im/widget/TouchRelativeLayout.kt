package com.sysarix.kuasheng.im.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import com.sysarix.kuasheng.common.kit.log.KyLog

/**
 * Drag-to-the-right container: once interception is enabled, a horizontal drag moves the whole
 * layout and it springs back to 0 on release.
 */
class TouchRelativeLayout @JvmOverloads constructor(
    context: Context, attrSets: AttributeSet? = null, defStyleAttrs: Int = 0
) : RelativeLayout(context, attrSets, defStyleAttrs) {

    private val minSlop: Int by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    private var downX = 0F
    private var enableIntercept = false
    private var downTranslationX = 0F
    private var onUpListener: OnUpListener? = null


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        KyLog.et(TAG, "dispatchTouchEvent: ${ev.action}")
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        KyLog.et(TAG, "onTouchEvent: $enableIntercept ${event.action}")
        if (!enableIntercept) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // downX is rebased to the current rawX each move, so dX is the step since the last
                // event, not the distance since the down.
                val dX = event.rawX - downX
                downX = event.rawX
                translationX += dX
                // Only rightward offsets are allowed; dragging left past the rest position clamps
                // at 0.
                if (translationX < 0) {
                    translationX = 0F
                }
                onUpListener?.onMove(translationX)
                // 防止父布局拦截
                requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                requestDisallowInterceptTouchEvent(false)
                // Fires only when the layout ended more than one touch slop to the right of where
                // it sat at the down, e.g. slop 8 and a 20px drag.
                if (translationX - downTranslationX > minSlop) {
                    onUpListener?.onUp()
                }
                restoreLayout()
            }
            MotionEvent.ACTION_CANCEL -> {
                restoreLayout()
                requestDisallowInterceptTouchEvent(false)
                KyLog.et(TAG, "onTouchEvent: cancel")
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Animates from the current offset back to 0 over 500 ms, so a drag never leaves the layout
     * shifted.
     */
    private fun restoreLayout() {
        val animator =
            ObjectAnimator.ofFloat(this, "translationX", translationX, 0F)
        animator.duration = 500L
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        KyLog.et(TAG, "onInterceptTouchEvent: ${ev.action}")
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downTranslationX = translationX
                // Asks the grandparent, not the direct parent, to stop intercepting from the very
                // first down.
                parent.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dX = ev.rawX - downX
                KyLog.et(TAG, "onInterceptTouchEvent: move")
                // Only a rightward move beyond the slop is captured; leftward or small moves stay
                // with the children.
                if (enableIntercept && dX > minSlop) {
                    KyLog.et(TAG, "onInterceptTouchEvent: consume")
                    // 捕获时以当前位移作为 ACTION_UP 判断拖动距离的基准
                    downTranslationX = translationX
                    // 不允许父布局拦截
                    requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Until enabled, touches fall through to RelativeLayout and nothing is dragged.
     */
    fun setInterceptEventEnable(enable: Boolean) {
        this.enableIntercept = enable
    }

    fun setOnUpListener(onUpListener: OnUpListener?) {
        this.onUpListener = onUpListener
    }

    interface OnUpListener {
        fun onUp()

        /** Called on each drag step with the layout's new offset. */
        fun onMove(targetTranslationX: Float)

        /** Called on release when the drag had reached the listener's own threshold. */
        fun onReachValue() {}
    }

    companion object {
        private const val TAG = "TouchRelativeLayout"
    }
}
