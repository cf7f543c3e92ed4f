/*
 * Bundles one task's route report. It holds the NaviBean request, the AMapNaviPath and
 * NaviCongestionInfo objects from the AMap SDK, a route file address, and the driver's phone, job
 * number and GPS data, plus terminal and business types. Every setter stores the reference or
 * value it receives, with no checks or conversion. The format of location and the unit of
 * locationTime are set by the code that fills this bean.
 */
package com.sysarix.navilibrary.bean;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviCongestionInfo;

public class OsnAndroidRouteBean {
    private String taskNumber;//任务单号
    /**
     * The same request type used for route planning, so its strategy, points and vehicle data
     * travel with the SDK result.
     */
    private NaviBean tmsNaviBean;//路线规划信息
    private AMapNaviPath androidSdkNaviRouteBean;//安卓端路线信息
    private NaviCongestionInfo androidNaviCongestionBean;//安卓端路况信息
    private String androidRouteFileUrl;//路线文件地址

    private String mobile;//司机电话
    private String jobNum;//司机工号
    private String locationType;//司机GPS类型
    private long locationTime;//司机定位时间
    private String location;//司机GPS经纬度
    private String terminalType;//终端类型
    private String bizType;//业务类型

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public NaviBean getTmsNaviBean() {
        return tmsNaviBean;
    }

    public void setTmsNaviBean(NaviBean tmsNaviBean) {
        this.tmsNaviBean = tmsNaviBean;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public long getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(long locationTime) {
        this.locationTime = locationTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returns the SDK path object stored by the setter. Changes made through it show up wherever
     * that object is shared.
     */
    public AMapNaviPath getAndroidSdkNaviRouteBean() {
        return androidSdkNaviRouteBean;
    }

    public void setAndroidSdkNaviRouteBean(AMapNaviPath androidSdkNaviRouteBean) {
        this.androidSdkNaviRouteBean = androidSdkNaviRouteBean;
    }

    public NaviCongestionInfo getAndroidNaviCongestionBean() {
        return androidNaviCongestionBean;
    }

    public void setAndroidNaviCongestionBean(NaviCongestionInfo androidNaviCongestionBean) {
        this.androidNaviCongestionBean = androidNaviCongestionBean;
    }

    public String getAndroidRouteFileUrl() {
        return androidRouteFileUrl;
    }

    public void setAndroidRouteFileUrl(String androidRouteFileUrl) {
        this.androidRouteFileUrl = androidRouteFileUrl;
    }
}
