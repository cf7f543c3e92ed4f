/*
 * A TextInputLayout that places a clear button beside its EditText once the EditText is attached,
 * and empties the field when the button is tapped. Every addView call tries to build the button.
 * The first call that finds an EditText with a parent adds an ImageView to that parent and
 * reserves room for it with a placeholder end drawable of the same width. One callback object both
 * watches the text and handles clicks, and the button is visible only while the field is focused
 * and non-empty.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.TextViewCompat
import com.google.android.material.textfield.TextInputLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.ktextensions.dp
import com.umeng.analytics.autotrack.ClickTracker

/**
 * TextInputLayout that adds a clear button next to its EditText.
 */
class ResetableTextInputLayout @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : TextInputLayout(ctx, attrs, defStyle) {

    companion object {
        const val ICON_PADDING_LEFT = 4
        const val ICON_PADDING_RIGHT = 4
    }

    /**
     * The 4dp padding on each side widens the button, and the dummy drawable reserves that full
     * measured width.
     */
    private fun createIconButton(): View = ImageView(context).apply {
        setImageResource(R.drawable.wm_ic_input_clear)
        setBackgroundResource(android.R.color.transparent)

        setPaddingRelative(
            ICON_PADDING_LEFT.dp,
            0,
            ICON_PADDING_RIGHT.dp,
            0,
        )

        // FrameLayout params put the button at the end of the EditText's parent, centred
        // vertically.
        layoutParams = android.widget.FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Measured unconstrained, so the width is the image's own width plus 8dp of padding. The
     * 1-pixel-high drawable takes that width, so the EditText lays out its text short of the
     * button.
     */
    private fun createDummyDrawable(iconButton: View): Drawable = ColorDrawable().apply {
        val measureSpec = View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED,
        )
        iconButton.measure(measureSpec, measureSpec)

        setBounds(
            0,
            0,
            iconButton.measuredWidth,
            1,
        )
    }

    private var iconButton: View? = null

    private inner class IconButtonCallback : TextWatcherAdapter(), View.OnClickListener {
        override fun onClick(v: View?) {
            // Clearing fires afterTextChanged, which hides the button again.
            editText?.text = null
            ClickTracker.trackViewOnClick(v)
        }

        override fun afterTextChanged(editable: Editable) {
            updateIconButton()
        }
    }

    private fun isFilledAndFocused(editText: EditText?): Boolean {
        if (null == editText) {
            return false
        }
        return editText.text.isNullOrEmpty().not() && editText.isFocused
    }

    private fun updateIconButton() {
        iconButton?.visibility = if (this.isFilledAndFocused(editText)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun View.parentGroup(): ViewGroup? = this.parent as? ViewGroup

    private fun EditText.setCompoundDrawableEnd(drawable: Drawable?) {
        val drawables = TextViewCompat.getCompoundDrawablesRelative(this)
        TextViewCompat.setCompoundDrawablesRelative(
            this,
            drawables[0],
            drawables[1],
            drawable,
            drawables[3],
        )
    }

    /**
     * Succeeds at most once. It returns early while the button exists or while there is no
     * EditText or parent yet, so a later addView can retry.
     */
    private fun ensureIconButton() {
        if (null != this.iconButton) {
            return
        }

        val editText = this.editText
            ?: return

        val group = editText.parentGroup()
            ?: return

        val iconButton = createIconButton()

        val dummyEndDrawable = createDummyDrawable(iconButton)

        val callback = IconButtonCallback()

        editText.setCompoundDrawableEnd(dummyEndDrawable)
        editText.addTextChangedListener(callback)

        iconButton.setOnClickListener(callback)

        group.addView(iconButton)

        this.iconButton = iconButton
        // Sets the first visibility, since no text change has fired yet.
        this.updateIconButton()
    }

    /**
     * TextInputLayout receives its EditText through addView, so each child addition is a chance to
     * attach the button.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        ensureIconButton()
    }

    /**
     * Keeps visibility in step with state changes that do not come through the text watcher.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateIconButton()
    }
}
