// Stands in for the WeCom (WeWork) open SDK's WWSimpleRespMessage (not served).
package com.tencent.wework.api.model;

public class WWSimpleRespMessage extends WWBaseRespMessage {
}
