package com.sysarix.kuasheng.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.scwang.smartrefresh.layout.api.RefreshHeader

/**
 * Pull-to-refresh header of the app's refresh layouts: the refresh_header layout (progress image,
 * rotating arrow and title) shown above the content while it is pulled.
 */
class RefreshHeadView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : FrameLayout(context!!, attrs), RefreshHeader {

    private val titleView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.refresh_header, this, true)
        titleView = findViewById(R.id.ptr_classic_header_rotate_view_header_title)
        titleView.text = "下拉刷新"
    }
}
