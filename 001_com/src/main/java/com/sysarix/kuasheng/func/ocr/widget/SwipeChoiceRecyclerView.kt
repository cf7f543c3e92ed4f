/*
 * Turns a RecyclerView into a press-and-drag multi-selector that reports item positions through
 * SelectCallback. The view is its own touch listener. Events go to a GestureDetector until its
 * show-press callback arms selection. After that, each event over an item is consumed and reported
 * through start, selectItem and stop. The list also auto-scrolls when the finger nears the top or
 * bottom, and taps are reported through singleTab.
 */
package com.sysarix.kuasheng.func.ocr.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @describe Long-press, then swipe to select items.
 */
class SwipeChoiceRecyclerView @JvmOverloads constructor(
   
   var mContext: Context, 
   
   var mAttributes: AttributeSet? = null,
   
   var mDefStyleAttr: Int = 0
) : RecyclerView(mContext, mAttributes, mDefStyleAttr), View.OnTouchListener {

    /**
     * Set when the detector reports a held press and cleared on release; while set, onTouch
     * consumes events over items instead of forwarding them.
     */
    private var longPressed = false
    /**
     * Makes start fire once per gesture, on the first armed event over an item.
     */
    private var isStartMutilChoice: Boolean = false
    private var selectCallback: SelectCallback? = null

    // Number of positions to move per auto-scroll step near the top or bottom edge
    private var column = 1

    init {
        setOnTouchListener(this)
    }

    private val onGestureListener: GestureDetector.OnGestureListener = object: GestureDetector.OnGestureListener {
        // Returning false leaves ACTION_DOWN unconsumed, so RecyclerView's own onTouchEvent, and
        // with it normal scrolling, still runs until selection is armed.
        override fun onDown(e: MotionEvent?): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent?) {
            if (e != null) {
                // Fires when a press is held briefly without moving; this callback, not
                // onLongPress, arms drag selection.
                longPressed = true
            }
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            if (e != null) {
                // A tap over a gap or outside any child reports RecyclerView.NO_POSITION.
                selectCallback?.singleTab(pointToPosition(e))
            }
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) = false
        
        override fun onLongPress(e: MotionEvent?) {}
        
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float) = false

    }

    /**
     * Declared after the listener because property initializers run in order, so the listener
     * already exists when the detector is built.
     */
    private var gestureDetector: GestureDetector? = GestureDetector(mContext, onGestureListener)
    
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event != null && longPressed) {
            val position = pointToPosition(event)
            // Events over gaps or outside any child go to the detector; a release there also
            // disarms selection.
            if (position == RecyclerView.NO_POSITION) {
                if (event.action == MotionEvent.ACTION_UP) {
                    longPressed = false
                    isStartMutilChoice = false
                }
                return gestureDetector?.onTouchEvent(event) ?: false
            }
            if (!isStartMutilChoice) {
                selectCallback?.start(position)
                isStartMutilChoice = true
            }
            // On ACTION_UP, stop is called and selectItem still runs for the release position. An
            // ACTION_UP over no item is handled above.
            if (event.action == MotionEvent.ACTION_UP) {
                longPressed = false
                isStartMutilChoice = false
                selectCallback?.stop(position)
            }
            check(position)

            // The auto-scroll zone reaches 400 pixels inside the top or bottom padding. Near the
            // top, the target moves back by column and is clamped at 0; for example, position 2
            // with column 3 scrolls to 0.
            val padding = 400
            val posY = event.y.toInt()
            if (posY < paddingTop + padding) {
                if (position > 0) {
                    if (position - column < 0) {
                        smoothScrollToPosition(0)
                    } else {
                        smoothScrollToPosition(position - column)
                    }
                }
            }
            if (height - posY < paddingBottom + padding) {
                // With no adapter the bound is -1, so no downward scroll happens.
                if (position < adapter?.itemCount ?: -1) {
                    if (position + column > adapter?.itemCount ?: 0) {
                        smoothScrollToPosition(adapter?.itemCount ?: 0)
                    } else {
                        smoothScrollToPosition(position + column)
                    }
                }
            }

            // Returning true keeps RecyclerView's own onTouchEvent from handling the drag, so the
            // list moves only through the auto-scroll above.
            return true
        }
        return gestureDetector?.onTouchEvent(event) ?: false
    }

    /**
     * Maps the event's coordinates to the adapter position of the child under them, or NO_POSITION
     * when no child is there.
     */
    private fun pointToPosition(event: MotionEvent): Int {
        val view = findChildViewUnder(event.x, event.y)
        return if (view != null) {
            getChildViewHolder(view).adapterPosition
        } else {
            RecyclerView.NO_POSITION
        }
    }

    fun setSelectCallback(selectCallback: SelectCallback?) {
        this.selectCallback = selectCallback
    }

    /**
     * Reports a position the finger is over, which may repeat on consecutive events; negative
     * positions are ignored.
     */
    private fun check(position: Int) {
        if (position < 0) {
            return
        }

        selectCallback?.selectItem(position)

    }

    /**
     * Sets the auto-scroll step, used as given without bounds checks.
     */
    fun setColumn(column: Int) {
        this.column = column
    }

    /**
     * Calls arrive as start, then selectItem for every consumed event including the release, with
     * stop coming just before that last selectItem; singleTab comes only from taps.
     */
    interface SelectCallback {
        /**
         * 批量选择单元按下调用。
         *
         */
        fun start(pos: Int)

        /**
         * 单击每个项目时为滑动选择计算位置。
         *
         * @param pos 当前滑动经过的项目位置
         */
        fun selectItem(pos: Int)

        /**
         * 批量选择单元在抬起后调用、滑动选择结束。
         *
         * @param pos 滑动选择结束的项目位置
         */
        fun stop(pos: Int)

        /**
         * 当单击recyclerView的itemView时调用。
         *
         * @param pos 被单击项的位置
         */
        fun singleTab(pos: Int)
    }
}
