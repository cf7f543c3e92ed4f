package com.sysarix.lib.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.sysarix.lib.util.annotation.ViewInject;

import java.lang.reflect.Field;

/**
 * Sets up an older screen once its layout is in: every field marked @ViewInject gets the view of
 * its id (init, setup and bind do the same), and a light status bar.
 */
public class ActivityHelper {
    public static void init(Activity activity) {
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(activity, activity.findViewById(inject.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static void setup(Activity activity) {
        init(activity);
    }

    public static void bind(Activity activity) {
        init(activity);
    }

    /** dark status-bar icons on a light status bar */
    public static void applyLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** paints the status bar in the given colour */
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** lays the screen out under a transparent status bar */
    public static void setStatusBarTransparent(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
