/*
 * Shows a meeting code as digit groups split by non-breaking spaces (U+00A0) and reports the bare
 * digits to an InputListener. A TextWatcher snapshots the caret, text and digit count before each
 * edit. afterTextChanged then either rebuilds every separator through format() and
 * formatMeetingCodeByLength, or, on a deletion, only notifies the listener. When the deleted
 * character was a separator, it also removes the digit before it. Key events, including
 * soft-keyboard ones routed through InputConnectionCompat, pass through fingerOutDelSpace first to
 * decide that case. setInputListener must be called before any text change or focus loss, because
 * mInputListener is lateinit and both format() and afterTextChanged call it.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 专门针对会议号的输入框控件
 * 会议号格式分为几种
 * 9位 3-3-3
 * 10位 3-3-4
 * 11位 3-4-4
 * @param ctx
 * @param attrs
 */
class MeetingCodeEditText(ctx: Context, attrs: AttributeSet?) :
    AppCompatAutoCompleteTextView(ctx, attrs) {

    companion object {
        //间隔
        private const val DEFAULT_SPACING = 5.0f

        //每隔3个数字，就插入一个空格。
        private const val DEFAULT_STEP = 3

        //默认最大数字个数
        private const val DEFAULT_MAX_NUM = 12
        /**
         * Lower bound used by isValid; codes shorter than nine digits are not valid.
         */
        private const val DEFAULT_MIN_NUM = 9

        private const val TAG = "MeetingCodeEditText"
    }

    private var mSpacing = DEFAULT_SPACING
    /**
     * formatMeetingCodeByLength overwrites this with 3 or 4 on each call, so the styled value only
     * matters to fingerOutDelSpace until the first format.
     */
    private var mStep = DEFAULT_STEP
    /**
     * Digit count at which isCompleted becomes true; comes from the wemeet_maxNum attribute or
     * setMaxNumber.
     */
    private var mMaxNum = DEFAULT_MAX_NUM

    //光标位置
    private var mCursorPosition = length()
    /**
     * Must be set through setInputListener before the first text change.
     */
    private lateinit var mInputListener: InputListener

    //保存更改前的字符串长度
    private var mBeforeTextLength = length()
    /**
     * True from a DEL key-down that sits right after a separator until afterTextChanged or
     * format() handles that delete.
     */
    private var mDelSpaceFlag = false
    /**
     * Text captured in beforeTextChanged; isDeleteNumber compares the new text length against it.
     */
    private var mBeforeChangeText: CharSequence = getMeetingCode()

    /**
     * Caret position to restore after a separator and the digit before it are removed.
     */
    private var mDelSpaceSelection = 0

    private val mEmptyTextTypeface: Typeface = typeface

    private var onKeyListener: OnKeyListener? = null

    private var mTextSize: Float = 0f

    /**
     * 软键盘输入实时回调对象
     *
     */
    interface InputListener {
        fun inputChanged(meetingCode: String, isComplete: Boolean)
    }


    init {
        //输入框自定义属性，主要用于配置数字间隔 设置格式
        if (attrs != null) {
            // The TypedArray is recycled once the three values are read; each attribute falls back
            // to the current default.
            ctx.obtainStyledAttributes(attrs, R.styleable.WMMeetingCodeEditText).apply {
                mSpacing = getFloat(R.styleable.WMMeetingCodeEditText_wemeet_spacing, mSpacing)
                mStep = getInteger(R.styleable.WMMeetingCodeEditText_wemeet_step, mStep)
                mMaxNum = getInteger(R.styleable.WMMeetingCodeEditText_wemeet_maxNum, mMaxNum)
                recycle()
            }
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //api21 版本增加此属性，作用是控制字间距
            letterSpacing = 0.05f
        }

        // Returning false leaves the key to normal handling. The listener only updates the
        // separator-delete state, and the overridden setOnKeyListener also stores it for
        // InputConnectionCompat.
        setOnKeyListener { _, keyCode, event ->
            fingerOutDelSpace(keyCode, event)
            return@setOnKeyListener false
        }
        //edittext关联输入监听
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                LoggerHolder.log(
                    7, LogTag.DEFAULT.name,
                    "$selectionStart $selectionEnd $mBeforeTextLength ${editable.length}",
                    null, "unknown_file", "unknown_method", 0
                )
                // Both counts ignore separators, so only a change in the number of digits counts
                // as growth or deletion; e.g. "123 456" to "123 45" drops from 6 to 5.
                val afterDelTextLength = editable.toString().replace("\u00a0", "")
                    .length
                // Deletions and pending separator deletes skip reformatting, so the caret stays
                // where the user deleted.
                if ((mBeforeTextLength > afterDelTextLength) || mDelSpaceFlag) {
                    //说明：删除状态，不用自动格式化
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "delete ing...., should not format",
                        null, "unknown_file", "unknown_method", 0
                    )
                    //处理因为删除，通知ui的刷新，例如用户快速的自己手动长按删除按钮
                    mInputListener.inputChanged(getMeetingCode().toString(), isCompleted)
                    // The watcher is detached while the rewritten text is set, so the setText
                    // below does not re-enter this method. It is attached again afterwards.
                    if (mDelSpaceFlag) {
                        //归空格标记
                        this@MeetingCodeEditText.removeTextChangedListener(this)
                        val meetingCode: CharSequence = getMeetingCode()
                        if (meetingCode.isBlank()) {
                            return
                        }
                        if (meetingCode.isEmpty()) {
                            return
                        }
                        //先移除光标的最后一个字符，让后再一次走逻辑，因为这个时候正好是移除了空格后的字符串
                        val delIndex = trimSpaceLetter(text.subSequence(0, selectionStart.coerceAtLeast(0))).length - 1
                        val afterText = formatMeetingCodeByLength(
                            StringBuilder(meetingCode).deleteCharAt(delIndex.coerceIn(0, meetingCode.length - 1)).toString()
                        )
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name,
                            " meetingCode $meetingCode, afterText $afterText ",
                            null, "unknown_file", "unknown_method", 0
                        )

                        setText(afterText)
                        // The saved caret is kept only if it lies strictly inside the new text and
                        // that text ends with a separator; otherwise the caret goes to the end.
                        if (mDelSpaceSelection < length() && mDelSpaceSelection > 0 && afterText[this@MeetingCodeEditText.length() - 1] == '\u00a0') {
                            setSelection(mDelSpaceSelection)
                        } else {
                            this@MeetingCodeEditText.setSelection(this@MeetingCodeEditText.length())
                        }

                        //恢复原样
                        mDelSpaceFlag = false
                        //恢复监听
                        this@MeetingCodeEditText.addTextChangedListener(this)
                    }
                    return
                }

                // Growth or an equal digit count is reformatted, and the caret is then forced to
                // the end, overriding the position format() chose.
                format()

                //设置文本选择为最后一个字符的到新文本
                this@MeetingCodeEditText.setSelection(this@MeetingCodeEditText.length())
            }

            // Runs before each change, so afterTextChanged and format() can compare against the
            // old caret, text and digit count.
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                LoggerHolder.log(
                    7, LogTag.DEFAULT.name,
                    "run selectionStart $selectionStart selectionEnd $selectionEnd , s = $s , s.length = ${s.length} | start = $start | count = $count | after = $after",
                    null, "unknown_file", "unknown_method", 0
                )
                //beforeTextChanged中记录原始位置
                mCursorPosition = selectionStart
                //用于保存改变前的字符串
                mBeforeChangeText = s
                //输入前长度
                mBeforeTextLength = s.toString().replace("\u00a0", "").length
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LoggerHolder.log(
                    7, LogTag.DEFAULT.name,
                    "selectionStart $selectionStart selectionEnd $selectionEnd s = $s | start = $start | before = $before | count = $count",
                    null, "unknown_file", "unknown_method", 0
                )
            }

        })
        mTextSize = textSize
    }

    /**
     * Losing focus reformats the text, which also reports the current digits to the InputListener.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "focused $focused",
            null, "unknown_file", "unknown_method", 0
        )
        if (!focused) {
            format()
        }

        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    /**
     * Wraps the IME connection so soft-keyboard keys and commits pass through
     * InputConnectionCompat; when the base view gives no connection, null is returned.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection? {
        val inputConnection = super.onCreateInputConnection(outAttrs)
        return inputConnection?.let { InputConnectionCompat(it) }
    }

    /**
     * 记录按键监听，供InputConnectionCompat把软键盘的按键事件分发给外部监听，
     * 外部已处理时不再交给默认实现。
     * @param l
     */
    override fun setOnKeyListener(l: OnKeyListener?) {
        onKeyListener = l
        super.setOnKeyListener(l)
    }


    /**
     * The stored listener receives paste notices from the context menu and every IME text commit.
     */
    fun setOnCutCopyPasteListener(listener: OnPasteListener) {
        mOnPasteListener = listener
    }

    fun setTextWithPasteRecognition(msg: String) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "msg：$msg",
            null, "unknown_file", "unknown_method", 0
        )
        // The flag is raised before setText. When this is called from the listener's commitText
        // callback, InputConnectionCompat sees the flag and commits an empty string instead of the
        // IME text.
        mUserCommitTextHandle = true
        setText(msg)
    }

    interface OnPasteListener {
        fun onPaste()
        fun commitText(text: String)
    }

    private var mUserCommitTextHandle = false

    private var mOnPasteListener: OnPasteListener? = null

    /**
     * The second constructor argument marks the wrapped connection as mutable.
     */
    private inner class InputConnectionCompat(inputConnection: InputConnection) :
        InputConnectionWrapper(inputConnection, true) {
        /**
         * The stored key listener sees the event first; if it returns true, the event is not
         * passed on to the editor.
         */
        override fun sendKeyEvent(event: KeyEvent): Boolean {
            return if (onKeyListener?.onKey(this@MeetingCodeEditText, event.keyCode, event) == true) {
                true
            } else {
                super.sendKeyEvent(event)
            }
        }

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // A single-character delete before the caret is turned into a DEL key press and
            // release. This lets some keyboards that delete through the InputConnection still pass
            // through the key listener and fingerOutDelSpace.
            if (beforeLength == 1 && afterLength == 0) {
                // Both events must succeed; if the key-down returns false, the key-up is never
                // sent.
                return sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            }
            return super.deleteSurroundingText(beforeLength, afterLength)
        }


        override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
            return try {
                // Cleared before the callback, so only a setTextWithPasteRecognition call made
                // during this commit suppresses the IME text.
                mUserCommitTextHandle = false
                mOnPasteListener?.commitText(text.toString())
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "handleClipBoardContentResult：commitText -> $mUserCommitTextHandle",
                    null, "unknown_file", "unknown_method", 0
                )
                //外部已处理粘贴内容时，这里不再提交文本
                if (mUserCommitTextHandle) {
                    super.commitText("", newCursorPosition)
                } else {
                    super.commitText(text, newCursorPosition)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "commitText：$e",
                    null, "unknown_file", "unknown_method", 0
                )
                // Any exception while committing is logged and reported to the IME as handled.
                true
            }
        }


    }

    /**
     * The length filter allows mMaxNum + 2 characters, room for two separators; e.g. 12 digits
     * give a limit of 14. Any filters set earlier are replaced.
     */
    fun setMaxNumber(maxNumber: Int) {
        mMaxNum = maxNumber
        //数字最长=长度+间距
        val maxLength = mMaxNum + 2
        //设置数字输入的最长长度
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = InputFilter.LengthFilter(maxLength)
        setFilters(filters)

    }

    fun setInputListener(inputListener: InputListener) {
        mInputListener = inputListener
    }

    /**
     * color is a color resource id resolved through the context. The background is tinted with
     * SRC_ATOP, using BlendModeColorFilter on Android Q and later.
     */
    fun setControlActivated(color: Int) {
        val drawable = background
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable.colorFilter = BlendModeColorFilter(
                    context.getColor(color),
                    BlendMode.SRC_ATOP
                )
            } else {
                drawable.setColorFilter(context.getColor(color), PorterDuff.Mode.SRC_ATOP)
            }
        } else {
            drawable.setColorFilter(context.resources.getColor(color), PorterDuff.Mode.SRC_ATOP)
        }
        background = drawable
    }


    /**
     * An autocomplete choice equal to the current text is ignored, so no text change event fires.
     */
    override fun replaceText(text: CharSequence) {
        if (text.toString() == this.text.toString()) {
            //如果新内容跟老内容一致，则不更新
            return
        }
        super.replaceText(text)
    }


    /**
     * The separator-delete state is decided before the default key handling deletes anything.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        fingerOutDelSpace(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 删除空格，实际输入框的键盘的删除操作在这里
     * @param keyCode
     * @param event
     */
    private fun fingerOutDelSpace(keyCode: Int, event: KeyEvent?) {
        // The flag is set only on a DEL key-down whose caret sits just after a separator at a
        // position that is a multiple of mStep + 1, for example 4 or 8 in "123 456 789", or just
        // after any separator of an eleven-digit code.
        // afterTextChanged then deletes the digit before that separator as well.
        mDelSpaceFlag =
            if (getMeetingCode().isNotEmpty()
                && keyCode == KeyEvent.KEYCODE_DEL && selectionStart - 1 > 0
            ) {
                // The caret must be at index 2 or later, so a character exists before it and the
                // separator is never the first character.
                val charText = text.toString().substring(selectionStart - 1, selectionStart)
                charText == "\u00a0" && (selectionStart % (mStep + 1) == 0 || getMeetingCode().length == 11) && event?.action == KeyEvent.ACTION_DOWN
            } else {
                false
            }

        // 删除的是空格时，光标先前移一位
        mCursorPosition = if (mDelSpaceFlag) selectionStart - 1 else mCursorPosition
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "keyCode = $keyCode, event = ${event?.action}, mDelSpaceFlag = $mDelSpaceFlag,  mCursorPosition = $mCursorPosition",
            null, "unknown_file", "unknown_method", 0
        )
        // afterTextChanged reads this as the caret to restore after the separator delete.
        mDelSpaceSelection = mCursorPosition

    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "keyCode = $keyCode, event = ${event?.action}",
            null, "unknown_file", "unknown_method", 0
        )
        return super.onKeyUp(keyCode, event)
    }

    /*** 去除hackKey使其无法拦截虚拟键盘的删除操作
     *
     * @param keyCode
     * @param event
     * @return
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }


    //格式化合适的数字并添加空格
    private fun format() {
        LoggerHolder.log(
            7, LogTag.DEFAULT.name, "afterTextChanged format",
            null, "unknown_file", "unknown_method", 0
        )
        // Only the digits are used; formatMeetingCodeByLength rebuilds all separators from
        // scratch.
        val currentText = getMeetingCode().toString()
        // 添加空格
        val afterText: String = formatMeetingCodeByLength(currentText)
        // The listener is notified before the unchanged-text check, so it fires even when nothing
        // is rewritten.
        mInputListener.inputChanged(currentText, isCompleted)
        if (currentText.isEmpty()) {
            //清空的时候，会无限删除空格，所以需要初始化
            mDelSpaceFlag = false
        }
        // 若未改变，则跳过
        if (afterText == text.toString()) {
            return
        }
        // The loop walks the formatted text once per digit. Each separator that has at least one
        // character after it gets a ScaleXSpan, so a trailing separator, as in "123 ", stays
        // unscaled.
        val ss = SpannableString(afterText)
        // 为数字间的空格设置缩放间距，position 为格式化后文本中的位置
        var i = 0
        var position = 0
        val index = currentText.length - 1
        while (i <= index) {
            if (position + 2 < ss.length && afterText[position + 1] == '\u00a0') {
                // With the default mSpacing of 5, the separator is drawn at 0.6 of its normal
                // width.
                val what = ScaleXSpan((mSpacing + 1) / 10)
                position++
                ss.setSpan(what, position, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            position++
            i++
        }

        // Taken only during a separator delete when formatting adds exactly one character and the
        // caret has no selection and sits before the end. Here the character before the caret is
        // overwritten with a separator and the caret steps back one, instead of applying the
        // spanned text.
        if (ss.length - 1 == text.toString().length && selectionStart == selectionEnd
            && text.toString().length > selectionStart
            && mDelSpaceFlag
        ) {
            //说明：输入最后一个前一个字符保证是空字符的情况
            val index = selectionStart
            val rePlecaText = StringBuffer(text.toString())
            //将光标前一个字符替换为空格
            rePlecaText.setCharAt(index - 1, '\u00a0')
            super.setText(rePlecaText.toString(), BufferType.SPANNABLE)
            //设置输入光标位置

            setSelection(index - 1)
            mCursorPosition = index - 1

        } else {
            //刷新新的View，并设置新样式
            super.setText(ss, BufferType.SPANNABLE)

            // The caret starts from the position saved in beforeTextChanged or fingerOutDelSpace.
            var cursorPosition = mCursorPosition
            // After growth the full new length is added and then clamped to length(), which always
            // lands at the end; e.g. 3 + 4 in a four-character text clamps to 4. A deletion keeps
            // the saved caret and clears the flag.
            if (!mDelSpaceFlag && !isDeleteNumber()) {
                //不删除空格的情况,则光标要向后移位
                cursorPosition += if (text?.length != null) {
                    text!!.length
                } else {
                    0 - mBeforeChangeText.length
                }
            } else {
                //恢复原样
                mDelSpaceFlag = false
            }

            if (cursorPosition > length()) {
                cursorPosition = length()
            }
            if (cursorPosition < 0) {
                cursorPosition = 0
            }
            mCursorPosition = cursorPosition
            //设置输入光标位置
            setSelection(mCursorPosition)
        }
    }

    /**
     * Lengths include separators, so a reformat that only adds a separator still counts as growth.
     */
    private fun isDeleteNumber(): Boolean {
        //文本长度没有增加即视为删除
        return (text?.length ?: 0) <= mBeforeChangeText.length

    }

    /**
     * Groups by digit count: 0 to 10 digits as 3-3-rest, 11 as 3-4-4, and 12 or more by fours.
     */
    private fun formatMeetingCodeByLength(currentText: String): String {
        var afterText = ""
        val length = currentText.length
        if (length in 0..10) {
            // Overwriting mStep here also changes the separator test in fingerOutDelSpace.
            mStep = 3 //每隔3个数字，就插入一个空格。
            var i = 0
            val index = currentText.length - 1
            // i is incremented in the condition, so inside the body it is one-based. A separator
            // follows only the 3rd and 6th digits. E.g. "1234567890" gives "123 456 7890", while
            // "123" gains a trailing separator.
            while (i++ <= index) {
                afterText += currentText[i - 1]
                if ((i - 1) % mStep == mStep - 1 && i != 9 && i != 10) {
                    afterText += "\u00a0"
                }
            }
        } else if (length == 11) {
            // After the first insert at 3, inserting at 8 lands after the seventh digit; e.g.
            // "12345678901" gives "123 4567 8901".
            afterText = with(StringBuilder(currentText)) {
                insert(3, '\u00a0')
                insert(8, '\u00a0')
                toString()
            }

        } else {
            //特殊会议号格式化为4位数字处理
            mStep = 4 //每隔4个数字，就插入一个空格。
            // Groups of four with no trailing separator; e.g. twelve digits give "1234 5678 9012".
            var i = 0
            val index = currentText.length - 1
            while (i++ <= index) {
                afterText += currentText[i - 1]
                if ((i - 1) % mStep == mStep - 1 && i != currentText.length) {
                    afterText += "\u00a0"
                }
            }
        }
        return afterText
    }

    /**
     * @return 获取用户输入的会议号，去除间隔符
     */
    fun getMeetingCode(): CharSequence {
        return trimSpaceLetter(text.toString())

    }

    /**
     * Only U+00A0 is stripped; ordinary spaces stay in the result.
     */
    private fun trimSpaceLetter(s: CharSequence): CharSequence {
        return s.toString().replace("\u00a0", "")
    }

    /**
     * 输入是否完成
     */
    private val isCompleted: Boolean
        get() = getMeetingCode().length == mMaxNum

    //判断是否是有效的会议号
    fun isValid(): Boolean {
        // Only the length is checked, with no upper bound and no check that the characters are
        // digits.
        return getMeetingCode().length >= DEFAULT_MIN_NUM
    }

    /**
     * The default paste runs first, and the listener is told afterwards; the default result is
     * returned unchanged.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        val consumed = super.onTextContextMenuItem(id)
        if (id == android.R.id.paste) {
            onPaste()
        }
        return consumed
    }

    /**
     * 粘贴的监听
     */
    private fun onPaste() {
        if (mOnPasteListener != null) {
            mOnPasteListener?.onPaste()
        }
    }

}
