/*
 * Wraps children in a FrameLayout that takes over horizontal drags in the directions it blocks, so
 * children stop receiving them. onInterceptTouchEvent keeps the last X from each down and move. A
 * move whose X rose is intercepted when isCanLeftSlide is false, and one whose X fell is
 * intercepted when isCanRightSlide is false.
 */
package com.sysarix.kuasheng.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class SlideEnableView : FrameLayout {
    private  var beforeX: Float = 0f
    var isCanLeftSlide = true//可以左滑
    var isCanRightSlide = true//可以右滑
    var isLocked = false//是否上锁,上锁后不拦截滑动事件
    constructor(context: Context) : this(context,null)
    constructor(context: Context,set:AttributeSet?) : this(context,set,0)

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if(isLocked)
            return false
        // An IllegalArgumentException raised while reading the event is printed, and the event is
        // then passed on.
        try {
            when (ev.getAction()) {
                MotionEvent.ACTION_DOWN -> beforeX = ev.getX()
                MotionEvent.ACTION_MOVE -> {
                    //false放行事件，true拦截事件
                    val afterX = ev.getX() - beforeX
                    // Updated on every move, so each check compares against the previous event
                    // rather than the initial down.
                    beforeX = ev.getX()
                    if (afterX > 0 && !isCanLeftSlide) {
                        return true
                    } else if (afterX < 0 && !isCanRightSlide) {
                        return true
                    }
                }
            }
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }
        return false
    }
}
