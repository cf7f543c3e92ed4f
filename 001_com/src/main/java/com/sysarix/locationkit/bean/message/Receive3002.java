package com.sysarix.locationkit.bean.message;

/**
 * 3002 下发内容：定位间隔。
 */
public class Receive3002 {

    private int intervalTime;

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

}
