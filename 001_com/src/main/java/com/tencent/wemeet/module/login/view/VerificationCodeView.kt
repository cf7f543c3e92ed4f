/*
 * Builds a horizontal row of single-digit EditText2 cells, six by default, that act together as
 * one code entry field. The parent view registers itself as text watcher, key listener and focus
 * listener on every cell, so focus gained by any cell is steered by nextCell to the first empty
 * cell, and a delete key press runs prevCell, which clears the last filled cell wherever the event
 * came from. Each text change rebuilds the code from all cells and reports it to
 * onCodeChangeListener, with a completion call once the last cell holds a digit. setCode, and a
 * paste of exactly cell-count digits, spread digits across the cells; onMeasure can recompute
 * spacing to fill the measured width.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DimenUtil

/**
 * 验证码输入框，每个格子输入一位数字，默认6位验证码。
 */
@WemeetModule(name = "login")
class VerificationCodeView : LinearLayout, TextWatcher, View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * Both callbacks come from afterTextChanged, which runs for every cell edit, so setCode
     * reports once per cell it changes, and onCodeInputComplete fires each time an edit leaves the
     * last cell non-empty.
     */
    interface OnCodeChangeListener {
        fun onCodeChange(v: View, code: String)

        fun onCodeInputComplete(v: View, code: String)
    }

    private val mCellNum: Int
    private val mCellSize: Int
    private val mAutoSpacing: Boolean
    /**
     * A var because onMeasure replaces it when auto spacing is on; each cell takes half of it as a
     * margin on each inner side.
     */
    private var mCellSpacing: Int
    private val mCellTextSize: Float
    private val mCellTextColor: Int
    private val mCellBackgroundRes: Int
    private val mCellCursorRes: Int

    var onCodeChangeListener: OnCodeChangeListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Cells are created once here from the styled attributes, so cell count, size, text style and
     * drawables are fixed after construction; only spacing can change later.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.WMwemeet_verificationCodeView
        )
        mCellNum = array.getInt(R.styleable.WMwemeet_verificationCodeView_cell_num, 6)
        mCellSize = array.getDimensionPixelSize(
            R.styleable.WMwemeet_verificationCodeView_cell_size,
            DEFAULT_CELL_SIZE
        )
        // When true, the cell_spacing value is only the initial spacing, replaced after the first
        // measure.
        mAutoSpacing = array.getBoolean(R.styleable.WMwemeet_verificationCodeView_auto_spacing, false)
        mCellSpacing = array.getDimensionPixelSize(
            R.styleable.WMwemeet_verificationCodeView_cell_spacing,
            DEFAULT_CELL_SPACING
        )
        mCellTextSize = array.getDimension(
            R.styleable.WMwemeet_verificationCodeView_cell_text_size,
            DEFAULT_CELL_TEXT_SIZE
        )
        mCellTextColor = array.getColor(
            R.styleable.WMwemeet_verificationCodeView_cell_text_color,
            DEFAULT_CELL_TEXT_COLOR
        )
        mCellBackgroundRes = array.getResourceId(
            R.styleable.WMwemeet_verificationCodeView_cell_background,
            DEFAULT_CELL_BACKGROUND_RES
        )
        mCellCursorRes =
            array.getResourceId(R.styleable.WMwemeet_verificationCodeView_cell_cursor_res, DEFAULT_CELL_CURSOR_RES)
        array.recycle()
        orientation = HORIZONTAL
        repeat(mCellNum) { index ->
            val cell = createCell(context, index)
            addView(cell)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (mAutoSpacing && mCellNum > 1) {
            // Spreads the width left after the cells over the gaps, e.g. width 330, cell 50, 6
            // cells: (330 - 300) / 5 = 6 px per gap.
            val spacing = (measuredWidth - mCellSize * mCellNum) / (mCellNum - 1)
            // updateSpacing requests another layout, and this check ends the cycle once the
            // computed spacing matches the stored one.
            if (spacing != mCellSpacing) {
                updateSpacing(spacing)
            }
        }
    }

    private fun createCell(context: Context, position: Int): EditText2 {
        return EditText2(context).also { v ->
            v.layoutParams = LayoutParams(mCellSize, mCellSize).apply {
                // The outer edges get no margin, so the row sits flush; an interior gap is 2 ×
                // (spacing / 2) with integer division, e.g. spacing 5 gives 2 + 2 = 4 px.
                leftMargin = if (position == 0) 0 else mCellSpacing / 2
                rightMargin = if (position == (mCellNum - 1)) 0 else mCellSpacing / 2
                gravity = Gravity.CENTER
            }
            v.textAlignment = TEXT_ALIGNMENT_CENTER
            v.gravity = Gravity.CENTER
            // Ids equal the cell index, 0 to mCellNum - 1.
            v.id = position
            // The cursor stays hidden until nextCell shows it on the first empty cell.
            v.isCursorVisible = false
            v.maxEms = 1
            v.setTextColor(mCellTextColor)
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCellTextSize)
            v.maxLines = 1
            // Together with the numeric input type, this limits each cell to a single character.
            v.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
            v.inputType = InputType.TYPE_CLASS_NUMBER
            v.setPadding(0, 0, 0, 0)
            v.setBackgroundResource(mCellBackgroundRes)
            setCursorDrawableRes(v, mCellCursorRes)
            // All cells share this view as listener, so the handlers act on the whole row and
            // ignore which cell sent the event.
            v.onFocusChangeListener = this
            v.addTextChangedListener(this)
            v.setOnKeyListener(this)
            // 粘贴完整的数字验证码时，拦截粘贴并分配到各个格子
            v.pasteInterceptor = { text ->
                var intercepted = false
                val textStr = text.toString()
                if (text?.length == mCellNum && textStr.all { it.isDigit() }) {
                    // If the pasted digits equal the current code, the lambda yields false and the
                    // paste is not taken over.
                    val code = getCode()
                    if (code != textStr) {
                        // setCode is posted to run after the current paste handling has returned,
                        // not inside it.
                        v.post {
                            setCode(textStr)
                        }
                        intercepted = true
                    }
                }
                intercepted
            }
        }
    }

    private fun updateSpacing(spacing: Int) {
        mCellSpacing = spacing
        (0 until mCellNum).forEach { index ->
            getChildAt(index)?.layoutParams?.let { lp ->
                if (lp is LayoutParams) {
                    lp.leftMargin = if (index == 0) 0 else mCellSpacing / 2
                    lp.rightMargin = if (index == (mCellNum - 1)) 0 else mCellSpacing / 2
                }
            }
        }
        requestLayout()
    }

    private fun setCursorDrawableRes(editText: EditText, resId: Int) {
        try {
            // Reflection on a private TextView field; if lookup or assignment throws, the
            // exception is swallowed and the cell keeps its default cursor drawable.
            val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            field.isAccessible = true
            field[editText] = resId
        } catch (ignore: Exception) {
        }
    }

    /**
     * 数字键按下后，自动移动焦点到下一个格子。
     */
    override fun afterTextChanged(s: Editable?) {
        // An empty s, such as when prevCell or setCode clears a cell, skips moving focus but still
        // reports the code below.
        if (s != null && s.length > 0) {
            nextCell()
        }
        val code = getCode()
        onCodeChangeListener?.onCodeChange(this, code)
        val lastChild = getChildAt(mCellNum - 1) as? EditText
        // Completion is judged only by the last cell, e.g. six cells with the sixth filled.
        val isComplete = lastChild?.text?.let { it.length > 0 } ?: false
        if (isComplete) {
            onCodeChangeListener?.onCodeInputComplete(this, code)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // On delete key down the last filled cell is cleared and the event consumed; the matching
        // key up returns false.
        return if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event?.action == KeyEvent.ACTION_DOWN) {
                prevCell()
                true
            } else {
                // ACTION_UP    don't consume the event, if one ACTION_DOWN consumed
                false
            }
        } else {
            false
        }
    }

    /**
     * 格子获得焦点时，将焦点移到第一个空格子。
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            nextCell()
        }
    }

    /**
     * Example with "12" in six cells: cells 0 and 1 are activated with the cursor hidden, and cell
     * 2 gets the cursor and focus. If every cell is filled, the last one takes focus. Calling
     * requestFocus on the cell that already has focus raises no new focus change, so the loop
     * through onFocusChange stops.
     */
    private fun nextCell() {
        run cancel@{
            repeat(mCellNum) { index ->
                val vc = getChildAt(index) as? EditText
                vc?.apply {
                    if (text.isEmpty()) {
                        isCursorVisible = true
                        isActivated = false
                        requestFocus()
                        return@cancel
                    } else {
                        isCursorVisible = false
                        isActivated = true
                    }
                    if (index == (mCellNum - 1)) {
                        requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Scans from the end, so the last non-empty cell is the one cleared. Clearing it fires
     * afterTextChanged, which reports the shorter code. If all cells are empty, nothing happens.
     */
    private fun prevCell() {
        run cancel@{
            (mCellNum - 1 downTo 0).forEach { index ->
                val vc = getChildAt(index) as? EditText
                vc?.apply {
                    if (text.isNotEmpty()) {
                        setText("")
                        isCursorVisible = true
                        isActivated = false
                        requestFocus()
                        return@cancel
                    }
                }
            }
        }
    }

    /**
     * Empty cells add nothing, so the length equals the number of filled cells.
     */
    fun getCode(): String {
        return (0 until mCellNum).joinToString(separator = "") { i ->
            (getChildAt(i) as? EditText)?.text ?: ""
        }
    }

    fun clearCode() {
        setCode("")
    }

    /**
     * Clears from the last cell to the first, then fills only the digits, in order, and drops any
     * beyond the cell count, e.g. "12a34567" on six cells gives "123456". nextCell then focuses
     * the first empty cell.
     */
    fun setCode(code: String) {
        (mCellNum - 1 downTo 0).forEach { index ->
            (getChildAt(index) as? EditText)?.apply {
                setText("")
                isActivated = false
            }
        }
        code.filter {
            it.isDigit()
        }.forEachIndexed { index, c ->
            if (index < mCellNum) {
                (getChildAt(index) as? EditText)?.setText(c.toString())
            }
        }
        nextCell()
    }

    companion object {
        /**
         * Defaults are converted from dp to pixels once, when the class is initialised.
         */
        private val DEFAULT_CELL_SPACING = DimenUtil.dp2px(5F)
        private val DEFAULT_CELL_SIZE = DimenUtil.dp2px(50F)
        private val DEFAULT_CELL_TEXT_SIZE = DimenUtil.dp2px(24F).toFloat()
        private const val DEFAULT_CELL_TEXT_COLOR = Color.BLACK
        private val DEFAULT_CELL_BACKGROUND_RES = R.drawable.wm_verification_cell_bg
        private val DEFAULT_CELL_CURSOR_RES = R.drawable.wm_verification_cell_cursor
        private const val DEFAULT_CELL_NUM = 6
    }
}
