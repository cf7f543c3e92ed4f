package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.PopupWindow

/** A popup window that keeps the context it was made with. */
open class ContextAvailablePopupWindow(
    private val context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
    contentView: View?,
) : PopupWindow(context, attributeSet, defStyleAttr, defStyleRes) {

    init {
        if (contentView != null) {
            setContentView(contentView)
        }
    }

    open fun getContext(): Context = context
}
