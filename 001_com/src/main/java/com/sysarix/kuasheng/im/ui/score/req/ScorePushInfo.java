/*
 * Holds the fields of a pushed appraisal notice: a group id, sender and receiver numbers, open ids
 * and IM user ids, an appraisal time, an appraisal flag and a ksos string. It is plain state with
 * getters and setters and no logic, and ScoreTipsEvent carries one of these.
 */
package com.sysarix.kuasheng.im.ui.score.req;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

/**
 * 描述:  评价推送过来的信息描述类
 */
public class ScorePushInfo extends BaseModel {
    /**
     * The boxed Long fields may be null, unlike appraiseTime and hasAppraise, which default to
     * zero.
     */
    private Long groupId;
    private String fromNumber;
    private String toNumber;

    /**
     * The two open ids differ in type: fromOpenId is a String while toOpenId is a Long, so they
     * cannot be compared directly.
     */
    private String fromOpenId;
    private Long toOpenId;

    private Long fromImUserId;
    private Long toImUserId;

    private long appraiseTime;
    private int hasAppraise;
    private String ksos;

    public Long getToOpenId() {
        return toOpenId;
    }

    public void setToOpenId(Long toOpenId) {
        this.toOpenId = toOpenId;
    }

    public long getAppraiseTime() {
        return appraiseTime;
    }

    public void setAppraiseTime(long appraiseTime) {
        this.appraiseTime = appraiseTime;
    }

    public int getHasAppraise() {
        return hasAppraise;
    }

    public void setHasAppraise(int hasAppraise) {
        this.hasAppraise = hasAppraise;
    }

    public String getKsos() {
        return ksos;
    }

    public void setKsos(String ksos) {
        this.ksos = ksos;
    }

    public String getFromOpenId() {
        return fromOpenId;
    }

    public void setFromOpenId(String fromOpenId) {
        this.fromOpenId = fromOpenId;
    }

    public String getFromNumber() {
        return fromNumber;
    }

    public void setFromNumber(String fromNumber) {
        this.fromNumber = fromNumber;
    }

    public String getToNumber() {
        return toNumber;
    }

    public void setToNumber(String toNumber) {
        this.toNumber = toNumber;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getFromImUserId() {
        return fromImUserId;
    }

    public void setFromImUserId(Long fromImUserId) {
        this.fromImUserId = fromImUserId;
    }

    public Long getToImUserId() {
        return toImUserId;
    }

    public void setToImUserId(Long toImUserId) {
        this.toImUserId = toImUserId;
    }
}
