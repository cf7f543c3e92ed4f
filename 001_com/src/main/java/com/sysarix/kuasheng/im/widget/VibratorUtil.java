/*
 * Static helpers that run the device vibrator once for a given length, with preset overloads for
 * 500, 1000 and 100 milliseconds.
 */
package com.sysarix.kuasheng.im.widget;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {

    private static final int VIBRATOR_TIME_IN_MS = 500;
    private static final int VIBRATOR_TIME_IN_MS_1 = 1000;
    private static final int VIBRATOR_TIME_IN_SHORT = 100;

    /**
     * 震动
     *
     * @param milliseconds 毫秒
     */
    public static void vibrator(Context context, int milliseconds) {
        // A null context turns every overload into a silent no-op.
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // One continuous pulse of the given number of milliseconds.
        vibrator.vibrate(milliseconds);
    }

    public static void vibrator(Context context) {
        vibrator(context, VIBRATOR_TIME_IN_MS);
    }

    public static void vibrator1s(Context context) {
        vibrator(context, VIBRATOR_TIME_IN_MS_1);
    }

    public static void vibrator100ms(Context context) {
        vibrator(context, VIBRATOR_TIME_IN_SHORT);
    }
}
