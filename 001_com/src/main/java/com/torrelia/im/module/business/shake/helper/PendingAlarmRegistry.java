package com.torrelia.im.module.business.shake.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import com.torrelia.im.application.KyeApplication;

import java.util.HashMap;
import java.util.Map;

public class PendingAlarmRegistry {
    public static PendingAlarmRegistry instance;
    public static AlarmManager alarmManager;
    public static Map<Integer, PendingIntent> pendingIntents;

    public static void ensureInit() {
        if (instance == null) {
            instance = new PendingAlarmRegistry();
        }
        if (alarmManager == null) {
            alarmManager = (AlarmManager) KyeApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        }
        if (pendingIntents == null) {
            pendingIntents = new HashMap<>();
        }
    }
}
