/*
 * Holds one published entry as data: its text and media fields, author details, publish time and
 * scope, and lists of ThumsBean and CommentsBean entries. Name fields on the entry and on
 * ThumsBean go through StringUtils.filterZhiKongStr both when stored and when read, while
 * CommentsBean stores raw values and filters only in its getters. Helper getters join a person's
 * name and duty with a hyphen. Equality and hashing use communityId alone, so a refreshed copy of
 * the same entry matches the old one in sets and list lookups.
 */
package com.torrelia.workcircle.bean;

import com.sysarix.kuasheng.common.kit.util.StringUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Serializable through BaseModel; every field type, including both nested bean lists, must stay
 * serializable for instances to be written out.
 */
public class WorkingCircleDynamics extends BaseModel {

    /**
     * id
     */
    private String communityId;

    private String content;
    /**
     * Defaults to false; read through isExpand and changed only through setExpand.
     */
    private boolean isExpand;
    private String picContent;
    private String videoContent;
    private String nickName;
    private String employeeNumber;
    private String employeeName;
    private String employeeDuty;
    private String contentStatus;

    /**
     * Primitive, so it reads 0 when never set.
     */
    private long publishTime;
    /**
     * The getter returns the stored list itself, so changes made by callers show up on this
     * object; it is null until set.
     */
    private List<ThumsBean> thums;
    private List<CommentsBean> comments;
    private String openId;
    private String blacklist;
    private int publishScope;
    /**
     * 0 when never set.
     */
    private long imUserId;

