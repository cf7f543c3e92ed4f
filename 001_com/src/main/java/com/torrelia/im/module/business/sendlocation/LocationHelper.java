package com.torrelia.im.module.business.sendlocation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sysarix.lib.util.LogUtil;

/**
 * The location screens' position source: an AMap location client that reports each fix to the
 * screen that registered, every two seconds, until that screen is destroyed.
 */
public class LocationHelper {
    private static final String TAG = "LocationHelper";

    public static <T extends Activity & LocationListener> void register(final T activity) {
        final AMapLocationClient client;
        try {
            client = new AMapLocationClient(activity.getApplicationContext());
        } catch (Exception e) {
            LogUtil.debug(TAG, "location client not created: " + e.getMessage());
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(2000);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                activity.onLocationListener(aMapLocation);
            }
        });
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    client.onDestroy();
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        client.startLocation();
    }

    public interface LocationListener {
        void onLocationListener(AMapLocation aMapLocation);
    }
}
