/*
 * Supplies the bind callback for quick phrase rows, giving each row's text view emoji-aware text
 * on one line, a dark color and padding set by row position. After the first layout, ellipsized
 * text is rebuilt as its kept prefix plus three dots.
 */
package com.sysarix.kuasheng.im.widget

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.utils.regular
import com.sysarix.kuasheng.im.utils.supportEmojiText

private inline fun ImPopupWindow.QuickPhraseBinder(): (holder: BaseViewHolder, data: String) -> Unit =
    { holder, item ->
        val tv = holder.getView<TextView>(R.id.single_tv)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        tv.includeFontPadding = false
        tv.text = tv.supportEmojiText(item.regular().toString())
        tv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself first, because the new text set below triggers another layout
                // that would otherwise run this handler again.
                tv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val visibleLastCharIndex = tv.layout.getLineVisibleEnd(0)
                val ellipsisStart = tv.layout.getEllipsisStart(0)
                if (ellipsisStart != 0) {
                    val originEllipsisText = tv.text.subSequence(0, ellipsisStart).toString()
                    val text = tv.supportEmojiText("${originEllipsisText}...")
                    tv.text = text
                }
            }
        })
        tv.maxLines = 1
        tv.setTextColor(Color.parseColor("#1A1A1A"))
        val saftPadding = CommonHelper.dp2px(10f)
        val topPadding =
            when (holder.adapterPosition) {
                // The first row gets no top padding; each later row gets 28 dp.
                0 -> {
                    0
                }

                else -> {
                    CommonHelper.dp2px(28f)
                }
            }
        val rightPadding =
            if (phraseAdapter.data.size > 1) CommonHelper.dp2px(37f) else {
                0
            }
        tv.setPadding(saftPadding, topPadding, rightPadding, 0)
    }
