/*
 * Keeps an EditText's shown text, which may be a placeholder, apart from the raw number behind it.
 * setNumber stores both and shows the placeholder. A TextWatcher trims each edit and, while a
 * differing placeholder is shown, strips it so that only newly typed characters remain and become
 * the raw number.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText

/**
 * 由于此EditText需要实现隐藏用户展示数字的能力，因此该Widget维持了两组数字状态
 * 一组是[mShowNumber] 实际上在EditText中呈现的数字
 * 一组是[mRawNumber] 用户真实输入的数字
 * 开发人员在设置数字需使用[setNumber]（setText），获取数字需使用[getRawNumber]（getText）
 */
class HideNumberEditText(ctx: Context, attrs: AttributeSet?) : AppCompatEditText(ctx, attrs) {
    // 是否是主动设置setText而不是用户输入改变textWatch[1,2,3,4]
    private var mIsInitiativeSetText = false
    /**
     * setNumber sets this to 2 and each text change decrements it, so isCustomInput turns true
     * only after an edit beyond setNumber's own setText.
     */
    private var mIsCustomInputRef = 0

    // 屏幕上显示的
    private var mShowNumber: String
    private var mRawNumber: String

    /**
     * @brief 将显示的View隐藏数字[setText] 并真实的数字保存起来
     **/
    fun setNumber(showNumber: String, rawNumber: String) {
        mIsInitiativeSetText = true
        mShowNumber = showNumber
        mRawNumber = rawNumber
        mIsCustomInputRef = 2
        setText(showNumber)
        text?.apply {
            setSelection(length)
        }
    }

    fun getRawNumber(): String {
        return mRawNumber
    }

    /**
     * @brief 是否是占位符的情况 有可能是真实的数字 也可能是占位符
     */
    val isCustomInput: Boolean
        get() = mIsCustomInputRef < 1

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When a differing placeholder is shown, delete empties the field, and the watcher then
        // sets both values to the empty string.
        if (keyCode == KeyEvent.KEYCODE_DEL && mShowNumber != mRawNumber) {
            setText(null)
        }
        return super.onKeyDown(keyCode, event)
    }

    init {
        mShowNumber = ""
        mRawNumber = ""
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // empty
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                mIsCustomInputRef--
                val temp = editable.toString()
                var start = 0
                var end = temp.length - 1
                var b = false
                // Trims characters with code up to 32 from both ends, scanning from the start and
                // then from the end: ' 12 ' gives '12', and all-blank text gives ''.
                while (start <= end) {
                    val c = temp[if (!b) start else end]
                    if (c.code <= 32) {
                        if (!b) {
                            start++
                        } else {
                            end--
                        }
                    } else if (!b) {
                        b = true
                    } else {
                        break
                    }
                }
                val afterText = temp.subSequence(start, end + 1).toString()

                // For example, with shown '****' and raw '1234', typing 5 gives '****5', which
                // becomes '5' and the new raw number.
                if (mShowNumber.isNotEmpty() && mRawNumber.isNotEmpty() && mShowNumber != mRawNumber && !mIsInitiativeSetText && afterText.isNotEmpty()) {
                    /**
                     * @attention 1.*
                     * 此处可以理解为 1是StringBuilder 2是占位符标识
                     * 在afterTextChanged准备补充1
                     * 此刻mShowNumber也应等于mRawNumber，由于是补充占位符出现上面不等于的情况
                     * 如果出现占位符是' '那么这里就缺失标识2
                     */
                    // drop the shown placeholder prefix and keep the newly typed part
                    // 期间会执行两次afterTextChanged[1,2] 第二次之后只会关注原生rawNumber改变
                    mIsInitiativeSetText = true
                    // Text that no longer starts with the placeholder is kept whole as the new
                    // input.
                    val newText = afterText.removePrefix(mShowNumber)
                    // This setText re-enters afterTextChanged with the flag raised, which stores
                    // the remaining text as both the shown and the raw value.
                    setText(newText)
                    setSelection(newText.length)
                    return
                }
                // The raw value follows the text only when the text differs from what is shown, so
                // setNumber's own setText leaves the stored raw number untouched.
                if (mShowNumber != afterText) {
                    mRawNumber = afterText
                }
                mShowNumber = afterText
                mIsInitiativeSetText = false
            }
        })
    }
}
