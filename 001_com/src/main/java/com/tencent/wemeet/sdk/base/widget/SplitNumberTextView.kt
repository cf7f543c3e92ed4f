/*
 * A TextView that groups its characters by inserting a non-breaking space after every mStep
 * characters and scaling each inserted space horizontally to set the gap width. The caller's text
 * stays in mOriginalText and is what getText returns, while the spaced copy goes to the
 * superclass. Every setter re-runs applySpacing. Step and spacing come from XML attributes or
 * setters, and a non-positive step is replaced or ignored.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class SplitNumberTextView(ctx: Context, attrs: AttributeSet?) : AppCompatTextView(ctx, attrs) {
    companion object {
        private const val DEFAULT_SPACING = 5.0f
        private const val DEFAULT_STEP = 3
        private const val TAG = "SplitNumberTextView"
    }

    private var mSpacing: Float = DEFAULT_SPACING
    private var mStep: Int = DEFAULT_STEP

    private var mMinFormatLength = 3

    /**
     * Holds the text exactly as given; the inserted spaces never appear here.
     */
    private lateinit var mOriginalText: CharSequence

    init {
        if (null != attrs) {
            val ty =
                ctx.obtainStyledAttributes(attrs, R.styleable.WMSplitNumberTextView)
            mSpacing =
                ty.getFloat(R.styleable.WMSplitNumberTextView_wemeet_spacing, mSpacing)

            mStep = ty.getInteger(R.styleable.WMSplitNumberTextView_wemeet_step, mStep)
            mMinFormatLength = ty.getInteger(R.styleable.WMSplitNumberTextView_wemeet_min_format_length, mMinFormatLength)
            ty.recycle()

            // An XML step of zero or less would break the modulo grouping, so it is logged and
            // reset to 3.
            if (mStep <= 0) {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "mStep <= 0, $mStep", null, "unknown_file", "unknown_method", 0)
                mStep = DEFAULT_STEP
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Adds 0.05 em of letter spacing on API 21 and above.
            letterSpacing = 0.05f
        }

        applySpacing()
    }

    fun setSpacing(spacing: Float) {
        mSpacing = spacing
        applySpacing()
    }

    fun setStep(step: Int) {
        if (step > 0) {
            mStep = step
            applySpacing()
        }
    }

    /**
     * Stores the raw text and then shows the grouped form; the buffer type passed in is ignored in
     * favour of SPANNABLE.
     */
    override fun setText(text: CharSequence, type: BufferType) {
        mOriginalText = text
        applySpacing()
    }

    override fun getText(): CharSequence {
        return mOriginalText
    }

    private fun applySpacing() {
        if (TextUtils.isEmpty(mOriginalText)) {
            super.setText(mOriginalText, BufferType.SPANNABLE)
            return
        }
        // mStep is still 0 while the super constructor sets the initial text
        if (mStep == 0) {
            super.setText(mOriginalText, BufferType.SPANNABLE)
            return
        }

        val sb = StringBuilder()
        run {
            var i: Int = 0
            // No space follows the final character: "123456" with step 3 becomes "123", a space,
            // then "456".
            val slen = mOriginalText.length - 1
            while (i <= slen) {
                sb.append(mOriginalText[i])
                if (i % mStep == mStep - 1) {
                    if(i + 1 < mOriginalText.length){
                        sb.append('\u00A0')
                    }
                }
                i += 1
            }
        }
        val spannable = SpannableString(sb.toString())
            // Walks the original indices while offset tracks the position in the spaced string. At
            // each group end, offset moves onto the inserted space, and a ScaleXSpan of (mSpacing
            // + 1) / 10 covers it, which is 0.6 for the default 5. For "123456789", spans land at
            // 3 and 7, and the last group fails offset + 2 < length (12 < 11) because no space was
            // inserted there.
            var i = 0
            val slen = mOriginalText.length - 1
            var offset = 0
            while (i <= slen) {
                if (i % mStep == mStep - 1) {
                    if(offset + 2 < spannable.length){
                        offset++
                        spannable.setSpan(ScaleXSpan((mSpacing + 1) / 10), offset, offset + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                        ++offset
                    }
                } else {
                    ++offset
                }
                ++i
            }
        super.setText(spannable, BufferType.SPANNABLE)
    }

}
