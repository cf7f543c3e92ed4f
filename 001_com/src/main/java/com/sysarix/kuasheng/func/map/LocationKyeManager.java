/*
 * Provides device location through the location SDK in two ways: one-shot requests and a polling
 * stream built on them. The constructor configures and starts the SDK and installs two callbacks;
 * the once callback retries failed fixes with growing delays, then answers every pending one-shot
 * caller with the same fix and clears them. Good fixes are saved in LocationConst and reused for
 * failures within an hour of the last success. startLocation polls getLocation on a timer,
 * stopLocation stops the manager, and destroy releases the manager, open polling subscriptions and
 * the SDK.
 */
package com.sysarix.kuasheng.func.map;

import android.app.Application;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.sysarix.api.impl.LocationManager;
import com.sysarix.api.impl.LocationSDK;
import com.sysarix.api.impl.SettingFactory;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.common.kit.device.DeviceUtils;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.func.map.model.LocationModel;
import com.sysarix.kuasheng.func.map.utils.NotificationUtil;
import com.sysarix.kuasheng.router.PluginService;
import com.sysarix.locationkit.bean.LocationSetting;
import com.sysarix.utils.LogUtil;

import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Location service on the location SDK; one-shot callers wait in oneEmitters, which is guarded by
 * its own lock, and the other lists are plain ArrayLists touched from callbacks without locking.
 */
public class LocationKyeManager implements ILocationService {
    private LocationManager locationManager;
    private final List<SingleEmitter<LocationModel>> oneEmitters = new ArrayList<>();
    private final List<FlowableEmitter<LocationModel>> listenEmitters = new ArrayList<>();
    private final List<Disposable> listenDisposables = new ArrayList<>();
    /**
     * Time of the last successful one-shot fix in epoch milliseconds; the initial 0 puts every
     * failure far outside the one-hour window, so saved coordinates are not reused before a first
     * success.
     */
    private long lastSucceedTimeMillis = 0;

