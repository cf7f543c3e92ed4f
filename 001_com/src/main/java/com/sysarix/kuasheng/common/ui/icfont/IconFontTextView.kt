/*
 * Text view that renders its characters in a glyph font taken from the app assets.
 */
package com.sysarix.kuasheng.common.ui.icfont

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class IconFontTextView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int = 0
):AppCompatTextView(context,attributeSet,defStyle){
    init {
        // Loaded anew from assets for every instance.
        val iconfont: Typeface = Typeface.createFromAsset(context.assets, "fonts/iconfont.ttf")
        typeface=iconfont
    }
}
