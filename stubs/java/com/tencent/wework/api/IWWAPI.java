// Stands in for the WeCom (WeWork) open SDK's IWWAPI (not served): the app's handle on the WeCom app.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.OpenData;

import java.util.List;

public interface IWWAPI {

    boolean registerApp(String schema);

    boolean isWWAppInstalled();

    /** Hands the message to the WeCom app; its answer comes back to the handler. */
    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);

    /** The session key of the signed-in WeCom user, which the contact picker and open data are asked with. */
    void setSessionKey(String sessionKey);

    /** Tells [callback] when the WeCom app hands out a new session key. */
    void setSessionKeyUpdateCallack(SessionKeyUpdateCallback callback);

    /** Readies the open-data channel to the WeCom app; [callback] hears 0 or an error. */
    void initOpenData(InitOpenDataCallback callback);

    /** Asks the WeCom app for the names of [data]; [callback] hears the contacts answered, or an error. */
    void openData(List<OpenData> data, OpenDataCallback callback);

    interface SessionKeyUpdateCallback {
        void onUpdate(String sessionKey);
    }

    interface InitOpenDataCallback {
        void onResult(int errCode, String errMsg);
    }

    interface OpenDataCallback {
        void onResult(int errCode, String errMsg, List<OpenData> resp);
    }
}
