package com.sysarix.business.statistics.bean;

/**
 * 统计事件：事件 id、设备号、工号、附带数据、渠道。
 */
public class StatisticsBean<T> {

    private String id;
    private String umid;
    private String puid;
    private T cusp;
    private String app_channel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUmid() {
        return umid;
    }

    public void setUmid(String umid) {
        this.umid = umid;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public T getCusp() {
        return cusp;
    }

    public void setCusp(T cusp) {
        this.cusp = cusp;
    }

    public String getApp_channel() {
        return app_channel;
    }

    public void setApp_channel(String app_channel) {
        this.app_channel = app_channel;
    }

}
