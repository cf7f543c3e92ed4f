/*
 * Bridges the location service to app callbacks. The constructor subscribes to KyeLocation events
 * on the RxBus, and each event is passed on to up to three callbacks according to flags that the
 * control methods set. requestLocationOnce arms a one-shot delivery, startLocation or restart turn
 * on continuous delivery, and stop or destroy turn it off; destroy also ends the bus subscription.
 * Business data, interval and MQTT control are forwarded to the shared AppContext, LocationCenter,
 * NodeJob and MQTTManager, so all instances share that state.
 */
package com.sysarix.api.impl;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.sysarix.api.abs.ILocationManager;
import com.sysarix.api.abs.LocationReportCallback;
import com.sysarix.business.node.NodeJob;
import com.sysarix.kyemapjobkit.bus.RxBus;
import com.sysarix.locationkit.bean.BaqBusinessData;
import com.sysarix.locationkit.bean.district.Area;
import com.sysarix.locationkit.bean.district.KyeLocation;
import com.sysarix.locationkit.location.LocationCallback;
import com.sysarix.locationkit.location.LocationCenter;
import com.sysarix.net.mqtt.MQTTManager;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.LogUtil;
import com.sysarix.utils.TimeCenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LocationManager implements ILocationManager {

    private static final String TAG = "LocationManager";

    public static final String versionCode = "101";

    /**
     * Callback fields and flags are volatile because onNext reads them without taking the lock
     * that the synchronized setters hold.
     */
    private volatile LocationReportCallback locationReportCallback;

    private volatile LocationOnceCallback locationOnceCallback;

    private volatile LocationCallback locationCallback;

    private volatile LocationMultipleCallback locationMultipleCallback;

    /**
     * Set by requestLocationOnce and cleared by the first event that finds a once callback set, so
     * each arming delivers at most one event.
     */
    private volatile boolean isOnce = false;

    private volatile boolean isMultiple = false;

    /**
     * True from startLocation or restart until stop or destroy; it also gates the multiple
     * callback.
     */
    private volatile boolean isContinuous = false;

    /**
     * Handle to the RxBus subscription, captured in onSubscribe and disposed by destroy.
     */
    private volatile Disposable disposable;

    /**
     * Prefix for this instance's log lines; "--" until setName is called.
     */
    private volatile String name = "--";

    public LocationManager() {

        // Each instance subscribes at construction, so events arrive before any callback is set
        // and keep arriving until destroy disposes the subscription.
        RxBus.getInstance().toObservable(KyeLocation.class).subscribe(new Observer<KyeLocation>() {
                                                                          @Override
                                                                          public void onSubscribe(Disposable d) {
                                                                              disposable = d;
                                                                          }

                                                                          @Override
                                                                          public void onNext(KyeLocation kyeLocation) {
                                                                              try {

                                                                                  AMapLocation aMapLocation = kyeLocation.getaMapLocation();

                                                                                  boolean isContinueLocation = kyeLocation.isContinueLocation();

                                                                                  Area area = kyeLocation.getArea();

                                                                                  // Coordinates are logged only when aMapLocation is
                                                                                  // present; the callbacks below run either way.
                                                                                  if (aMapLocation != null) {
                                                                                      LogUtil.e("tag", name + "LocationManager aMapLocation = " + aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
                                                                                  } else {
                                                                                      LogUtil.e("tag", name + "LocationManager aMapLocation == null");
                                                                                  }

                                                                                  // A one-shot result goes to the first event after
                                                                                  // requestLocationOnce, whether or not it is a
                                                                                  // continuous fix. If no callback is set yet, isOnce
                                                                                  // stays true and a later event delivers it once a
                                                                                  // callback exists.
                                                                                  if (locationOnceCallback != null) {
                                                                                      if (isOnce) {
                                                                                          // The flag is cleared before the call, so a callback
                                                                                          // that calls requestLocationOnce again is re-armed
                                                                                          // for the next event.
                                                                                          isOnce = false;
                                                                                          locationOnceCallback.onLocationOnceCallback(aMapLocation, area);
                                                                                      }
                                                                                  } else {
                                                                                      LogUtil.e("tag", name + "locationOnceCallback == null");
                                                                                  }

                                                                                  if (locationMultipleCallback != null) {
                                                                                      // Continuous results need continuous mode (or
                                                                                      // isMultiple) and an event marked as a continuous
                                                                                      // fix; events not marked that way are not passed
                                                                                      // here.
                                                                                      if (isContinuous || isMultiple) {
                                                                                          if (isContinueLocation) {
                                                                                              locationMultipleCallback.onLocationMultipleCallback(aMapLocation, area);
                                                                                          }
                                                                                      }
                                                                                  } else {
                                                                                      LogUtil.e("tag", name + "locationMultipleCallback == null");
                                                                                  }

                                                                                  if (locationReportCallback != null) {
                                                                                      // Only a non-null fix with error code 0 is reported,
                                                                                      // with latitude, longitude and the fix time from
                                                                                      // AMapLocation.getTime.
                                                                                      if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                                                                                          locationReportCallback.onLocationReportSuccess(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getTime());
                                                                                      }
                                                                                  }
                                                                              } catch (Exception e) {
                                                                                  // Catching here stops an exception thrown by any
                                                                                  // callback from leaving onNext and reaching the bus.
                                                                                  // If the once callback throws, isOnce has already
                                                                                  // been cleared.
                                                                                  LogUtil.e("tag", name + "LocationManager Exception == " + e.getMessage());
                                                                              }
                                                                          }

                                                                          // Bus errors and completion are ignored; under the
                                                                          // RxJava contract no events arrive after either.
                                                                          @Override
                                                                          public void onError(Throwable e) {

                                                                          }

                                                                          @Override
                                                                          public void onComplete() {

                                                                          }
                                                                      }
        );
    }

    @Override
    public synchronized void init(Context context, String channelId, String userName, String password, String notificationText) {
    }

    /**
     * Copies fields of data into AppContext, then hands data to NodeJob; a null data throws
     * NullPointerException at getToken. Token and car number are written only when non-empty,
     * while sign and job name are written as they are, even when null.
     */
    @Override
    public synchronized void setBaqBusinessData(BaqBusinessData data) {
        if (!TextUtils.isEmpty(data.getToken())) {
            AppContext.setToken(data.getToken());
        }
        // AppContext's channel id must already be set, as LocationSDK.init does, or equals throws.
        // For channel "201", opTime is replaced with the current TimeCenter time in seconds when
        // that time is past TimeCenter.tempTime: 5,000 ms becomes 5.
        if (AppContext.getChannelId().equals("201")) {
            if (TimeCenter.getCurrentTime() > TimeCenter.tempTime) {
                data.setOpTime(TimeCenter.getCurrentTime() / 1000);
            }
        }
        AppContext.setSign(data.getSign());
        AppContext.setJobName(data.getJobName());

        String car_num = data.getCarNum();
        if (!TextUtils.isEmpty(car_num)) {
            AppContext.setCarNum(car_num);
        }
        new NodeJob().setBaqBusinessData(data);
    }

    /**
     * Writes the interval both to AppContext and to LocationCenter.locationInterval. The
     * LocationTimerJob task that LocationSDK registers reads the latter through
     * getExternalInterval.
     */
    @Override
    public synchronized void setOptionLocation(int intervalTime) {
        AppContext.setLocationInterval(intervalTime);
        LocationCenter.locationInterval = intervalTime;
    }

    @Override
    public synchronized void setLocationReportCallback(LocationReportCallback locationReportCallback) {
        this.locationReportCallback = locationReportCallback;
    }

    /**
     * Stops only while continuous mode is on. A pending one-shot request is not cancelled, and
     * isOnce stays set.
     */
    @Override
    public synchronized void stop() {
        if (isContinuous) {
            LocationCenter.getInstance().stopLocation();
            isContinuous = false;
        }
    }

    /**
     * Behaves exactly as startLocation.
     */
    @Override
    public synchronized void restart() {
        if (isContinuous) {
            return;
        }
        isContinuous = true;
        LocationCenter.getInstance().startCheckLocation();
    }

    /**
     * The isContinuous guard makes repeated calls start LocationCenter only once until stop or
     * destroy clears the flag.
     */
    @Override
    public synchronized void startLocation() {
        if (isContinuous) {
            return;
        }
        isContinuous = true;

        LocationCenter.getInstance().startCheckLocation();
    }

    /**
     * Stops continuous location and ends the bus subscription. The callbacks stay set but no
     * further events reach them. A second call only disposes again, which RxJava ignores.
     */
    @Override
    public synchronized void destroy() {
        if (isContinuous) {
            LocationCenter.getInstance().stopLocation();
            isContinuous = false;
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public synchronized void destroyReceive() {

    }

    /**
     * The flag is set before the request starts, so an event published during startLocationOnce
     * already counts as the one-shot result.
     */
    @Override
    public synchronized void requestLocationOnce() {
        isOnce = true;
        LocationCenter.getInstance().startLocationOnce();
    }

    @Override
    public synchronized void setLocationOnceCallback(LocationOnceCallback locationOnceCallback) {
        this.locationOnceCallback = locationOnceCallback;
    }

    @Override
    public synchronized void setLocationMultipleCallback(LocationMultipleCallback locationMultipleCallback) {
        this.locationMultipleCallback = locationMultipleCallback;
    }

    /**
     * The MQTT methods act on the single MQTTManager instance that LocationSDK also configures, so
     * they affect every LocationManager at once.
     */
    @Override
    public synchronized boolean isMqttReport() {
        return MQTTManager.getInstance().isMqttReport();
    }

    @Override
    public synchronized void stopMqttReport() {
        MQTTManager.getInstance().stopMqttReport();
    }

    @Override
    public synchronized void startMqttReport() {
        MQTTManager.getInstance().startMqttReport();
    }

    /**
     * A null name is stored as an empty string, so log lines then carry no prefix.
     */
    public synchronized void setName(String name) {
        if (name == null) {
            name = "";
        }
        this.name = name;
    }

}
