/*
 * Draws the letters of the shared companion array b down the view, with equal vertical slots. It
 * maps a touch's y position to a slot index. When a touch enters a new valid slot, it notifies the
 * listener, shows the letter in an optional TextView and redraws that letter in blue. On ACTION_UP
 * it clears the selection and hides the TextView. Because b lives in the companion object, setB
 * changes the letters for every SideBar instance.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.countrylist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * Sidebar controls
 */
@WemeetModule(name = "app")
class SideBar(ctx: Context, attrs: AttributeSet?) : View(ctx, attrs) {
    private var onTouchingLetterChangedListener: OnTouchingLetterChangedListener? = null
    /**
     * -1 means no letter is selected, so no letter is highlighted.
     */
    private var mChoose = -1
    private val mPaint = Paint()
    private var mTextDialog: TextView? = null
    private var mTextSize = 0
    private var mTextColor = 0

    init {
        if (attrs != null) {
            val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.WMSideBar)
            // Without the attribute, the text size stays 0.
            mTextSize = typedArray.getDimensionPixelSize(R.styleable.WMSideBar_sidebar_text_size, mTextSize)
            mTextColor = typedArray.getColor(R.styleable.WMSideBar_sidebar_text_color, 0x007AFF)
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = height
        val width = width
        // Each letter gets an equal slot, minus one pixel. With a height of 460 and 23 letters,
        // each slot is 19 and the baselines fall at 19, 38 and so on.
        val singleHeight = height * 1f / b.size - 1
        for (i in b.indices) {
            mPaint.apply {
                color = mTextColor
                typeface = Typeface.DEFAULT_BOLD
                isAntiAlias = true
                textSize = mTextSize * 1f
            }

            if (i == mChoose) {
                mPaint.color = Color.BLUE
                mPaint.isFakeBoldText = true
            }

            // Subtracting half the measured text width centres each letter horizontally.
            val xPos = width / 2 - mPaint.measureText(b[i]) / 2
            val yPos = singleHeight * i + singleHeight
            canvas.drawText(b[i], xPos, yPos, mPaint)
            // Reset clears the blue highlight so it never carries over. The loop configures the
            // paint again at the top of each pass.
            mPaint.reset()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val y = event.y
        val oldChoose = mChoose
        val listener = onTouchingLetterChangedListener
        // With y = 100 and height 460, 100/460*23 truncates to 5, which is "F". Values outside 0
        // until b.size are ignored below.
        val c = (y / height * b.size).toInt()
        when (action) {
            MotionEvent.ACTION_UP -> {
                mChoose = -1
                invalidate()
                if (mTextDialog != null) {
                    mTextDialog!!.visibility = INVISIBLE
                }
            }
            else -> {
                // The listener only fires when the index changes, so dragging within one slot does
                // not repeat callbacks.
                if (oldChoose != c) {
                    if (c >= 0 && c < b.size) {
                        listener?.onTouchingLetterChanged(b[c])
                        if (mTextDialog != null) {
                            mTextDialog!!.text = b[c]
                            mTextDialog!!.visibility = VISIBLE
                        }

                        mChoose = c
                        invalidate()
                    }
                }
            }
        }

        // Consuming every event keeps the move and up events of the gesture coming to this view.
        return true
    }

    /**
     * Sets the TextView that shows the touched letter
     *
     * @param textDialog
     */
    fun setTextView(textDialog: TextView) {
        mTextDialog = textDialog
    }

    /**
     * @param onTouchingLetterChangedListener notified when the touched letter changes
     */
    fun setOnTouchingLetterChangedListener(onTouchingLetterChangedListener: OnTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener
    }

    /**
     * Replaces the letters shown in the side bar
     *
     * @param array
     */
    fun setB(array: Array<String>) {
        // This replaces the shared companion array, so it affects all SideBars and not just this
        // one.
        b = array
        invalidate()
    }

    fun interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String)
    }

    companion object {
        /**
         * Default index letters. The list leaves out I, O, U and V.
         */
        var b = arrayOf(
                "A", "B", "C", "D", "E",
                "F", "G", "H", "J", "K",
                "L", "M", "N", "P", "Q",
                "R", "S", "T", "W", "X",
                "Y", "Z", "#"
        )
    }
}
