package com.sysarix.kuasheng.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.scwang.smartrefresh.layout.api.RefreshHeader

/**
 * Pull-to-load header of lists that load older entries from the top: "加载中..." while pulled.
 */
class LoadingHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), RefreshHeader {

    init {
        gravity = Gravity.CENTER
        text = "加载中..."
    }
}
