/*
 * Periodic timer job that drains the local database of location points and business nodes and
 * publishes them over MQTT. It also reports battery level, a heartbeat node and location-accuracy
 * statistics, then prunes old rows. execute() starts each task in turn, and every task builds its
 * own RxJava chain on a ThreadPools executor and returns at once. The upload chains share one
 * rule: a row is published only while MQTT is connected, and only a published row has saveState 1
 * written back, so unsent rows keep their previous state. retransmitFromReceive re-sends one
 * chosen day's points on demand.
 */
package com.sysarix.business.afresh;

import android.os.Build;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.sysarix.business.statistics.StatisticsMoudle;
import com.sysarix.business.statistics.bean.StatisticsBean;
import com.sysarix.db.procedure.StoredProcedure;
import com.sysarix.kyemapjobkit.queue.ThreadPools;
import com.sysarix.kyemapjobkit.timer.ITimerJob;
import com.sysarix.locationkit.bean.BaqBusinessData;
import com.sysarix.locationkit.bean.message.SendBatteryLevel;
import com.sysarix.locationkit.bean.table.BusinessInfoBean;
import com.sysarix.locationkit.bean.table.DeviceInfoBean;
import com.sysarix.locationkit.bean.table.LocationAccuracyBean;
import com.sysarix.locationkit.bean.table.NodeBean;
import com.sysarix.locationkit.bean.table.ReqLocationBean;
import com.sysarix.locationkit.location.LocationCatch;
import com.sysarix.net.mqtt.MQTTManager;
import com.sysarix.receive.broadcast.BatteryReceiver;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.BatteryUtil;
import com.sysarix.utils.DateUtil;
import com.sysarix.utils.JsonUtil;
import com.sysarix.utils.LogUtil;
import com.sysarix.utils.TimeCenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

/**
 * 定位补传管理
 */
public class MessageRetransmit implements ITimerJob {
    private static final String TAG = "MessageRetransmit";

