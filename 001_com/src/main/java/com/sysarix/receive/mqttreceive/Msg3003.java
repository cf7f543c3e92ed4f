package com.sysarix.receive.mqttreceive;

import android.util.Log;

import com.google.gson.Gson;
import com.sysarix.locationkit.bean.FrequencyBean;
import com.sysarix.locationkit.bean.message.Receive3003;
import com.sysarix.net.mqtt.IMessage;
import com.sysarix.net.mqtt.MQTTManager;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.LogUtil;
import com.sysarix.utils.SpUtil;

/**
 * Moves the device to another shared topic: it leaves the topic for the stored batch and joins the
 * one for the new batch.
 */
public class Msg3003 implements IMessage {
    private static final String TAG = Msg3003.class.getSimpleName();

    @Override
    public void onReceiveMessage(FrequencyBean frequencyBean, boolean isPublic) {

        try {
            Log.e("PUBLIC_FREQUENCY", "json3003 = " + new Gson().toJson(frequencyBean));

            String json = frequencyBean.getJson();
            Receive3003 receive3003 = new Gson().fromJson(json, Receive3003.class);
            if (receive3003.getBatch() == 0) {
                LogUtil.e(TAG, "batch = 0");
                return;
            }

            int batch = SpUtil.getTopicBatch(AppContext.getContext());
            // The topic suffix is the absolute value of the device number's hash modulo batch;
            // e.g. hash -17 with batch 5 gives suffix 2. A batch of 0 throws here.
            MQTTManager.getInstance()
                    .unSubscribeMsg("tra.map.cloud.mqtt.bq.data.common.publisher.topic/" +
                            Math.abs(AppContext.getBaqNum().hashCode() % batch));
            Log.e("PUBLIC_FREQUENCY", "原始batch = " + batch);
            Log.e("PUBLIC_FREQUENCY", "原始topic = " + "tra.map.cloud.mqtt.bq.data.common.publisher.topic/" +
                    Math.abs(AppContext.getBaqNum().hashCode() % batch));

            int batch2 = receive3003.getBatch();

            // The new batch is saved before subscribing, so a failed subscribe still leaves it
            // stored.
            SpUtil.saveTopicBatch(AppContext.getContext(), batch2);

            MQTTManager.getInstance()
                    .subscribeMsg("tra.map.cloud.mqtt.bq.data.common.publisher.topic/" +
                            Math.abs(AppContext.getBaqNum().hashCode() % batch2));
            Log.e("PUBLIC_FREQUENCY", "当前batch = " + batch2);
            Log.e("PUBLIC_FREQUENCY", "当前topic = " + "tra.map.cloud.mqtt.bq.data.common.publisher.topic/" +
                    Math.abs(AppContext.getBaqNum().hashCode() % batch2));
        } catch (Exception e) {
            LogUtil.e(TAG, "error = " + e.getMessage());
        }

    }
}
