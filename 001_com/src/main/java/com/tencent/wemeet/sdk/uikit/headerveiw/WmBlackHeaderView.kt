/*
 * A dark toolbar view. It inflates its own layout and offers chainable setters for two left icons,
 * a two-line middle title and a right text. Each setter writes straight to one bound child and
 * returns the header, and no other state is kept. The init block sets the background, horizontal
 * padding, enlarged tap targets and minimum height before any setter can run.
 */
package com.tencent.wemeet.sdk.uikit.headerveiw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmBlackHeaderViewBinding

class WmBlackHeaderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Passing this as the parent attaches the inflated children directly to this ConstraintLayout.
     */
    private val binding: WmBlackHeaderViewBinding = WmBlackHeaderViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.wm_text_secondary_dark_60))
        // The 12 dp is converted to pixels and applied to both sides. Vertical padding stays zero,
        // so the height comes from minHeight and the content.
        val paddingHorizontal = DimenUtil.dp2px(12f)
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
        setBackgroundColor(ContextCompat.getColor(context, R.color.wm_bg_dark))

        // Only the three tappable children get this treatment; the middle texts are left as laid
        // out.
        binding.ivLeft1.expandTouchArea()
        binding.ivLeft2.expandTouchArea()
        binding.tvRight.expandTouchArea()

        // Keeps the bar at least as tall as a toolbar even when every text is empty.
        minHeight = DimenUtil.dp2px(R.dimen.wm_toolbar_height)
    }

    fun setFirstLeftImageClickLister(listener: OnClickListener?): WmBlackHeaderView {
        binding.ivLeft1.setOnClickListener(listener)
        return this
    }

    fun setSecondLeftImageClickLister(listener: OnClickListener?): WmBlackHeaderView {
        binding.ivLeft2.setOnClickListener(listener)
        return this
    }

    fun setMiddleTopText(stringId: Int): WmBlackHeaderView {
        binding.tvMiddleTop.text = context.getString(stringId)
        return this
    }

    fun setMiddleTopText(text: CharSequence): WmBlackHeaderView {

        binding.tvMiddleTop.text = text
        return this
    }

    /**
     * Visibility is left as it is here, unlike the CharSequence overload below. If the bottom line
     * is GONE, it stays hidden until setMiddleBottomTextVisiblity is called.
     */
    fun setMiddleBottomText(stringId: Int): WmBlackHeaderView {
        binding.tvMiddleBottom.text = context.getString(stringId)
        return this
    }

    fun setMiddleBottomText(text: CharSequence): WmBlackHeaderView {
        binding.tvMiddleBottom.visibility = VISIBLE
        binding.tvMiddleBottom.text = text
        return this
    }

    /**
     * v goes straight to View.setVisibility, so it should be VISIBLE, INVISIBLE or GONE.
     */
    fun setMiddleBottomTextVisiblity(v: Int): WmBlackHeaderView {
        binding.tvMiddleBottom.visibility = v
        return this
    }

    fun setRightTextClickLister(listener: OnClickListener?): WmBlackHeaderView {
        binding.tvRight.setOnClickListener(listener)
        return this
    }
}
