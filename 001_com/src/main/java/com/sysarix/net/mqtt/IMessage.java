/*
 * Handler invoked with a parsed FrequencyBean and the message's retained flag.
 */
package com.sysarix.net.mqtt;

import com.sysarix.locationkit.bean.FrequencyBean;

public interface IMessage {
    void onReceiveMessage(FrequencyBean msg, boolean isRetained);
}
