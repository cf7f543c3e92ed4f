package im.yixin.b.qiye.common.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import im.yixin.b.qiye.common.util.log.LogUtil;

/**
 * The web pages' position source: one AMap location client (with the address of each fix) that the
 * location actions start and stop; the web view drops it when it closes.
 */
public class LocationHelper {
    private static final String TAG = "LocationHelper";

    public static LocationHelper instance;

    public AMapLocationClient locationClient;
    public AMapLocationListener listener;

    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context.getApplicationContext());
        }
        return instance;
    }

    private LocationHelper(Context context) {
        try {
            locationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            LogUtil.e(TAG, "location client not created: " + e.getMessage());
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
    }
}
