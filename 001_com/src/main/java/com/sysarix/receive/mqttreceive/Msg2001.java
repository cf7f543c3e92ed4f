package com.sysarix.receive.mqttreceive;

import com.sysarix.locationkit.bean.FrequencyBean;
import com.sysarix.net.mqtt.IMessage;
import com.sysarix.sdkcontext.AppContext;

/**
 * Only checks that the message is for this device; it takes no action after that.
 */
public class Msg2001 implements IMessage {
    @Override
    public void onReceiveMessage(FrequencyBean frequencyBean, boolean isPublic) {
        String baNum = frequencyBean.getBaqNum();

        if (baNum == null) {
            return;
        }

        if (!baNum.equals(AppContext.getBaqNum())) {
            return;
        }


    }
}
