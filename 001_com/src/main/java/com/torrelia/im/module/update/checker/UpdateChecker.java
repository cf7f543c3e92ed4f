package com.torrelia.im.module.update.checker;

import android.app.Activity;
import android.content.Context;

/**
 * The app's version check, shared by the screens that start it: the screen to show a newer
 * version on (the main screen sets activity, the about screen context).
 */
public class UpdateChecker {
    private static final UpdateChecker instance = new UpdateChecker();

    public Activity activity;
    public Context context;

    public static UpdateChecker getInstance() {
        return instance;
    }

    /** the screen to show the result on: the main screen's when set, else the about screen's */
    Context screen() {
        return activity != null ? activity : context;
    }
}
