/*
 * Wraps a platform Toast so that every visible property, show and cancel go to the wrapped
 * baseToast, while callers only ever hold the ToastCompat. The factories build the base toast,
 * then on API 25 only they use reflection to swap its view's private mContext for a
 * SafeToastContext; setBadTokenListener later reaches that context through view.context. show
 * posts a main-thread dismissAction timed from the base toast's duration, and cancel removes it,
 * so the cancel listener runs either on timeout or on an explicit cancel.
 */
package com.tencent.wemeet.sdk.uikit.toast

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.tencent.wemeet.sdk.util.ExceptionPrinter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

// 兼容API 25上的Bad token崩溃
class ToastCompat private constructor(context: Context, private val baseToast: Toast) : Toast(context), WmToast {
    companion object {
        fun makeText(context: Context, text: CharSequence, duration: Int): ToastCompat {
            val toast = Toast.makeText(context, text, duration)
            // The view's context is replaced before the wrapper exists, so on API 25 any later
            // view.context lookup returns the SafeToastContext.
            setContextCompat(toast.view, SafeToastContext(context, toast))
            return ToastCompat(context, toast)
        }

        /**
         * Builds the toast from a ready ToastLayout instead of the platform default view, with
         * explicit gravity and offsets, then applies the same API 25 context swap.
         */
        fun makeText(context: Context, layout: ToastLayout, duration: Int, gravity: Int, offsetX: Int, offsetY: Int): ToastCompat {
            val toast = Toast(context)
            toast.view = layout
            toast.duration = duration
            toast.setGravity(gravity, offsetX, offsetY)
            setContextCompat(toast.view, SafeToastContext(context, toast))
            return ToastCompat(context, toast)
        }

        @Throws(Resources.NotFoundException::class)
        fun makeText(context: Context, resId: Int, duration: Int): Toast {
            val s = context.resources.getText(resId)
            return makeText(context, s, duration)
        }

        /**
         * A failed reflection is printed and ignored, which leaves the original context in place;
         * on every other API level the view is not touched.
         */
        private fun setContextCompat(view: View?, context: Context) {
            if (Build.VERSION.SDK_INT == 25) {
                try {
                    val declaredField = View::class.java.getDeclaredField("mContext")
                    declaredField.isAccessible = true
                    declaredField.set(view, context)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun setView(view: View) {
        baseToast.setView(view)
        // This replacement context wraps this ToastCompat, whereas the factories wrap the inner
        // base toast.
        setContextCompat(view, SafeToastContext(view.context, this))
    }

    override fun getView(): View? { return baseToast.view }

    override fun setDuration(duration: Int) { baseToast.setDuration(duration) }

    override fun getDuration(): Int { return baseToast.duration }

    override fun getHorizontalMargin(): Float { return baseToast.horizontalMargin }

    override fun getVerticalMargin(): Float { return baseToast.verticalMargin }

    override fun getGravity(): Int { return baseToast.gravity }

    override fun getXOffset(): Int { return baseToast.xOffset }

    override fun getYOffset(): Int { return baseToast.yOffset }

    private var listener: WmToast.OnToastCancelListener? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper once the toast's time is up; because printer is fixed at NONE, an
     * exception thrown by the listener is swallowed without logging.
     */
    private val dismissAction = Runnable {
        val printer = ExceptionPrinter.NONE
        try {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ToastCompat dismissAction", null, "unknown_file", "unknown_method", 0)
            listener?.onCancel()
        } catch (e: Throwable) {
            when (printer) {
                ExceptionPrinter.LOGCAT -> e.printStackTrace()
                ExceptionPrinter.GLOBAL_LOGGER -> LoggerHolder.log(4, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
                else -> {}
            }
        }
    }

    internal fun setBadTokenListener(listener: BadTokenListener): ToastCompat {
        // Throws if the toast has no view. Outside API 25 the context was never replaced, so the
        // listener is not stored anywhere.
        val context = view!!.context
        if (context is SafeToastContext) {
            context.setBadTokenListener(listener)
        }
        return this
    }

    override fun show() {
        baseToast.show()
        // The platform duration goes through toToastDurationMs, so LENGTH_SHORT waits 2000 ms and
        // LENGTH_LONG waits 3000 ms before the listener fires.
        handler.postDelayed(dismissAction, WmToast.toToastDurationMs(baseToast.duration))
    }

    override fun cancel() {
        baseToast.cancel()
        // Removing the pending action keeps the timed callback from reporting this cancel a second
        // time.
        handler.removeCallbacks(dismissAction)
        listener?.onCancel()
    }

    override fun setToastCancelListener(l: WmToast.OnToastCancelListener) { this.listener = l }

    override fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) { baseToast.setGravity(gravity, xOffset, yOffset) }

    override fun setMargin(horizontalMargin: Float, verticalMargin: Float) { baseToast.setMargin(horizontalMargin, verticalMargin) }

    override fun setText(resId: Int) { baseToast.setText(resId) }

    override fun setText(s: CharSequence) { baseToast.setText(s) }
}
