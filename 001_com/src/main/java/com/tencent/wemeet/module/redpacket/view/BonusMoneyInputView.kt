/*
 * Limits a money amount typed into a form field to two decimal places, a value of at most maxMoney
 * and no leading-zero integers. On each insertion, onTextChanged passes the text to
 * calcValidStrInput, whose three checks trim characters from the end one at a time. The result is
 * written back with the watcher detached and sent to listener. Deletions skip this step and go
 * straight to listener.
 */
package com.tencent.wemeet.module.redpacket.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.resetCursorDrawableRes
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.uikit.input.WmFormInputView
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "red_packet")
class BonusMoneyInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WmFormInputView(context, attrs, defStyleAttr), TextWatcher, View.OnClickListener {

    var listener: OnTextChangedListener? = null
    var maxMoney = Float.MAX_VALUE

    init {
        setThemeColor(ContextCompat.getColor(context, R.color.wm_text_primary_light))
        setContent {
            addTextChangedListener(this@BonusMoneyInputView)
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            resetCursorDrawableRes()
        }
        setOnClickListener(this)
    }

    fun setInputError() {
        setThemeColor(ContextCompat.getColor(context, R.color.wm_r3))
    }

    fun reset() {
        setThemeColor(ContextCompat.getColor(context, R.color.wm_text_primary_light))
    }

    private fun setThemeColor(color: Int) {
        setOperationTextColor(color)
        setContent {
            setTextColor(color)
            setContentGravity(Gravity.END)
        }
        setTitleColor(color)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Deletions arrive with count 0 and are passed on unchanged, so erasing never causes
        // trimming.
        if (count <= 0) {
            listener?.onTextChanged(s)
            return
        }
        // A lone "." is completed to "0.", and index moves the cursor one place further to cover
        // the added zero, so start 0 and count 1 put the cursor at 2.
        val input = calcValidStrInput(if (s.toString() == ".") "0." else s)
        val index = if (s.toString() == ".") count + 1 else count
        setContent {
            // Text is rewritten on every insertion, even when nothing was trimmed; detaching the
            // watcher stops setText from re-entering this method.
            removeTextChangedListener(this@BonusMoneyInputView)
            setText(input)
            listener?.onTextChanged(input)
            setSelection(if (start + index <= input.length) start + index else input.length)
            addTextChangedListener(this@BonusMoneyInputView)
        }
    }

    private fun calcValidStrInput(s: CharSequence?): CharSequence {
        // The dot position is taken once from the untrimmed text; once the dot itself is trimmed
        // away, index is past the end and beyond2decimal returns false.
        val index = s.toString().indexOf(".")
        var sequence = s ?: ""
        // With maxMoney 200, "250" becomes "25", "1.234" becomes "1.23" and "01" becomes "0".
        while (sequence.isNotEmpty() && (beyond2decimal(index, sequence) || beyondMaxValue(sequence) || isIllegalZeros(sequence))) {
            sequence = sequence.subSequence(0, sequence.length - 1)
        }
        return sequence
    }

    private fun beyond2decimal(index: Int, s: CharSequence): Boolean {
        // True only when more than two characters follow the dot; with "1.234", index 1 is below 5
        // - 3 = 2. A dot at position 0, or no dot (-1), never counts.
        return index > 0 && index < s.length - 3
    }

    private fun beyondMaxValue(s: CharSequence?): Boolean {
        if (s == null) return false
        // Text that is not a float counts as 0, so it never exceeds the limit.
        val value = s.toString().toFloatOrNull() ?: 0f
        return value > maxMoney
    }

    private fun isIllegalZeros(s: CharSequence?): Boolean {
        val input = s.toString()
        //以0开头的多位整数（如01）或0.000视为非法
        return ((!input.contains(".")) && input.length > 1 && input.startsWith("0")) || input == "0.000"
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun onClick(v: View?) {
        requestContentFocus()
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * Receives the corrected text after insertions and the raw text after deletions;
     * BonusCountInputView uses it too.
     */
    interface OnTextChangedListener {
        fun onTextChanged(s: CharSequence?)
    }
}
