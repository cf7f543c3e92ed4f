package com.dalsabex.opensdk.base_http;

/**
 * The video platform's reply: code "0" means success, msg the reason otherwise, data the payload.
 */
public class BaseResObj<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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
