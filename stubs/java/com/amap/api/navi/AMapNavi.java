// Stand-in for the AMap (Gaode) SDK AMapNavi (not served on Maven Central), only the members the app calls.
package com.amap.api.navi;

import android.content.Context;
import com.amap.api.navi.model.AMapNaviPath;
import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;

    private final List<MyNaviListener> listeners = new ArrayList<>();
    private boolean serviceAreaDetailsEnable;
    private AMapNaviPath naviPath;

    private AMapNavi(Context context) {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi(context);
        }
        return instance;
    }

    public void addAMapNaviListener(MyNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(MyNaviListener listener) {
        listeners.remove(listener);
    }

    public void setServiceAreaDetailsEnable(boolean enable) {
        this.serviceAreaDetailsEnable = enable;
    }

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }
}
