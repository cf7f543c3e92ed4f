package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * The settings page's third list, under the normal and the beta settings; SettingActivity gives it its layout manager.
 */
@WemeetModule(name = "settings")
class SettingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
