package com.sysarix.receive.broadcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.LogUtil;

/**
 * Process-wide holder that registers the battery, phone-state and repeating alarm receivers once,
 * and removes them again on destroy.
 */
public class ReceiverRegister {

    private static volatile ReceiverRegister instance = null;
    private volatile BatteryReceiver batteryReceiver;
    private volatile PhoneReceiver phoneReceiver;
    private volatile AlarmReceiver alarmReceiver;
    private volatile ScreenStatusReceiver screenStatusReceiver;

    private volatile Intent alarmIntent = null;
    private volatile PendingIntent alarmPi = null;
    private volatile AlarmManager alarm = null;

    private volatile boolean isInit = false;

    private ReceiverRegister() {

    }

    public static ReceiverRegister getInstance() {
        if (instance == null) {
            synchronized (ReceiverRegister.class) {
                if (instance == null) {
                    instance = new ReceiverRegister();
                }
            }
        }

        return instance;
    }

    public synchronized void init() {

        // Registration is posted to the main thread, so it runs after init returns and the isInit
        // check happens there rather than under this lock.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                register();
            }
        });


    }

    private void register() {
        try {
            if (AppContext.getContext() == null) {
                return;
            }

            // Keeps repeated init calls from registering the same receivers twice.
            if (isInit) {
                return;
            }

            if (batteryReceiver == null) {
                IntentFilter batteryFilter = new IntentFilter();
                batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                batteryReceiver = new BatteryReceiver();
                AppContext.getContext().registerReceiver(batteryReceiver, batteryFilter);
            }


            if (phoneReceiver == null) {
                IntentFilter phoneFilter = new IntentFilter();
                phoneFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
                phoneReceiver = new PhoneReceiver();
                AppContext.getContext().registerReceiver(phoneReceiver, phoneFilter);
            }

            if (alarmReceiver == null) {
                alarmIntent = new Intent();
                alarmIntent.setAction("LOCATION");
                // The alarm broadcasts the "LOCATION" action, which the receiver registered just
                // below listens for; both strings must match.
                alarmPi = PendingIntent.getBroadcast(AppContext.getContext(), 0, alarmIntent, 0);
                alarm = (AlarmManager) AppContext.getContext().getSystemService(
                        Context.ALARM_SERVICE);
                // First alarm fires 10 seconds from now, then repeats every 5 seconds, waking the
                // device.
                alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + 10000, 5000, alarmPi);

                IntentFilter alarmFilter = new IntentFilter();
                alarmFilter.addAction("LOCATION");
                alarmReceiver = new AlarmReceiver();
                AppContext.getContext().registerReceiver(alarmReceiver, alarmFilter);
            }
            // Set only after every step succeeded; if any step throws, isInit stays false and a
            // later init retries only the receivers still null.
            isInit = true;
        } catch (Exception e) {
            LogUtil.e("ReceiverRegister", "注册广播异常" + e.getMessage());
        }
    }

    public synchronized void destroy() {
        if (AppContext.getContext() == null) {
            return;
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                unregister();
            }
        });
    }

    /**
     * Runs on the main thread; skipped if nothing was registered.
     */
    private void unregister() {
        try {
            if (!isInit) {
                return;
            }

            if (alarm != null) {
                alarm.cancel(alarmPi);
            }
            AppContext.getContext().unregisterReceiver(batteryReceiver);
            AppContext.getContext().unregisterReceiver(phoneReceiver);
            AppContext.getContext().unregisterReceiver(alarmReceiver);
            batteryReceiver = null;
            phoneReceiver = null;
            alarmReceiver = null;
            alarm = null;
            isInit = false;
            // Clearing the singleton means the next getInstance builds a fresh object.
            instance = null;
        } catch (Exception e) {
            LogUtil.e("ReceiverRegister", "注销广播异常" + e.getMessage());
        }
    }
}
