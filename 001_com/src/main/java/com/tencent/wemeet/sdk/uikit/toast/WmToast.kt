/*
 * Defines the SDK's toast contract along with factories that choose how a toast is shown. Every
 * makeText overload resolves a string and a ToastDuration and ends in the last one, which uses
 * DialogToast when the context resolves to an activity and falls back to SystemToast otherwise.
 * ToastDuration pairs a display time in milliseconds with a platform LENGTH type. The converters
 * map between milliseconds, types and the fixed Short, Normal and Long instances.
 */
package com.tencent.wemeet.sdk.uikit.toast

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.IntDef
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * 会议SDK定制样式的Toast
 */
interface WmToast {
    companion object {
        /** 普通时长:SHORT */
        const val LENGTH_SHORT = 0
        /** 普通时长:LONG */
        const val LENGTH_LONG = 1

        /**
         * 无图标
         */
        val ICON_NONE = ToastIcon.None

        /**
         * 成功图标
         */
        val ICON_SUCCESS = ToastIcon.Success

        /**
         * 提示图标
         */
        val ICON_INFO = ToastIcon.Info

        /**
         * 警告图标
         */
        val ICON_WARNING = ToastIcon.Warning

        /**
         * 错误图标
         */
        val ICON_ERROR = ToastIcon.Error

        /**
         * 加载图标
         */
        val ICON_LOADING = ToastIcon.Loading

        /**
         * Reuses a fixed instance only when the time matches exactly; for example 2000 gives
         * Normal, while 1500 becomes a new ToastDuration(1500, defaultType).
         */
        fun toToastDuration(durationMs: kotlin.Long, @Duration defaultType: Int = LENGTH_SHORT): ToastDuration {
            return when (durationMs) {
                ToastDuration.Short.durationMs -> ToastDuration.Short
                ToastDuration.Normal.durationMs -> ToastDuration.Normal
                ToastDuration.Long.durationMs -> ToastDuration.Long
                else -> ToastDuration(durationMs, defaultType)
            }
        }

        /**
         * Short and Normal share LENGTH_SHORT and Normal is tested first, so type 0 yields 2000
         * ms, type 1 yields 3000 ms, and any unknown type also yields 2000 ms.
         */
        fun toToastDurationMs(type: Int): kotlin.Long {
            return when (type) {
                ToastDuration.Normal.durationType -> ToastDuration.Normal.durationMs
                ToastDuration.Long.durationType -> ToastDuration.Long.durationMs
                else -> ToastDuration.Normal.durationMs
            }
        }

        /**
         * Looks up the icon by its stored value; a value outside 0 to 5 makes requireNotNull throw
         * IllegalArgumentException with this message.
         */
        fun toToastIcon(iconType: Int): ToastIcon {
            return requireNotNull(ToastIcon.values().find { it.value == iconType }) {
                "no such icon: $iconType"
            }
        }

        fun makeText(context: Context, text: Int, @Duration duration: Int = LENGTH_SHORT, @ToastStyle style: Int = ToastLayout.STYLE_FAT): WmToast {
            return makeText(context, context.getString(text), duration, style)
        }

        fun makeText(context: Context, iconType: ToastIcon = ICON_NONE, text: Int, @Duration duration: Int = LENGTH_SHORT, @ToastStyle style: Int = ToastLayout.STYLE_FAT): WmToast {
            // Integer durations go through byType, so LENGTH_SHORT becomes Short at 1000 ms rather
            // than Normal, and any other integer throws.
            return makeText(context, iconType, context.getString(text), ToastDuration.byType(duration), style)
        }

        fun makeText(context: Context, iconType: ToastIcon = ICON_NONE, text: String, @Duration duration: Int = LENGTH_SHORT, @ToastStyle style: Int = ToastLayout.STYLE_FAT): WmToast {
            return makeText(context, iconType, text, ToastDuration.byType(duration), style)
        }

        fun makeText(context: Context, text: String, @Duration duration: Int = LENGTH_SHORT, @ToastStyle style: Int = ToastLayout.STYLE_FAT): WmToast {
            return makeText(context, ICON_NONE, text, ToastDuration.byType(duration), style)
        }

        fun makeText(context: Context, iconType: ToastIcon = ICON_NONE, text: String, duration: ToastDuration, @ToastStyle style: Int = ToastLayout.STYLE_FAT): WmToast {
            // The system path receives only the LENGTH type and the style, so a custom millisecond
            // time or an icon is not carried over.
            return if (context.asActivity() != null) {
                DialogToast.makeText(context, text, duration, style, getDrawable(context, iconType))
            } else {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "context is not a activity! Use system toast instead, please check: $context", null, "unknown_file", "unknown_method", 0)
                SystemToast.makeText(context, text, duration.durationType, style)
            }
        }

        /**
         * Only the success icon has a drawable; info, warning, error, loading and none all return
         * null and show no image.
         */
        private fun getDrawable(context: Context, iconType: ToastIcon): Drawable? {
            return when (iconType) {
                ICON_SUCCESS -> ResourcesCompat.getDrawable(context.resources, R.drawable.wm_ic_toast_success, null)
                else -> null
            }
        }
    }

    @IntDef(LENGTH_SHORT, LENGTH_LONG)
    @Retention(RUNTIME)
    annotation class Duration

    enum class ToastIcon(internal val value: Int) {
        None(0),
        Success(1),
        Info(2),
        Warning(3),
        Error(4),
        Loading(5);
    }

    /**
     * The class is open so callers can create custom durations; durationType is the only part the
     * system toast path reads.
     */
    open class ToastDuration(internal val durationMs: kotlin.Long, @Duration val durationType: Int ) {
        object Short: ToastDuration(1000L, LENGTH_SHORT)
        object Normal: ToastDuration(2000L, LENGTH_SHORT)
        object Long: ToastDuration(3000L, LENGTH_LONG)

        companion object {
            fun byType(@Duration durationType: Int): ToastDuration {
                return when (durationType) {
                    LENGTH_SHORT -> Short
                    LENGTH_LONG -> Long
                    else -> throw IllegalArgumentException("unknown duration type $durationType")
                }
            }
        }
    }

    abstract class OnToastCancelListener { abstract fun onCancel() }

    /**
     * 显示
     */
    fun show()

    /**
     * 取消显示
     */
    fun cancel()

    /**
     * 取消时监听
     */
    fun setToastCancelListener(l: OnToastCancelListener)
}
