/*
 * Holds the server's description of a shake activity. That covers its serial number, the current,
 * next and last time windows as raw strings, and the server clock. It also covers prize and claim
 * flags, ad images with their titles, the online count and the display texts. Every field is a
 * plain value with a matching getter and setter, and no checks are made. Nothing here parses the
 * times or the flag strings, so any meaning given to them comes from the code that reads the bean.
 */
package com.torrelia.im.module.business.shake.bean;

import com.torrelia.im.base.BaseModel;

import java.io.Serializable;

/**
 * 获取摇一摇活动
 */
public class ShakeActivityBean extends BaseModel implements Serializable {

    private int errorCode;  //	异常
    private String activitySn; //	活动流水号
    /**
     * All the times are kept as the server's text, with no format fixed or checked here, so
     * comparing or ordering them needs parsing first.
     */
    private String activityBeginTime;//	活动开始时间
    private String activityEndTime; // 活动结束时间
    private String nextActivityBeginTime; // 下一场活动开始时间
    private String nextActivityEndTime; // 下一场活动结束时间
    private String lastActivityBeginTime; //当前多余时间开始
    private String lastActivityEndTime;    // 当前多余时间结束
    private String serviceDateTime; //当前时间
    /**
     * An int left unset is 0, which falls into the check-the-contacts case.
     */
    private int addressBook;  //通讯录：0判断通讯录 1 不判断通讯录 按照0来处理
    /**
     * If it is never set it stays 0, which matches neither 1 nor 2.
     */
    private int addressBookControl; // 控制中心开关 1是关闭  2开启
    private String openid;  // 用户openid
    /**
     * Defaults to 0, the not-yet-drawn case, until a value is set.
     */
    private int hasPrize;  // 是否开了奖 0 未开 1已开
    /**
     * Kept as text, so a missing count reads as null rather than 0.
     */
    private String prizeCount;// 中奖人数
    /**
     * Nothing here ties imgUrl to adTitle or checks that the two arrays have the same length.
     */
    private String[] imgUrl; // 图片地址
    private String[] adTitle; // 广告描述
    /**
     * Defaults to 0, which the field comment reads as already claimed, so an unset bean looks
     * claimed rather than claimable.
     */
    private int isHas; // 0已领取 1可领取
    private String onlineNumber; // 在线人数
    /**
     * state and isShow carry 0/1 flags as strings, so tests must compare text such as "1", not
     * ints.
     */
    private String state; // 状态0不支持1支持
    private String isShow; // 首页是否显示 0不显示  1显示
    private String description; //提示文字
    private String shareImposed; //次说明异常文字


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

    public String getActivityBeginTime() {
        return activityBeginTime;
    }

    public void setActivityBeginTime(String activityBeginTime) {
        this.activityBeginTime = activityBeginTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getNextActivityBeginTime() {
        return nextActivityBeginTime;
    }

    public void setNextActivityBeginTime(String nextActivityBeginTime) {
        this.nextActivityBeginTime = nextActivityBeginTime;
    }

    public String getNextActivityEndTime() {
        return nextActivityEndTime;
    }

    public void setNextActivityEndTime(String nextActivityEndTime) {
        this.nextActivityEndTime = nextActivityEndTime;
    }

    public String getLastActivityBeginTime() {
        return lastActivityBeginTime;
    }

    public void setLastActivityBeginTime(String lastActivityBeginTime) {
        this.lastActivityBeginTime = lastActivityBeginTime;
    }

    public String getLastActivityEndTime() {
        return lastActivityEndTime;
    }

    public void setLastActivityEndTime(String lastActivityEndTime) {
        this.lastActivityEndTime = lastActivityEndTime;
    }

    public String getServiceDateTime() {
        return serviceDateTime;
    }

    public void setServiceDateTime(String serviceDateTime) {
        this.serviceDateTime = serviceDateTime;
    }

    public int getAddressBook() {
        return addressBook;
    }

    public void setAddressBook(int addressBook) {
        this.addressBook = addressBook;
    }

    public int getAddressBookControl() {
        return addressBookControl;
    }

    public void setAddressBookControl(int addressBookControl) {
        this.addressBookControl = addressBookControl;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getHasPrize() {
        return hasPrize;
    }

    public void setHasPrize(int hasPrize) {
        this.hasPrize = hasPrize;
    }

    public String getPrizeCount() {
        return prizeCount;
    }

    public void setPrizeCount(String prizeCount) {
        this.prizeCount = prizeCount;
    }

    public String[] getImgUrl() {
        return imgUrl;
    }

    /**
     * Keeps the caller's array itself, so later edits to that array show through getImgUrl.
     */
    public void setImgUrl(String[] imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String[] getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String[] adTitle) {
        this.adTitle = adTitle;
    }

    public int getIsHas() {
        return isHas;
    }

    public void setIsHas(int isHas) {
        this.isHas = isHas;
    }

    public String getOnlineNumber() {
        return onlineNumber;
    }

    public void setOnlineNumber(String onlineNumber) {
        this.onlineNumber = onlineNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string of the scalar fields. The two arrays and the isShow,
        // description and shareImposed fields are not part of it.
        return "ShakeActivityBean{" +
                "errorCode=" + errorCode +
                ", activitySn='" + activitySn + '\'' +
                ", activityBeginTime='" + activityBeginTime + '\'' +
                ", activityEndTime='" + activityEndTime + '\'' +
                ", nextActivityBeginTime='" + nextActivityBeginTime + '\'' +
                ", nextActivityEndTime='" + nextActivityEndTime + '\'' +
                ", lastActivityBeginTime='" + lastActivityBeginTime + '\'' +
                ", lastActivityEndTime='" + lastActivityEndTime + '\'' +
                ", serviceDateTime='" + serviceDateTime + '\'' +
                ", addressBook=" + addressBook +
                ", addressBookControl=" + addressBookControl +
                ", openid='" + openid + '\'' +
                ", hasPrize=" + hasPrize +
                ", prizeCount='" + prizeCount + '\'' +
                ", isHas=" + isHas +
                ", onlineNumber='" + onlineNumber + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
