/*
 * Extends RecyclerView to pass raw moves and releases to a listener, and to decide on each press
 * whether ancestors may intercept the gesture. dispatchTouchEvent acts before the normal dispatch.
 * On ACTION_DOWN it applies the flag from configActionDownIsIntercept, on ACTION_MOVE it calls
 * onMove, and on ACTION_UP it lifts any block and calls onUp. The flag starts false, so ancestors
 * may intercept until it is configured.
 */
package com.sysarix.kuasheng.common.ui.widget.recycleview

import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class CustomLongRecyclerView : RecyclerView {
    var onMoveListener: OnMoveListener? = null
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return super.onTouchEvent(e)
    }

    override fun dispatchDragEvent(event: DragEvent?): Boolean {
        return super.dispatchDragEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_DOWN ->{
                if(isInterceptActionDown){
                    // Keeps ancestors from intercepting for the rest of this gesture.
                    requestDisallowInterceptTouchEvent(true)
                }else{
                    requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                onMoveListener?.onMove(ev)
            }

            MotionEvent.ACTION_UP -> {
                // Clears the block so the next gesture begins with ancestors allowed to intercept
                // again.
                requestDisallowInterceptTouchEvent(false)
                onMoveListener?.onUp(ev)
            }
        }


        // Listener callbacks run before this call, so they see every move and up even if the
        // RecyclerView consumes the event.
        return super.dispatchTouchEvent(ev) // onTouchEvent回调,可能会消费事件
    }

    private var isInterceptActionDown = false


    /**
     * ACTION_MOVE事件点,
     * ACTION_UP事件点,
     */
    interface OnMoveListener{
        fun onMove(ev: MotionEvent)
        fun onUp(ev: MotionEvent)
    }

    /**
     * 控制ACTION_DOWN时是否禁止父容器拦截事件
     * isInterceptor = true 时禁止父容器拦截,false 则允许父容器拦截
     */
    fun configActionDownIsIntercept(isInterceptor:Boolean = false){
        // The flag is read only on ACTION_DOWN, so a change takes effect from the next press.
        isInterceptActionDown = isInterceptor
    }

    companion object{
        private const val TAG = "CustomLongRecyclerView"
    }
}
