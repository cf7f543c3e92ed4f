/*
 * Keeps one Paho MQTT client for the app: init() stores the context and client id, and connect()
 * builds a fresh client against the URL from SpUtil. subscribeMsg, publish and receiptMsg then use
 * that client. Messages arriving on the shared publisher topic or on this device's bucketed
 * sub-topic are parsed into FrequencyBean and posted to RxBus. The mqttReport flag gates
 * connecting, publishing, receipts and delivery. Every public method is synchronized on the
 * singleton, so client swaps and uses do not interleave.
 */
package com.sysarix.net.mqtt;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sysarix.contans.Constans;
import com.sysarix.kyemapjobkit.bus.RxBus;
import com.sysarix.locationkit.bean.ConsumerSendBean;
import com.sysarix.locationkit.bean.FrequencyBean;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.JsonUtil;
import com.sysarix.utils.LogUtil;
import com.sysarix.utils.SpUtil;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * 用来接收服务所发的消息
 */


public class MQTTManager {
    private final static String TAG = "MQTTManager";
    private Context mContext;
    private MqttClient client;
    private MqttConnectOptions options;
    private String client_id;
    /**
     * Text of the last connect or connection-lost error; it stays set until another error replaces
     * it.
     */
    private String errorMessage = "";
    private boolean mqttReport = true;
    private volatile boolean connecting = false;//connect() 执行期间为 true

    private static volatile MQTTManager instance = null;

    private MQTTManager() {

    }

