package com.tencent.wemeet.sdk.base.widget.progressbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The page-load bar at the top of the meeting web views (wm_webview_container,
 * wm_webview_main_common_container): a horizontal bar whose progress (0..100) the web view's
 * chrome client reports.
 */
class WebProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        max = 100
    }
}
