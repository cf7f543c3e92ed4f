/*
 * On each timer tick, takes the cached map location and builds a request bean through
 * LocationFilter. It then tries to publish the bean via LocationReport, records the outcome in the
 * bean's save state, and stores the bean in the database. Building and publishing run on the
 * socket pool; observeOn then hands the bean to the database pool for the insert.
 */
package com.sysarix.business.location;

import com.amap.api.location.AMapLocation;
import com.sysarix.kyemapjobkit.queue.ThreadPools;
import com.sysarix.kyemapjobkit.timer.ITimerJob;
import com.sysarix.locationkit.bean.table.ReqLocationBean;
import com.sysarix.locationkit.location.LocationCatch;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class LocationTimerJob implements ITimerJob {

    @Override
    public void execute() {
        Observable
                .create(new ObservableOnSubscribe<ReqLocationBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<ReqLocationBean> emitter) throws Exception {
                        AMapLocation mapLocationWrapper = LocationCatch.getInstance().getLocation();
                        ReqLocationBean filterData = new LocationFilter().filterLocation(mapLocationWrapper);
                        // A null bean, meaning no identifier or no location yet, ends the run with
                        // no publish and no insert.
                        if (filterData != null) {
                            emitter.onNext(filterData);
                        } else {
                            emitter.onComplete();
                        }
                    }
                })
                .map(new Function<ReqLocationBean, ReqLocationBean>() {
                    @Override
                    public ReqLocationBean apply(ReqLocationBean bean) throws Exception {
                        // 1 means published while connected and 2 means not sent. The bean is
                        // inserted either way, so fixes that were not sent still reach the
                        // database.
                        boolean reportLocation = new LocationReport().reportLocation(bean);
                        if (reportLocation) {
                            bean.setSaveState(1);
                        } else {
                            bean.setSaveState(2);
                        }
                        return bean;
                    }
                })
                .subscribeOn(ThreadPools.socketExecutorService())
                .observeOn(ThreadPools.dataBaseExecutorService())
                .subscribe(new Observer<ReqLocationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReqLocationBean bean) {
                        // The inserted bean returned by saveToDb is not used here.
                        new LocationSave().saveToDb(bean);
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
