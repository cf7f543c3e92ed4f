/*
 * Data holder for the parameters of sharing one meeting: times, type, status, ids and codes, the
 * reserving person's details, and an untyped param object. It extends BaseModel and has no logic
 * beyond accessors and toString. Values go in either through the full constructor or through the
 * no-arg constructor plus setters.
 */
package com.sysarix.kuasheng.im.model;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

/**
 * 会议分享参数
 */
public class ShareMeetingParamBean extends BaseModel {

    //startTime : 会议开始时间
    private long startTime;
    //endTime : 会议结束时间
    private long endTime;
    //meetingType : 会议模式
    private int meetingType;

    //主题
    private String topicName;
    //预定人名称
    private String reserveName;

    /**
     * An int, while meetingCode and roomCode are strings; each is stored separately and nothing
     * links them.
     */
    private int meetingId;

    //判断是否为会议预定用户
    private boolean isReservation;
    //预定人唯一标识
    private String reserveNumber;

    //入会地址
    private String meetingRoute;
    //会议状态
    private int meetingStatus;

    //会议室编号
    private String roomCode;
    //预定人部门名称
    private String reserveDuty;

    private String menuCode;

    /**
     * Untyped Object: callers must cast it back themselves, and toString prints it through its own
     * toString.
     */
    private Object param;

    /**
     * Declared last among the fields, but passed before param in the constructor.
     */
    private String meetingCode;

    /**
     * Leaves numbers at 0, isReservation false and every reference null.
     */
    public ShareMeetingParamBean() {
    }

    /**
     * Argument order differs from field order: meetingId comes first and meetingCode comes before
     * param. Several String parameters sit next to each other, so swapping two still compiles;
     * reserveName and reserveNumber, or roomCode and reserveDuty, must be passed in exactly this
     * order.
     */
    public ShareMeetingParamBean(int meetingId, long startTime, long endTime, int meetingType,
                                 String topicName, String reserveName, boolean isReservation, String reserveNumber,
                                 String meetingRoute, int meetingStatus, String roomCode, String reserveDuty,
                                 String menuCode, String meetingCode, Object param) {
        this.meetingId = meetingId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.meetingType = meetingType;
        this.topicName = topicName;
        this.reserveName = reserveName;
        this.isReservation = isReservation;
        this.reserveNumber = reserveNumber;
        this.meetingRoute = meetingRoute;
        this.meetingStatus = meetingStatus;
        this.roomCode = roomCode;
        this.reserveDuty = reserveDuty;
        this.menuCode = menuCode;
        this.param = param;
        this.meetingCode = meetingCode;
    }

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Nothing checks that endTime is not before startTime.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getReserveName() {
        return reserveName;
    }

    public void setReserveName(String reserveName) {
        this.reserveName = reserveName;
    }

    /**
     * isIsReservation/setIsReservation and isReservation/setReservation read and write the same
     * field, so either pair sees the same value.
     */
    public boolean isIsReservation() {
        return isReservation;
    }

    public void setIsReservation(boolean isReservation) {
        this.isReservation = isReservation;
    }

    public String getReserveNumber() {
        return reserveNumber;
    }

    public void setReserveNumber(String reserveNumber) {
        this.reserveNumber = reserveNumber;
    }

    public String getMeetingRoute() {
        return meetingRoute;
    }

    public void setMeetingRoute(String meetingRoute) {
        this.meetingRoute = meetingRoute;
    }

    public int getMeetingStatus() {
        return meetingStatus;
    }

    public void setMeetingStatus(int meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getReserveDuty() {
        return reserveDuty;
    }

    public void setReserveDuty(String reserveDuty) {
        this.reserveDuty = reserveDuty;
    }

    public boolean isReservation() {
        return isReservation;
    }

    public void setReservation(boolean reservation) {
        isReservation = reservation;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMeetingCode() {
        return meetingCode;
    }

    public void setMeetingCode(String meetingCode) {
        this.meetingCode = meetingCode;
    }

    /**
     * Returns the stored reference itself, with no copy or cast.
     */
    public Object getParam() {
        return param;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    @Override
    public String toString() {
        // Lists fields in constructor argument order; most strings and param are wrapped in single
        // quotes, and null references print as null.
        return "ShareMeetingParamBean{" +
                "meetingId=" + meetingId +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", meetingType=" + meetingType +
                ", topicName='" + topicName + '\'' +
                ", reserveName='" + reserveName + '\'' +
                ", isReservation=" + isReservation +
                ", reserveNumber='" + reserveNumber + '\'' +
                ", meetingRoute=" + meetingRoute +
                ", meetingStatus=" + meetingStatus +
                ", roomCode='" + roomCode + '\'' +
                ", reserveDuty='" + reserveDuty + '\'' +
                ", menuCode='" + menuCode + '\'' +
                ", param='" + param + '\'' +
                ", meetingCode='" + meetingCode + '\'' +
                '}';
    }
}
