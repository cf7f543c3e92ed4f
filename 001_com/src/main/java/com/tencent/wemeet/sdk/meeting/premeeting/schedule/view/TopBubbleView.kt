/*
 * Shows a bubble of text, with an optional image, whose arrow points at an anchor view in the same
 * parent. Layout attributes set the text, text size and max width once, at construction. The
 * nested Helper holds the bubble and the anchor weakly. Its show fills in and reveals the bubble,
 * and the host's onLayout then calls updateLocation to place the bubble above the anchor. Touches
 * and back presses are routed to dismiss. Placement only changes translation, so the bubble's
 * laid-out place in the parent stays the starting point.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmLayoutTopBubbleViewBinding
import java.lang.ref.WeakReference

class TopBubbleView : FrameLayout {

    /**
     * Scratch rect shared by both getLayoutRectTmp calls in updateLocation; the second call
     * overwrites the first result, so the anchor values are copied into locals before it runs.
     */
    private val cacheRect = Rect()
    private val binding = WmLayoutTopBubbleViewBinding.inflate(LayoutInflater.from(context), this)

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, style: Int) : super(
        ctx,
        attrs,
        style,
    ) {
        initAttributes(ctx, attrs)
    }

    private fun initAttributes(ctx: Context, attrs: AttributeSet?) {
        // A value that is empty, or not above zero, leaves the inflated layout's default in place;
        // recycle must come after the last read.
        ctx.obtainStyledAttributes(attrs, R.styleable.WMTopBubbleView).apply {
            getString(R.styleable.WMTopBubbleView_android_text)?.let {
                if (it.isNotEmpty()) {
                    binding.tvContent.text = it
                }
            }
            getDimensionPixelSize(R.styleable.WMTopBubbleView_android_textSize, 0).let {
                if (it > 0) binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
            }
            getDimensionPixelSize(R.styleable.WMTopBubbleView_android_maxWidth, 0).let {
                if (it > 0) binding.tvContent.maxWidth = it
            }
            recycle()
        }
    }

    private fun setText(text: CharSequence) {
        binding.tvContent.text = text
    }

    fun setImage(id: Int) {
        binding.ivContent.visibility = View.VISIBLE
        binding.ivContent.setImageResource(id)
        // Only the bounds are decoded, so outWidth and outHeight are filled without loading
        // pixels. The width is the larger of the image width and the text max width, and the
        // height keeps the aspect ratio: a 200x100 image with max width 300 gets 300x150.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, id, options)
        val width =
            if (options.outWidth > binding.tvContent.maxWidth) options.outWidth else binding.tvContent.maxWidth
        val height =
            options.outHeight * width / options.outWidth
        val layoutParams = binding.ivContent.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        binding.ivContent.layoutParams = layoutParams
        binding.ivContent.scaleType = ImageView.ScaleType.FIT_XY
    }

    fun dismissImage() {
        binding.ivContent.visibility = View.GONE
    }

    private fun getLayoutRectTmp(
        parent: ViewGroup,
        view: View,
        rect: Rect,
    ): Rect {
        // Starts from the view's own size at the origin, shifts it into the parent's coordinates,
        // and writes into and returns the given rect.
        rect.set(0, 0, view.width, view.height)
        parent.offsetDescendantRectToMyCoords(view, rect)
        return rect
    }

    private fun updateLocation(anchor: View) {
        // Without a ViewGroup parent there is no shared coordinate space, so the bubble is not
        // moved.
        val parent = parent as? ViewGroup ?: return

        val anchorRect = getLayoutRectTmp(parent, anchor, cacheRect)
        val anchorTop = anchorRect.top
        val anchorCenterX = anchorRect.centerX()
        val halfArrowWidth = binding.arrow.width / 2

        val bubbleRect = getLayoutRectTmp(parent, this, cacheRect)
        val bubbleLeft = bubbleRect.left
        val bubbleBottom = bubbleRect.bottom
        val bubbleCenterX = bubbleRect.centerX()

        // While the anchor center lies between these bounds, the arrow can reach it without moving
        // the bubble: a bubble spanning 100..400 with arrow paddings of 10 and arrow width 20
        // gives 120..380.
        val leftBoundAnchorCenterX = bubbleRect.left + binding.arrow.paddingLeft + halfArrowWidth
        val rightBoundAnchorCenterX = bubbleRect.right - binding.arrow.paddingRight - halfArrowWidth

        // 1. 锚点在气泡范围内：气泡不动，箭头对准锚点
        if (anchorCenterX in leftBoundAnchorCenterX..rightBoundAnchorCenterX) {
            translationX = 0F
            binding.apply {
                // An anchor center of 250 gives an arrow offset of 250-100-10=140, which puts the
                // arrow's middle on the anchor.
                arrow.translationX = (anchorCenterX - bubbleLeft - halfArrowWidth).toFloat()
            }
        }
        // 2. 锚点超出范围：气泡平移对准锚点，箭头居中
        else {
            // The bubble shifts so its center meets the anchor center, e.g. anchor 50 and bubble
            // center 250 give -200; the arrow then sits in the middle of the bubble's width.
            translationX = (anchorCenterX - bubbleCenterX).toFloat()
            binding.apply {
                arrow.translationX =
                    (width - arrow.width) / 2F
            }
        }
        // Puts the bubble's bottom bottomMargin above the anchor top: anchor top 500, bubble
        // bottom 300 and margin 8 give 192.
        translationY = (anchorTop - bubbleBottom - ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat()
    }

    class Helper() {
        /**
         * Weak references let a bubble or anchor that has left the screen be collected; dismiss
         * clears both.
         */
        private var bubbleRef: WeakReference<TopBubbleView>? = null
        private var anchorRef: WeakReference<View>? = null

        val isShow: Boolean get() = bubbleRef?.get()?.visibility == View.VISIBLE

        /**
         * While the bubble is showing, the host should intercept touches, so the next touch
         * reaches onTouchEvent and dismisses it.
         */
        fun onInterceptTouchEvent(): Boolean {
            return isShow
        }

        fun onTouchEvent(): Boolean {
            // Returns true only when a visible bubble was hidden, so the caller can treat the
            // event as consumed.
            return dismiss()
        }

        fun onBackPressed(): Boolean {
            return dismiss()
        }

        /**
         * Call after each layout pass. If the anchor is gone, or show was never called, the bubble
         * is dismissed instead of placed.
         */
        fun onLayout() {
            val anchor = anchorRef?.get()
            if (anchor == null) {
                dismiss()
                return
            }
            bubbleRef?.get()?.updateLocation(anchor)
        }

        var dismissListener: (() -> Unit)? = null

        fun show(bubble: TopBubbleView, anchor: View, text: String) {
            bubbleRef = WeakReference(bubble)
            anchorRef = WeakReference(anchor)
            // Hides any image left from an earlier show; the position is set on the next onLayout.
            bubble.dismissImage()
            bubble.setText(text)
            bubble.visibility = View.VISIBLE
        }

        fun setImage(bubble: TopBubbleView, id: Int) {
            bubble.setImage(id)
        }

        /**
         * The listener fires only when the bubble was visible, but both references are cleared on
         * every call, so a second dismiss returns false.
         */
        fun dismiss(): Boolean {
            val wasShow = isShow
            if (wasShow) {
                bubbleRef?.get()?.visibility = View.GONE
                dismissListener?.invoke()
            }
            bubbleRef = null
            anchorRef = null
            return wasShow
        }
    }

}
