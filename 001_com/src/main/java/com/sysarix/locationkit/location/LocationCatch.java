/*
 * Keeps the AMap fix from the latest KyeLocation published on RxBus so callers can read it later
 * through getLocation. One lazily created instance is shared. subject() must be called before
 * anything is cached, and calling it again first disposes the earlier subscription. getLocation
 * returns null until the first KyeLocation arrives.
 */
package com.sysarix.locationkit.location;

import com.amap.api.location.AMapLocation;
import com.sysarix.kyemapjobkit.bus.RxBus;
import com.sysarix.locationkit.bean.district.KyeLocation;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LocationCatch {
    private Disposable disposable;
    private static volatile LocationCatch instance;
    /**
     * Volatile so getLocation sees the value written by the bus subscriber.
     */
    private volatile AMapLocation location;

    public static LocationCatch getInstance() {
        if (instance == null) {
            synchronized (LocationCenter.class) {
                if (instance == null) {
                    instance = new LocationCatch();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized with unSubject so disposing the old subscription and replacing it cannot
     * interleave.
     */
    public synchronized void subject() {
        unSubject();
        RxBus.getInstance().toObservable(KyeLocation.class).subscribe(new Observer<KyeLocation>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(KyeLocation map) {
                // Error results from districtError also carry a fix, so they overwrite the cached
                // location too.
                location = map.getaMapLocation();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public synchronized void unSubject() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public AMapLocation getLocation() {
        return location;
    }
}
