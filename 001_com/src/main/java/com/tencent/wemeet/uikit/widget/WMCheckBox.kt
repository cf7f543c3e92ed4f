/*
 * A themed checkbox row that pairs an image view and a text view from an inflated binding, and
 * flips its checked flag on click while enabled. Construction runs in a fixed order: init hook,
 * XML attributes, then theming, which restyles the text, loads the box image and re-applies the
 * view state. The state only maps to enabled or disabled.
 */
package com.tencent.wemeet.uikit.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitCheckboxBinding
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.loader.checkbox.CheckBoxLoader
import com.tencent.wemeet.uikit.theme.IThemeView
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.util.UiKitCheckBoxStateDelegate
import com.tencent.wemeet.uikit.util.UiKitTextPropDelegate
import com.tencent.wemeet.uikit.util.UiKitViewStateDelegate
import com.umeng.analytics.autotrack.ClickTracker

class WMCheckBox : LinearLayout, IStatefulView, IThemeView {

    override var viewState by UiKitViewStateDelegate { this }

    override var currentTheme = UiKitManager.currentTheme

    var isChecked by UiKitCheckBoxStateDelegate { this }

    /**
     * Property initializers like this one run after the super call and before the constructor
     * body, so the views exist by the time parseStyles assigns text.
     */
    private val binding: WmUikitCheckboxBinding = WmUikitCheckboxBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    var text:CharSequence by UiKitTextPropDelegate { binding.tvCheckBox }

    var checkedChangedListener: OnCheckChangedListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        onInit()
        // Attributes are parsed before the theme is applied, so applyCurrentTheme works on the XML
        // state, and its final onStateChanged call sets isEnabled from it.
        parseStyles(context, attrs)
        applyCurrentTheme()
        setOnClickListener {
            // A disabled box ignores the toggle, but the click is still passed to the tracker.
            if(isEnabled) {
                isChecked = !isChecked
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun parseStyles(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.WMCheckBox
        )
        // Each attribute has a fallback: unchecked, empty text and STATE_NORMAL, whose ordinal is
        // handed to WMViewState.fromInt as the default.
        isChecked = a.getBoolean(
            R.styleable.WMCheckBox_checkbox_checked,
            false
        )
        text = a.getString(
            R.styleable.WMCheckBox_checkbox_text
        ) ?: ""
        viewState = WMViewState.fromInt(a.getInt(
            R.styleable.WMCheckBox_checkbox_state,
            WMViewState.STATE_NORMAL.ordinal
        ))
        a.recycle()
    }

    // only support NORMAL and DISABLED state
    override fun onStateChanged(state: WMViewState) {
        // This is a when expression over the enum, so each state must be handled. STATE_LOADING
        // throws, so setting viewState to loading fails, and so does the re-apply in
        // applyCurrentTheme.
        isEnabled = when(state) {
            WMViewState.STATE_NORMAL -> true
            WMViewState.STATE_DISABLED -> false
            WMViewState.STATE_LOADING -> throw IllegalArgumentException("CheckBox does not support loading state")
        }
    }

    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        val uiData = CheckBoxLoader.loadCheckBoxData()
        TextViewUtil.applyTextViewStyle(
            binding.tvCheckBox,
            uiData.textSizeSp,
            uiData.textColor,
            lineSpacingMulti = uiData.lineSpacingMulti,
            textStyle = uiData.textStyle
        )

        // The image is loaded before viewState is re-applied, so a theme change both reskins the
        // drawable and restores isEnabled for the current state.
        loadCheckBoxImage()
        onStateChanged(viewState)
    }

    internal fun loadCheckBoxImage() {
        // Both drawables are requested at 24dp square. The listener reads isChecked when the
        // callback fires, not when the request was made.
        CheckBoxLoader.loadCheckBoxImage(
            context,
            binding.ivCheckBox,
            SizeLoader.loadDp(24f),
            SizeLoader.loadDp(24f),
            object : CheckBoxLoader.IDrawableLoadedListener {
                override fun onDrawableLoaded(checkedDrawable: Drawable?, unCheckedDrawable: Drawable?) {
                    if(isChecked) {
                        binding.ivCheckBox.setImageDrawable(checkedDrawable)
                    } else {
                        binding.ivCheckBox.setImageDrawable(unCheckedDrawable)
                    }
                }

                override fun onDrawableLoadFailed() {
                    // On failure only a log line at level 1 is written, and the image view keeps
                    // whatever drawable it already had.
                    LoggerHolder.log(
                        1,
                        LogTag.DEFAULT.name,
                        "check box Drawable load Failed!",
                        null,
                        "unknown_file",
                        "unknown_method",
                        0
                    )
                }
            })
    }

    interface OnCheckChangedListener {
        fun onCheckChanged(checked: Boolean)
    }
}
