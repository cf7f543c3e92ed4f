/*
 * Serializable account-wide settings: message receiving option, group mute, a do-not-disturb
 * switch with a start and end time and two related flags, phone mute, and push rules for special
 * and common users. Several fields share names with OnUserListener callbacks (onGlobalRecvMessage,
 * onGlobalGroupMute, onGlobalNotDisturbSet, onSpecialUserPushMsg, onCommonUserPushMsg), which pass
 * the same kind of int status one at a time. All values are stored unchecked.
 */
package com.sysarix.kimlib.sdk.models;

import java.io.Serializable;

public class UserGlobalConfig implements Serializable {

    /**
     * These are int option codes with no named values in this class, and 0 is what every field
     * reads when unset.
     */
    private int globalRecvMsgOpt;
    private int globalGroupMute;
    private int notDisturb;
    /**
     * The time unit and reference point are not defined here, and nothing checks that the start
     * precedes the end.
     */
    private long notDisturbStartTime;
    private long notDisturbEndTime;
    /**
     * notDisturbSpecialFocus and notDisturbUrge sit beside the do-not-disturb window;
     * onGlobalNotDisturbSet passes isSet and isOpen instead of these two.
     */
    private int notDisturbSpecialFocus;
    private int notDisturbUrge;
    private int mutePhone;
    private int specialUserPushMsg;
    private int commonUserPushMsg;

    public int getGlobalRecvMsgOpt() {
        return globalRecvMsgOpt;
    }

    public void setGlobalRecvMsgOpt(int globalRecvMsgOpt) {
        this.globalRecvMsgOpt = globalRecvMsgOpt;
    }

    public int getGlobalGroupMute() {
        return globalGroupMute;
    }

    public void setGlobalGroupMute(int globalGroupMute) {
        this.globalGroupMute = globalGroupMute;
    }

    public int getNotDisturb() {
        return notDisturb;
    }

    public void setNotDisturb(int notDisturb) {
        this.notDisturb = notDisturb;
    }

    public long getNotDisturbStartTime() {
        return notDisturbStartTime;
    }

    public void setNotDisturbStartTime(long notDisturbStartTime) {
        this.notDisturbStartTime = notDisturbStartTime;
    }

    public long getNotDisturbEndTime() {
        return notDisturbEndTime;
    }

    public void setNotDisturbEndTime(long notDisturbEndTime) {
        this.notDisturbEndTime = notDisturbEndTime;
    }

    public int getNotDisturbSpecialFocus() {
        return notDisturbSpecialFocus;
    }

    public void setNotDisturbSpecialFocus(int notDisturbSpecialFocus) {
        this.notDisturbSpecialFocus = notDisturbSpecialFocus;
    }

    public int getNotDisturbUrge() {
        return notDisturbUrge;
    }

    public void setNotDisturbUrge(int notDisturbUrge) {
        this.notDisturbUrge = notDisturbUrge;
    }

    public int getMutePhone() {
        return mutePhone;
    }

    public void setMutePhone(int mutePhone) {
        this.mutePhone = mutePhone;
    }

    public int getSpecialUserPushMsg() {
        return specialUserPushMsg;
    }

    public void setSpecialUserPushMsg(int specialUserPushMsg) {
        this.specialUserPushMsg = specialUserPushMsg;
    }

    public int getCommonUserPushMsg() {
        return commonUserPushMsg;
    }

    public void setCommonUserPushMsg(int commonUserPushMsg) {
        this.commonUserPushMsg = commonUserPushMsg;
    }
}
