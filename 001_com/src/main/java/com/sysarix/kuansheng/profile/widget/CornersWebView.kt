package com.sysarix.kuansheng.profile.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * X5 WebView whose content is clipped to rounded corners; the score screen shows its chart in it.
 */
class CornersWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private val radius = 8f * resources.displayMetrics.density
    private val path = Path()
    private val rect = RectF()

    override fun dispatchDraw(canvas: Canvas) {
        // The page view inside scrolls on its own, so this frame's bounds are the visible area.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
