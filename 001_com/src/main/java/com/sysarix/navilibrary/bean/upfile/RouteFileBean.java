package com.sysarix.navilibrary.bean.upfile;

import java.util.List;

/**
 * Answer of the route file upload: code 0 on success, with the stored files.
 */
public class RouteFileBean {
    private int code;
    private String msg;
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }
}
