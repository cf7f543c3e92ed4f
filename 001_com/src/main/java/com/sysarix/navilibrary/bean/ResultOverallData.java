package com.sysarix.navilibrary.bean;

import java.util.List;

/**
 * Answer of the overall (best route) request: code 0 on success, with the routes found.
 */
public class ResultOverallData {
    private int code;
    private String msg;
    private List<ResultDataItem> data;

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

    public List<ResultDataItem> getData() {
        return data;
    }

    public void setData(List<ResultDataItem> data) {
        this.data = data;
    }
}
