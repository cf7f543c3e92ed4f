/*
 * A plain view drawn as a solid background fill, with the color taken from a theme color token.
 * The token is read from XML at construction, with a border token as the default. Each
 * applyCurrentTheme call resolves it again through WMTheme, so a theme switch recolors the line.
 */
package com.tencent.wemeet.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.theme.IThemeView
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.theme.WMTheme
import com.tencent.wemeet.uikit.util.UiKitDividerColorTokenDelegate

class WMDivider: View, IThemeView {

    override var currentTheme = UiKitManager.currentTheme
    var colorToken: String by UiKitDividerColorTokenDelegate { this }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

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

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.WMDivider
        )
        // The fallback token applies when the attribute is absent. It is set before
        // applyCurrentTheme, so the first fill already uses it.
        colorToken = a.getString(
            R.styleable.WMDivider_divider_color_token
        ) ?: "color-border-2-1"
        a.recycle()

        applyCurrentTheme()
    }

    override fun applyCurrentTheme() {
        super.applyCurrentTheme()

        // The resolved color fills the whole view area; its size and orientation are left to the
        // layout.
        setBackgroundColor(WMTheme.getColor(colorToken))
    }
}
