package com.sysarix.kuasheng.common.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.sysarix.kuasheng.common.ui.R

/**
 * An EditText with a clear button at its end: the button shows while the field has focus and
 * text; a tap on it empties the field and calls the del-click listener.
 */
open class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.mipmap.edittext_clear)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

    private var onDelClickListener: (() -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                manageClearButton()
            }
        })
        manageClearButton()
    }

    fun setOnDelClickListener(listener: (() -> Unit)?) {
        onDelClickListener = listener
    }

    /**
     * Shows the clear button when the field has focus and text, hides it otherwise.
     */
    fun manageClearButton() {
        if (isFocused && !text.isNullOrEmpty()) addClearButton() else removeClearButton()
    }

    fun removeClearButton() {
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], null, drawables[3])
    }

    private fun addClearButton() {
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], clearDrawable, drawables[3])
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        manageClearButton()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val end = compoundDrawablesRelative[2]
        if (end != null && end === clearDrawable && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingRight - end.intrinsicWidth
        ) {
            setText("")
            onDelClickListener?.invoke()
            return true
        }
        return super.onTouchEvent(event)
    }
}
