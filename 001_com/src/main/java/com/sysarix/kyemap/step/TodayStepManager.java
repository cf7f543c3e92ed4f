package com.sysarix.kyemap.step;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysarix.kyemap.utils.DateUtils;

/**
 * Today's step count, kept across the step service's restarts (preferences "kyemap_step"): the day it is for, the
 * steps counted, and the step counter's reading the count starts from (the counter runs from the device's start).
 * A new day starts again at 0.
 */
public class TodayStepManager {
    private static SharedPreferences preferences;

    public static synchronized void init(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences("kyemap_step", Context.MODE_PRIVATE);
        }
    }

    private static String today() {
        return DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /** Today's steps. */
    public static synchronized int getTodaySteps() {
        return today().equals(preferences.getString("day", "")) ? preferences.getInt("steps", 0) : 0;
    }

    /** One step detected. */
    public static synchronized void addStep() {
        preferences.edit().putString("day", today()).putInt("steps", getTodaySteps() + 1).apply();
    }

    /** A step counter reading: today's steps grow by what the counter went on since the last reading. */
    public static synchronized void onCounter(float counter) {
        int reading = (int) counter;
        int base = preferences.getInt("base", -1);
        int steps = getTodaySteps();
        if (base >= 0 && reading >= base) {
            steps += reading - base;
        }
        preferences.edit().putString("day", today()).putInt("steps", steps).putInt("base", reading).apply();
    }

    /** Today's count back to 0. */
    public static synchronized void clean() {
        preferences.edit().putString("day", today()).putInt("steps", 0).apply();
    }
}
