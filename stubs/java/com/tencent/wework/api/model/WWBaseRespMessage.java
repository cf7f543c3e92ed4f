// Stands in for the WeCom (WeWork) open SDK's WWBaseRespMessage (not served): an answer of the WeCom app.
package com.tencent.wework.api.model;

public class WWBaseRespMessage extends BaseMessage {
    public int errCode;
    public String errMsg;
}
