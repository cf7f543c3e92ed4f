/*
 * Shows a small wrap-content popup above an anchor view, with the image and plain-text name of the
 * emoji that EmojiManager finds at the given position. The constructor inflates the layout and
 * sets touch, size, background and animation once. show then uses index % 7 to pick a background
 * and a horizontal alignment, and places the popup at screen coordinates taken from the anchor.
 */
package com.sysarix.kuasheng.im.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.sysarix.kuasheng.common.ui.emoji.EmojiManager
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.EmojiLongClickPopUpBinding

class EmojiPopupWindow(context: Context, val position: Int) : PopupWindow(context) {
    private lateinit var binding: EmojiLongClickPopUpBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.emoji_long_click_pop_up, null, false)
        binding = EmojiLongClickPopUpBinding.bind(view)
        contentView = view
        initView()
        setOnDismissListener {
        }
        this.isTouchable = true
        this.isOutsideTouchable = true
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A transparent color, so only the layout's own background image shows.
        this.setBackgroundDrawable(ColorDrawable(0))
        // A style of 0 shows and dismisses the popup without animation.
        this.animationStyle = 0
    }

    fun show(anchor: View, position: Int, index: Int) {
        val displayDrawable = EmojiManager.getDisplayDrawable(anchor.context, position)
        binding.emojiIv.setImageDrawable(displayDrawable)
        binding.emojiName.text = EmojiManager.getPureText(position)

        // A remainder of 0 picks the left background and left alignment, and 6 the right ones. Any
        // other value picks the centred ones: index 13 gives 6, and index 15 gives 1.
        val mod = index % 7
        when (mod) {
            0 -> binding.layoutBg.setBackgroundResource(R.mipmap.bg_default_left_emoji_long_press)
            6 -> binding.layoutBg.setBackgroundResource(R.mipmap.bg_default_right_emoji_long_press)
            else -> binding.layoutBg.setBackgroundResource(R.mipmap.bg_default_emoji_long_press)
        }
        
        val contentView = this.getContentView()
        val popupWith = contentView.resources.getDimensionPixelSize(com.sysarix.kuasheng.common.res.R.dimen.dp_58)
        var popupHeight = contentView.resources.getDimensionPixelSize(com.sysarix.kuasheng.common.res.R.dimen.dp_122)
        val buttonMargin = contentView.resources.getDimensionPixelSize(com.sysarix.kuasheng.common.res.R.dimen.dp_2)

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val inTargetX = location[0]
        val inTargetY = location[1]


        // In every branch y is the anchor's top minus popupHeight plus buttonMargin. The popup
        // therefore sits above the anchor and overlaps it by buttonMargin.
        if (mod == 0) {
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, inTargetX + contentView.resources.getDimensionPixelSize(com.sysarix.kuasheng.common.res.R.dimen.dp_1), inTargetY - popupHeight + buttonMargin)
        } else if (mod == 6) {
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, inTargetX - popupWith + anchor.width - contentView.resources.getDimensionPixelSize(com.sysarix.kuasheng.common.res.R.dimen.dp_2), inTargetY - popupHeight + buttonMargin)
        } else {
            // Centres the popup over the anchor: with a popup 116 px wide and an anchor 80 px
            // wide, x is the anchor's x minus 18.
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, inTargetX - ((popupWith - anchor.width) / 2), inTargetY - popupHeight + buttonMargin)
        }
    }


    private fun initView() {
    }


    companion object {
        private const val TAG = "EmojiPopupWindow"
    }
}
