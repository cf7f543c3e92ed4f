/*
 * Static entry point that sets up and tears down the location SDK. init stores the caller's
 * identity in AppContext, then initMode initialises LocationCenter and starts each module that the
 * LocationMode enables. These are the database, broadcast receivers, an MQTT connection on a
 * background executor, the HTTP client with server time sync, timer jobs, location capture,
 * statistics and person location upload. A static isInit flag lets init run only once until
 * release tears the modules down and clears it. The lifecycle methods map the app's foreground
 * state to LocationCenter background mode.
 */
package com.sysarix.api.impl;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.sysarix.business.afresh.MessageRetransmit;
import com.sysarix.business.afresh.StatisticsMoudleTimerJob;
import com.sysarix.business.location.LocationTimerJob;
import com.sysarix.business.personlocationup.PersonLocationUp;
import com.sysarix.business.statistics.StatisticsMoudle;
import com.sysarix.db.procedure.StoredProcedure;
import com.sysarix.kyemapjobkit.queue.ThreadPools;
import com.sysarix.kyemapjobkit.timer.TimerCenter;
import com.sysarix.kyemapjobkit.timer.TimerTask;
import com.sysarix.locationkit.bean.LocationMode;
import com.sysarix.locationkit.bean.LocationSetting;
import com.sysarix.locationkit.location.LocationCatch;
import com.sysarix.locationkit.location.LocationCenter;
import com.sysarix.net.http.HttpHelper;
import com.sysarix.net.http.OkhhtpProcessor;
import com.sysarix.net.mqtt.MQTTManager;
import com.sysarix.receive.broadcast.ReceiverRegister;
import com.sysarix.receive.mqttreceive.MqttMessageManager;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.LogUtil;
import com.sysarix.utils.SpUtil;
import com.sysarix.utils.TimeCenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

public class LocationSDK {

    /**
     * Set before any setup work, so if setup throws, the flag stays true and later init calls
     * return at once until release clears it.
     */
    private static volatile boolean isInit = false;

    /**
     * Default 2001. This value and notification are replaced only by setNotification and are kept
     * in public static fields for other code to read.
     */
    public volatile static int backgroundCode = 2001;

    public volatile static Notification notification;

    /**
     * The three overloads differ only in their defaults: the shorter ones create a new
     * LocationSetting, LocationMode or both. This one passes the caller's objects as given, and a
     * null mode skips every module.
     */
    public synchronized static void init(Context context, String channelId, String clintId, String access_token, final String userToken, LocationSetting locationSetting, LocationMode locationMode) {
        if (isInit) {
            return;
        }
        isInit = true;
        initAppContext(context, channelId, clintId, access_token, userToken);

        initMode(locationSetting, locationMode);
    }

    public synchronized static void init(Context context, String channelId, String clintId, String access_token, final String userToken, LocationSetting locationSetting) {
        if (isInit) {
            return;
        }
        isInit = true;
        initAppContext(context, channelId, clintId, access_token, userToken);

        initMode(locationSetting,new LocationMode());
    }

    public synchronized static void init(Context context, String channelId, String clintId, String access_token, final String userToken) {
        if (isInit) {
            return;
        }
        isInit = true;
        initAppContext(context, channelId, clintId, access_token, userToken);

        initMode(new LocationSetting(),new LocationMode());
    }

    /**
     * clintId serves as the job number and as the first half of the client id: clintId "A" with
     * access_token "B" gives clintId "A_B" and baqNumJobNum "B|A". access_token is stored as the
     * baq number, which later selects the MQTT shard topic.
     */
    private synchronized static void initAppContext(Context context, String channelId, String clintId, String access_token, final String userToken) {
        AppContext.setContext(context);
        AppContext.setChannelId(channelId);
        AppContext.setJobNum(clintId);
        AppContext.setBaqNum(access_token);
        AppContext.setToken(userToken);
        AppContext.setClintId(clintId + "_" + access_token);
        AppContext.setBaqNumJobNum(access_token + "|" + clintId);
    }

