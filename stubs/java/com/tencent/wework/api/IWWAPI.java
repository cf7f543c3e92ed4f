// Stands in for the WeCom (WeWork) open SDK's IWWAPI (not served): the app's handle on the WeCom app.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {

    boolean registerApp(String schema);

    boolean isWWAppInstalled();

    /** Hands the message to the WeCom app; its answer comes back to the handler. */
    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
