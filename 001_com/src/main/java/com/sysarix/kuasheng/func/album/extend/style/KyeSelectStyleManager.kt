package com.sysarix.kuasheng.func.album.extend.style

import android.content.Context
import android.graphics.Color
import com.sysarix.kuasheng.func.album.selector.style.PictureSelectorStyle

/**
 * 描述：相册选择器样式
 */
object KyeSelectStyleManager {

    /** 选中项显示序号的样式 */
    fun getNumSelectStyle(context: Context): PictureSelectorStyle {
        val style = PictureSelectorStyle()
        style.isSelectNumberStyle = true
        style.statusBarColor = Color.parseColor("#393A3E")
        style.titleBarBackgroundColor = Color.parseColor("#393A3E")
        style.completeTextColor = Color.WHITE
        return style
    }
}
