/*
 * Clips what this layout's children draw to a rectangle with 8 dp rounded corners. When the view
 * is narrower or shorter than two radii, the children are drawn unclipped.
 */
package com.tencent.wemeet.module.settings.activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DisplayUtil

/**
 * 圆角的LinearLayout
 */
@WemeetModule(name = "settings")
class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {


    //圆角弧度值
    private val mRadius = DisplayUtil.dip2px(8f)


    //用来存放四个角的裁剪路径
    private val mPath: Path = Path()

    init {
        // Draws the view through a software layer, where path clipping is supported on every API
        // level.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // 获取基础数值
        val width = measuredWidth
        val height = measuredHeight

        // 如果宽度或高度不足2倍圆角，则按普通方式绘制
        if (width < mRadius * 2 || height < mRadius * 2) {
            super.dispatchDraw(canvas)
            return
        }

        // draw corner大于2倍圆角，则按圆角方式绘制
        mPath.reset()
        // Traces the outline clockwise from the end of the top-left corner. Each quadTo uses the
        // corner point as its control, so every corner curves inward.
        mPath.moveTo(mRadius.toFloat(), 0f)
        mPath.lineTo(width - mRadius.toFloat(), 0f)
        mPath.quadTo(width.toFloat(), 0f, width.toFloat(), mRadius.toFloat())

        mPath.lineTo(width.toFloat(), height - mRadius.toFloat())
        mPath.quadTo(width.toFloat(), height.toFloat(), width - mRadius.toFloat(), height.toFloat())

        mPath.lineTo(mRadius.toFloat(), height.toFloat())

        mPath.quadTo(0f, height.toFloat(), 0f, height - mRadius.toFloat())

        mPath.lineTo(0f, mRadius.toFloat())

        mPath.quadTo(0f, 0f, mRadius.toFloat(), 0f)

        // Saving first and restoring to that count keeps the clip limited to the children drawn
        // here.
        val saveCanvasId = canvas.save()
        canvas.clipPath(mPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCanvasId)
    }
}
