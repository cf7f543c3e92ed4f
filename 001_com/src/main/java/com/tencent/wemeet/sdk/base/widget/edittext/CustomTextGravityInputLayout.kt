/*
 * A FrameLayout that creates one EditText, centers it inside itself, and switches that field's
 * gravity between one value while its text is empty and another while it has text. Every
 * constructor installs the same click handler and then calls initWithAttrs. initWithAttrs reads
 * both gravities from styled attributes, builds the EditText from the same attrs, and registers
 * the layout as its TextWatcher. From then on, each text change runs updateTextGravity.
 * setTextGravity swaps both values and applies the new ones at once.
 */
package com.tencent.wemeet.sdk.base.widget.edittext

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import com.tencent.wemeet.module.base.R
import com.umeng.analytics.autotrack.ClickTracker

class CustomTextGravityInputLayout : FrameLayout, TextWatcher {

    /**
     * Assigned in initWithAttrs, which every constructor calls. The click handler reads it only
     * when a click happens, which is after construction.
     */
    private lateinit var mEditText: EditText
    /**
     * Gravity used while the text is empty, START unless an attribute or setTextGravity changes
     * it. mTextGravity holds the value used when text is present.
     */
    private var mTextEmptyGravity = Gravity.START
    private var mTextGravity = Gravity.END

    val editText: EditText get() = mEditText

    /**
     * Setting this goes through the inner EditText, so onTextChanged fires and the gravity follows
     * the new text.
     */
    var text: Editable
        get() = mEditText.text
        set(value) = mEditText.setText(value)

    constructor(context: Context) : super(context) {
        // A click anywhere on the layout focuses the inner field and toggles the soft keyboard.
        // showSoftInputOnFocus exists only from API 21, hence the version check.
        this.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mEditText.showSoftInputOnFocus = true
            }
            mEditText.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            ClickTracker.trackViewOnClick(it)
        }
        initWithAttrs(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Same click handler as the one-argument constructor.
        this.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mEditText.showSoftInputOnFocus = true
            }
            mEditText.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            ClickTracker.trackViewOnClick(it)
        }
        initWithAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Same click handler as the one-argument constructor.
        this.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mEditText.showSoftInputOnFocus = true
            }
            mEditText.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            ClickTracker.trackViewOnClick(it)
        }
        initWithAttrs(attrs)
    }

    private fun initWithAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.WMCustomTextGravityInputLayout).run {
                // The current field is passed as the fallback, so the defaults survive when the
                // attribute is absent.
                mTextEmptyGravity = getInt(R.styleable.WMCustomTextGravityInputLayout_wemeet_textEmptyGravity, mTextEmptyGravity)
                mTextGravity = getInt(R.styleable.WMCustomTextGravityInputLayout_wemeet_textGravity, mTextGravity)
                recycle()
            }
        }
        // The same attrs go to the EditText, so ordinary EditText attributes in the layout XML
        // also apply to the inner field.
        mEditText = EditText(context, attrs).apply {
            setBackgroundColor(Color.TRANSPARENT)
            isFocusable = true
            isFocusableInTouchMode = true
            // Sets the gravity for the initial text. Later changes reach it only through
            // onTextChanged, registered on the next line.
            updateTextGravity(this, text.isEmpty())
            addTextChangedListener(this@CustomTextGravityInputLayout)
        }
        addView(mEditText)
        (mEditText.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
    }

    /**
     * 设置当输入框内容为空和非空时的输入框对齐方式。
     * @param emptyGravity 输入框内容为空时的对齐方式。
     * @param gravity 输入框内容为非空时的对齐方式。
     * */
    fun setTextGravity(emptyGravity: Int, gravity: Int) {
        mTextEmptyGravity = emptyGravity
        mTextGravity = gravity
        // Reapplied here because no text change may follow the new values.
        updateTextGravity(mEditText, mEditText.text.isEmpty())
    }

    private fun updateTextGravity(editText: EditText, isEmpty: Boolean) {
        // With the defaults, an empty field is START; typing "a" switches it to END.
        editText.gravity = if (isEmpty) mTextEmptyGravity else mTextGravity
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // s is the whole text after the edit, so deleting the last character brings back the empty
        // gravity.
        updateTextGravity(mEditText, s.isNullOrEmpty())
    }
}
