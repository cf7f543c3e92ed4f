// Stand-in for the AMap (Gaode) SDK AMapLocationClient (not served on Maven Central), only the members the app calls.
// Positions come from the device's android.location.LocationManager (under Robolectric: what ShadowLocationManager is
// given), reported as they are given (no coordinate conversion) on the main thread. The SDK's privacy-consent check stays:
// a client can't be made before updatePrivacyShow and updatePrivacyAgree; without a location permission every request
// answers error 12, with no enabled provider error 13, and a single request with no fix within the HTTP timeout error 4.
package com.amap.api.location;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private Notification backgroundNotification;
    private final LocationListener deviceListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliverFix(location);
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
    private final Runnable onceTimeout = new Runnable() {
        @Override
        public void run() {
            if (started) {
                stopLocation();
                deliver(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位超时，没有获得定位结果"));
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("隐私合规校验未通过：请先调用 updatePrivacyShow 和 updatePrivacyAgree");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void startLocation() {
        stopLocation();
        if (!hasPermission()) {
            deliver(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager == null ? new ArrayList<String>() : enabledProviders(manager);
        if (providers.isEmpty()) {
            deliver(error(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败，没有可用的定位来源"));
            return;
        }
        started = true;
        Location last = lastKnown(manager, providers);
        if (option.isOnceLocation() && last != null) {
            started = false;
            deliverFix(last);
            return;
        }
        for (String provider : providers) {
            manager.requestLocationUpdates(provider, option.getInterval(), 0f, deviceListener, Looper.getMainLooper());
        }
        if (option.isOnceLocation()) {
            handler.postDelayed(onceTimeout, option.getHttpTimeOut());
        } else if (last != null) {
            deliverFix(last);
        }
    }

    public void stopLocation() {
        handler.removeCallbacks(onceTimeout);
        if (started) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                manager.removeUpdates(deviceListener);
            }
        }
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void enableBackgroundLocation(int notificationId, Notification notification) {
        backgroundNotification = notification;
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        backgroundNotification = null;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean hasPermission() {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private List<String> enabledProviders(LocationManager manager) {
        List<String> providers = new ArrayList<>();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Device_Sensors
                    && !LocationManager.GPS_PROVIDER.equals(provider)) {
                continue;
            }
            if (option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Battery_Saving
                    && LocationManager.GPS_PROVIDER.equals(provider)) {
                continue;
            }
            try {
                if (manager.isProviderEnabled(provider)) {
                    providers.add(provider);
                }
            } catch (IllegalArgumentException ignored) {
                // provider not on this device
            }
        }
        return providers;
    }

    private Location lastKnown(LocationManager manager, List<String> providers) {
        Location best = null;
        for (String provider : providers) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private void deliverFix(Location location) {
        if (location == null) {
            return;
        }
        if (!option.isMockEnable() && location.isFromMockProvider()) {
            return;
        }
        if (option.isOnceLocation()) {
            stopLocation();
        }
        deliver(new AMapLocation(location));
    }

    private AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }

    private void deliver(final AMapLocation location) {
        final AMapLocationListener target = listener;
        if (target == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.onLocationChanged(location);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    target.onLocationChanged(location);
                }
            });
        }
    }
}
