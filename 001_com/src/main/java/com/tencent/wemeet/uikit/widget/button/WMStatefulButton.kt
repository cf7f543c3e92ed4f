/*
 * Defines the base for themed buttons that switch between normal, disabled and loading states and
 * show a text label with an optional end drawable. Subclasses supply the inflated views through
 * getTextView, getLoadingView and initViewBinding, and the properties here forward their values to
 * those views through delegates. Every constructor ends in the four-argument one, which runs theme
 * setup, inflation and attribute parsing in that order, then makes the layout clickable and
 * focusable.
 */
package com.tencent.wemeet.uikit.widget.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.theme.IThemeView
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.LoadingAnimUtil
import com.tencent.wemeet.uikit.util.UiKitButtonTypeDelegate
import com.tencent.wemeet.uikit.util.UiKitTextPropDelegate
import com.tencent.wemeet.uikit.util.UiKitViewStateDelegate
import com.tencent.wemeet.uikit.widget.IStatefulView
import com.tencent.wemeet.uikit.widget.WMViewState
import kotlin.properties.Delegates

abstract class WMStatefulButton : FrameLayout, IThemeView, IStatefulView {

    override var currentTheme: ThemeData = UiKitManager.currentTheme

    override var viewState: WMViewState by UiKitViewStateDelegate { this@WMStatefulButton as IStatefulView }

    @get:JvmName("getType")
    @set:JvmName("setType")
    var type: ButtonType by UiKitButtonTypeDelegate { this@WMStatefulButton }

    var text: CharSequence by UiKitTextPropDelegate { this@WMStatefulButton.getTextView() }

    /**
     * Each assignment, including the attribute value read in the constructor, pushes the drawable
     * onto the text view's right side; assigning null passes null through.
     */
    var drawableEnd: Drawable? by Delegates.observable(null) { _, _, newValue ->
        this@WMStatefulButton.getTextView().setRightCompoundDrawablesWithIntrinsicBounds(newValue)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        onInit()
        // Binding must be inflated before attributes are parsed, because assigning text and
        // drawableEnd reaches getTextView().
        initViewBinding()
        parseStatefulButtonStyles(context, attrs)
        // FrameLayout is not clickable by default, so this lets the button take clicks and focus.
        isClickable=true
        isFocusable = true
    }
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Missing arguments become null attrs and zero style ids.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    protected abstract fun getLoadingView(): View

    protected abstract fun getTextView(): TextView

    protected abstract fun initViewBinding()

    override fun applyCurrentTheme() {
        super<IThemeView>.applyCurrentTheme()
    }

    override fun onInit() {
        super<IThemeView>.onInit()
    }

    override fun onThemeChanged() {
        super<IThemeView>.onThemeChanged()
    }

    override fun onAttach() {
        super<IThemeView>.onAttach()
        // Lets the loading view catch up with the current state when the button is attached.
        LoadingAnimUtil.checkLoadingState(getLoadingView(), viewState)
    }

    override fun onDetach() {
        super<IThemeView>.onDetach()
        // Stops the loading animation so it does not keep running while detached.
        LoadingAnimUtil.stopPlayLoadingAnim(getLoadingView())
    }

    private fun parseStatefulButtonStyles(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.WMStatefulButton).apply {
            // Defaults when an attribute is absent: normal state, empty text, PRIMARY type, and no
            // end drawable since getDrawable returns null.
            viewState = WMViewState.fromInt(
                getInt(
                    R.styleable.WMStatefulButton_button_state,
                    WMViewState.STATE_NORMAL.ordinal
                )
            )
            text = getString(R.styleable.WMStatefulButton_button_text) ?: ""
            type = ButtonType.fromInt(
                getInt(
                    R.styleable.WMStatefulButton_button_type,
                    ButtonType.PRIMARY.ordinal
                )
            )
            drawableEnd = getDrawable(R.styleable.WMStatefulButton_button_drawable)
        }.recycle()
    }


}
