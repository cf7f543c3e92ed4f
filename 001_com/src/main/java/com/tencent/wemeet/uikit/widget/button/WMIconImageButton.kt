/*
 * An image-only button whose icon is named by a string resource id read from XML and drawn at 24dp
 * by 24dp. The constructor reads the id and the initial state from the styled attributes and
 * recycles them. It then calls applyCurrentTheme, which loads the icon, or clears the drawable
 * when the id is empty, and reapplies the state. Only the normal and disabled states are
 * supported, and they just set isEnabled.
 */
package com.tencent.wemeet.uikit.widget.button

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.loader.button.ImageButtonLoader
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.UiKitImageResPropDelegate
import com.tencent.wemeet.uikit.util.UiKitViewStateDelegate
import com.tencent.wemeet.uikit.widget.WMViewState

class WMIconImageButton : AppCompatImageView, IImageButton {
    override var viewState by UiKitViewStateDelegate { this }
    override var imageResId by UiKitImageResPropDelegate { this }
    override var currentTheme: ThemeData = UiKitManager.currentTheme

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        onInit()
        val ta = context.obtainStyledAttributes(attrs, R.styleable.WMIconImageButton)
        // A missing attribute becomes an empty id, which applyCurrentTheme treats as no icon.
        imageResId = ta.getString(R.styleable.WMIconImageButton_icon_image_button_res_id) ?: ""
        // An unset state attribute defaults to STATE_NORMAL's ordinal. A loading value in XML
        // makes the constructor throw when applyCurrentTheme reapplies the state.
        viewState = WMViewState.fromInt(
            ta.getInt(
                R.styleable.WMIconImageButton_icon_image_button_state,
                WMViewState.STATE_NORMAL.ordinal
            )
        )
        ta.recycle()

        applyCurrentTheme()
    }

    override fun applyCurrentTheme() {
        super<IImageButton>.applyCurrentTheme()
        if (!TextUtils.isEmpty(imageResId)) {
            ImageButtonLoader.loadIconImageFromRes(
                context,
                this,
                imageResId,
                SizeLoader.loadDp(24f),
                SizeLoader.loadDp(24f)
            )
        } else {
            setImageDrawable(null)
        }

        onStateChanged(viewState)
    }

    override fun onStateChanged(state: WMViewState) {
        isEnabled = when (state) {
            WMViewState.STATE_NORMAL -> {
                true
            }
            WMViewState.STATE_DISABLED -> {
                false
            }
            WMViewState.STATE_LOADING -> {
                // Any call with the loading state throws, including the reapply at the end of
                // applyCurrentTheme.
                throw IllegalArgumentException("WMIconImageButton does not support loading state")
            }
        }
    }
}
