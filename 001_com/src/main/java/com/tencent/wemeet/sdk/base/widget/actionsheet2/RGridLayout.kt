/*
 * GridLayout that also implements RetainRemovedDescendantViewGroup. Its
 * detachedDescendantViewOwner is lateinit, so it must be assigned before it is read, or the read
 * throws.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridLayout

import com.tencent.wemeet.sdk.appcommon.mvvm.RetainRemovedDescendantViewGroup

class RGridLayout : GridLayout, RetainRemovedDescendantViewGroup{
    override lateinit var detachedDescendantViewOwner: View
    @JvmOverloads
    constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0)
        : super(context, attrs, defStyleAttr)
}
