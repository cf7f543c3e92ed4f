package com.sysarix.kuasheng.common.ui.title

import android.content.Context
import android.util.AttributeSet
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar

/**
 * The title bar of the debug tool screens: the app's action bar (back button and title) under the
 * name those screens use.
 */
class KyNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KyeActionBar(context, attrs, defStyleAttr)
