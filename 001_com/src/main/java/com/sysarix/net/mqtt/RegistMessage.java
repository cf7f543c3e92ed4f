/*
 * Keeps a map from IMessage handler class to an integer code. For messages on the shared publisher
 * topic, it parses the payload as FrequencyBean and hands it to a new instance of each class whose
 * code matches. Handlers are created for each message, so they hold no state between messages.
 */
package com.sysarix.net.mqtt;

import com.sysarix.locationkit.bean.FrequencyBean;
import com.sysarix.utils.JsonUtil;
import com.sysarix.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class RegistMessage implements IDispatchMessage {
    /**
     * One code per class: registering a class again replaces its code, while several classes may
     * share a code.
     */
    private Map<Class<? extends IMessage>, Integer> receiveClassMap;

    public RegistMessage() {
        super();
        receiveClassMap = new HashMap<>();
    }

    @Override
    public void init() {

    }

    @Override
    public void regist(Class<? extends IMessage> m, int code) {
        receiveClassMap.put(m, code);
    }

    @Override
    public void unRegist(Class<? extends IMessage> m) {
        if (receiveClassMap.containsKey(m)) {
            receiveClassMap.remove(m);
        }
    }

    @Override
    public void dispatchMessage(String topicName, String singleMsg, boolean isRetained) {
        // Other topics are ignored without logging.
        if ("tra.map.cloud.mqtt.bq.data.common.publisher.topic".equals(topicName)) {
            LogUtil.e(getClass().getName(), "topicName:" + topicName + ", payload:" + singleMsg+",isRetained:"+isRetained);
            FrequencyBean frequencyBean = JsonUtil.toBean(singleMsg, FrequencyBean.class);
            // -1 marks a payload that parsed to null; a handler registered with -1 would receive a
            // null bean.
            int code = -1;
            if (frequencyBean != null) {
                code = frequencyBean.getCode();
            }
            for (Map.Entry<Class<? extends IMessage>, Integer> entry : receiveClassMap.entrySet()) {
                int registCode = entry.getValue();
                Class<?> pushClass = entry.getKey();
                if (code == registCode) {
                    try {
                        // Needs an accessible no-arg constructor; IllegalAccess and Instantiation
                        // failures are logged and the loop moves on, but exceptions thrown by
                        // onReceiveMessage are not caught.
                        IMessage msg = (IMessage) pushClass.newInstance();
                        msg.onReceiveMessage(frequencyBean, isRetained);
                    } catch (IllegalAccessException e) {
                        LogUtil.e(getClass().getName(), e.getMessage());
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        LogUtil.e(getClass().getName(), e.getMessage());
                        e.printStackTrace();
                    }

                }
            }
        }
    }
}
