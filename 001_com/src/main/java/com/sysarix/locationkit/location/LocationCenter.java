/*
 * Wraps one AMap location client behind a lazily created singleton and turns its callbacks into
 * KyeLocation events posted on RxBus. Callers load a LocationSetting and call initLocation, which
 * builds the client with an option that getOption assembles from the setting, the shared interval
 * and the current pattern. The start methods then trigger fixes, either as single requests guarded
 * by a main-thread timeout or driven by a one-second RxJava ticker. Each successful fix is cached
 * with a local timestamp so that startLocationOnce can answer from the cache. A GPS status
 * listener counts strong satellites, and getOption reads that count in Auto purpose mode;
 * stopLocation is reference counted against the continuous start calls, while destroyLocation
 * tears everything down.
 */
package com.sysarix.locationkit.location;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sysarix.api.impl.LocationSDK;
import com.sysarix.kyemapjobkit.bus.RxBus;
import com.sysarix.locationkit.bean.LocationSetting;
import com.sysarix.locationkit.bean.district.KyeLocation;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.AppUtils;
import com.sysarix.utils.LogUtil;
import com.sysarix.utils.TimeCenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Mutable state lives in volatile fields and is changed mostly through synchronized methods, but
 * the AMap listener, the ticker, the handler runnable and the GPS listener also write some of
 * these fields without taking the lock.
 */
public class LocationCenter {


    private final static String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    /**
     * Set once the channel has been created, so buildNotification registers the channel only once
     * per instance.
     */
    boolean isCreateChannel = false;
    private NotificationManager notificationManager = null;
    /**
     * Null until initLocation succeeds and again after destroyLocation; every start method returns
     * early while it is null.
     */
    private volatile AMapLocationClient locationClient = null;
    private volatile AMapLocationClientOption mOption = null;
    /**
     * Wall-clock time of the last successful fix, compared with catchDuration in
     * startLocationOnce.
     */
    private volatile long catchLocationTime;
    /**
     * Clone of the last successful fix with its time replaced by the device clock; used as the
     * cache, for same-location detection and for the Auto freshness check in getOption.
     */
    private volatile AMapLocation catchLocation;
    /**
     * Subscription of the one-second ticker; it is disposed before a new ticker starts and on stop
     * or destroy.
     */
    private volatile Disposable timerDisposable;
    /**
     * Only in the CONTINUOUS pattern does this become the option's single-shot flag;
     * CONTINUOUS_ONCE always forces single-shot requests.
     */
    private volatile boolean isOnce = false;
    /**
     * True from startLocation until the next callback, timeout, stop or destroy, and it makes
     * overlapping startLocation calls no-ops.
     */
    private volatile boolean isRequesting = false;
    private volatile boolean isContinuous = false;
    /**
     * Number of continuous start calls still unmatched by stopLocation; the client stops only when
     * this reaches zero.
     */
    private volatile int continuousCount = 0;
    private volatile LocationPattern locationPattern = LocationPattern.CONTINUOUS_ONCE;
    /**
     * Time of the last ticker-triggered request; starting at 0 lets the first tick fire at once.
     */
    private volatile long systemTime = 0;
    private volatile Context context;
    /**
     * Receives the fix for district lookup instead of a direct RxBus post when the setting asks
     * for both an address and a Kye address.
     */
    private final LocationArea locationArea = new LocationArea();
    private volatile LocationFrequency locationFrequency;
    private volatile LocationSetting locationSetting;
    private volatile static LocationCenter instance;
    /**
     * Main-looper handler used only for the request timeout; removeCallbacksAndMessages(null)
     * clears all its posts, so at most one timeout is pending.
     */
    private volatile Handler handler;
    public static final int DEFAULT_INTERVAL = 10000;
    /**
     * Static and shared, overwritten by setLocationSetting; it is the option interval, the ticker
     * period and the timeout base (the default 10000 ms gives a 30000 ms timeout).
     */
    public static volatile long locationInterval = DEFAULT_INTERVAL;
    public static volatile long locationIntervalCatch = DEFAULT_INTERVAL;
    /**
     * How long, in ms, a cached fix is reused by startLocationOnce; it defaults to 5000 and is
     * replaced by setLocationSetting.
     */
    private volatile long catchDuration = 5000;
    /**
     * Set by the ticker before each request, copied into the emitted event, and cleared at the end
     * of every callback.
     */
    private volatile boolean isContinuousLocation = false;
    /**
     * Recomputed on each successful fix by exact coordinate equality with the previous cached fix.
     */
    private volatile boolean isSameLocation = true;
    /**
     * CONTINUOUS leaves repetition to the AMap client, while CONTINUOUS_ONCE issues single-shot
     * requests from the ticker.
     */
    public enum LocationPattern {
        CONTINUOUS,
        CONTINUOUS_ONCE
    }

