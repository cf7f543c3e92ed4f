/*
 * Keeps a whole-number count typed into a form field between 1 and maxPeople. Every edit goes
 * through onTextChanged. It drops one leading zero, trims trailing digits until the value fits,
 * writes the result back with its own watcher detached and passes the text to listener.
 * setInputError and reset switch the field's colours to flag or clear an out-of-range value.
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
class BonusCountInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WmFormInputView(context, attrs, defStyleAttr), TextWatcher, View.OnClickListener {

    /**
     * Uses the callback type declared by BonusMoneyInputView and receives the text after any
     * correction.
     */
    var listener: BonusMoneyInputView.OnTextChangedListener? = null
    /**
     * When false, onTextChanged neither validates edits nor passes them to listener.
     */
    var enableTextListener = true
    var maxPeople = Int.MAX_VALUE

    init {
        setThemeColor(ContextCompat.getColor(context, R.color.wm_text_primary_light))
        setContent {
            addTextChangedListener(this@BonusCountInputView)
            inputType = InputType.TYPE_CLASS_NUMBER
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
        if (!enableTextListener) {
            return
        }
        var input = s ?: ""
        // Only the first character is checked, so "00" becomes "0", which the range test then
        // trims to empty.
        if (input.isNotEmpty() && input[0].toString() == "0") {
            input = input.removeRange(0, 1)
        }
        // Empty or non-numeric text counts as 0, so it also takes this branch, and the rewrite
        // leaves it empty.
        if (beyondMaxOrMinValue(input) || input != s) {
            val validInput = calcValidStrInput(input)
            setContent {
                // Detaching the watcher stops setText from re-entering onTextChanged.
                removeTextChangedListener(this@BonusCountInputView)
                setText(validInput)
                listener?.onTextChanged(text)
                // Puts the cursor after the typed characters, clamped to the length of the
                // possibly shortened text.
                setSelection(if (start + count <= text.length) start + count else text.length)
                addTextChangedListener(this@BonusCountInputView)
            }
            // The error colour is shown only when the value itself was out of range, not when a
            // leading zero was simply dropped. With maxPeople 50, "123" becomes "12" and is
            // flagged, while "05" becomes "5" without a flag.
            if (input.toString() != "" && input == s) {
                setInputError()
            }
        } else {
            reset()
            listener?.onTextChanged(s)
        }
    }

    private fun calcValidStrInput(s: CharSequence?): CharSequence {
        var sequence = s ?: ""
        // Trims from the end until the value is in range or the text is empty, so with maxPeople
        // 50, "999" becomes "9".
        while (sequence.isNotEmpty() && beyondMaxOrMinValue(sequence)) {
            sequence = sequence.subSequence(0, sequence.length - 1)
        }
        return sequence.toString()
    }

    private fun beyondMaxOrMinValue(s: CharSequence?): Boolean {
        if (s == null) return false
        val value = s.toString().toIntOrNull() ?: 0
        return value > maxPeople || value <= 0
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun onClick(v: View?) {
        requestContentFocus()
        ClickTracker.trackViewOnClick(v)
    }
}
