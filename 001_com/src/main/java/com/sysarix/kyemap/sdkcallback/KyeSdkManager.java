package com.sysarix.kyemap.sdkcallback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysarix.kyemap.projectmodel.SDKLogicProject;
import com.sysarix.kyemap.projectmodel.StartTask;
import com.sysarix.utils.TimeCenter;

/**
 * The kyemap location SDK's entry, written from its callers: the old main screen starts the timed location upload
 * through it, the settings' logout unregisters and clears its listeners. The location service sends each fix as the
 * broadcast ACTION_LAN_LONG, which reaches the listeners set here.
 */
public class KyeSdkManager {
    public static final String ACTION_LAN_LONG = "com.sysarix.kyemap.LAN_LONG";

    private static final KyeSdkManager INSTANCE = new KyeSdkManager();

    private OnFirstSDKLanLongListener firstListener;
    private OnSecondSDKLanLongListener secondListener;
    private Context receiverContext;

    private final BroadcastReceiver lanLongReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            double longitude = intent.getDoubleExtra("longitude", 0);
            double latitude = intent.getDoubleExtra("latitude", 0);
            long time = intent.getLongExtra("time", 0);
            String type = intent.getStringExtra("type");
            boolean gps = intent.hasExtra("speed");
            float speed = intent.getFloatExtra("speed", 0);
            float altitude = intent.getFloatExtra("altitude", 0);
            OnFirstSDKLanLongListener first = firstListener;
            OnSecondSDKLanLongListener second = secondListener;
            if (first != null) {
                if (gps) first.onLocationChanged(longitude, latitude, time, speed, altitude, type);
                else first.onLocationChanged(longitude, latitude, time, type);
            }
            if (second != null) {
                if (gps) second.onLocationChanged(longitude, latitude, time, speed, altitude, type);
                else second.onLocationChanged(longitude, latitude, time, type);
            }
        }
    };

    public static KyeSdkManager getInstance() {
        return INSTANCE;
    }

    /** The network's Beijing time in ms (the gateway's clock as TimeCenter keeps it), the device's until it is known. */
    public long getWebBJTime() {
        long time = TimeCenter.getCurrentTime();
        return time != 0 ? time : System.currentTimeMillis();
    }

    /** Starts the location upload every {@code second} seconds for the employee, on its own thread (StartTask). */
    public void setOnInitKyeLocationListener(long second, Context context, String jobNum, long startWorkTime, String model,
                                             String channelId, String signKey, String type, String appVersion, String appName,
                                             OnFirstSDKLanLongListener listener) {
        firstListener = listener;
        new Thread(new StartTask(SDKLogicProject.getInstance(), second, context.getApplicationContext(), jobNum, startWorkTime,
                model, channelId, signKey, type, appVersion, appName)).start();
    }

    public synchronized void setOnSecondSDKLanLongListener(Context context, OnSecondSDKLanLongListener listener) {
        secondListener = listener;
        if (receiverContext == null) {
            receiverContext = context.getApplicationContext();
            receiverContext.registerReceiver(lanLongReceiver, new IntentFilter(ACTION_LAN_LONG), Context.RECEIVER_NOT_EXPORTED);
        }
    }

    public synchronized void doUnregisterLanLongReceiver() {
        if (receiverContext != null) {
            receiverContext.unregisterReceiver(lanLongReceiver);
            receiverContext = null;
        }
    }

    public void setOnStopKyeLocationListener() {
        firstListener = null;
        secondListener = null;
    }
}
