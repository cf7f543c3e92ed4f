/*
 * Themed TextView that renders a TextLink as colored, clickable ranges that change color while
 * pressed. applyCurrentTheme applies the base text style unless customTextStyle is set, then
 * stores the link normal and pressed colors. It re-applies textLink only while the view's text
 * still equals the link text, and clears textLink otherwise. setTextAndLinkAction builds a
 * SpannableString with a SelectorSpan for every range, plus a WMClickableSpan where an action
 * exists, then installs SelectorLinkMovementMethod. That movement method toggles the pressed state
 * of the spans under a touch on down, up and cancel. drawableStateChanged releases every span once
 * the view itself is no longer pressed.
 */
package com.tencent.wemeet.uikit.widget.text

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.text.TextLinkLoader
import com.tencent.wemeet.uikit.theme.IThemeView
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.util.UiKitTextLinkDelegate
import com.umeng.analytics.autotrack.ClickTracker

class WMTextLink : TextView, IThemeView {
    override var currentTheme: ThemeData = UiKitManager.currentTheme
    /**
     * Backed by UiKitTextLinkDelegate, which receives this view through the lambda.
     */
    var textLink: TextLink? by UiKitTextLinkDelegate { this }
    /**
     * When true, applyCurrentTheme leaves text size, color, style and line spacing as the caller
     * set them. Only the link colors are still themed.
     */
    var customTextStyle = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        onInit()
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.WMTextLink
        )
        // Read before applyCurrentTheme runs, so the flag already holds on the first theme pass.
        customTextStyle = array.getBoolean(R.styleable.WMTextLink_text_link_custom_size, false)
        array.recycle()

        applyCurrentTheme()
    }

    override fun applyCurrentTheme() {
        super<IThemeView>.applyCurrentTheme()
        val textLinkConfig = TextLinkLoader.getTextLinkConfig()
        if (!customTextStyle) {
            TextViewUtil.applyTextViewStyle(
                this,
                textLinkConfig.textSizeSp,
                textLinkConfig.normalTextColor,
                textStyle = textLinkConfig.textStyle,
                lineSpacingMulti = textLinkConfig.lineSpacingMulti
            )
        }
        // Stored before setTextAndLinkAction runs, because applyTextLinkSpan copies these values
        // into new SelectorSpans. This is how a theme change recolors existing links.
        linkTextNormalColor = textLinkConfig.linkTextNormalColor
        linkTextPressedColor = textLinkConfig.linkTextPressedColor
        if (!TextUtils.isEmpty(this.text)) {
            textLink?.let {
                // Text set directly, bypassing textLink, no longer matches the link text. In that
                // case the stale link is dropped instead of overwriting the new text.
                if (this.text.toString() == it.text) {
                    setTextAndLinkAction(it)
                } else {
                    textLink = null
                }
            }
        }
    }

    /**
     * Overwritten by applyCurrentTheme, which the constructor calls; each SelectorSpan keeps the
     * values current when it was built.
     */
    private var linkTextNormalColor: Int = 0x000000
    private var linkTextPressedColor: Int = 0x000000


    /**
     * onClick runs the action and then reports the view to ClickTracker. updateDrawState skips the
     * super call, so there is no underline and no default link color, which leaves the color to
     * SelectorSpan.
     */
    class WMClickableSpan(internal val clickAction: (View) -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            clickAction(widget)
            ClickTracker.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    class SelectorSpan(normalColor: Int, pressedColor: Int) :
        ForegroundColorSpan(normalColor) {
        private var mPressedColor = pressedColor
        private var mIsPressed = false

        /**
         * While pressed, it paints the stored pressed color; otherwise ForegroundColorSpan applies
         * the normal color.
         */
        override fun updateDrawState(textPaint: TextPaint) {
            if (mIsPressed) {
                textPaint.color = mPressedColor
            } else {
                super.updateDrawState(textPaint)
            }
        }

        fun setPressState(isPressed: Boolean) {
            LinkMovementMethod.getInstance()
            mIsPressed = isPressed
        }
    }

    class SelectorLinkMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(
            widget: TextView,
            buffer: Spannable,
            event: MotionEvent
        ): Boolean {
            val action = event.action
            if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_CANCEL
            ) {
                // Maps the touch point into layout coordinates. For example, x = 50 with
                // totalPaddingLeft 10 and scrollX 0 gives 40.
                var x = event.x
                var y = event.y
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                x += widget.scrollX
                y += widget.scrollY
                val layout = widget.layout
                val line = layout.getLineForVertical(y.toInt())
                val off = layout.getOffsetForHorizontal(line, x)
                // Finds the SelectorSpans covering the touched character offset.
                val selectSpans = buffer.getSpans(off, off, SelectorSpan::class.java)
                if (selectSpans.isNotEmpty()) {
                    // Up and cancel release the spans and down presses them. The invalidate
                    // repaints the view so the color change shows.
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        for (selectSpan in selectSpans) {
                            selectSpan.setPressState(false)
                        }
                        widget.invalidate()
                    } else {
                        for (selectSpan in selectSpans) {
                            selectSpan.setPressState(true)
                        }
                        widget.invalidate()
                    }
                }
            }
            // Always delegates afterwards, so LinkMovementMethod still dispatches clicks to the
            // WMClickableSpans.
            return super.onTouchEvent(widget, buffer, event)
        }
    }


    internal fun setTextAndLinkAction(link: TextLink?) {
        // Null or empty input clears the text and returns early, leaving the highlight color and
        // movement method unchanged.
        if (link == null || TextUtils.isEmpty(link.text)) {
            text = ""
            return
        }
        val spannableString = SpannableString(link.text)
        applyTextLinkSpan(spannableString, link)
        // Hides the selection highlight LinkMovementMethod would draw; pressed feedback comes only
        // from SelectorSpan.
        highlightColor = Color.TRANSPARENT
        movementMethod = SelectorLinkMovementMethod()
        text = spannableString
    }

    private fun applyTextLinkSpan(spannableString: SpannableString, link: TextLink) {
        // The index pairs each range with the entry at the same position in clickActionList.
        link.startAndEndIndexPair.forEachIndexed { index, pair ->
            if (pair.first < 0 || pair.second > link.text.length) {
                throw java.lang.IllegalArgumentException("span index out of bounds: startIndex:${pair.first} endIndex:${pair.second} text:${link.text}")
            }

            spannableString.setSpan(
                SelectorSpan(
                    linkTextNormalColor,
                    linkTextPressedColor
                ),
                pair.first,
                pair.second,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // A null clickActionList or a null entry gives a color-only range. A list shorter than
            // startAndEndIndexPair makes get throw.
            link.clickActionList?.get(index)?.let {
                spannableString.setSpan(
                    WMClickableSpan(it),
                    pair.first,
                    pair.second,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }


    /**
     * Covers presses that end without the movement method seeing an up or cancel. Once the view is
     * no longer pressed, every SelectorSpan in the text is released.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (!isPressed) {
            val text = text
            if (!TextUtils.isEmpty(text)) {
                // getSpans on this spannable yields the SelectorSpan instances set by
                // applyTextLinkSpan, so releasing them here changes how the text is drawn.
                val spannable = Spannable.Factory.getInstance().newSpannable(text)
                val selectSpans = spannable.getSpans(
                    0, spannable.length, SelectorSpan::class.java
                )
                if (selectSpans.isNotEmpty()) {
                    for (selectSpan in selectSpans) {
                        selectSpan.setPressState(false)
                    }
                }
            }
        }
    }
}