    /**
     * 上报当前巴枪电池电量
     */
    public void reportBatteryLevel() {
        // Nothing is emitted when there is no battery reading, or when the job number is empty or
        // one of two excluded values. In that case the statistics step in onNext never runs.
        Observable.create(new ObservableOnSubscribe<SendBatteryLevel>() {
            @Override
            public void subscribe(ObservableEmitter<SendBatteryLevel> emitter) throws Exception {
                if (TextUtils.isEmpty(BatteryReceiver.batteryPercent)) {
                    LogUtil.i(TAG, "当前设备电量 :" + BatteryReceiver.batteryPercent);
                    return;
                }
                if (TextUtils.isEmpty(AppContext.getJobNum()) || "000888".equals(AppContext.getJobNum()) || "000666".equals(AppContext.getJobNum())) {
                    LogUtil.i(TAG, "当前电量不发送工号 :" + AppContext.getJobNum());
                    return;
                }

                try {
                    SendBatteryLevel sendBatteryLevel = new SendBatteryLevel();
                    sendBatteryLevel.setBatteryPercent(BatteryReceiver.batteryPercent);
                    // TimeCenter's time is in milliseconds and the message carries seconds;
                    // timeCompatible also covers the case where it is 0.
                    sendBatteryLevel.setCurrentTime(timeCompatible(TimeCenter.getCurrentTime()));
                    sendBatteryLevel.setChannelId(AppContext.getChannelId());
                    sendBatteryLevel.setDeviceNumber(AppContext.getBaqNumOnly());
                    sendBatteryLevel.setUserNumber(AppContext.getJobNum());
                    sendBatteryLevel.setCarNum(AppContext.getCarNum());
                    // Coordinates are optional: with no cached location the lng and lat fields
                    // stay unset.
                    AMapLocation mLocation = LocationCatch.getInstance().getLocation();
                    if (mLocation != null) {
                        sendBatteryLevel.setLng(mLocation.getLongitude());
                        sendBatteryLevel.setLat(mLocation.getLatitude());
                    }
                    // Sends the reading as an MQTT receipt under the device number with message
                    // code 1100. Emitting afterwards passes the same object on to the statistics
                    // report.
                    MQTTManager.getInstance().receiptMsg(AppContext.getBaqNum(), 1100, JsonUtil.toJson(sendBatteryLevel));

                    emitter.onNext(sendBatteryLevel);
                } catch (Exception e) {
                    LogUtil.e("MessageRetransmit", e.getMessage());
                }
            }
        }).subscribeOn(ThreadPools.socketExecutorService())
                .subscribe(new Observer<SendBatteryLevel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendBatteryLevel sendBatteryLevel) {
                        // The device and job numbers are read again from AppContext at delivery
                        // rather than taken from the message. A missing device number skips the
                        // statistics without a log.
                        if (TextUtils.isEmpty(AppContext.getBaqNum())) {
                            return;
                        }

                        if (TextUtils.isEmpty(AppContext.getJobNum()) || "000888".equals(AppContext.getJobNum()) || "000666".equals(AppContext.getJobNum())) {
                            LogUtil.i(TAG, "当前电量不发送工号 :" + AppContext.getJobNum());
                            return;
                        }
                        // Wraps the battery message as the statistics payload under id
                        // other_location_track_battery, keyed by device number and job number.
                        StatisticsBean statisticsBean = new StatisticsBean();
                        statisticsBean.setId("other_location_track_battery");
                        statisticsBean.setUmid(AppContext.getBaqNum());
                        statisticsBean.setPuid(AppContext.getJobNum());
                        statisticsBean.setCusp(sendBatteryLevel);
                        statisticsBean.setApp_channel(AppContext.getChannelId());
                        StatisticsMoudle.getInstance().sendData(JsonUtil.toJson(statisticsBean));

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
     * 定时查询数据库中未上传的定位点并补传，同时补传其关联的节点信息
     */
    public void retransmitLocationFromTimer() {
        // Reads the location rows not yet uploaded. A null or empty result completes the chain at
        // once, so no later stage runs.
        Observable.create(new ObservableOnSubscribe<List<ReqLocationBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ReqLocationBean>> emitter) throws Exception {
                List<ReqLocationBean> locationList = StoredProcedure.getInstance().selectAllNoUpReqLocationData();
                if (locationList != null && locationList.size() > 0) {
                    emitter.onNext(locationList);
                } else {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(ThreadPools.dataBaseExecutorService())
                .flatMap(new Function<List<ReqLocationBean>, ObservableSource<ReqLocationBean>>() {
                    @Override
                    public ObservableSource<ReqLocationBean> apply(List<ReqLocationBean> reqLocationBeans) throws Exception {
                        return Observable.fromIterable(reqLocationBeans);
                    }
                }).filter(new Predicate<ReqLocationBean>() {
            @Override
            public boolean test(ReqLocationBean reqLocationBean) throws Exception {
                // The supplement flag is set before serialising so the published JSON carries it.
                // It reaches the database only through the update further down.
                reqLocationBean.setIsSupplement(1);

                // Returning false drops the point when MQTT is disconnected, so it is neither
                // written back as saved nor used to look up a node.
                if (!sendLocationBean(reqLocationBean))
                    return false;
                return true;
            }
        }).subscribeOn(ThreadPools.socketExecutorService())
                .doOnNext(new Consumer<ReqLocationBean>() {
                    @Override
                    public void accept(ReqLocationBean reqLocationBean) throws Exception {
                        // Persists saveState 1, together with the supplement flag, for each
                        // published point only; points dropped above keep their old state in the
                        // database.
                        reqLocationBean.setSaveState(1);
                        StoredProcedure.getInstance().updateLocationData(reqLocationBean);
                    }
                }).subscribeOn(ThreadPools.dataBaseExecutorService())
                .filter(new Predicate<ReqLocationBean>() {
                    @Override
                    public boolean test(ReqLocationBean reqLocationBean) throws Exception {
                        // Only points linked to a node (id above 0) go on to node retransmission;
                        // the path of any other point ends here.
                        if (reqLocationBean.getNodeId() > 0)
                            return true;
                        return false;
                    }
                }).map(new Function<ReqLocationBean, NodeBean>() {
            @Override
            public NodeBean apply(ReqLocationBean reqLocationBean) throws Exception {
                // StoredProcedure holds the last node id across calls and it is updated before
                // sending. Example: with a stored id other than 5, points with node ids 5, 5, 8
                // give node 5 sent, the second 5 flagged same and dropped, then 8 sent, leaving
                // the stored id at 8.
                long reqLocatNodeId = StoredProcedure.getInstance().getTempNodeId();
                NodeBean nodeBean;
                int nodeId;
                nodeId = reqLocationBean.getNodeId();
                nodeBean = StoredProcedure.getInstance().selectNodeBean(nodeId);
                // RxJava 2 map must not return null, so a missing node, or one lacking either info
                // part, becomes an empty NodeBean for the next filter to reject.
                if (nodeBean == null || nodeBean.getDeviceInfo() == null || nodeBean.getBusinessInfo() == null)
                    return new NodeBean();
                nodeBean.getDeviceInfo().setIsSupplement(1);
                nodeBean.getBusinessInfo().setIsSupplement(1);

                // 与上一次补传的节点相同则不重复发送
                if (reqLocatNodeId == nodeId) {
                    nodeBean.setSame(true);
                }
                StoredProcedure.getInstance().setTempNodeId(nodeId);
                return nodeBean;
            }
        }).subscribeOn(ThreadPools.dataBaseExecutorService())
                .filter(new Predicate<NodeBean>() {
                    @Override
                    public boolean test(NodeBean mobileDeviceBean) throws Exception {
                        // Drops repeats of the previous node, beans without both info parts, and
                        // nodes that could not be published. No save state is written for nodes on
                        // this path.
                        if (mobileDeviceBean.isSame())
                            return false;
                        if (mobileDeviceBean.getBusinessInfo() == null || mobileDeviceBean.getDeviceInfo() == null)
                            return false;
                        if (!sendNodeBean(mobileDeviceBean))
                            return false;
                        return true;
                    }
                }).subscribeOn(ThreadPools.socketExecutorService())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("ErrorRetransmit", "补传定位 err = " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 补传数据库中的节点信息
     */
    public void retransmitFromTimerBaqBusinessData() {
        // Same shape as the location upload, applied to node rows: read the nodes not yet
        // uploaded, publish each one while connected, then persist saveState 1 for those
        // published.
        Observable.create(new ObservableOnSubscribe<List<NodeBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NodeBean>> emitter) throws Exception {
                List<NodeBean> nodeList = StoredProcedure.getInstance().selectAllNoUpNodeBean();
                if (nodeList != null && nodeList.size() > 0)
                    emitter.onNext(nodeList);
                else
                    emitter.onComplete();
            }
        }).subscribeOn(ThreadPools.dataBaseExecutorService())
                .flatMap(new Function<List<NodeBean>, ObservableSource<NodeBean>>() {
                    @Override
                    public ObservableSource<NodeBean> apply(List<NodeBean> nodeList) throws Exception {
                        return Observable.fromIterable(nodeList);
                    }
                }).filter(new Predicate<NodeBean>() {
            @Override
            public boolean test(NodeBean nodeBean) throws Exception {
                // Nodes missing device or business info are skipped before any flag is set, so
                // they are neither sent nor updated.
                if (nodeBean.getDeviceInfo() == null || nodeBean.getBusinessInfo() == null)
                    return false;
                // The flag is set on the node and on both parts, since each part is serialised
                // inside the node's JSON.
                nodeBean.setIsSupplement(1);
                nodeBean.getBusinessInfo().setIsSupplement(1);
                nodeBean.getDeviceInfo().setIsSupplement(1);
                if (!sendNodeBean(nodeBean))
                    return false;
                return true;
            }
        }).subscribeOn(ThreadPools.socketExecutorService())
                .doOnNext(new Consumer<NodeBean>() {
                    @Override
                    public void accept(NodeBean node) throws Exception {
                        // Only nodes that passed the publish filter arrive here; any that failed
                        // keep their stored state.
                        node.setSaveState(1);
                        StoredProcedure.getInstance().updateNodeBean(node);
                    }
                }).subscribeOn(ThreadPools.dataBaseExecutorService())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("ErrorRetransmit", "补传节点 err = " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 重传指定日期（秒级时间戳所在当天）的定位数据
     */
    public void retransmitFromReceive(final long greaterThanTime) {
        LogUtil.e("tag", "进入重传");
        Observable.create(new ObservableOnSubscribe<List<ReqLocationBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ReqLocationBean>> emitter) throws Exception {
                // greaterThanTime is in seconds, and appending "000" before parsing turns it into
                // milliseconds (12 becomes 12000). DateUtil formats that to a day string. The
                // day's 00:00:00 and 23:59:59 bounds are then converted back by DateUtil.time for
                // the query.
                String mTime = DateUtil.timeFormate(Long.parseLong(greaterThanTime + "000"));
                String minTime = DateUtil.time(mTime + " 00:00:00");
                String maxTime = DateUtil.time(mTime + " 23:59:59");

                LogUtil.i(TAG, "minTime: " + minTime + "   maxTime: " + maxTime);
                // Selects by the day's time range, whereas the timer path uses the not-uploaded
                // query.
                List<ReqLocationBean> locationList = StoredProcedure.getInstance().selectAllDayLocationData(minTime, maxTime);
                if (locationList != null && locationList.size() > 0) {
                    LogUtil.e("tag", "重传list有直");
                    emitter.onNext(locationList);
                } else {
                    LogUtil.e("tag", "重传list为空");
                    emitter.onComplete();
                }
            }
        }).subscribeOn(ThreadPools.dataBaseExecutorService())
                .flatMap(new Function<List<ReqLocationBean>, ObservableSource<ReqLocationBean>>() {
                    @Override
                    public ObservableSource<ReqLocationBean> apply(List<ReqLocationBean> reqLocationBeans) throws Exception {
                        LogUtil.e("tag", "flatMap重传list");
                        return Observable.fromIterable(reqLocationBeans);
                    }
                }).filter(new Predicate<ReqLocationBean>() {
            @Override
            public boolean test(ReqLocationBean reqLocationBean) throws Exception {
                reqLocationBean.setIsSupplement(1);

                // As in the timer path, a disconnected client drops the point and it is not
                // written back.
                if (!sendLocationBean(reqLocationBean))
                    return false;
                return true;
            }
        }).subscribeOn(ThreadPools.socketExecutorService())
                .doOnNext(new Consumer<ReqLocationBean>() {
                    @Override
                    public void accept(ReqLocationBean reqLocationBean) throws Exception {
                        reqLocationBean.setSaveState(1);
                        StoredProcedure.getInstance().updateLocationData(reqLocationBean);
                    }
                }).subscribeOn(ThreadPools.dataBaseExecutorService())
                .filter(new Predicate<ReqLocationBean>() {
                    @Override
                    public boolean test(ReqLocationBean reqLocationBean) throws Exception {
                        if (reqLocationBean.getNodeId() > 0)
                            return true;
                        return false;
                    }
                }).map(new Function<ReqLocationBean, NodeBean>() {
            @Override
            public NodeBean apply(ReqLocationBean reqLocationBean) throws Exception {
                NodeBean nodeBean;
                int nodeId;
                nodeId = reqLocationBean.getNodeId();

                nodeBean = StoredProcedure.getInstance().selectNodeBean(nodeId);
                // RxJava 2 map may not emit null, so a missing node becomes an empty NodeBean
                // that the next filter drops.
                if (nodeBean == null)
                    return new NodeBean();
                // Supplement flags are set only when both parts exist. There is no same-node check
                // here, so three points on node 5 publish node 5 three times.
                if (nodeBean.getDeviceInfo() != null && nodeBean.getBusinessInfo() != null) {
                    nodeBean.getDeviceInfo().setIsSupplement(1);
                    nodeBean.getBusinessInfo().setIsSupplement(1);
                }

                return nodeBean;
            }
        }).subscribeOn(ThreadPools.dataBaseExecutorService())
                .filter(new Predicate<NodeBean>() {
                    @Override
                    public boolean test(NodeBean mobileDeviceBean) throws Exception {
                        // A bean is rejected here only when both parts are null; a node with just
                        // one part still goes on to publishing.
                        if (mobileDeviceBean.getBusinessInfo() == null && mobileDeviceBean.getDeviceInfo() == null)
                            return false;
                        if (!sendNodeBean(mobileDeviceBean))
                            return false;
                        return true;
                    }
                }).subscribeOn(ThreadPools.socketExecutorService())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("tag", "补传定位 err = " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }






    /**
     * @description: 上报心跳节点
     */
    public void reportHeartbeatNode() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {

                try {
                    // Without cached business data the heartbeat is skipped with an error log and
                    // nothing is emitted.
                    BaqBusinessData mBaqBusinessData = AppContext.getBaqBusinessData();
                    if (mBaqBusinessData == null) {
                        LogUtil.e(TAG, "发送心跳节点失败,业务节点为空");
                        return;
                    }

                    // Works on a JSON round-trip of the cached data, so the op type and name set
                    // below go on that result rather than on the object AppContext returned.
                    BaqBusinessData businessInfoBean = JsonUtil.toBean(JsonUtil.toJson(mBaqBusinessData),BaqBusinessData.class);
                    // Channel 201 gets op type 2021; every other channel id, 101 and 301 included,
                    // gets 9.
                    if ("101".equals(AppContext.getChannelId())) {
                        businessInfoBean.setOpType(9);

                    } else if ("201".equals(AppContext.getChannelId())) {
                        businessInfoBean.setOpType(2021);

                    } else if ("301".equals(AppContext.getChannelId())) {
                        businessInfoBean.setOpType(9);
                    } else {
                        businessInfoBean.setOpType(9);
                    }
                    businessInfoBean.setOpName("心跳节点");

                    // Heartbeats go to the location topic, not the business-info topic used for
                    // nodes, and are sent without a connection check. Any exception is caught and
                    // logged.
                    MQTTManager.getInstance().publish("tra.map.cloud.mqtt.bq.location.topic", JsonUtil.toJson(businessInfoBean), false);
                    LogUtil.e(TAG, "发送心跳节点" + JsonUtil.toJson(businessInfoBean));
                } catch (Exception e) {
                    LogUtil.e(TAG, "发送心跳节点失败");
                }
            }
        }).subscribeOn(ThreadPools.socketExecutorService()).subscribe();
    }


    /**
     * 定位精度统计上报
     */
    public void reportStatisticsLocationAccuracy() {
        // Reads the unsent accuracy rows on the database executor and logs the whole list as JSON
        // before the empty check.
        Observable.create(new ObservableOnSubscribe<List<LocationAccuracyBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LocationAccuracyBean>> emitter) throws Exception {
                List<LocationAccuracyBean> locationAccuracyBeans = StoredProcedure.getInstance().selectAllNoUpLocationAccuracyBeanData();
                LogUtil.e(TAG, "subscribe   locationAccuracyBeans size: " + JsonUtil.toJson(locationAccuracyBeans));
                if (locationAccuracyBeans != null && locationAccuracyBeans.size() > 0)
                    emitter.onNext(locationAccuracyBeans);
                else
                    emitter.onComplete();
            }
        }).subscribeOn(ThreadPools.dataBaseExecutorService())
                .flatMap(new Function<List<LocationAccuracyBean>, ObservableSource<LocationAccuracyBean>>() {
                    @Override
                    public ObservableSource<LocationAccuracyBean> apply(List<LocationAccuracyBean> locationAccuracyBeans) throws Exception {
                        return Observable.fromIterable(locationAccuracyBeans);
                    }
                }).filter(new Predicate<LocationAccuracyBean>() {
            @Override
            public boolean test(LocationAccuracyBean locationAccuracyBean) throws Exception {
                // This filter is used for its side effect and always returns true. Each row
                // becomes a statistics message with id other_location_accuracy, sent along with
                // the row's generated id; no save state is changed here.
                StatisticsBean statisticsBean = new StatisticsBean();
                statisticsBean.setId("other_location_accuracy");
                statisticsBean.setUmid(AppContext.getBaqNum());
                statisticsBean.setPuid(AppContext.getJobNum());
                statisticsBean.setCusp(locationAccuracyBean);
                statisticsBean.setApp_channel(AppContext.getChannelId());
                StatisticsMoudle.getInstance().sendStatisticsData(JsonUtil.toJson(statisticsBean), locationAccuracyBean.getGeneratedId());
                return true;
            }
        }).subscribe(new Consumer<LocationAccuracyBean>() {
            @Override
            public void accept(LocationAccuracyBean locationAccuracyBean) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e(TAG, "定位精度统计 err = " + throwable.getMessage());
            }
        });
    }


    private void setHeartBeatNode(BaqBusinessData baqBusinessData) {
        NodeBean nodeBean = new NodeBean();
        BusinessInfoBean businessInfoBean = JsonUtil.toBean(JsonUtil.toJson(baqBusinessData),BusinessInfoBean.class);
        AMapLocation mLocation = LocationCatch.getInstance().getLocation();
        // AMap reports a successful fix with error code 0. Any other code, or no location at all,
        // leaves whatever coordinates came from the input data.
        if (mLocation != null && mLocation.getErrorCode() == 0) {
            businessInfoBean.setLatitude(mLocation.getLatitude());
            businessInfoBean.setLongitude(mLocation.getLongitude());
        }
        businessInfoBean.setBaqNum(AppContext.getBaqNumJobNum());
        businessInfoBean.setJobNum(AppContext.getJobNum());
        businessInfoBean.setIsSupplement(0);
        businessInfoBean.setSaveState(0);// 存储状态
        // TimeCenter gives 0 when it has no time, and the op time then stands in as the save time.
        businessInfoBean.setSaveTime(TimeCenter.getCurrentTime() == 0 ? businessInfoBean.getOpTime() : TimeCenter.getCurrentTime());

        BatteryUtil batteryUtil = new BatteryUtil();
        // Converted from the finished business part, so the fields the two types share, such as
        // coordinates and job number, carry over before the device-specific fields are set.
        DeviceInfoBean deviceInfoBean = JsonUtil.toBean(JsonUtil.toJson(businessInfoBean), DeviceInfoBean.class);
        deviceInfoBean.setSdkVersion("2.0.0.202006021200");
        deviceInfoBean.setSystemVersion(Build.VERSION.RELEASE);
        deviceInfoBean.setModel(Build.MODEL);
        deviceInfoBean.setBattery(batteryUtil.getBatteryPercent());
        deviceInfoBean.setBaqNum(AppContext.getBaqNumJobNum());
        deviceInfoBean.setIsSupplement(0);
        deviceInfoBean.setSaveState(0);
        deviceInfoBean.setSaveTime(TimeCenter.getCurrentTime() == 0 ? businessInfoBean.getOpTime() : TimeCenter.getCurrentTime());
        deviceInfoBean.setBoundleid(AppContext.getChannelId());

        nodeBean.setBusinessInfo(businessInfoBean);
        nodeBean.setDeviceInfo(deviceInfoBean);

        // Published without a connection check, and the node is not stored in the database.
        MQTTManager.getInstance().publish("tra.map.cloud.mqtt.bq.bizinfo.topic", JsonUtil.toJson(nodeBean), false);
        LogUtil.e(TAG, "发送心跳节点" + JsonUtil.toJson(nodeBean));

    }


    /**
     * 删除七天前的过期数据
     */
    public void deleteOldDbMessage() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                // Skipped while TimeCenter has no time, since 0 minus the window would give a
                // negative cutoff. 604800000 ms is 7 × 24 × 3600 × 1000, seven days.
                if (TimeCenter.getCurrentTime() == 0)
                    return;
                StoredProcedure.getInstance().delectEarliestDayData(TimeCenter.getCurrentTime() - 604800000L);
            }
        }).subscribeOn(ThreadPools.socketExecutorService()).subscribe();
    }




    /**
     * Returns true only when MQTT reports connected and the publish call was made. The filters use
     * false to keep the row from being written back as saved.
     */
    private boolean sendNodeBean(NodeBean nodeBean) {
        if (MQTTManager.getInstance().isConnected()) {
            MQTTManager.getInstance().publish("tra.map.cloud.mqtt.bq.bizinfo.topic", JsonUtil.toJson(nodeBean), false);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Same contract as sendNodeBean, but for location points on the location topic.
     */
    private boolean sendLocationBean(ReqLocationBean reqLocationBean) {
        if (MQTTManager.getInstance().isConnected()) {

            MQTTManager.getInstance().publish("tra.map.cloud.mqtt.bq.location.topic", JsonUtil.toJson(reqLocationBean), false);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void execute() {
        // Starts each task in this order. Every call returns after subscribing while its work runs
        // on a ThreadPools executor, so later tasks do not wait for earlier ones to finish.
        LogUtil.e("execute", "execute" + System.currentTimeMillis());
        retransmitLocationFromTimer();
        retransmitFromTimerBaqBusinessData();
        reportBatteryLevel();
        reportHeartbeatNode();
        reportStatisticsLocationAccuracy();
        deleteOldDbMessage();
    }

    /**
     * Converts a millisecond time to seconds and falls back to the device clock when the time is
     * 0. Example: 1500 gives 1, and 0 gives System.currentTimeMillis() / 1000.
     */
    private long timeCompatible(long time) {
        if (time == 0) {
            return System.currentTimeMillis() / 1000;
        } else {
            return time / 1000;
        }
    }
}
