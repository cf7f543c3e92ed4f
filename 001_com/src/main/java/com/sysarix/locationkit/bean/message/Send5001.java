package com.sysarix.locationkit.bean.message;

/**
 * 5001 回执：结果码与条数。
 */
public class Send5001 {

    private int code;
    private int size;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

}
