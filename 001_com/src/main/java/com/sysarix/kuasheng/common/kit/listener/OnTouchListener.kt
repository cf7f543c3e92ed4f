package com.sysarix.kuasheng.common.kit.listener

import android.view.MotionEvent

/**
 * Receives the touch events that reach a BaseActivity's onTouchEvent (set with
 * BaseActivity.setTouchListener).
 */
interface OnTouchListener {
    fun onTouchEvent(event: MotionEvent)
}
