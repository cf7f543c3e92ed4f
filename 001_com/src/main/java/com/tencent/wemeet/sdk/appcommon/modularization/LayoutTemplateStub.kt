package com.tencent.wemeet.sdk.appcommon.modularization

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A placeholder in a layout: it takes no room and draws nothing. Its layout params are the template
 * for the views that code adds in its place (meeting card buttons, extension views replacing it).
 */
class LayoutTemplateStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        setWillNotDraw(true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }
}
