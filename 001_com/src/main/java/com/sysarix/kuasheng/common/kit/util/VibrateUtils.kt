package com.sysarix.kuasheng.common.kit.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Short vibrations through the system Vibrator of the application context.
 */
object VibrateUtils {

    private fun vibrator(): Vibrator? =
        AppGlobals.get().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

    /**
     * Vibrates once for [milliseconds] ms at the default strength.
     */
    @JvmStatic
    fun vibrate(milliseconds: Long) {
        val vibrator = vibrator() ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(milliseconds)
        }
    }

    /**
     * Vibrates in [pattern] (alternating off and on times in ms), repeating from index [repeat]
     * until [cancel], or once when [repeat] is -1.
     */
    @JvmStatic
    fun vibrate(pattern: LongArray, repeat: Int) {
        val vibrator = vibrator() ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(pattern, repeat)
        }
    }

    /**
     * Stops a running vibration.
     */
    @JvmStatic
    fun cancel() {
        vibrator()?.cancel()
    }
}
