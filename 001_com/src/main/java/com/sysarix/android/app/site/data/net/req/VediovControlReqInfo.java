/*
 * Mutable request holder for a playback control command: channel, position time, GPS number,
 * command and fast-forward or rewind step, all with plain accessors.
 */
package com.sysarix.android.app.site.data.net.req;

public class VediovControlReqInfo {
    /**
     * 通道号
     */
    private int channelNo;
    /**
     * 时间点
     */
    private String positionTime;
    /**
     * 车辆GPS号
     */
    private String gpsno;
    /**
     * 播放控制指令
     */
    private String control;
    /**
     * 快进、快退的间隔
     */
    private String quickType;

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public String getPositionTime() {
        return positionTime;
    }

    public void setPositionTime(String positionTime) {
        this.positionTime = positionTime;
    }

    public String getGpsno() {
        return gpsno;
    }

    public void setGpsno(String gpsno) {
        this.gpsno = gpsno;
    }

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public String getQuickType() {
        return quickType;
    }

    public void setQuickType(String quickType) {
        this.quickType = quickType;
    }
}
