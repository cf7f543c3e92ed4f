package com.sysarix.kuasheng.biz.h5.core;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The answer to one page call, sent back through JsApi.callJS to window.ks.rpcCallback: the call's
 * ID (as the page sent it), a code (0 success), a message and the data.
 */
public class JsResult<T> implements Serializable {
    private String id;
    private int code;
    private String msg;
    private T data;

    /** A result that answers the given call (carries its ID). */
    public static JsResult create(JSMessage jsMessage) {
        JsResult result = new JsResult();
        if (jsMessage != null) {
            result.id = jsMessage.id;
        }
        return result;
    }

    @JSONField(name = "ID")
    public String getId() {
        return id;
    }

    @JSONField(name = "ID")
    public void setId(String id) {
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
