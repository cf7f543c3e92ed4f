package com.sysarix.kuasheng.common.kit.fps

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Choreographer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.sysarix.kuasheng.common.kit.R
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.ToastUtil

/**
 * The FPS overlay of the debug tools: counts the frames Choreographer draws each second and shows
 * the number in a small floating label (the fps_view layout) while it is on.
 */
object FpsMonitor {

    private var fpsView: TextView? = null
    private var frameCount = 0
    private var windowStart = 0L

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (windowStart == 0L) {
                windowStart = frameTimeNanos
            }
            frameCount++
            val elapsed = frameTimeNanos - windowStart
            if (elapsed >= 1_000_000_000L) {
                val fps = frameCount * 1_000_000_000.0 / elapsed
                fpsView?.text = String.format("%.1f fps", fps)
                frameCount = 0
                windowStart = frameTimeNanos
            }
            if (fpsView != null) {
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
    }

    @JvmStatic
    fun isShowing(): Boolean = fpsView != null

    /** Shows the overlay when hidden, hides it when shown. */
    @JvmStatic
    fun toggle() {
        if (isShowing()) stop() else start()
    }

    private fun start() {
        val context: Context = AppGlobals.get()
        if (!Settings.canDrawOverlays(context)) {
            ToastUtil.showWarn("请开启悬浮窗权限")
            return
        }
        val view = LayoutInflater.from(context).inflate(R.layout.fps_view, null) as TextView
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.END or Gravity.TOP
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
        fpsView = view
        frameCount = 0
        windowStart = 0L
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    private fun stop() {
        val view = fpsView ?: return
        fpsView = null
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        val windowManager = AppGlobals.get().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        runCatching { windowManager.removeView(view) }
    }
}
