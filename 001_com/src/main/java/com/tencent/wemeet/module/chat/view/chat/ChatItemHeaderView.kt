/*
 * Lays out a one-row chat header of sender name, private-chat label, send-to label, receiver name
 * and time, and keeps both names readable when space runs short. onMeasure reorders the children
 * so LinearLayout measures the fixed labels before the names. When a name is cut off while the
 * private-chat label shows, it measures again with per-name caps, held in senderClampWidth and
 * receiverClampWidth and read by measureChildWithMargins. It then clears the caps and restores the
 * display order.
 */
package com.tencent.wemeet.module.chat.view.chat

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.visible
import kotlin.math.min

@WemeetModule(name = "chat")
class ChatItemHeaderView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, style: Int = 0) :
    LinearLayout(ctx, attrs, style) {

    /**
     * This block sits above the property initializers, so the layout is inflated before the
     * findViewById calls below run; placed after them, those lookups would find no views.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.wm_chat_item_header, this)
    }

    private val senderName = findViewById<TextView>(R.id.senderName)
    private val privateChatLabel = findViewById<TextView>(R.id.privateChatLabel)
    private val sendToLabel = findViewById<TextView>(R.id.sendToLabel)
    private val receiverName = findViewById<TextView>(R.id.receiverName)
    private val timeLabel = findViewById<TextView>(R.id.timeLabel)

    private fun attachViewToParent(view: View) {
        // Re-adds the view at the end of the child list with its own layout params; detach and
        // attach reorder children without the layout requests that removeView and addView make.
        attachViewToParent(view, childCount, view.layoutParams)
    }

    private fun measureMaxWidth(view: TextView): Int {
        // UNSPECIFIED in both directions yields the width the text asks for with no limit, taken
        // as the name's full width.
        val w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        view.measure(w, w)
        return view.measuredWidth
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure the fixed labels first so the names only get the remaining width,
        // then restore the display order afterwards.
        detachAllViewsFromParent()
        attachViewToParent(privateChatLabel)
        attachViewToParent(sendToLabel)
        attachViewToParent(timeLabel)
        attachViewToParent(receiverName)
        attachViewToParent(senderName)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: names share 150 px; receiverName, measured first, keeps its full 120, and
        // senderName, full 240, gets 30 and is cut off. Then expectWidthSum = 150, expectSum =
        // 360, sender cap = 240*150/360 = 100, receiver cap = 120*150/360 = 50.
        if (privateChatLabel.visible && (isEllipsized(senderName) || isEllipsized(receiverName))) {
            // Share the available name width in proportion to each name's full width
            val expectWidthSum = senderName.measuredWidth + receiverName.measuredWidth
            val senderNameExpectWidth = measureMaxWidth(senderName)
            val receiverNameExpectWidth = measureMaxWidth(receiverName)
            val expectSum = senderNameExpectWidth + receiverNameExpectWidth
            senderClampWidth = senderNameExpectWidth * expectWidthSum / expectSum
            receiverClampWidth = receiverNameExpectWidth * expectWidthSum / expectSum
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Caps are cleared at once, so later passes start unclamped and clamp only if a name
            // is cut off again.
            senderClampWidth = 0
            receiverClampWidth = 0
        }

        // Children lay out and draw in child order, so the display order must be back before
        // onLayout runs.
        detachAllViewsFromParent()
        attachViewToParent(senderName)
        attachViewToParent(privateChatLabel)
        attachViewToParent(sendToLabel)
        attachViewToParent(receiverName)
        attachViewToParent(timeLabel)
    }

    /**
     * Turns the parent width spec into AT_MOST no wider than clampWidth; even an EXACTLY parent
     * becomes AT_MOST, so the name may stay narrower than its cap.
     */
    private fun resolveClampSpec(spec: Int, clampWidth: Int): Int {
        val mode = MeasureSpec.getMode(spec)
        val size = MeasureSpec.getSize(spec)
        return when (mode) {
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> {
                MeasureSpec.makeMeasureSpec(min(clampWidth, size), MeasureSpec.AT_MOST)
            }
            MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(clampWidth, MeasureSpec.AT_MOST)
            else -> spec
        }
    }

    private var senderClampWidth = 0
    private var receiverClampWidth = 0
    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        val parentSpec = when {
            child === senderName && senderClampWidth > 0 -> {
                // widthUsed is added because the base method subtracts it again. Example: cap 100,
                // widthUsed 80, parent AT_MOST 400 gives AT_MOST 180, leaving the name at most 100
                // before padding and margins.
                resolveClampSpec(parentWidthMeasureSpec, senderClampWidth + widthUsed)
            }
            child === receiverName && receiverClampWidth > 0 -> {
                resolveClampSpec(parentWidthMeasureSpec, receiverClampWidth + widthUsed)
            }
            else -> parentWidthMeasureSpec
        }
        super.measureChildWithMargins(child, parentSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }

    private fun isEllipsized(view: TextView): Boolean {
        // A null layout means the text is not yet measured and counts as not cut off; only the
        // last line's ellipsis count is checked.
        val layout = view.layout ?: return false
        val lineNum = layout.lineCount - 1
        if (lineNum >= 0) {
            var ellCount = layout.getEllipsisCount(lineNum)
            if (ellCount > 0) {
                return true
            }
        }
        return false
    }

    private fun update(view: TextView, text: String, color: Int? = null) {
        view.text = text
        view.visible = text.isNotEmpty()
        if (color != null) {
            view.setTextColor(color)
        }
    }

    fun setSenderName(text: String, color: Int) {
        update(senderName, text, color)
    }

    fun setReceiverName(text: String, color: Int) {
        update(receiverName, text, color)
    }

    fun setTimeLabel(text: String) {
        update(timeLabel, text)
    }

    fun setSendToLabel(text: String) {
        update(sendToLabel, text)
    }

    fun setPrivateChatLabel(text: String) {
        update(privateChatLabel, text)
    }
}
