package com.sysarix.kuasheng.common.ui.progress

import android.content.Context
import android.util.AttributeSet

/**
 * The ring drawn round the login avatar: the circle progress view of this package under the name
 * the login layouts use (loading(), success(), error(), reset()).
 */
class ProgressCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CircleProgressView(context, attrs, defStyleAttr)
