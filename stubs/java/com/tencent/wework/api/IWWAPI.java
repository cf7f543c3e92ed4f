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

    /** The session key of the signed-in WeCom user, which open-data requests go with. */
    void setSessionKey(String sessionKey);

    /** Told each time the WeCom app hands out a new session key. */
    void setSessionKeyUpdateCallack(SessionKeyUpdateCallback callback);

    /** Prepares open-data requests; the answer is 0 when they can be made. */
    void initOpenData(OpenDataInitCallback callback);

    /** Asks the WeCom app for the names of [data]; the answer lists them. */
    void openData(List<OpenData> data, OpenDataCallback callback);

    interface SessionKeyUpdateCallback {
        void onUpdate(String sessionKey);
    }

    interface OpenDataInitCallback {
        void onResult(int errCode, String errMsg);
    }

    interface OpenDataCallback {
        void onResult(int errCode, String errMsg, List<OpenData> data);
    }
}
