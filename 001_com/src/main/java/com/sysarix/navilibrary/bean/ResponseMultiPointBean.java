package com.sysarix.navilibrary.bean;

import java.util.List;

/**
 * Answer of the multi-point route request: code 0 on success, with its route results.
 */
public class ResponseMultiPointBean {
    private int code;
    private String msg;
    private List<ResponseMultiPointData> data;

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

    public List<ResponseMultiPointData> getData() {
        return data;
    }

    public void setData(List<ResponseMultiPointData> data) {
        this.data = data;
    }
}
