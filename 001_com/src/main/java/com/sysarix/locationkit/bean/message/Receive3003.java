package com.sysarix.locationkit.bean.message;

/**
 * 3003 下发内容：订阅分片数。
 */
public class Receive3003 {

    private int batch;

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

}