    public static MQTTManager getInstance() {
        if (instance == null) {
            synchronized (MQTTManager.class) {
                if (instance == null) {
                    instance = new MQTTManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context mContext, String client_id) {
        LogUtil.e("tag", "MQTT初始化. " + Thread.currentThread().getId());
        this.mContext = mContext;
        this.client_id = client_id;
    }

    public synchronized boolean isMqttReport() {
        return mqttReport;
    }

    public synchronized void startMqttReport() {
        mqttReport = true;
    }

    public synchronized void stopMqttReport() {
        mqttReport = false;
    }

    /**
     * After destroy the next getInstance() builds a new manager with no context or client id, so
     * init() is needed again before connect().
     */
    public synchronized void destroy() {
        if (client != null) {
            try {
                client.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
            client = null;
        }
        instance = null;
    }

    public synchronized String getErrorMessage() {
        return errorMessage;
    }

    private synchronized void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Each call builds a new client after disconnecting and closing the old one. Returns false when
     * reporting is stopped or the connection fails; the error text is kept for getErrorMessage().
     */
    public synchronized boolean connect() {
        LogUtil.d(TAG, "开始连接MQtt");
        // With reporting stopped, no client is created or replaced.
        if (!mqttReport) {
            return false;
        }

        try {
            connecting = true;
            // The previous client is disconnected if needed and closed before it is replaced,
            // which releases its resources and callback; errors here are only logged, so the new
            // connection is still attempted.
            if (client != null) {
                try {
                    if (client.isConnected()) {
                        client.disconnect();
                    }
                    client.close();
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
            // MemoryPersistence keeps in-flight QoS state only in memory, so that state is lost
            // when the client is replaced.
            client = new MqttClient(SpUtil.getMqttServiceUrl(mContext), client_id, new MemoryPersistence());
            //MQTT的连接设置
            options = new MqttConnectOptions();
            //设置是否清空session,这里如果设置为false表示服务器会保存客户端的连接记录，这里设置为true表示每次连接到服务器都以新的身份连接
            options.setCleanSession(true);
            //设置连接的用户名
            options.setUserName(Constans.PUBLIC_USER);
            //设置连接的密码
            options.setPassword(Constans.PUBLIC_PASSWORD.toCharArray());
            //设置超时时间 单位为秒
            options.setConnectionTimeout(5);
            //设置会话心跳时间 单位为秒
            options.setKeepAliveInterval(60);
            //设置回调
            client.setCallback(new PushCallback());
            // Blocks until connected or failed, within the 5 second timeout set above; a failure
            // throws MqttException, which is caught below.
            client.connect(options);
            LogUtil.d(TAG, "ClientId=" + client.getClientId());
            if (client == null) {
                return false;
            } else if (!client.isConnected()) {
                return false;
            }
            return true;
        } catch (MqttException e) {
            e.printStackTrace();
            this.setErrorMessage(e.toString());
            LogUtil.e(TAG, "connect: " + e);
            return false;
        } finally {
            // finally clears the flag on every path, including exceptions, so publish() and
            // isConnected() stop refusing.
            connecting = false;
        }
    }

    public synchronized void subscribeMsg(String topicName) {
        if (client != null) {
            // QoS 2 asks the broker for exactly-once delivery on this topic.
            int[] qos = {2};
            String[] topic = {topicName};
            try {
                client.subscribe(topic, qos);
                LogUtil.d(TAG, "开始订阅topic=" + topicName);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void unSubscribeMsg(String topicName) {
        if (client != null) {
            try {
                client.unsubscribe(topicName);
                LogUtil.d(TAG, "取消订阅topic=" + topicName);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized boolean publish(String P_Topic, String msgString, boolean isRetained) {
        try {
            if (!mqttReport) {
                return false;
            }

            // While connect() is replacing the client, publishing is refused rather than waiting.
            if (connecting) {
                return false;
            }

            int qos = 2;
            boolean retained = isRetained;
            MqttMessage message = new MqttMessage();
            message.setQos(qos);
            message.setRetained(retained);
            // getBytes() uses the platform default charset.
            message.setPayload(msgString.getBytes());
            try {
                client.publish(P_Topic, message);
            } catch (MqttException e) {
                e.printStackTrace();
                return false;
            }
            LogUtil.d(TAG, "topic=" + P_Topic + "--msg=" + msgString + "--isRetained" + isRetained);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reports to the consumer topic that a message was handled, as a JSON ConsumerSendBean
     * carrying the number, code and text.
     */
    public synchronized void receiptMsg(String baqNum, int code, String msgString) {
        LogUtil.i(TAG, "receiptMsg       baqNum:" + baqNum + ",code:" + code + ",msgString:" + msgString);
        if (!mqttReport) {
            return;
        }
        ConsumerSendBean sendBean = new ConsumerSendBean();
        sendBean.setBqNum(baqNum);
        sendBean.setCode(code);
        sendBean.setMsg(msgString);
        boolean isRetained = false;//消费回执不需要保存
        publish("tra.map.cloud.mqtt.bq.data.common.consumer.topic",
                JsonUtil.toJson(sendBean),
                isRetained);
    }

    public synchronized void disconnect() {
        if (client != null && client.isConnected()) {
            try {
                client.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Doubles as a reconnect: a missing or disconnected client triggers connect(), whose result is
     * returned; returns false while reporting is stopped or a connect is in progress.
     */
    public synchronized boolean isConnected() {
        LogUtil.i(TAG, "isConnected()");
        if (!mqttReport) {
            return false;
        }

        if (connecting) {
            return false;
        }

        if (client != null) {
            if (!client.isConnected()) {
                return connect();
            } else {
                return true;
            }
        }
        return connect();
    }

    public class PushCallback implements MqttCallback {

        @Override
        public void connectionLost(Throwable cause) {
            LogUtil.i(TAG, "connectionLost: " + cause);
            // Only the error text is recorded; no reconnect happens here, and the next
            // isConnected() call does it.
            MQTTManager.this.setErrorMessage(cause.toString());
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            //发布消息成功
            LogUtil.i(TAG, "发布消息成功的回调" + token.isComplete());
        }

        @Override
        public void messageArrived(String topicName, MqttMessage message) throws Exception {
            // Arrivals are dropped while reporting is stopped.
            if (!mqttReport) {
                return;
            }

            if (topicName != null && message != null) {
                FrequencyBean subBean = JsonUtil.toBean(new String(message.getPayload()), FrequencyBean.class);
                // The bucketed topic is the base topic plus "/" and |hashCode % 50| of
                // AppContext.getBaqNum(), which gives 0..49. For a hashCode of -123, -123 % 50 is
                // -23, so the topic ends in "/23". It is recomputed for each message.
                String PUBLIC_FREQUENCY_TOPIC = "tra.map.cloud.mqtt.bq.data.common.publisher.topic" + "/" + Math.abs(AppContext.getBaqNum().hashCode() % 50);
                if (PUBLIC_FREQUENCY_TOPIC.equals(topicName)) {
                    RxBus.getInstance().post(subBean);
                    Log.e("PUBLIC_FREQUENCY", "messageArrived = " + topicName + "  " + new Gson().toJson(message));
                } else if("tra.map.cloud.mqtt.bq.data.common.publisher.topic".equals(topicName)){
                    RxBus.getInstance().post(subBean);
                }
            }
        }
    }
}
