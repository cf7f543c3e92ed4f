/*
 * Carries the result of one shake. That includes the error code, activity serial, support state,
 * the amount won as text, and whether the user may still take part. It also includes the sponsor,
 * the server time and the display texts. money starts as "0" and sponsor as an empty string, so
 * both read non-null until a setter passes null, while the other strings start out null. The
 * server time has two accessor pairs that share one field.
 */
package com.torrelia.im.module.business.shake.bean;

import com.torrelia.im.base.BaseModel;

import java.io.Serializable;

public class ShakeResponse extends BaseModel implements Serializable {

    private int errorCode;   //异常
    private String activitySn; //	摇一摇活动的sn
    private String state;            //状态0不支持1支持
    private String money = "0"; // 金额 没有就直接0表示
    /**
     * A boolean defaults to false, so a response that never sets it reports no eligibility left.
     */
    private boolean isHasTime;      // 是否还有活动资格 boolean
    private String sponsor = "";    //活动发起者，微信只有这个
    private String serviceDateTime;    //当前时间
    private String isShow;
    private String description;
    private String shareImposed;

    public String getServiceDateTime() {
        return serviceDateTime;
    }

    public void setServiceDateTime(String serviceDateTime) {
        this.serviceDateTime = serviceDateTime;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShareImposed() {
        return shareImposed;
    }

    public void setShareImposed(String shareImposed) {
        this.shareImposed = shareImposed;
    }

    /**
     * This is a second getter/setter name for serviceDateTime, and a value written through either
     * pair is read by both. For example, setService_dateTime("x") followed by getServiceDateTime()
     * returns "x".
     */
    public String getService_dateTime() {
        return serviceDateTime;
    }

    public void setService_dateTime(String serviceDateTime) {
        this.serviceDateTime = serviceDateTime;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getActivitySn() {
        return activitySn;
    }

    public void setActivitySn(String activitySn) {
        this.activitySn = activitySn;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Named getIsHasTime rather than isHasTime, and this pair is the only access to the flag.
     */
    public boolean getIsHasTime() {
        return isHasTime;
    }

    public void setIsHasTime(boolean hasTime) {
        isHasTime = hasTime;
    }

    @Override
    public String toString() {
        // Lists every field, with money and sponsor showing their defaults when they were never
        // set.
        return "ShakeResponse{" +
                "errorCode=" + errorCode +
                ", activitySn='" + activitySn + '\'' +
                ", state='" + state + '\'' +
                ", money='" + money + '\'' +
                ", isHasTime=" + isHasTime +
                ", sponsor='" + sponsor + '\'' +
                ", serviceDateTime='" + serviceDateTime + '\'' +
                ", isShow='" + isShow + '\'' +
                ", description='" + description + '\'' +
                ", shareImposed='" + shareImposed + '\'' +
                '}';
    }
}
