/*
 * An EditText that shows its end compound drawable as a clear button only while it is focused and
 * holds text. Tapping that icon clears the text. Context-menu pastes and IME commits are reported
 * to an optional listener. The inner ClearIcon keeps the end drawable it captures at construction,
 * watches text and touch events, and redraws the end slot on each text change or drawable-state
 * change. InputConnectionCompat wraps the IME connection, so a listener can replace committed text
 * by calling setTextWithPasteRecognition from inside its commitText callback.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.Editable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.base.widget.wheel.listener.OnResetEditClearClickListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ResetableEditText : AppCompatEditText {
    /**
     * Built in a property initializer, which runs after the super constructor has applied the XML
     * attributes, so ClearIcon can capture the end drawable set in the layout.
     */
    private val clearIcon = ClearIcon(context).apply {
        setup()
    }

    private var listener: OnResetEditClearClickListener? = null

    /**
     * Set by setTextWithPasteRecognition and cleared at the start of each IME commit; it is read
     * right after the listener returns to decide what gets committed.
     */
    private var userCommitText: Boolean = false

    interface OnPasteListener {
        fun onPaste()
        fun commitText(text: String)
    }

    private var onPasteListener: OnPasteListener? = null

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ctx,
        attrs,
        defStyleAttr
    )

    /**
     * The non-short-circuit `or` means super.onTouchEvent always sees the event, even when the
     * clear icon claims it; the result is true if either side wants the gesture.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return clearIcon.onTouchEvent(e) or super.onTouchEvent(e)
    }

    /**
     * Focus and pressed changes arrive here, so the icon's visibility and pressed tint are
     * recomputed before the framework applies the new state.
     */
    override fun drawableStateChanged() {
        clearIcon.onDrawableStateChanged()
        super.drawableStateChanged()
    }

    fun setTextWithPasteRecognition(msg: String) {
        // Tells a running commitText that the text has already been set here,
        // so it commits empty text instead
        userCommitText = true
        setText(msg)
    }

    fun setOnClearClickListener(listener: OnResetEditClearClickListener) {
        this.listener = listener
    }

    fun setOnCutCopyPasteListener(listener: OnPasteListener) {
        this.onPasteListener = listener
    }

    /**
     * Super runs first, so the pasted text is already in the field when the listener is told;
     * super's result is returned unchanged.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        val consume = super.onTextContextMenuItem(id)

        when (id) {
            android.R.id.paste -> onPaste()
        }

        return consume
    }

    private fun onPaste() {
        onPasteListener?.onPaste()
    }

    /**
     * Returns null when the base class gives no connection; otherwise every IME commit passes
     * through InputConnectionCompat.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection? {
        return super.onCreateInputConnection(outAttrs)?.let {
            InputConnectionCompat(it)
        }
    }

    private inner class ClearIcon(ctx: android.content.Context) : TextWatcherAdapter() {
        /**
         * Captured once and then swapped in and out of the end slot as the same instance, so its
         * existing bounds serve both for drawing and for the hit test below.
         */
        private val drawable = compoundDrawablesRelative[2]

        @Suppress("DEPRECATION")
        private val pressedColorFilter =
            PorterDuffColorFilter(
                ContextCompat.getColor(
                    ctx, R.color.wm_k4
                ), PorterDuff.Mode.SRC_IN
            )

        fun setup() {
            this@ResetableEditText.addTextChangedListener(this)
        }

        /**
         * Replaces only the end slot and keeps start, top and bottom; setCompoundDrawablesRelative
         * draws with the drawable's current bounds.
         */
        private fun setDrawableEnd(
            view: TextView,
            drawable: Drawable?,
            colorFilter: ColorFilter?
        ) {
            val drawables = view.compoundDrawablesRelative
            view.setCompoundDrawablesRelative(
                drawables[0],
                drawables[1],
                drawable,
                drawables[3]
            )

            drawable?.colorFilter = colorFilter
        }

        private fun updateDrawableState() {
            // A null end drawable hides the icon, so an unfocused or empty field shows no clear
            // button.
            val visibility =
                if (this@ResetableEditText.isFocused && !this@ResetableEditText.text.isNullOrEmpty()) drawable else null

            setDrawableEnd(
                this@ResetableEditText,
                visibility,
                if (isPressed()) pressedColorFilter else null
            )
        }

        fun onDrawableStateChanged() {
            updateDrawableState()
        }

        private fun handleClick() {
            this@ResetableEditText.listener?.onClearClick()
            // The listener runs before this line, so it can still read the old text; setting null
            // empties the field and fires afterTextChanged, which hides the icon.
            this@ResetableEditText.text = null
            this@ResetableEditText.playSoundEffect(android.view.SoundEffectConstants.CLICK)
        }

        /**
         * -1 means no pointer is pressing the icon; only one pointer is tracked at a time.
         */
        private fun isPressed() = pointerId != -1

        private var pointerId: Int = -1

        private fun pointerIdOf(event: MotionEvent): Int =
            event.getPointerId(event.actionIndex)

        fun onTouchEvent(e: MotionEvent): Boolean {
            fun isInClearDrawable(x: Float, y: Float): Boolean {
                val drawable = this.drawable?.bounds
                    ?: return false

                fun isBetween(v: Float, s: Int, e: Int) = v.toInt() in s until e

                val cdWidth = drawable.width()
                val cdHeight = drawable.height()

                val contentHeight =
                    bottom - top - compoundPaddingBottom - compoundPaddingTop

                // The hit box sits against the right padding. For example, with a view 400 wide,
                // paddingRight 20 and a drawable 40 wide, x must fall in 340 until 380.
                // Vertically, the box is centred in the height left after compound padding.
                val cdStartX = right - left - paddingRight - cdWidth
                val cdStartY = compoundPaddingTop + (contentHeight - cdHeight) / 2

                return isBetween(x, cdStartX, cdStartX + cdWidth)
                        && isBetween(y, cdStartY, cdStartY + cdHeight)
            }

            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // A down claims the gesture only when no pointer already holds the icon and
                    // the touch lands on it; returning true keeps later events coming.
                    if (!isPressed() && isInClearDrawable(e.getX(e.actionIndex), e.getY(e.actionIndex))) {
                        pointerId = pointerIdOf(e)
                        return true
                    }
                }

                MotionEvent.ACTION_POINTER_UP,
                MotionEvent.ACTION_UP -> {
                    // The click fires only when the pointer that pressed is the one lifting; moves
                    // are not checked, so the lift counts wherever it happens.
                    if (isPressed() && pointerId == pointerIdOf(e)) {
                        pointerId = -1
                        handleClick()
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    pointerId = -1
                }

                else -> {}
            }

            return false
        }

        override fun afterTextChanged(editable: Editable) {
            updateDrawableState()
        }
    }

    private inner class InputConnectionCompat(inputConnection: InputConnection) :
        InputConnectionWrapper(inputConnection, true) {
        override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
            try {
                // The flag is reset before the listener runs. If the listener calls
                // setTextWithPasteRecognition, the flag turns true and an empty commit is sent in
                // place of the IME's text, so the text is not inserted twice.
                userCommitText = false
                onPasteListener?.commitText(text.toString())

                // The listener already set the text through setTextWithPasteRecognition.
                return if (userCommitText) {
                    super.commitText("", newCursorPosition)
                } else {
                    super.commitText(text, newCursorPosition)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "commitText：$e", null, "unknown_file", "unknown_method", 0)
            }
            return true
        }
    }
}