    public LocationKyeManager() {
        Application application = AppGlobals.get();
        // The AMap client requires privacy consent to be recorded before it is used; both display
        // and agreement are set to true here.
        AMapLocationClient.updatePrivacyShow(application, true, true);
        AMapLocationClient.updatePrivacyAgree(application, true);
        KyLog.i("location_debug", "定位Init");
        LocationSetting setting = SettingFactory.getSetting301();
        // Fixes every 3000 ms with a 20 s HTTP timeout; the cache is off so each fix is fresh,
        // with address lookup, background running and high-accuracy mode on.
        setting.setInterval(3000);
        setting.setHttpTimeOut(20 * 1000);
        setting.setLocationCacheEnable(false);
        setting.setNeedAddress(true);
        setting.setBackGround(true);
        setting.setKyeMapLocationMode(LocationSetting.KyeMapLocationMode.Hight_Accuracy);
        LocationSDK.init(
                application,
                "301",
                PluginService.getService(IUserService.class).getEmployeeNumber(),
                DeviceUtils.INSTANCE.getDeviceID(),
                "token",
                setting,
                SettingFactory.getMode301());
        LocationSDK.setIsDebug(false);
        LogUtil.startWriteLog();
        LocationSDK.setNotification(272, NotificationUtil.buildNotification());
        LocationSDK.onResume();

        if (locationManager == null) {
            locationManager = new LocationManager();
            // Acts only when a listener exists and a fix arrived. A good fix (error code 0)
            // updates the shared coordinates; a failed one has its coordinates replaced by the
            // saved ones, which are -10000.0 if none was ever stored, before the same model is
            // pushed to each listener.
            locationManager.setLocationMultipleCallback((aMapLocation, area) -> {
                if (!listenEmitters.isEmpty() && aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        LocationConst.setLatitude(aMapLocation.getLatitude());
                        LocationConst.setLongitude(aMapLocation.getLongitude());
                    } else {
                        aMapLocation.setLatitude(LocationConst.getLatitude());
                        aMapLocation.setLongitude(LocationConst.getLongitude());
                    }
                    LocationModel model = LocationModel.aMapToBean(aMapLocation);
                    for (FlowableEmitter<LocationModel> emitter : listenEmitters) {
                        emitter.onNext(model);
                    }
                }
                KyLog.i("location_debug", "连续定位：" + aMapLocation);
            });

            // 下面为单次定位
            AtomicInteger mLocationOnDelayedMillis = new AtomicInteger(1000);

            locationManager.setLocationOnceCallback((aMapLocation, area) -> {
                if (aMapLocation == null) {
                    // A missing fix is handled as a failed one, so the retry below runs.
                    aMapLocation = new AMapLocation("");
                    aMapLocation.setErrorCode(-1);
                }
                // With no pending caller the fix is dropped entirely: nothing is saved and no
                // retry is scheduled.
                if (!oneEmitters.isEmpty()) {
                    // Success stores the fix and its time; a failure within an hour of the last
                    // success takes the saved coordinates instead, so callers get the last known
                    // place.
                    if (aMapLocation.getErrorCode() == 0) {
                        LocationConst.setLatitude(aMapLocation.getLatitude());
                        LocationConst.setLongitude(aMapLocation.getLongitude());
                        lastSucceedTimeMillis = System.currentTimeMillis();
                        mLocationOnDelayedMillis.set(1000);
                    } else if (System.currentTimeMillis() - lastSucceedTimeMillis < 60 * 60 * 1000) {
                        // 上次定位成功在 1 小时内
                        aMapLocation.setLatitude(LocationConst.getLatitude());
                        aMapLocation.setLongitude(LocationConst.getLongitude());
                    }

                    // The test looks only at the coordinates, not the error code. Retries wait
                    // 1000, 2000, 4000 and 8000 ms; if the fourth retry fails the delay is 16000,
                    // the test is false and the waiters get that failed fix, about 15 s after the
                    // first attempt.
                    if (aMapLocation.getLatitude() <= 0 && aMapLocation.getLongitude() <= 0 && mLocationOnDelayedMillis.get() < 16000) {
                        // 定位失败并且没超过次数，延迟 n 毫秒再定位
                        int delayedMillis = mLocationOnDelayedMillis.get();
                        // The no-argument Handler binds to the looper of the thread running this
                        // callback.
                        new Handler().postDelayed(() -> locationManager.requestLocationOnce(), mLocationOnDelayedMillis.get());
                        mLocationOnDelayedMillis.set(delayedMillis * 2);
                        // Returning leaves the waiters registered, so the retried fix answers
                        // them, along with any callers that joined meanwhile.
                        return;
                    } else {
                        mLocationOnDelayedMillis.set(1000);
                        synchronized (oneEmitters) {
                            // Each waiter gets its own model converted from the same fix and is
                            // removed, so a later getLocation starts a fresh round.
                            for (Iterator<SingleEmitter<LocationModel>> iterator = oneEmitters.iterator(); iterator.hasNext(); ) {
                                iterator.next().onSuccess(LocationModel.aMapToBean(aMapLocation));
                                iterator.remove();
                            }
                        }
                    }
                    KyLog.d("location_debug", "单次定位：" + aMapLocation);
                }
            });
        }
    }

    @Override
    public Single<LocationModel> getLocation() {
        // Runs per subscription: the emitter is registered before the request so the callback
        // finds it, and calls made during a round in progress share its result.
        return Single.create(emitter -> {
            if (locationManager == null) {
                emitter.onError(new Exception("Location not init"));
            } else {
                synchronized (oneEmitters) {
                    oneEmitters.add(emitter);
                }
                locationManager.requestLocationOnce();
            }
        });
    }

    @Override
    public Observable<LocationModel> startLocation(int time) {
        // Pairs with the LocationSDK.onResume call in stopLocation.
        LocationSDK.onStop();
        AtomicReference<Disposable> disposableAtomicReference = new AtomicReference<>();
        // Ticks every time ms starting at once; flatMapSingle lets a slow fix overlap later ticks,
        // whose requests join the same pending round.
        return Observable.interval(
                        0,
                        time,
                        TimeUnit.MILLISECONDS)
                .flatMapSingle(aLong -> this.getLocation()
                        .onErrorResumeNext((Function<Throwable, SingleSource<? extends LocationModel>>) throwable -> Single.create(emitter -> {
                            // An error from getLocation becomes a model with the saved coordinates
                            // if the last success was under an hour ago, otherwise a default
                            // LocationModel, so the stream does not end on that error.
                            LocationModel locationModel = new LocationModel();
                            if (System.currentTimeMillis() - lastSucceedTimeMillis < 60 * 60 * 1000) {
                                // 上次定位成功在 1 小时内
                                locationModel.setLatitude(LocationConst.getLatitude());
                                locationModel.setLongitude(LocationConst.getLongitude());
                            }
                            emitter.onSuccess(locationModel);
                        })))
                .doOnSubscribe(disposable -> {
                    // The disposable is kept so destroy can end polling still running; doOnDispose
                    // drops it from the list when the subscriber disposes first.
                    disposableAtomicReference.set(disposable);
                    listenDisposables.add(disposable);
                })
                .doOnDispose(() -> {
                    Disposable disposable = disposableAtomicReference.get();
                    if (disposable != null) {
                        listenDisposables.remove(disposable);
                    }
                });
    }

    @Override
    public void stopLocation() {
        if (locationManager != null) {
            LocationSDK.onResume();
            locationManager.stop();
            KyLog.d("location_debug", "定位stop");
        }
    }

    @Override
    public void destroy() {
        if (locationManager != null) {
            locationManager.destroy();
            KyLog.d("location_debug", "定位destroy");
        }
        // Ends each polling subscription not already disposed, stopping its timer, before the SDK
        // is torn down.
        for (Disposable disposable : listenDisposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        LocationSDK.onDestroy();
        LocationSDK.release();
    }

}
