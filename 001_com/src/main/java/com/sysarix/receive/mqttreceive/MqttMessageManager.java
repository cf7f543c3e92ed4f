package com.sysarix.receive.mqttreceive;

import android.util.Log;

import com.sysarix.kyemapjobkit.bus.RxBus;
import com.sysarix.locationkit.bean.FrequencyBean;
import com.sysarix.net.mqtt.IMessage;
import com.sysarix.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Dispatches FrequencyBean events from RxBus to the IMessage handler registered for each message
 * code.
 */
public class MqttMessageManager {

    private static volatile MqttMessageManager instance = null;
    private volatile Disposable disposable;
    private volatile Map<Integer, IMessage> map;
    private volatile boolean isInit = false;

    private MqttMessageManager() {
    }

    public static MqttMessageManager getInstance() {
        if (instance == null) {
            synchronized (MqttMessageManager.class) {
                if (instance == null) {
                    instance = new MqttMessageManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init() {
        // isInit makes repeated init calls a no-op until destroy resets it.
        if (isInit) {
            return;
        }
        isInit = true;
        initDefaultIMessage();

        RxBus.getInstance()
                .toObservable(FrequencyBean.class)
                .subscribe(new Observer<FrequencyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so destroy can end the subscription.
                        disposable = d;
                    }

                    @Override
                    public void onNext(FrequencyBean s) {

                        try {
                            int code = s.getCode();

                            // Codes with no handler are ignored; a handler stored as null is
                            // ignored too.
                            if (!map.containsKey(code)) {
                                return;
                            }

                            IMessage iMessage = map.get(code);
                            if (iMessage == null) {
                                return;
                            }
                            // Every dispatch from here passes isPublic as false.
                            iMessage.onReceiveMessage(s, false);
                        } catch (Exception e) {
                            Log.e("MqttMessageManager", e.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MqttMessageManager", "onError = " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Fills the code-to-handler table with the default handlers; register and unRegister can
     * change it later.
     */
    private void initDefaultIMessage() {
        map = new HashMap<>();
        map.put(1001, new Msg1001());//离线数据重传
        map.put(2001, new Msg2001());
        map.put(3001, new Msg3001());//定位频率
        map.put(3002, new Msg3002());//定位频率指令
        map.put(3003, new Msg3003());//公共下发指令
        map.put(4001, new Msg4001());//日志上传
        map.put(5001, new Msg5001());
        map.put(6001, new Msg6001());//补传历史轨迹
        map.put(7001, new Msg7001());
        map.put(8001, new Msg8001());


    }

    /**
     * Does nothing before init or after destroy, while the map is null. The map is a plain
     * HashMap, so changes here are not synchronized with dispatch.
     */
    public void register(int code, IMessage iMessage) {
        if (map != null) {
            map.put(code, iMessage);
        }
    }

    public void unRegister(int code) {
        if (map != null) {
            map.remove(code);
        }
    }

    public synchronized void destroy() {
        LogUtil.i(getClass().getName(), "destroy()");
        if (disposable != null) {
            disposable.dispose();
        }
        if (map != null) {
            map.clear();
        }
        // Setting the map to null makes later register and unRegister calls no-ops until the next
        // init.
        map = null;
        isInit = false;
        instance = null;
    }
}
