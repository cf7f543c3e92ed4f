/*
 * Builds and shows a toast, choosing among a system toast, a picture-in-picture toast and the
 * in-app WmToast. Both Variant.Map overloads read the keys flags, content, duration and icon into
 * ToastParams. They then hand off to the ToastParams overload, which picks the toast kind,
 * attaches a cancel listener, shows the toast and returns it. When an InteractiveToastHandler is
 * given, cancelling the toast calls it back.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import com.tencent.wemeet.sdk.appcommon.InteractiveToastHandler
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.PIPController
import com.tencent.wemeet.sdk.uikit.toast.PIPToast
import com.tencent.wemeet.sdk.uikit.toast.SystemToast
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object ToastUtil {
    /**
     * Holds the raw values from the caller; duration and icon are converted by WmToast helpers
     * only when the toast is built.
     */
    data class ToastParams(
        val flags: Int,
        val content: String,
        val duration: Long,
        val icon: Int,
    )

    fun show(ctx: Context, param: Variant.Map): WmToast {
        return show(
            ctx = ctx, param = ToastParams(
                flags = param.getInt("flags"),
                content = param.getString("content"),
                duration = param.getInteger("duration"),
                icon = param.getInt("icon")
            )
        )
    }

    fun show(
        ctx: Context,
        param: Variant.Map,
        handler: InteractiveToastHandler
    ): WmToast {
        return show(
            ctx = ctx,
            param = ToastParams(
                flags = param.getInt("flags"),
                content = param.getString("content"),
                duration = param.getInteger("duration"),
                icon = param.getInt("icon")
            ),
            handler = handler
        )
    }

    fun show(
        ctx: Context,
        param: ToastParams,
        handler: InteractiveToastHandler? = null
    ): WmToast {
        run {
            // show local inapp toast by default.
            var toast: WmToast? = null
            val duration = WmToast.toToastDuration(param.duration)
            // Bit 0x01 wins over PIP mode: flags 3 gives 3 and 1 = 1, so a system toast is shown;
            // flags 2 gives 0 and falls through to the PIP check.
            toast = if (param.flags and 0x01 != 0) {
                // show system toast if param.flags & 0x01 != 0
                SystemToast.makeText(ctx, param.content, duration.durationType)
            } else if (PIPController.hasActivityInPIPMode) {
                // show pip toast if has any activity in pip mode.
                PIPToast.makeText(ctx, param.content, duration)
            } else {
                // show inApp toast.
                WmToast.makeText(ctx, WmToast.toToastIcon(param.icon), param.content, duration)
            }
            // The listener is attached before show, so it is in place for the toast's whole
            // display.
            setToastCancelListener(toast, handler)
            toast.show()
            return toast
        }
    }

    fun setToastCancelListener(
        toast: WmToast,
        handler: InteractiveToastHandler? = null
    ) {
        toast.setToastCancelListener(object : WmToast.OnToastCancelListener() {
            override fun onCancel() {
                // A listener is attached even without a handler, and then a cancel does nothing.
                // With a handler, the handler gets the toast and an empty map.
                if (handler != null) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onCancel", null, "unknown_file", "unknown_method", 0)
                    handler.interactive(toast, Variant.CREATOR.ofMap())
                }
            }
        })
    }
}
