package com.sysarix.navilibrary.bean;

import java.util.List;

/**
 * Answer of the range finding (batch route) request: code 0 on success, with one result per section.
 */
public class ResultData {
    private int code;
    private String msg;
    private List<ResultRangeFinding> data;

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

    public List<ResultRangeFinding> getData() {
        return data;
    }

    public void setData(List<ResultRangeFinding> data) {
        this.data = data;
    }
}