    /**
     * The context is captured here so that buildNotification works, and initLocation refreshes it.
     */
    private LocationCenter() {
        context = AppContext.getContext();
    }

    /**
     * Double-checked locking, which relies on instance being volatile.
     */
    public static LocationCenter getInstance() {
        if (instance == null) {
            synchronized (LocationCenter.class) {
                if (instance == null) {
                    instance = new LocationCenter();
                }
            }
        }
        return instance;
    }

    /**
     * A null setting is ignored and the previous one kept; the new values reach the client only
     * when getOption runs again, which startLocation does on each request.
     */
    public synchronized void setLocationSetting(LocationSetting locationSetting) {
        if(locationSetting==null)
        {
            return;
        }
        this.locationSetting = locationSetting;
        locationInterval= locationSetting.getInterval();
        catchDuration= locationSetting.getCatchDuration();
    }

    /**
     * Builds a new client from the current setting without touching background mode or frequency
     * control; a failure is only logged, so locationClient keeps whatever value it had before the
     * failing step.
     */
    public synchronized void initLocation() {
        try {
            //初始化client
            context = AppContext.getContext();
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationOption(getOption());
            locationClient.setLocationListener(locationListener);
        } catch (Exception e) {
            Log.e("LocationCenter", "initLocation failed", e);

        }
    }

    /**
     * Like initLocation, but first applies the given setting and then configures frequency control
     * and background mode from it.
     */
    public synchronized void initLocation(LocationSetting locationSetting) {
        try {
            //初始化client
            context = AppContext.getContext();
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // The setting is applied before getOption, so the new client starts with the new
            // interval and flags.
            if (locationSetting != null) {
                setLocationSetting(locationSetting);
            }
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationOption(getOption());
            locationClient.setLocationListener(locationListener);
            Notification notification;
            // A notification supplied through LocationSDK takes precedence over the default one
            // built here.
            if (LocationSDK.notification == null) {
                notification = buildNotification();
            } else {
                notification = LocationSDK.notification;
            }
            if (locationSetting != null) {
                if (locationSetting.isAutoAdjust()) {
                    startFrequency();
                } else {
                    stopFrequency();
                }
                if (locationSetting.isBackGround()) {
                    // Background mode is reset before it is enabled with the SDK's code and the
                    // chosen notification.
                    locationClient.disableBackgroundLocation(false);
                    locationClient.enableBackgroundLocation(LocationSDK.backgroundCode, notification);
                } else {
                    locationClient.disableBackgroundLocation(true);
                }
            }
        } catch (Exception e) {
            Log.e("LocationCenter", "initLocation with setting failed", e);

        }
    }

    private LocationManager manager;

