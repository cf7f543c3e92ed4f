/*
 * Requests a single high-accuracy location fix and publishes each result through the RxBus
 * singleton. fetchLocationOnce builds an Observable whose subscribe step runs on the location
 * thread pool. That step sets single-shot options, tears down any earlier client, and creates and
 * starts a new one whose listener feeds the emitter. Each reported fix is moved back onto the same
 * pool and posted to RxBus; nothing is returned to the caller. mLocationClient and mLocationOption
 * are public and replaced on every call.
 */
package com.sysarix.kyemapjobkit.center;

import android.app.NotificationManager;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sysarix.kyemapjobkit.bus.RxBus;
import com.sysarix.kyemapjobkit.queue.ThreadPools;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.locks.ReentrantLock;

public class LocationOnceJob {

    // 默认的定位时间间隔
    public static int DEFAULT_INTERVAL = 10 * 1000;
    // 默认的定位超时时间
    public static int GPS_TIMEOUT = 5 * 1000;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private static Object amapLock = new Object();
    private Context mContext;
    // 定位监听
    private AMapLocationListener mLocationListener = null;
    /**
     * Marked volatile, so a client swapped in on a pool thread is visible to other threads.
     */
    public volatile AMapLocationClient mLocationClient = null;
    // 声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    // 当前的定位间隔
    private long mInterval = DEFAULT_INTERVAL;
    public static volatile boolean isSuccessLocation = false;
    private volatile AMapLocation mAmapLocation = null;
    private NotificationManager notificationManager = null;
    private boolean isCreateChannel = false;
    private volatile boolean isOnlyGps = false;
    // 有效次数
    private volatile int validTime = 0;
    private volatile long endValidTime = 0;
    private ReentrantLock lock = new ReentrantLock();

    /**
     * Returns at once, and the fix arrives later through RxBus. A second call before the first fix
     * arrives stops and destroys the earlier client, so only the newest request keeps reporting.
     */
    public void fetchLocationOnce() {
        // 在定位线程池中发起一次定位，结果通过RxBus发送
        Observable.create(new ObservableOnSubscribe<AMapLocation>() {
            @Override
            public void subscribe(final ObservableEmitter<AMapLocation> emitter) throws Exception {
                // A fresh option object is built on every call; in high-accuracy mode GPS is tried
                // first, and that wait is capped at GPS_TIMEOUT, 5000 ms.
                mLocationOption = new AMapLocationClientOption();
                //设置定位使用高德使用用途
                mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
                //定位方式 高精度
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置gps优先，只在高精度模式下有效
                mLocationOption.setGpsFirst(true);
                //开启wifi扫描
                mLocationOption.setWifiScan(true);
                //使用传感器
                mLocationOption.setSensorEnable(true);
                //不需要地址描述
                mLocationOption.setNeedAddress(false);
                //不使用模拟位置
                mLocationOption.setMockEnable(false);
                //设置gps超时时间
                mLocationOption.setGpsFirstTimeout(GPS_TIMEOUT);
                //单次定位
                mLocationOption.setOnceLocation(true);

                // Stops and destroys the previous client before replacing it so two clients do not
                // report at once.
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();

                    mLocationClient.disableBackgroundLocation(true);
                    // The old client is stopped before it is destroyed, so its listener, still
                    // bound to the earlier emitter, emits nothing more.
                    mLocationClient.onDestroy();
                }

                // Built on the pool thread that runs subscribe, not on the caller's thread.
                mLocationClient = new AMapLocationClient(mContext);
                // The emitting listener is kept in mLocationListener and attached to the client.
                mLocationListener = new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        // Forwards every fix unfiltered, leaving any check of its validity to
                        // RxBus subscribers. onComplete is never called here, so this subscription
                        // stays open.
                        emitter.onNext(aMapLocation);
                    }
                };
                mLocationClient.setLocationListener(mLocationListener);

                if (mLocationOption != null) {
                    mLocationClient.setLocationOption(mLocationOption);
                }

                // Stopping before starting resets the new client so exactly one single-shot
                // request begins.
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
                mLocationClient.disableBackgroundLocation(false);
            }
        }).subscribeOn(ThreadPools.locationExecutorService()).observeOn(ThreadPools.locationExecutorService()).subscribe(new Observer<AMapLocation>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AMapLocation aMapLocation) {
                // The only delivery path for the fix, since fetchLocationOnce returns nothing.
                RxBus.getInstance().post(aMapLocation);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }
}
