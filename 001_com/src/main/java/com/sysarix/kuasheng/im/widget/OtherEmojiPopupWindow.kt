package com.sysarix.kuasheng.im.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.CustomEmoticonBean

/**
 * The long-press preview of a sticker from another sticker package: the sticker shown large in a
 * bubble above the pressed cell (the bubble's tail at the left or right edge for the first and
 * last of a five-column row). It has no actions; lifting the finger dismisses it.
 */
class OtherEmojiPopupWindow(context: Context) : PopupWindow(context) {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val bubble = FrameLayout(context)
    private val sizePx = (120 * context.resources.displayMetrics.density).toInt()

    init {
        val pad = sizePx / 8
        bubble.setPadding(pad, pad, pad, pad * 2)
        bubble.addView(imageView, FrameLayout.LayoutParams(sizePx - 2 * pad, sizePx - 3 * pad))
        contentView = bubble
        width = sizePx
        height = sizePx
        isTouchable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = 0
    }

    fun show(anchor: View, bean: CustomEmoticonBean, position: Int) {
        imageView.loadUrl(bean.url ?: bean.iconUrl)
        bubble.setBackgroundResource(
            when (position % 5) {
                0 -> R.mipmap.bg_center_emoji_long_press_new_left
                4 -> R.mipmap.bg_center_emoji_long_press_new_right
                else -> R.mipmap.bg_center_emoji_long_press_new
            }
        )
        val xy = IntArray(2)
        anchor.getLocationOnScreen(xy)
        showAtLocation(anchor, Gravity.NO_GRAVITY, xy[0] - (sizePx - anchor.width) / 2, xy[1] - sizePx)
    }
}