    /**
     * Registers the satellite listener only when the GPS provider is enabled and fine location is
     * granted; otherwise useStar keeps its last value (0 at first) and Auto mode falls back to
     * SignIn. It must be called on its own, and destroyLocation unregisters the listener.
     */
    public void initLocationManager() {

        try {
            manager = (LocationManager) AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LogUtil.e("TAG", "没有权限GPS_PROVIDER");
                return;
            }
            if (ActivityCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                LogUtil.e("TAG", "没有权限ACCESS_FINE_LOCATION");
                return;
            }
            manager.addGpsStatusListener(gpsStatusListener);

        } catch (Exception e) {

        }
    }

    /**
     * Reuses one option object and mutates it in place on every call. The order of steps matters:
     * the purpose is set first, Auto then overrides purpose and interval, and the mode block that
     * follows can replace Auto's Hight_Accuracy when the setting names a mode.
     */
    public synchronized AMapLocationClientOption getOption() {

        if (mOption == null) {
            mOption = new AMapLocationClientOption();
        }
        if (locationSetting == null) {
            locationSetting = new LocationSetting();
        }
        // Auto enters this branch but matches no case, so the previous purpose stays until the
        // Auto block below sets it; a null or None purpose clears it.
        if(locationSetting.getKyeMapLocationPurpose()!=null&&locationSetting.getKyeMapLocationPurpose()!= LocationSetting.KyeMapLocationPurpose.None)
        {
            if(locationSetting.getKyeMapLocationPurpose()== LocationSetting.KyeMapLocationPurpose.SignIn)
            {
                mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            }
            else if(locationSetting.getKyeMapLocationPurpose()== LocationSetting.KyeMapLocationPurpose.Sport)
            {
                mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
            }
            else if(locationSetting.getKyeMapLocationPurpose()== LocationSetting.KyeMapLocationPurpose.Transport)
            {
                mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
            }
        }
        else {
            mOption.setLocationPurpose(null);
        }
        // This is the base interval; Auto replaces it with a fixed 1600 ms below.
        mOption.setInterval(locationInterval);
        mOption.setWifiScan(locationSetting.isWifiScak());
        mOption.setLocationCacheEnable(locationSetting.isLocationCacheEnable());
        //单次定位取最近结果
        mOption.setOnceLocationLatest(true);
        //传感器
        mOption.setSensorEnable(true);
        mOption.setMockEnable(locationSetting.isMockEnable());
        // Transport with GPS first is chosen only when the last fix succeeded, is younger than
        // three intervals and more than 3 satellites are strong. Example: with an interval of
        // 10000 ms, a fix 20 s old and useStar 5 give Transport; a fix 40 s old gives SignIn
        // without GPS first.
        if(locationSetting.getKyeMapLocationPurpose()== LocationSetting.KyeMapLocationPurpose.Auto)
        {
            //设置是否使用gps
            if (catchLocation != null && catchLocation.getErrorCode() == 0 && System.currentTimeMillis() - catchLocation.getTime() < locationInterval * 3) {
                if (useStar > 3) {
                    mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
                    mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    mOption.setGpsFirst(true);

                } else {
                    mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
                    mOption.setGpsFirst(false);
                }
            } else {
                mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
                mOption.setGpsFirst(false);
            }
            // The ticker still paces requests by locationInterval; only the client's own interval
            // becomes 1600 ms.
            mOption.setInterval(1600);
        }

        else
        {
            mOption.setGpsFirst(locationSetting.isGpsFirst());
        }
        //设置定位模式
        if (locationSetting.getKyeMapLocationMode() == LocationSetting.KyeMapLocationMode.Battery_Saving) {
            mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        } else if (locationSetting.getKyeMapLocationMode() == LocationSetting.KyeMapLocationMode.Device_Sensors) {
            mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        } else if (locationSetting.getKyeMapLocationMode() == LocationSetting.KyeMapLocationMode.Hight_Accuracy) {
            mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }
        //设置网络请求超时
        mOption.setHttpTimeOut(locationSetting.getHttpTimeOut());
        //设置通过gps连续定位超时时间
        mOption.setGpsFirstTimeout(locationSetting.getGpsFirstTimeOut());
        mOption.setNeedAddress(locationSetting.isNeedAddress());
        //设置是否单次定位
        if (locationPattern == LocationPattern.CONTINUOUS) {
            mOption.setOnceLocation(isOnce);
        } else {
            mOption.setOnceLocation(true);
        }
        // The protocol setter is static, so it applies at class level and not only to mOption.
        if (locationSetting.getLocationProtocol() == LocationSetting.KyeMapLocationProtocol.HTTP)
        {
            //设置网络协议类型
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        }
        else if (locationSetting.getLocationProtocol() == LocationSetting.KyeMapLocationProtocol.HTTPS)
        {
            //设置网络协议类型
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        }
        if (locationSetting.getGeoLanguage() == LocationSetting.KyeGeoLanguage.DEFAULT)
        {
            //设置逆地理语言
            mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        }
        else if (locationSetting.getGeoLanguage() == LocationSetting.KyeGeoLanguage.ZH)
        {
            //设置逆地理语言
            mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
        }
        else if (locationSetting.getGeoLanguage() == LocationSetting.KyeGeoLanguage.EN)
        {
            //设置逆地理语言
            mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.EN);
        }
        // Publishes the resulting mode name through AppContext each time the option is built.
        AppContext.setLocationMode(mOption.getLocationMode().name());
        return mOption;
    }

    /**
     * Does nothing without a client or while a request is in flight. It reapplies the option so
     * that setting changes and the Auto re-evaluation take effect, and in CONTINUOUS_ONCE it arms
     * a timeout of three intervals.
     */
    private synchronized void startLocation() {
        if (locationClient == null) {
            return;
        }
        if (isRequesting) {
            return;
        }
        locationClient.setLocationOption(getOption());
        locationClient.startLocation();
        isRequesting = true;
        if (locationPattern== LocationPattern.CONTINUOUS_ONCE&&handler!=null) {
            // Any earlier timeout is cleared so that only the newest request's deadline is
            // pending.
            handler.removeCallbacksAndMessages(null);
            // Runs on the main thread without the lock: it stops the client, frees the in-flight
            // flag and posts a synthetic error event with code -1.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (locationClient != null) {
                        locationClient.stopLocation();
                    }
                    isRequesting = false;
                    AMapLocation aMapLocation = new AMapLocation("");
                    aMapLocation.setErrorCode(-1);
                    aMapLocation.setErrorInfo("获取定位信息超时");
                    KyeLocation kyeLocation = new KyeLocation();
                    kyeLocation.setaMapLocation(aMapLocation);
                    RxBus.getInstance().post(kyeLocation);
                }
            }, locationInterval * 3);
        }
    }

    /**
     * Every callback, successful or not, ends in exactly one event: a district lookup, a direct
     * post, or a synthetic error when the SDK passes null.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Clearing the flag lets the next tick request again, and the pending timeout is
            // cancelled because a result arrived.
            isRequesting = false;
            if (handler != null&&locationPattern== LocationPattern.CONTINUOUS_ONCE) {
                handler.removeCallbacksAndMessages(null);
            }
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                if (catchLocation != null) {
                    // Exact double comparison, so any change in the coordinates counts as a new
                    // location.
                    if (aMapLocation.getLongitude() == catchLocation.getLongitude() && aMapLocation.getLatitude() == catchLocation.getLatitude()) {
                        isSameLocation = true;
                    } else {
                        isSameLocation = false;
                    }
                } else {
                    isSameLocation = false;
                }
                // TimeCenter gets the fix's own time before the clone's time is replaced with the
                // device clock.
                TimeCenter.update(aMapLocation.getTime());
                // The clone's time is overwritten so that the later freshness checks in getOption
                // and startLocationOnce use the device clock.
                catchLocation = aMapLocation.clone();
                catchLocation.setTime(System.currentTimeMillis());
                catchLocationTime = System.currentTimeMillis();
                // Frequency adjustment runs only with auto-adjust on and outside CONTINUOUS;
                // otherwise each successful fix stops the sensor.
                if ((locationFrequency != null && locationSetting != null && locationSetting.isAutoAdjust()&&locationPattern!= LocationPattern.CONTINUOUS)) {
                    locationFrequency.adjustLocationFrequency(aMapLocation);
                } else {
                    stopFrequency();
                }
            }
            // Failed fixes with a nonzero code are still forwarded, but only successful ones
            // update the cache.
            if(aMapLocation!=null)
            {
                if (locationSetting != null && locationSetting.isNeedAddress() && locationSetting.isKyeAddress()) {
                    locationArea.district(aMapLocation, isContinuousLocation);
                } else {
                    KyeLocation kyeLocation = new KyeLocation();
                    kyeLocation.setContinueLocation(isContinuousLocation);
                    kyeLocation.setaMapLocation(aMapLocation);
                    RxBus.getInstance().post(kyeLocation);
                }
            }
            else
            {
                // A null callback is turned into an error event with code -1, so subscribers
                // always receive something.
                AMapLocation aMapLocation1 = new AMapLocation("");
                aMapLocation1.setErrorCode(-1);
                aMapLocation1.setErrorInfo("无法获取定位信号");
                KyeLocation kyeLocation1 = new KyeLocation();
                kyeLocation1.setContinueLocation(isContinuousLocation);
                kyeLocation1.setaMapLocation(aMapLocation1);
                RxBus.getInstance().post(kyeLocation1);
            }
            // Reset so that a later one-shot callback is not tagged as continuous.
            isContinuousLocation = false;
        }
    };

    /**
     * 停止定位
     */
    public synchronized void stopLocation() {

        if (continuousCount > 0) {
            continuousCount--;
        }
        if (continuousCount <= 0) {
            if (locationClient != null) {
                locationClient.stopLocation();
            }
            if (timerDisposable != null) {
                timerDisposable.dispose();
            }
            isContinuous = false;
            isRequesting = false;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * 销毁定位
     */
    public synchronized void destroyLocation() {

        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        continuousCount = 0;
        isRequesting = false;
        isContinuous = false;
        isHaveFore = false;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.disableBackgroundLocation(true);
            locationClient.onDestroy();
            locationClient = null;
            mOption=null;
        }
        if (locationFrequency != null) {
            locationFrequency.stopSensor();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (manager != null) {
            manager.removeGpsStatusListener(gpsStatusListener);
            manager = null;
        }
    }

    /**
     * A fix cached less than catchDuration ago is posted at once on the caller's thread, for
     * example one taken 3 s ago with the default 5000 ms.
     */
    public synchronized void startLocationOnce() {

        if (locationClient == null) {
            return;
        }
        if (catchLocation != null && catchLocation.getErrorCode() == 0 && System.currentTimeMillis() - catchLocationTime < catchDuration) {
            KyeLocation kyeLocation = new KyeLocation();
            kyeLocation.setaMapLocation(catchLocation);
            kyeLocation.setContinueLocation(false);
            RxBus.getInstance().post(kyeLocation);
        } else {
            // A continuous request is already in flight, and its result arrives on the same bus.
            if (isContinuous && isRequesting) {
                return;
            }
            // In CONTINUOUS_ONCE a real single request is made; in CONTINUOUS no request is made
            // and the stale cache or an error event is posted instead.
            if (locationPattern == LocationPattern.CONTINUOUS_ONCE) {
                isOnce = true;
                startLocation();
            } else {
                if (catchLocation != null) {
                    KyeLocation kyeLocation = new KyeLocation();
                    kyeLocation.setContinueLocation(false);
                    kyeLocation.setaMapLocation(catchLocation);
                    RxBus.getInstance().post(kyeLocation);
                } else {
                    AMapLocation aMapLocation = new AMapLocation("");
                    aMapLocation.setErrorCode(-1);
                    aMapLocation.setErrorInfo("无法获取定位信号");
                    KyeLocation kyeLocation = new KyeLocation();
                    kyeLocation.setContinueLocation(false);
                    kyeLocation.setaMapLocation(aMapLocation);
                    RxBus.getInstance().post(kyeLocation);
                }
            }
        }
    }

    /**
     * Dispatches to the continuous start that matches the current pattern; both increment
     * continuousCount.
     */
    public synchronized void startCheckLocation() {
        if (locationPattern == LocationPattern.CONTINUOUS) {
            startLocationContinuous();
        } else if (locationPattern == LocationPattern.CONTINUOUS_ONCE) {
            startLocationContinuousOnce();
        }
    }


    /**
     * 连续定位
     */
    public synchronized void startLocationContinuous() {

        if (locationClient == null) {
            return;
        }
        continuousCount++;
        if (isContinuous) {
            return;
        }
        isContinuous = true;
        isOnce = false;
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            isRequesting = false;
        }
        startLocation();
    }

    /**
     * 连续定位一次
     */
    public synchronized void startLocationContinuousOnce() {

        if (locationClient == null) {
            return;
        }
        continuousCount++;
        if (isContinuous) {
            return;
        }
        isContinuous = true;
        isOnce = true;
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            isRequesting = false;
        }
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that stopLocation, destroyLocation and the next start can
                        // cancel the ticker.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        try {
                            LogUtil.e("tag", "locationInterval = " + locationInterval);
                            // systemTime is not reset on restart, so restarting within one
                            // interval delays the first request.
                            if (System.currentTimeMillis() - systemTime >= locationInterval) {
                                // The flag is set before the request so that the resulting
                                // callback tags its event as continuous.
                                isContinuousLocation = true;
                                startLocation();
                                // systemTime is updated even when startLocation returns early
                                // because a request is still in flight, so a slow fix pushes the
                                // next attempt a full interval later.
                                systemTime = System.currentTimeMillis();
                                LogUtil.e("tag", "System.currentTimeMillis() - systemTime >= locationInterval" + locationInterval);
                            }
                        } catch (Exception e) {
                            // An exception only skips the current tick; the ticker keeps running.
                            Log.e("Exception = ", e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 激活频控
     */
    public synchronized void startFrequency() {

        if (locationFrequency == null) {
            locationFrequency = new LocationFrequency();
        }
        locationFrequency.startSensor();
    }

    /**
     * 停止频控
     */
    public synchronized void stopFrequency() {

        if (locationFrequency != null) {
            locationFrequency.stopSensor();
        }
    }

    /**
     * 是否激活频控
     */
    public synchronized boolean isFrequency() {

        if (locationFrequency != null) {
            return locationFrequency.isStart();
        }
        return false;
    }

    /**
     * GPS状态监听，
     */
    private volatile boolean isHaveFore = false;

    /**
     * Number of satellites above 15 SNR in the latest status event; getOption reads it in Auto
     * mode.
     */
    int useStar = 0;

    /**
     * Only satellite status events do any work; the other cases just break.
     */
    private GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {

            try {
                LogUtil.e("event = ", event + "");
                switch (event) {
                    case GpsStatus.GPS_EVENT_STARTED:
                        //GPS_EVENT_STARTED:定位启动
                        break;
                    case GpsStatus.GPS_EVENT_STOPPED:
                        //GPS_EVENT_STOPPED:定位结束

                        break;
                    case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                        isHaveFore = true;
                        // The permission is checked again because it may have been revoked after
                        // registration.
                        if (ActivityCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            LogUtil.e("TAG", "没有权限GPS_EVENT_SATELLITE_STATUS");
                            return;
                        }
                        if (manager == null) {
                            return;
                        }
                        // Passing null lets the platform allocate a new status object.
                        GpsStatus gpsStatus = manager.getGpsStatus(null); //取当前状态
                        if (gpsStatus == null) {
                            break;
                        }
                        //保存卫星的最大数量
                        int maxStatellite = gpsStatus.getMaxSatellites();
                        //创建一个迭代器保存所有卫星
                        if (gpsStatus.getSatellites() == null) {
                            break;
                        }
                        Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                        if (iters == null) {
                            break;
                        }
                        int count = 0;
                        // Reset before counting, so the value reflects only the latest event; the
                        // loop stops at the first null satellite.
                        useStar = 0;
                        while (iters.hasNext() && count <= maxStatellite) {
                            count++;
                            GpsSatellite s = iters.next();
                            if (s == null) {
                                break;
                            }
                            //SNR：信噪比
                            if (s.getSnr() > 15) {
                                useStar++;
                            }
                        }
                        break;
                    case GpsStatus.GPS_EVENT_FIRST_FIX:
                        //GPS_EVENT_FIRST_FIX:第一次定位

                        break;
                }
            } catch (Exception e) {

            }
        }
    };


    //获取通知栏
    private Notification buildNotification() {

        Notification.Builder builder = null;
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= 26) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = context.getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentTitle(AppUtils.getAppName(context))//设置通知栏标题
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());//设置通知时间

        if (Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;

    }

    /**
     * 设置定位模式
     *
     * @param locationPattern
     */
    public synchronized void setLocationPattern(LocationPattern locationPattern) {
        this.locationPattern = locationPattern;
    }


    /**
     * 取消后台定位
     */
    public synchronized void stopBackground() {
        if (locationClient != null) {
            locationClient.disableBackgroundLocation(true);
        }
    }

    /**
     * 启动后台定位
     */
    public synchronized void startBackground() {

        if (locationSetting == null) {
            return;
        }
        Notification notification;
        if (LocationSDK.notification == null) {
            notification = buildNotification();
        } else {
            notification = LocationSDK.notification;
        }
        if (locationSetting.isBackGround()) {
            if (locationClient != null) {
                locationClient.enableBackgroundLocation(LocationSDK.backgroundCode, notification);
            }
        }
    }
}