    /**
     * Joins the filtered name and duty, giving "Name-Duty"; the hyphen is added even when the duty
     * is empty, and the joined result is not filtered again.
     */
    public String getName(){
        return getEmployeeName() + "-" + getEmployeeDuty();
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getPicContent() {
        return picContent;
    }

    public void setPicContent(String picContent) {
        this.picContent = picContent;
    }

    public String getVideoContent() {
        return videoContent;
    }

    public void setVideoContent(String videoContent) {
        this.videoContent = videoContent;
    }

    public String getNickName() {
        return StringUtils.filterZhiKongStr(nickName);
    }

    public void setNickName(String nickName) {
        // Filtered when stored and again when read, so setter values pass through the filter
        // twice.
        this.nickName = StringUtils.filterZhiKongStr(nickName);
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getEmployeeName() {
        return StringUtils.filterZhiKongStr(employeeName);
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = StringUtils.filterZhiKongStr(employeeName);
    }

    public String getEmployeeDuty() {
        return StringUtils.filterZhiKongStr(employeeDuty);
    }

    public void setEmployeeDuty(String employeeDuty) {
        this.employeeDuty = StringUtils.filterZhiKongStr(employeeDuty);
    }

    public String getContentStatus() {
        return contentStatus;
    }

    public void setContentStatus(String contentStatus) {
        this.contentStatus = contentStatus;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public List<ThumsBean> getThums() {
        return thums;
    }

    public void setThums(List<ThumsBean> thums) {
        this.thums = thums;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(String blacklist) {
        this.blacklist = blacklist;
    }

    public int getPublishScope() {
        return publishScope;
    }

    public void setPublishScope(int publishScope) {
        this.publishScope = publishScope;
    }

    public long getImUserId() {
        return imUserId;
    }

    public void setImUserId(long imUserId) {
        this.imUserId = imUserId;
    }

    /**
     * Serializable on its own because it does not extend BaseModel, which the thums list needs to
     * serialize with the outer object.
     */
    public static class ThumsBean implements Serializable {

        private String employeeNumber;
        private String employeeName;
        private String employeeDuty;
        private String openId;
        private String nickName;

        /**
         * Each part is filtered by its getter, then the joined "Name-Duty" string is filtered once
         * more.
         */
        public String getName(){
            return StringUtils.filterZhiKongStr(getEmployeeName() + "-" + getEmployeeDuty());
        }

        public String getEmployeeNumber() {
            return employeeNumber;
        }

        public void setEmployeeNumber(String employeeNumber) {
            this.employeeNumber = employeeNumber;
        }

        public String getEmployeeName() {
            return StringUtils.filterZhiKongStr(employeeName);
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = StringUtils.filterZhiKongStr(employeeName);
        }

        public String getEmployeeDuty() {
            return StringUtils.filterZhiKongStr(employeeDuty);
        }

        public void setEmployeeDuty(String employeeDuty) {
            this.employeeDuty = StringUtils.filterZhiKongStr(employeeDuty);
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getNickName() {
            return StringUtils.filterZhiKongStr(nickName);
        }

        public void setNickName(String nickName) {
            this.nickName = StringUtils.filterZhiKongStr(nickName);
        }
    }

    /**
     * Serializable for the same reason as ThumsBean; unlike it, the setters here store values
     * unchanged and filtering happens only in the getters.
     */
    public static class CommentsBean implements Serializable {

        private String commentId;
        private String fromEmployee;
        private String fromDuty;
        private String toEmployee;
        private String toDuty;
        private String content;
        private String fromEmployeeNumber;
        private String toEmployeeNumber;
        /**
         * Boxed, so getCommentTime returns null when never set, and unboxing that into a long
         * throws NullPointerException.
         */
        private Long commentTime;
        private String fromOpenId;
        private String toOpenId;
        private String fromNickName;
        private String toNickName;
        /**
         * Kept as an int rather than a boolean; values are passed through as given.
         */
        private int isRecommend;
        /**
         * Both IM user ids are primitives and read 0 when unset.
         */
        private long fromImUserId;
        private long toImUserId;
        /**
         * Sender's name and duty joined as "Name-Duty", then filtered as a whole after each part
         * was filtered.
         */
        public String getCommentName(){
            return StringUtils.filterZhiKongStr(getFromEmployee() + "-" + getFromDuty());
        }

        /**
         * Same joining and filtering for the receiving side.
         */
        public String getBeCommentName(){
            return StringUtils.filterZhiKongStr(getToEmployee() + "-" + getToDuty());
        }


        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getFromEmployee() {
            return StringUtils.filterZhiKongStr(fromEmployee);
        }

        public void setFromEmployee(String fromEmployee) {
            // Stored raw; getFromEmployee applies the filter on every read.
            this.fromEmployee = fromEmployee;
        }

        public String getFromDuty() {
            return StringUtils.filterZhiKongStr(fromDuty);
        }

        public void setFromDuty(String fromDuty) {
            this.fromDuty = fromDuty;
        }

        public String getToEmployee() {
            return StringUtils.filterZhiKongStr(toEmployee);
        }

        public void setToEmployee(String toEmployee) {
            this.toEmployee = toEmployee;
        }

        public String getToDuty() {
            return StringUtils.filterZhiKongStr(toDuty);
        }

        public void setToDuty(String toDuty) {
            this.toDuty = toDuty;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFromEmployeeNumber() {
            return fromEmployeeNumber;
        }

        public void setFromEmployeeNumber(String fromEmployeeNumber) {
            this.fromEmployeeNumber = fromEmployeeNumber;
        }

        public String getToEmployeeNumber() {
            return toEmployeeNumber;
        }

        public void setToEmployeeNumber(String toEmployeeNumber) {
            this.toEmployeeNumber = toEmployeeNumber;
        }

        public Long getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(Long commentTime) {
            this.commentTime = commentTime;
        }

        public String getFromOpenId() {
            return fromOpenId;
        }

        public void setFromOpenId(String fromOpenId) {
            this.fromOpenId = fromOpenId;
        }

        public String getToOpenId() {
            return toOpenId;
        }

        public void setToOpenId(String toOpenId) {
            this.toOpenId = toOpenId;
        }

        public String getFromNickName() {
            return StringUtils.filterZhiKongStr(fromNickName);
        }

        public void setFromNickName(String fromNickName) {
            this.fromNickName = fromNickName;
        }

        public String getToNickName() {
            return StringUtils.filterZhiKongStr(toNickName);
        }

        public void setToNickName(String toNickName) {
            this.toNickName = toNickName;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public long getFromImUserId() {
            return fromImUserId;
        }

        public void setFromImUserId(long fromImUserId) {
            this.fromImUserId = fromImUserId;
        }

        public long getToImUserId() {
            return toImUserId;
        }

        public void setToImUserId(long toImUserId) {
            this.toImUserId = toImUserId;
        }
    }

    /**
     * Only communityId decides equality; content, comments and other fields are ignored, so two
     * copies of one entry with different comment lists are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WorkingCircleDynamics that = (WorkingCircleDynamics) o;
        // Calls equals on this instance's communityId, so the receiving object needs a non-null id
        // here.
        return communityId.equals(that.communityId);
    }

    /**
     * Hashes the same single field that equals compares, so objects that are equal always share a
     * hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(communityId);
    }

}
