/*
 * A View whose every onDraw call sleeps the drawing thread for two seconds before normal drawing.
 * JvmOverloads generates the one-, two- and three-argument constructors.
 */
package com.sysarix.kuasheng.im.utils

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class TestCostView : View {

    @JvmOverloads
    constructor(context: Context, attrSets: AttributeSet? = null, defStyleAttrs: Int = 0)
            : super(context, attrSets, defStyleAttrs)

     override fun onDraw(canvas: Canvas){
         Thread.sleep(2000)
         super.onDraw(canvas)
    }

}
