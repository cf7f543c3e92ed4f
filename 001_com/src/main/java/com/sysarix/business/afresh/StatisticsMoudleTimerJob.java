/*
 * Timer job that, on each run, queues two separate uploads to the statistics module. The first is
 * a battery-level report built from the last battery broadcast, AppContext and the cached map
 * location. The second resends the location-accuracy rows loaded from the database. execute starts
 * both without waiting, so they run at the same time on the socket and database pools and neither
 * depends on the other. Both wrap their payload in a StatisticsBean whose id names the event and
 * whose umid, puid and app_channel come from AppContext.
 */
package com.sysarix.business.afresh;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.sysarix.business.statistics.StatisticsMoudle;
import com.sysarix.business.statistics.bean.StatisticsBean;
import com.sysarix.db.procedure.StoredProcedure;
import com.sysarix.kyemapjobkit.queue.ThreadPools;
import com.sysarix.kyemapjobkit.timer.ITimerJob;
import com.sysarix.locationkit.bean.message.SendBatteryLevel;
import com.sysarix.locationkit.bean.table.LocationAccuracyBean;
import com.sysarix.locationkit.location.LocationCatch;
import com.sysarix.receive.broadcast.BatteryReceiver;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.JsonUtil;
import com.sysarix.utils.LogUtil;
import com.sysarix.utils.TimeCenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public class StatisticsMoudleTimerJob implements ITimerJob {

    private static final String TAG = "StatisticsMoudleTimerJob";

    /**
     * 电量上报
     */
    public void reportBatteryLevel() {
        // Nothing is emitted downstream. The whole report is built and sent inside subscribe,
        // which runs on the socket pool because of subscribeOn, so the caller's thread returns at
        // once.
        Observable.create(new ObservableOnSubscribe<SendBatteryLevel>() {
            @Override
            public void subscribe(ObservableEmitter<SendBatteryLevel> emitter) throws Exception {
                // With no battery reading yet (null or empty percent) there is nothing to report,
                // so the run is skipped after a log line.
                if (TextUtils.isEmpty(BatteryReceiver.batteryPercent)) {
                    LogUtil.i(TAG, "当前设备电量 :" + BatteryReceiver.batteryPercent);
                    return;
                }
                // Reports are suppressed for an empty job number and for the two fixed job numbers
                // listed here.
                if (TextUtils.isEmpty(AppContext.getJobNum()) || "000888".equals(AppContext.getJobNum()) || "000666".equals(AppContext.getJobNum())) {
                    LogUtil.i(TAG, "当前电量不发送工号 :" + AppContext.getJobNum());
                    return;
                }
                try {
                    SendBatteryLevel s = new SendBatteryLevel();
                    s.setBatteryPercent(BatteryReceiver.batteryPercent);
                    long currentTime = TimeCenter.getCurrentTime();
                    // TimeCenter's value is divided by 1000 here, so the payload carries whole
                    // seconds; see timeCompatible.
                    s.setCurrentTime(timeCompatible(currentTime));
                    s.setChannelId(AppContext.getChannelId());
                    s.setDeviceNumber(AppContext.getBaqNumOnly());
                    s.setUserNumber(AppContext.getJobNum());
                    s.setCarNum(AppContext.getCarNum());
                    AMapLocation mapLocation = LocationCatch.getInstance().getLocation();
                    // Coordinates stay unset when no location has been cached yet, and the report
                    // is still sent.
                    if (mapLocation != null) {
                        s.setLng(mapLocation.getLongitude());
                        s.setLat(mapLocation.getLatitude());
                    }
                    // This check comes only after the payload is built, and an empty BaqNum drops
                    // the report without any log.
                    if (TextUtils.isEmpty(AppContext.getBaqNum())) {
                        return;
                    }
                    StatisticsBean statisticsBean = new StatisticsBean();
                    statisticsBean.setId("other_location_track_battery");
                    statisticsBean.setUmid(AppContext.getBaqNum());
                    statisticsBean.setPuid(AppContext.getJobNum());
                    statisticsBean.setCusp(s);
                    statisticsBean.setApp_channel(AppContext.getChannelId());
                    StatisticsMoudle.getInstance().sendData(JsonUtil.toJson(statisticsBean));
                } catch (Exception e) {
                    LogUtil.e("MessageRetransmit", e.getMessage());
                }
            }
        })
                .subscribeOn(ThreadPools.socketExecutorService())
                .subscribe();
    }

    /**
     * Divides by 1000 to get whole seconds, so 1600000000123 becomes 1600000000. A zero from
     * TimeCenter falls back to the device clock instead.
     */
    private long timeCompatible(long time) {
        if (time == 0l) {
            return System.currentTimeMillis() / 1000l;
        } else {
            return time / 1000l;
        }
    }

    /**
     * 发送上传定位精度数据
     */
    public void reportStatisticsLocationAccuracy() {
        Observable.create(new ObservableOnSubscribe<List<LocationAccuracyBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LocationAccuracyBean>> emitter) throws Exception {
                // Runs on the database pool and loads the rows returned by
                // selectAllNoUpLocationAccuracyBeanData.
                List<LocationAccuracyBean> locationAccuracyBeans = StoredProcedure.getInstance().selectAllNoUpLocationAccuracyBeanData();
                LogUtil.e(TAG, "subscribe   locationAccuracyBeans : " + JsonUtil.toJson(locationAccuracyBeans));

                // A null or empty result completes the stream, so no request is made. A non-empty
                // list is emitted once and then split into single rows by flatMap.
                if (locationAccuracyBeans != null && locationAccuracyBeans.size() > 0) {
                    emitter.onNext(locationAccuracyBeans);
                } else {
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(ThreadPools.dataBaseExecutorService())
                .flatMap(new Function<List<LocationAccuracyBean>, ObservableSource<LocationAccuracyBean>>() {
                    @Override
                    public ObservableSource<LocationAccuracyBean> apply(List<LocationAccuracyBean> locationAccuracyBeans) throws Exception {
                        return Observable.fromIterable(locationAccuracyBeans);
                    }
                })
                .filter(new Predicate<LocationAccuracyBean>() {
                    @Override
                    public boolean test(LocationAccuracyBean locationAccuracyBean) throws Exception {
                        StatisticsBean<LocationAccuracyBean> statisticsBean = new StatisticsBean<>();
                        statisticsBean.setId("other_location_accuracy");
                        statisticsBean.setUmid(AppContext.getBaqNum());
                        statisticsBean.setPuid(AppContext.getJobNum());
                        statisticsBean.setCusp(locationAccuracyBean);
                        statisticsBean.setApp_channel(AppContext.getChannelId());
                        StatisticsMoudle.getInstance().sendStatisticsData(JsonUtil.toJson(statisticsBean), locationAccuracyBean.getGeneratedId());
                        return true;
                    }
                })
                .subscribe(new Consumer<LocationAccuracyBean>() {
                    @Override
                    public void accept(LocationAccuracyBean locationAccuracyBean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e(TAG, String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * Battery is called first, then accuracy, but each only schedules its work, so this call order
     * does not order the uploads.
     */
    @Override
    public void execute() {
        //电量上报
        reportBatteryLevel();

        //发送上传定位精度数据
        reportStatisticsLocationAccuracy();
    }

}
