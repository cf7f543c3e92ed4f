/*
 * An info icon that opens and closes a popover with top gravity on each click, using isSelected as
 * the open flag. The popover's dismiss listener clears that flag and then forwards to
 * popupDismissListener, so dismissals the click handler did not start also reset the icon.
 */
package com.tencent.wemeet.uikit.widget.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.wemeet.uikit.loader.button.InfoButtonLoader
import com.tencent.wemeet.uikit.theme.IThemeView
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.UiKitInfoButtonDelegate
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import com.umeng.analytics.autotrack.ClickTracker

class WMInfoButton : AppCompatImageView, IThemeView {

    var infoText by UiKitInfoButtonDelegate { this }
    override var currentTheme: ThemeData = UiKitManager.currentTheme
    var popupDismissListener: (() -> Unit)? = null
    val popover: WMPopovers

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        onInit()
        // Runs before popover is assigned, so theming must not touch popover.
        applyCurrentTheme()

        popover = WMPopovers(
            context,
            Gravity.TOP
        )
        popover.autoDismissTimeout = 0
        popover.dismissListener = PopupWindow.OnDismissListener {
            this.isSelected = false
            this.popupDismissListener?.invoke()
        }
        // A click while selected closes the popover, and otherwise opens it anchored to this view.
        // The click is reported to ClickTracker after the flag flips.
        this.setOnClickListener {
            if (this.isSelected) {
                popover.dismiss()
            } else {
                popover.show(this)
            }
            this.isSelected = !this.isSelected
            ClickTracker.trackViewOnClick(it)
        }
    }

    override fun applyCurrentTheme() {
        super<IThemeView>.applyCurrentTheme()
        InfoButtonLoader.loadInfoImage(this)
    }
}
