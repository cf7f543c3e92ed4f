package com.sysarix.navilibrary.bean;

import java.util.List;

/**
 * Answer of the dictionary list request: code 0 on success, with its entries.
 */
public class DictionaryResult {
    private int code;
    private String msg;
    private List<DictionaryData> data;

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

    public List<DictionaryData> getData() {
        return data;
    }

    public void setData(List<DictionaryData> data) {
        this.data = data;
    }
}