    /**
     * LocationCenter is initialised first with the setting, even when the mode is null; each later
     * block runs only when its LocationMode flag is on.
     */
    private synchronized static void initMode(LocationSetting locationSetting, LocationMode locationMode) {

        if (locationSetting == null) {
            locationSetting = new LocationSetting();
            LogUtil.e("tag", "init locationSetting == null");
        }
        LogUtil.e("tag", "init isNeedAddress" + locationSetting.isNeedAddress());
        LocationCenter.getInstance().initLocation(locationSetting);
        LocationCenter.getInstance().initLocationManager();

        // A null mode returns here, so no database, receiver, MQTT, HTTP or timer module is
        // started.
        if (locationMode == null) {
            return;
        }

        //持久存储
        if (locationMode.isDatabase()) {
            StoredProcedure.getInstance().init(AppContext.getContext());
        }

        //广播接收者
        if (locationMode.isBroadcast()) {
            ReceiverRegister.getInstance().init();
        }

        //MQTT
        if (locationMode.isMqtt()) {
            // The message manager is set up at once. The connection chain is subscribed on the
            // socket executor, so init returns before the connection is made, and errors from that
            // chain are only logged.
            MqttMessageManager.getInstance().init();
            //连接MQTT
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> e) throws Exception {
                    // Inside the chain, MQTTManager is initialised with the client id built in
                    // initAppContext, then reporting is enabled, the connection is made and the
                    // common topic is subscribed.
                    MQTTManager.getInstance().init(AppContext.getContext(), AppContext.getClintId());
                    MQTTManager.getInstance().startMqttReport();
                    MQTTManager.getInstance().connect();
                    MQTTManager.getInstance().subscribeMsg("tra.map.cloud.mqtt.bq.data.common.publisher.topic");
                    // Also subscribes to a shard topic picked from the baq number: with a hash of
                    // 17 and batch 4, the suffix is "/1". Math.abs keeps negative hashes from
                    // giving a negative suffix. A batch of 0 throws here, and the error is
                    // logged.
                    if (AppContext.getBaqNum() != null && !AppContext.getBaqNum().equals("")) {
                        int batch = SpUtil.getTopicBatch(AppContext.getContext());
                        MQTTManager.getInstance().subscribeMsg("tra.map.cloud.mqtt.bq.data.common.publisher.topic" + "/" + Math.abs(AppContext.getBaqNum().hashCode() % batch));
                    }
                }
            }).subscribeOn(ThreadPools.socketExecutorService()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtil.e("tag", "init mqtt error " + throwable);
                }
            });
        } else {
            // With MQTT off, reporting is switched off explicitly in MQTTManager.
            MQTTManager.getInstance().stopMqttReport();
        }

        //HTTP请求组件
        if (locationMode.isHttp()) {
            // HttpHelper gets its OkhhtpProcessor before the server time request that follows.
            HttpHelper.getInstance();
            HttpHelper.init(new OkhhtpProcessor());
            //同步服务器时间
            TimeCenter.getServiceTime();
        }

        //定时任务
        if (locationMode.isJobCenter()) {
            // Once the timer center is started, tasks are chosen by channel id. "301" registers
            // only the statistics job; any other id, including an empty one, registers the
            // location and retransmit jobs.
            TimerCenter.getInstance().startTime();

            if (!TextUtils.isEmpty(AppContext.getChannelId()) && AppContext.getChannelId().equals("301")) {
                StatisticsMoudleTimerJob statisticsMoudleTimerJob = new StatisticsMoudleTimerJob();
                TimerTask statisticsMoudleTimerTask = new TimerTask() {
                    @Override
                    public long getExternalInterval() {
                        return 0;
                    }
                };
                statisticsMoudleTimerTask.setDelay(0);
                statisticsMoudleTimerTask.setName("StatisticsMoudleTimerJob");
                // 10 * 60 * 1000 = 600,000 ms, one run every ten minutes with no initial delay.
                statisticsMoudleTimerTask.setInterval(10 * 60 * 1000);
                statisticsMoudleTimerTask.setTimerJob(statisticsMoudleTimerJob);
                TimerCenter.getInstance().registerTimerTask(statisticsMoudleTimerTask);
            } else {
                LocationTimerJob locationTimerJob = new LocationTimerJob();
                TimerTask qsTimerTask = new TimerTask() {
                    @Override
                    public long getExternalInterval() {
                        // Returns the live static value, so what it reports follows later
                        // setOptionLocation calls, while setInterval below copies the value once
                        // at init.
                        return LocationCenter.locationInterval;
                    }
                };
                qsTimerTask.setDelay(0);
                qsTimerTask.setName("LocationTimerJob");
                qsTimerTask.setInterval(LocationCenter.locationInterval);
                qsTimerTask.setTimerJob(locationTimerJob);
                TimerCenter.getInstance().registerTimerTask(qsTimerTask);

                MessageRetransmit messageRetransmit = new MessageRetransmit();
                TimerTask messageRetransmitTimerTask = new TimerTask() {
                    @Override
                    public long getExternalInterval() {
                        return 0;
                    }
                };
                messageRetransmitTimerTask.setDelay(0);
                messageRetransmitTimerTask.setName("MessageRetransmit");
                messageRetransmitTimerTask.setInterval(10 * 60 * 1000);
                messageRetransmitTimerTask.setTimerJob(messageRetransmit);
                TimerCenter.getInstance().registerTimerTask(messageRetransmitTimerTask);
            }
        }

        //捕获实时定位
        if (locationMode.isCatchLocation()) {
            LocationCatch.getInstance().subject();
        }

        //统计模块
        if (locationMode.isStatistics()) {
            StatisticsMoudle.getInstance().init();
        }

        //人员定位上报
        if (locationMode.isPersonLocationUP()) {
            PersonLocationUp.getInstance().init();
        }
    }

    /**
     * These setters forward straight to LocationCenter without checking isInit.
     */
    public synchronized static void setLocationSetting(LocationSetting locationSetting) {
        LocationCenter.getInstance().setLocationSetting(locationSetting);
    }

    public synchronized static void setLocationPattern(LocationCenter.LocationPattern locationPattern) {
        LocationCenter.getInstance().setLocationPattern(locationPattern);
    }

    /**
     * Tears down every module, whichever ones the LocationMode enabled. isInit is cleared last, so
     * init can run again afterwards.
     */
    public synchronized static void release() {

        //定时任务
        TimerCenter.getInstance().closeTimer();

        //捕获实时定位
        LocationCatch.getInstance().unSubject();

        //广播接收者
        ReceiverRegister.getInstance().destroy();

        //MQTT
        MqttMessageManager.getInstance().destroy();

        //结束定位服务
        LocationCenter.getInstance().destroyLocation();

        //统计模块
        StatisticsMoudle.getInstance().release();

        //PersonLocationUp
        PersonLocationUp.getInstance().release();

        //注册状态
        isInit = false;
    }

    /**
     * Lifecycle mapping: onStop puts LocationCenter into background mode, and onResume and
     * onDestroy take it out.
     */
    public synchronized static void onResume() {
        LocationCenter.getInstance().stopBackground();
    }

    public synchronized static void onStop() {
        LocationCenter.getInstance().startBackground();
    }

    public synchronized static void onDestroy() {
        LocationCenter.getInstance().stopBackground();
    }

    public synchronized static boolean isIsInit() {
        return isInit;
    }

    public synchronized static void setToken(String mToken) {
        AppContext.setToken(mToken);
    }

    /**
     * This interval goes only to StatisticsMoudle, unlike LocationManager.setOptionLocation, which
     * sets the location interval.
     */
    public synchronized static void setIntervalTime(int intervalTime) {
        StatisticsMoudle.setIntervalTime(intervalTime);
    }

    public synchronized static void setIsDebug(boolean isDebug) {
        LogUtil.setIsDebug(isDebug);
    }

    /**
     * Replaces both public static values, including the default code 2001.
     */
    public synchronized static void setNotification(int backgroundCode,Notification notification){
        LocationSDK.backgroundCode = backgroundCode;
        LocationSDK.notification = notification;
    }
}
