/*
 * Request body used for both publishing and deleting a comment on a work circle post. It carries
 * the post id, the comment text, a type string and three fields that describe the employee the
 * comment is aimed at. Every field is a String that stays null until set, and the setters store
 * values as given, with no checks.
 */
package com.torrelia.workcircle.data.net.req;

import com.torrelia.workcircle.bean.BaseModel;

/**
 * 发布、删除评论Model
 */
public class PublishCommentReqInfo extends BaseModel {

    /**
     * 工作圈id
     */
    private String communityId;

    /**
     * 评论
     */
    private String comments;

    /**
     * 点赞类型
     */
    private String topicType;

    /**
     * 被点评人工号
     */
    private String toEmployeeNumber;

    /**
     * 被点评人姓名
     */
    private String toEmployeeName;

    /**
     * 被点评人职务
     */
    private String toEmployeeDuty;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    /**
     * The target employee's number, name and duty are set one by one, so any of them can be sent
     * while the others are still null.
     */
    public String getToEmployeeNumber() {
        return toEmployeeNumber;
    }

    public void setToEmployeeNumber(String toEmployeeNumber) {
        this.toEmployeeNumber = toEmployeeNumber;
    }

    public String getToEmployeeName() {
        return toEmployeeName;
    }

    public void setToEmployeeName(String toEmployeeName) {
        this.toEmployeeName = toEmployeeName;
    }

    public String getToEmployeeDuty() {
        return toEmployeeDuty;
    }

    public void setToEmployeeDuty(String toEmployeeDuty) {
        this.toEmployeeDuty = toEmployeeDuty;
    }
}
