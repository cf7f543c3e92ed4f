/*
 * Holds a group id, an appraisal flag and an appraisal time, and defines equality by group id
 * alone.
 */
package com.sysarix.kuasheng.im.ui.score.ui.team_evaluation;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

import java.util.Objects;

/**
 * @功能描述 团队评价标识模型
 */
public class TeamEvaluationModel extends BaseModel {
    Long groupId;
    int hasAppraise;
    long appraiseTime;

    public TeamEvaluationModel() {
    }

    public TeamEvaluationModel(Long groupId, int hasAppraise, long appraiseTime) {
        this.groupId = groupId;
        this.hasAppraise = hasAppraise;
        this.appraiseTime = appraiseTime;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public int getHasAppraise() {
        return hasAppraise;
    }

    public void setHasAppraise(int hasAppraise) {
        this.hasAppraise = hasAppraise;
    }

    public long getAppraiseTime() {
        return appraiseTime;
    }

    public void setAppraiseTime(long appraiseTime) {
        this.appraiseTime = appraiseTime;
    }

    /**
     * Hashes only groupId, matching equals, so two models with the same group but a different flag
     * or time share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(groupId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        TeamEvaluationModel that = (TeamEvaluationModel) obj;
        return Objects.equals(groupId, that.groupId);
    }
}
