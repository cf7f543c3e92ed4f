package com.sysarix.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysarix.business.afresh.MessageRetransmit;
import com.sysarix.db.procedure.StoredProcedure;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.func.map.FreshLocation;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.MqttBroker;
import com.sysarix.locationkit.bean.BaqBusinessData;
import com.sysarix.locationkit.bean.LocationSetting;
import com.sysarix.kyemapjobkit.timer.TimerCenter;
import com.sysarix.kyemapjobkit.timer.TimerTask;
import com.sysarix.locationkit.location.LocationCatch;
import com.sysarix.locationkit.location.LocationCenter;
import com.sysarix.net.mqtt.MQTTManager;
import com.sysarix.receive.broadcast.ReceiverRegister;
import com.sysarix.receive.mqttreceive.MqttMessageManager;
import com.sysarix.utils.SpUtil;
import com.sysarix.utils.TimeCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The location SDK started by its host (LocationSDK.init with MQTT on)
 * reports the device's location and the host's business node to the broker stand-in, resends what
 * it could not send once the broker is there, answers the server's commands, reports a finished
 * phone call, takes its clock from the gateway, and locates a still device less often until it moves.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSdkTest {

    private static final String LOCATION_TOPIC = "tra.map.cloud.mqtt.bq.location.topic";
    private static final String NODE_TOPIC = "tra.map.cloud.mqtt.bq.bizinfo.topic";
    private static final String COMMAND_TOPIC = "tra.map.cloud.mqtt.bq.data.common.publisher.topic";
    private static final String RECEIPT_TOPIC = "tra.map.cloud.mqtt.bq.data.common.consumer.topic";

    private Application app;
    private Gateway gateway;
    private MqttBroker broker;

    @Before
    public void deviceWithAPosition() throws Exception {
        FreshLocation.process();
        app = RuntimeEnvironment.getApplication();
        gateway = SignedIn.as("100001");
        broker = MqttBroker.shared();
        SpUtil.saveMqttServiceUrl(app, broker.url());
        SpUtil.saveServiceUrl(app, gateway.baseUrl() + "router/rest/");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        Location here = new Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5431);
        here.setLongitude(114.0579);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
    }

    /** What LocationSDK.release() ends, but the location client: Robolectric has no GpsStatus listeners to remove. */
    @After
    public void release() {
        TimerCenter.getInstance().closeTimer();
        LocationCatch.getInstance().unSubject();
        ReceiverRegister.getInstance().destroy();
        MqttMessageManager.getInstance().destroy();
        MQTTManager.getInstance().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LocationManager start(String baqNum) {
        LocationSetting setting = new LocationSetting();
        setting.setInterval(2000);
        return start(baqNum, setting);
    }

    private LocationManager start(String baqNum, LocationSetting setting) {
        AMapLocationClient.updatePrivacyShow(app, true, true); // the host's privacy consent, as LocationKyeManager gives it
        AMapLocationClient.updatePrivacyAgree(app, true);
        LocationSDK.init(app, "101", "100001", baqNum, KvEnvironmentKvUtils.INSTANCE.getAuthorityToken(), setting);
        LocationManager manager = new LocationManager();
        manager.requestLocationOnce();
        return manager;
    }

    private static boolean anyHolds(List<String> payloads, String text) {
        return payloads.stream().anyMatch(p -> p.contains(text));
    }

    @Test
    public void theLocationAndTheBusinessNodeReachTheBroker() throws Exception {
        LocationManager manager = start("BQ-6001");
        BaqBusinessData node = new BaqBusinessData();
        node.setWaybillNum("KY2026121301");
        node.setOpType(1);
        node.setOpName("收件");
        node.setOpTime(System.currentTimeMillis() / 1000);
        manager.setBaqBusinessData(node);

        assertTrue(CoreUi.settleUntil(() -> anyHolds(broker.published(NODE_TOPIC), "KY2026121301")));
        assertTrue(CoreUi.settleUntil(() -> anyHolds(broker.published(LOCATION_TOPIC), "BQ-6001|100001")));
        JsonObject point = JsonParser.parseString(broker.published(LOCATION_TOPIC).stream()
                .filter(p -> p.contains("BQ-6001|100001")).findFirst().get()).getAsJsonObject();
        assertEquals(22.5431, point.get("latitude").getAsDouble(), 1e-6);
        assertEquals(114.0579, point.get("longitude").getAsDouble(), 1e-6);
    }

    @Test
    public void whatCouldNotBeSentIsResentOnceTheBrokerIsThere() throws Exception {
        int closed;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = probe.getLocalPort();
        }
        SpUtil.saveMqttServiceUrl(app, "tcp://127.0.0.1:" + closed);
        start("BQ-6002");
        assertTrue(CoreUi.settleUntil(() -> !StoredProcedure.getInstance().selectAllNoUpReqLocationData().isEmpty()));
        assertFalse(anyHolds(broker.published(LOCATION_TOPIC), "BQ-6002"));

        SpUtil.saveMqttServiceUrl(app, broker.url());
        new MessageRetransmit().execute();
        assertTrue(CoreUi.settleUntil(() -> broker.published(LOCATION_TOPIC).stream()
                .anyMatch(p -> p.contains("BQ-6002") && p.contains("\"isSupplement\":1"))));
    }

    @Test
    public void aCommandForThisDeviceIsAnsweredAndOneForAnotherIsNot() throws Exception {
        start("BQ-7001");
        assertTrue(CoreUi.settleUntil(() -> MQTTManager.getInstance().isConnected() && broker.subscribed(COMMAND_TOPIC)));
        long now = System.currentTimeMillis();
        broker.send(COMMAND_TOPIC, "{\"code\":3001,\"baqNum\":\"BQ-7999\",\"startTime\":\"" + (now - 60000)
                + "\",\"endTime\":\"" + (now + 60000) + "\",\"data\":{\"frequency\":30}}");
        broker.send(COMMAND_TOPIC, "{\"code\":3001,\"baqNum\":\"BQ-7001\",\"startTime\":\"" + (now - 60000)
                + "\",\"endTime\":\"" + (now + 60000) + "\",\"data\":{\"frequency\":30}}");

        assertTrue(CoreUi.settleUntil(() -> anyHolds(broker.published(RECEIPT_TOPIC), "定位频率设置成功")));
        assertTrue(anyHolds(broker.published(RECEIPT_TOPIC), "BQ-7001"));
        assertFalse(anyHolds(broker.published(RECEIPT_TOPIC), "BQ-7999"));
    }

    @Test
    public void aZeroBatchIsIgnoredSoALaterSwitchStillJoinsTheNewSharedTopic() throws Exception {
        start("BQ-3003");
        String first = COMMAND_TOPIC + "/" + Math.abs("BQ-3003".hashCode() % 50);
        assertTrue(CoreUi.settleUntil(() -> MQTTManager.getInstance().isConnected() && broker.subscribed(first)));
        broker.send(COMMAND_TOPIC, "{\"code\":3003,\"json\":\"{\\\"batch\\\":0}\"}");
        broker.send(COMMAND_TOPIC, "{\"code\":3003,\"json\":\"{\\\"batch\\\":13}\"}");

        String shard = COMMAND_TOPIC + "/" + Math.abs("BQ-3003".hashCode() % 13);
        assertTrue(CoreUi.settleUntil(() -> broker.subscribed(shard)));
    }

    @Test
    public void aFinishedCallIsReportedWithTheServerClock() throws Exception {
        start("BQ-9001");
        assertTrue(CoreUi.settleUntil(() -> !gateway.calls("map.tracloud.bqBizInfo.getSystemTime").isEmpty()));
        assertTrue(CoreUi.settleUntil(() -> TimeCenter.getCurrentTime() > 0));
        assertTrue(Math.abs(TimeCenter.getCurrentTime() - System.currentTimeMillis()) < 60000);
        assertTrue(CoreUi.settleUntil(() -> MQTTManager.getInstance().isConnected()));

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));

        assertTrue(CoreUi.settleUntil(() -> broker.published(RECEIPT_TOPIC).stream()
                .anyMatch(p -> p.contains("BQ-9001") && p.contains("1101") && p.contains("stopCallTime"))));
    }

    @Test
    public void aTimedJobThatFailsDoesNotStopTheTimer() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        TimerTask counted = new TimerTask() {
            @Override
            public long getExternalInterval() {
                return 0;
            }
        };
        counted.setInterval(1000);
        counted.setTimerJob(runs::incrementAndGet);
        TimerTask failing = new TimerTask() {
            @Override
            public long getExternalInterval() {
                return 0;
            }
        };
        failing.setInterval(1000);
        failing.setTimerJob(() -> {
            throw new IllegalStateException("no network");
        });
        TimerCenter.getInstance().registerTimerTask(counted);
        TimerCenter.getInstance().registerTimerTask(failing);
        TimerCenter.getInstance().startTime();

        CoreUi.settleUntil(() -> runs.get() >= 3);
        assertTrue(String.valueOf(runs.get()), runs.get() >= 3);
    }

    @Test
    public void aStillDeviceIsLocatedLessOftenUntilItMoves() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION));
        LocationSetting setting = new LocationSetting();
        setting.setInterval(2000);
        setting.setAutoAdjust(true);
        setting.setCatchDuration(0);
        LocationManager manager = start("BQ-1001", setting);
        manager.startLocation(); // a fix each interval: the same place again and again
        CoreUi.settleUntil(() -> LocationCenter.locationInterval >= 300000);
        assertTrue(String.valueOf(LocationCenter.locationInterval), LocationCenter.locationInterval >= 300000);

        Sensor linear = sensors.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(linear, new float[]{0.1f, 0f, 0.1f}).build());
        assertTrue(LocationCenter.locationInterval >= 300000);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(linear, new float[]{1.5f, 0f, 0.2f}).build());
        assertEquals(2000, LocationCenter.locationInterval);
    }
}
