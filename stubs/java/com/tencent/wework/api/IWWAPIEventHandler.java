// Stands in for the WeCom (WeWork) open SDK's IWWAPIEventHandler (not served).
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void handleResp(BaseMessage resp);
}
