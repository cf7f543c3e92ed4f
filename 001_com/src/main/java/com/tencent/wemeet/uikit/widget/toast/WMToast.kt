/*
 * Declares the toast contract and its factories. Both makeText overloads lead into make. make logs
 * two misuse combinations but still builds a toast in either case. It then returns a dialog-based
 * WMDialogToast for an Activity context, or a platform-backed WMSystemToast for any other context.
 * Callers keep the returned WMToast and call show(), and later dismiss(); a loading dialog toast
 * sets no timer and closes only through dismiss().
 */
package com.tencent.wemeet.uikit.widget.toast

import android.app.Activity
import android.content.Context
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Toast，提示信息的弹出浮层。通常不需要使用者操作，且以这种方式表达的信息只能持续较短时间，而不用实现该行为的代码显式清除它。
 */
interface WMToast {

    companion object {

        /**
         * 默认的Toast展示时间
         */
        private const val DEFAULT_TOAST_DURATION_MS = 3000L

        /**
         * 构建并返回WMToast，并由Text资源id确定文案
         * @param context 上下文对象
         * @param textRes 文案字符串的id，会被翻译为String并传入
         * @param durationMs Toast时长，单位毫秒。默认为[DEFAULT_TOAST_DURATION_MS]
         * @return WMToast的具体实现
         */
        fun makeText(context: Context, @StringRes textRes: Int, durationMs: Long = DEFAULT_TOAST_DURATION_MS): WMToast {
            // Resolves the resource with the given context, then follows the same path as a plain
            // string.
            val text = context.getString(textRes)
            return makeText(context, text, durationMs)
        }

        /**
         * 构建并返回WMToast，ui样式符合UIKIT定义的不带Loading动画的提示场景
         * @param context 上下文对象
         * @param text 文案字符串
         * @param durationMs Toast时长，单位毫秒。默认为[DEFAULT_TOAST_DURATION_MS]
         * @return WMToast的具体实现
         */
        fun makeText(context: Context, text: String, durationMs: Long = DEFAULT_TOAST_DURATION_MS): WMToast {
            // Always horizontal and without loading, so it gives a text-only toast.
            return make(context, text, false, HORIZONTAL, durationMs)
        }

        /**
         * 构建并返回WMToast，ui样式符合UIKIT定义的toast提示场景
         * @param context 上下文对象
         * @param text 文案字符串
         * @param loading 是否要显示Loading动画，为true时context需要是一个Activity，否则在部分场景无法正常显示Loading动画
         * @param orientation UI排布方向，可选[WMToast.HORIZONTAL]和[WMToast.VERTICAL]
         * @param durationMs Toast时长，单位毫秒。默认为[DEFAULT_TOAST_DURATION_MS]
         * @return WMToast的具体实现
         */
        fun make(context: Context,
                 text: String,
                 loading: Boolean,
                 @ToastOrientation orientation: Int,
                 durationMs: Long = DEFAULT_TOAST_DURATION_MS): WMToast {
            // Only logs. A loading toast with a non-Activity context still goes on to become a
            // WMSystemToast.
            if (loading && context !is Activity) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "loading toast should use an activity context to show!", null,
                    "unknown_file", "unknown_method", 0)
            }
            // Only logs. A vertical toast is still built, and the vertical view shows its loading
            // icon whatever the loading flag is.
            if (!loading && orientation == VERTICAL) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "vertical toast must has loading state", null,
                    "unknown_file", "unknown_method", 0)
            }
            // The context type alone picks the implementation; orientation and loading do not
            // affect the choice.
            return if (context is Activity) {
                // 使用activity，展示dialog
                WMDialogToast(context, text, durationMs, loading, orientation)
            } else {
                // 使用其他类型的context，展示toast
                WMSystemToast(context, text, durationMs, loading, orientation)
            }
        }

        /**
         * UI横向排布，无Loading动画的显示效果样式如下:
         *     ---------------
         *    |   提示内容     |
         *     ---------------
         *
         * UI横向排布，有Loading动画的显示效果样式如下:
         *     ---------------
         *    | 动画 提示内容 |
         *     ---------------
         */
        const val HORIZONTAL = 0

        /**
         * UI纵向排布，有Loading动画的显示效果样式如下:
         *     -----------
         *    |   动画    |
         *    |  提示内容 |
         *     -----------
         */
        const val VERTICAL = 1
    }

    /**
     * UI横向排布或纵向排布
     */
    @IntDef(HORIZONTAL, VERTICAL)
    annotation class ToastOrientation

    /**
     * On the dialog implementation, a second call without dismiss() throws.
     */
    fun show()

    /**
     * On the dialog implementation, this also cancels any pending timed dismiss.
     */
    fun dismiss()
}
