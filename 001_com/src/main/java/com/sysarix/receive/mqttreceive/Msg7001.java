/*
 * Handles an incoming frequency-control message and replies with the resulting state. It returns
 * early unless the message number matches AppContext.getBaqNum(), the JSON payload is non-empty
 * and the parsed mode is non-zero. Mode 1 starts and mode 2 stops frequency on LocationCenter,
 * while mode 3 only reads the current state. The reply is then published as message 7001 on the
 * socket executor, off the calling thread.
 */
package com.sysarix.receive.mqttreceive;

import com.sysarix.kyemapjobkit.queue.ThreadPools;
import com.sysarix.locationkit.bean.FrequencyBean;
import com.sysarix.locationkit.bean.message.Receive7001;
import com.sysarix.locationkit.bean.message.Send7001;
import com.sysarix.locationkit.location.LocationCenter;
import com.sysarix.net.mqtt.IMessage;
import com.sysarix.net.mqtt.MQTTManager;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.JsonUtil;
import com.sysarix.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 控制部分数据是否上传
 */
public class Msg7001 implements IMessage {
    private static final String TAG = "Msg7001";

    public void onReceiveMessage(FrequencyBean bean, boolean isSend) {
        String baNum = bean.getBaqNum();
        if (baNum == null) {
            LogUtil.w(TAG, "baNum == null");
            return;
        }
        // Only messages addressed to this device go on; if AppContext.getBaqNum() is still null,
        // equals returns false and every message is dropped here.
        if (!baNum.equals(AppContext.getBaqNum())) {
            LogUtil.w(TAG, "!baNum.equals(AppContext.getBaqNum()");
            return;
        }
        String json = bean.getJson();
        if (json == null || json.equals("")) {
            LogUtil.w(TAG, "json == null || json.equals(\"\")");
            return;
        }
        Receive7001 receive7001 = JsonUtil.toBean(json, Receive7001.class);
        // Holds the state reported back; a mode outside 1–3 (say 5) leaves it at 0, changes
        // nothing on LocationCenter and still sends a reply carrying 0.
        int frequencyModel = 0;
        if (receive7001.getFrequencyModel() == 0) {
            LogUtil.w(TAG, "frequencyModel == 0");
            return;
        }
        if (receive7001.getFrequencyModel() == 1) {
            LocationCenter.getInstance().startFrequency();
            frequencyModel = 1;
        } else if (receive7001.getFrequencyModel() == 2) {
            LocationCenter.getInstance().stopFrequency();
            frequencyModel = 2;
        } else if (receive7001.getFrequencyModel() == 3) {
            // Mode 3 is a query: nothing is started or stopped, and the reply is 1 if frequency is
            // running and 2 if not.
            if (LocationCenter.getInstance().isFrequency()) {

                frequencyModel = 1;
            } else {

                frequencyModel = 2;
            }
        }
        final Send7001 send7001 = new Send7001();
        send7001.setFrequencyModel(frequencyModel);
        // The subscribe body does the publish; AppContext.getBaqNum() is read again at that
        // moment, not taken from the earlier check.
        final Observable<Object> observable = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                MQTTManager.getInstance().receiptMsg(AppContext.getBaqNum(),
                        7001, JsonUtil.toJson(send7001));
            }
        });
        // Nothing is sent until subscribe() runs; subscribeOn makes the receipt call run on
        // ThreadPools.socketExecutorService() instead of the caller's thread.
        observable.subscribeOn(ThreadPools.socketExecutorService()).subscribe();
    }
}
