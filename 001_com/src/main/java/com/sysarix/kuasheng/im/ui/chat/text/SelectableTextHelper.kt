package com.sysarix.kuasheng.im.ui.chat.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Free text selection on a message bubble's TextView: the selected range is highlighted and two
 * draggable handles (popup windows under the first and after the last selected character) move
 * its ends. Every change of the range is reported to the select listener with the selected text
 * and whether it is the whole text; the cursor-touch listener hears when a handle is pressed
 * (true) and released (false).
 */
class SelectableTextHelper private constructor(builder: Builder) {

    fun interface OnSelectListener {
        fun onTextSelected(text: CharSequence, isAll: Boolean)
    }

    fun interface OnCursorTouchListener {
        fun onCursorTouch(touching: Boolean)
    }

    class Builder(val textView: TextView) {
        var cursorHandleColor: Int = 0xFF7972FE.toInt()
        var selectedColor: Int = 0x667972FE
        var cursorHandleSizeInDp: Float = 24f

        fun setCursorHandleColor(color: Int) = apply { cursorHandleColor = color }
        fun setSelectedColor(color: Int) = apply { selectedColor = color }
        fun setCursorHandleSizeInDp(size: Float) = apply { cursorHandleSizeInDp = size }
        fun build() = SelectableTextHelper(this)
    }

    private val textView = builder.textView
    private val context: Context = textView.context
    private val handleColor = builder.cursorHandleColor
    private val selectedColor = builder.selectedColor
    private val handleSize = (builder.cursorHandleSizeInDp * context.resources.displayMetrics.density).toInt()

    private var selectListener: OnSelectListener? = null
    private var cursorTouchListener: OnCursorTouchListener? = null
    private var selectionSpan: BackgroundColorSpan? = null
    private var spannable: Spannable? = null
    private var selStart = 0
    private var selEnd = 0

    private val startHandle = CursorHandle(true)
    private val endHandle = CursorHandle(false)

    fun setSelectListener(listener: OnSelectListener?) {
        selectListener = listener
    }

    fun setCursorTouchListener(listener: OnCursorTouchListener?) {
        cursorTouchListener = listener
    }

    /**
     * Selects text from offset start on (clamped to the TextView's text) and shows the handles.
     */
    fun showSelectView(text: CharSequence?, start: Int) {
        val length = textView.text?.length ?: 0
        val from = start.coerceIn(0, length)
        val to = (from + (text?.length ?: length)).coerceIn(from, length)
        select(from, to)
        showHandles()
    }

    /** Hides the handles; the selection stays highlighted. */
    fun hideSelectCursor() {
        startHandle.dismiss()
        endHandle.dismiss()
    }

    /** Removes the highlight and the handles. */
    fun destroy() {
        hideSelectCursor()
        selectionSpan?.let { spannable?.removeSpan(it) }
        selectionSpan = null
    }

    private fun select(start: Int, end: Int) {
        val text = textView.text ?: return
        val span = spannable ?: (text as? Spannable) ?: SpannableString(text).also {
            textView.setText(it, TextView.BufferType.SPANNABLE)
        }
        spannable = (textView.text as? Spannable) ?: span
        selStart = minOf(start, end)
        selEnd = maxOf(start, end)
        val target = spannable ?: return
        selectionSpan?.let { target.removeSpan(it) }
        val newSpan = BackgroundColorSpan(selectedColor)
        target.setSpan(newSpan, selStart, selEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        selectionSpan = newSpan
        // The plain text, as callers compare it with the message text.
        selectListener?.onTextSelected(target.subSequence(selStart, selEnd).toString(), selStart == 0 && selEnd == target.length)
    }

    private fun showHandles() {
        if (textView.layout == null || textView.windowToken == null) return
        startHandle.show(selStart)
        endHandle.show(selEnd)
    }

    /** x, y of an offset in the window: the bottom of its line, at its horizontal position. */
    private fun positionOf(offset: Int): IntArray {
        val layout = textView.layout
        val loc = IntArray(2)
        textView.getLocationInWindow(loc)
        val line = layout.getLineForOffset(offset)
        val x = layout.getPrimaryHorizontal(offset).toInt() + textView.paddingLeft + loc[0]
        val y = layout.getLineBottom(line) + textView.paddingTop + loc[1]
        return intArrayOf(x, y)
    }

    @SuppressLint("ViewConstructor")
    private inner class CursorHandle(private val isStart: Boolean) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = handleColor }
        private val popup = PopupWindow(this, handleSize, handleSize).apply {
            isClippingEnabled = false
            setBackgroundDrawable(null)
        }
        private var downX = 0f
        private var downY = 0f

        fun show(offset: Int) {
            val (x, y) = positionOf(offset).let { it[0] to it[1] }
            val left = if (isStart) x - handleSize else x
            if (popup.isShowing) {
                popup.update(left, y, -1, -1)
            } else {
                popup.showAtLocation(textView, Gravity.NO_GRAVITY, left, y)
            }
        }

        fun dismiss() {
            if (popup.isShowing) popup.dismiss()
        }

        override fun onDraw(canvas: Canvas) {
            val r = handleSize / 2f
            canvas.drawCircle(r, r, r, paint)
            // The corner that points at the text: top right for the start handle, top left for the end.
            if (isStart) canvas.drawRect(r, 0f, handleSize.toFloat(), r, paint) else canvas.drawRect(0f, 0f, r, r, paint)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    cursorTouchListener?.onCursorTouch(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val loc = IntArray(2)
                    textView.getLocationOnScreen(loc)
                    val tx = event.rawX - loc[0] + (if (isStart) handleSize - downX else -downX)
                    val ty = event.rawY - loc[1] - downY - 1
                    val offset = textView.getOffsetForPosition(tx, ty)
                    if (isStart) {
                        if (offset < selEnd) select(offset, selEnd)
                    } else {
                        if (offset > selStart) select(selStart, offset)
                    }
                    showHandles()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    cursorTouchListener?.onCursorTouch(false)
                }
            }
            return true
        }
    }

    init {
        startHandle.setBackgroundColor(Color.TRANSPARENT)
        endHandle.setBackgroundColor(Color.TRANSPARENT)
    }
}
