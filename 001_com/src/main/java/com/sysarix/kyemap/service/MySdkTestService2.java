package com.sysarix.kyemap.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.sysarix.kyemap.SDKAidlInterface;
import com.sysarix.kyemap.common.ConfigManager;
import com.sysarix.kyemap.common.Constants;
import com.sysarix.kyemap.common.SDKApplication;
import com.sysarix.kyemap.common.SDKApplicationManager;
import com.sysarix.kyemap.db.DBManager;
import com.sysarix.kyemap.projectmodel.kyestep.StepLogic;
import com.sysarix.kyemap.sdkcallback.KyeSdkManager;
import com.sysarix.kyemap.utils.LogUtil;

/**
 * The location SDK's location service. Told the employee's work through SDKAidlInterface, it follows the device's
 * position (GPS and network, every 5 s), keeps the last one (ConfigManager) and records each in the SDK's table with
 * the day's steps, and sends each as the broadcast KyeSdkManager.ACTION_LAN_LONG (a GPS fix with its speed and
 * altitude). A stop call ends the following; the stop-service flag ends the service too.
 */
public class MySdkTestService2 extends Service implements Constants {
    private LocationManager locationManager;
    private boolean following;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final SDKAidlInterface.Stub binder = new SDKAidlInterface.Stub() {
        @Override
        public void AIDL_Meth(String jobNum, long startWorkTime, long endWorkTime, String message, boolean stop,
                              String appVersion, double longitude, double latitude, long locationTime, String appName,
                              String channelId, String signKey, boolean stopService) {
            LogUtil.print(message);
            if (stop) {
                stopFollowing();
                ConfigManager.setEndWorkTime(System.currentTimeMillis());
                if (stopService) {
                    stopSelf();
                }
                return;
            }
            ConfigManager.setJobNum(jobNum);
            ConfigManager.setStartWorkTime(startWorkTime);
            ConfigManager.setAppVersion(appVersion);
            ConfigManager.setAppName(appName);
            ConfigManager.setChannelId(channelId);
            ConfigManager.setSign_key(signKey);
            if (locationTime > 0) {
                ConfigManager.setLongitude(longitude);
                ConfigManager.setLatitude(latitude);
                ConfigManager.setCurrentTime(locationTime);
            }
            startFollowing();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (SDKApplication.getSdkAppContext() == null) {
            SDKApplicationManager.getInstance().initSDKApplication(getApplicationContext());
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private synchronized void startFollowing() {
        if (following || locationManager == null) {
            return;
        }
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, INTERVAL_5, 0, listener, Looper.getMainLooper());
                }
            }
            following = true;
        } catch (SecurityException e) {
            LogUtil.print("MySdkTestService2 has no location permission: " + e.getMessage());
        }
    }

    private synchronized void stopFollowing() {
        if (following) {
            locationManager.removeUpdates(listener);
            following = false;
        }
    }

    private void onLocation(Location location) {
        long now = System.currentTimeMillis();
        ConfigManager.setLongitude(location.getLongitude());
        ConfigManager.setLatitude(location.getLatitude());
        ConfigManager.setCurrentTime(location.getTime());
        DBManager.getInstance().insertByThreadPool(ConfigManager.getJobNum(), ConfigManager.getStartWorkTime(), 0,
                StepLogic.getInstance().stepNowNum(), location.getTime(), location.getLongitude(), location.getLatitude(), now,
                0, 0, 0, 0, 0, 0, location.getBearing(), location.getSpeed());
        Intent intent = new Intent(KyeSdkManager.ACTION_LAN_LONG);
        intent.setPackage(getPackageName());
        intent.putExtra("longitude", location.getLongitude());
        intent.putExtra("latitude", location.getLatitude());
        intent.putExtra("time", location.getTime());
        intent.putExtra("type", location.getProvider());
        if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
            intent.putExtra("speed", location.getSpeed());
            intent.putExtra("altitude", (float) location.getAltitude());
        }
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        stopFollowing();
        super.onDestroy();
    }
}
