/*
 * Input box for a letter-and-digit cast code, capped at 15 code characters. A TextWatcher turns
 * each edit into uppercase groups of three joined by no-break spaces. onTextChanged decides
 * whether the edit shrank the formatted text, and afterTextChanged uses that flag to either
 * rewrite the text with the cursor at the end or leave it and restore the cursor. getCastCode,
 * isCompleted and isValid read the text with those spaces removed.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.util.Locale

/**
 * 字母和数字混合的投屏码输入框控件
 * 每3个字符插入一个空格，并统一转为大写
 */
class CastCodeEditText @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(ctx, attrs, defStyleAttr) {

    /**
     * formatCastCodeByLength sets this back to 3 on every call.
     */
    private var mStep = DEFAULT_STEP

    /**
     * Longer input is cut to this many characters, and isCompleted needs exactly this many.
     */
    private var mMaxNum = DEFAULT_MAX_NUM

    private var mTextSize = textSize

    //对外提供监听
    private lateinit var mInputListener: InputListener

    //是否正在删除
    private var mIsDeleting: Boolean = false

    //上次格式化后的文本
    private var mLastText: String? = null

    private val mEmptyTextTypeface: Typeface

    //光标位置
    private var mCursorSelection: Int = 0

    private var mDelSpaceSelection: Int = 0

    /**
     * Gets the space-free code and whether it has reached the cap on every text change.
     */
    interface InputListener {
        fun inputChanged(castCode: String, isComplete: Boolean)
    }

    init {
        attrs?.let {
            val array = ctx.obtainStyledAttributes(attrs, R.styleable.WMCastCodeEditText)
            array.recycle()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            letterSpacing = 0.05f
        }
        mEmptyTextTypeface = typeface
        val textWatch = object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "$selectionStart $selectionEnd $mBeforeTextLength ${editable.length}", null, "unknown_file", "unknown_method", 0)
                // Runs before reformatting and reads the lateinit listener, so setInputListener
                // must come before any text change. A reformat fires it again, e.g. pasting 20
                // characters reports 20, then 15 and complete.
                mInputListener.inputChanged(getCastCode().toString(), isCompleted())
                editable.toString().let {
                    if (it.isEmpty()) {
                        mIsDeleting = false
                        return
                    }
                    // A cursor at 0 or at 20 clears the deleting flag, so formatting and the jump
                    // to the end resume.
                    if (selectionStart == 0 || selectionStart == 4 + 8 + 8) {
                        mIsDeleting = false
                    }
                    val formatText = formatCastCodeByLength(it)
                    mLastText = formatText
                    // setText re-enters this watcher; that pass formats to identical text and
                    // stops, and its onTextChanged returns early, so mIsDeleting stays false.
                    if (formatText != it && !mIsDeleting) {
                        setText(formatText)
                        setSelection(formatText.length)
                    }
                    // Deletions are left as typed, and the cursor returns to start + after from
                    // beforeTextChanged, e.g. deleting the last character of the seven-character
                    // "ABC DEF" leaves it at 6.
                    if (mIsDeleting) {
                        setSelection(mCursorSelection)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "run selectionStart $selectionStart selectionEnd $selectionEnd , s = $s , s.length = ${s.length} | start = $start | count = $count | after = $after", null, "unknown_file", "unknown_method", 0)
                // Edit position plus inserted length, so where the cursor should sit after this
                // change.
                mCursorSelection = start + after
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Skips inserts at position 0, which include the whole-text replacement by
                // setText, so that pass keeps the earlier flag.
                if (start == 0 && count > 0) {
                    return
                }
                val text = this@CastCodeEditText.text.toString()
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(mLastText)) {
                    // An edit counts as deleting when the reformatted text is no longer than the
                    // last one: removing F from "ABC DEF" gives 6 <= 7, while typing C after "AB"
                    // gives 3 > 2.
                    mIsDeleting = formatCastCodeByLength(text).length <= mLastText!!.length
                    mDelSpaceSelection = if (!mIsDeleting) formatCastCodeByLength(text).length else start
                }
            }
        }
        addTextChangedListener(textWatch)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "focused $focused", null, "unknown_file", "unknown_method", 0)
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    fun setInputListener(inputListener: InputListener) {
        mInputListener = inputListener
    }

    /**
     * Drops an auto-complete replacement equal to the current text, so it causes no extra watcher
     * pass.
     */
    override fun replaceText(text: CharSequence) {
        if (text.toString() == this.text.toString()) {
            return
        }
        super.replaceText(text)
    }

    /**
     * Set when this initializer runs, after the init block; only the log line in afterTextChanged
     * reads it.
     */
    private var mBeforeTextLength = length()//初始化时的字符串长度

    private fun formatCastCodeByLength(currentText: String): String {
        val castCodeTemp = StringBuilder()
        mStep = 3
        // Old separators are removed first, so grouping always restarts from the raw characters.
        var text = currentText.replace("\u00a0", "")
        if (text.length > mMaxNum) {
            text = text.substring(0, mMaxNum)
        }
        for (i in 1..text.length) {
            // 判断是否应该加空格，首先能对入参步长取余，同时输入长度不等于实际长度时才进行加空
            if (i % mStep == 0 && i != text.length) {
                castCodeTemp.append("${text[i - 1]}\u00a0")
            } else {
                castCodeTemp.append(text[i - 1])
            }
        }
        return castCodeTemp.toString().uppercase(Locale.getDefault())
    }

    fun getCastCode(): CharSequence {
        return trimSpaceLetter(this.text.toString())
    }

    private fun trimSpaceLetter(s: CharSequence): CharSequence {
        return s.toString().replace("\u00a0", "")
    }

    private fun isCompleted(): Boolean {
        // True only at exactly 15 characters; isValid below accepts 6 or more.
        return getCastCode().length == mMaxNum
    }


    fun isValid(): Boolean {
        return getCastCode().length >= DEFAULT_MIN_NUM
    }

    /**
     * Returns false without calling super, so no key is handled here before the IME sees it.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    companion object {
        private const val TAG: String = "CastCodeEditText"

        private const val DEFAULT_STEP = 3

        private const val DEFAULT_MAX_NUM = 15

        private const val DEFAULT_MIN_NUM = 6
    }
}
