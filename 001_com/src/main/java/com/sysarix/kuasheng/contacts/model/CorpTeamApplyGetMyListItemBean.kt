/*
 * Holds one group-join application row as mutable fields and turns its numeric review status into
 * a Chinese display label through getStateText, using the companion's state codes.
 */
package com.sysarix.kuasheng.contacts.model

open class CorpTeamApplyGetMyListItemBean {

    var groupId: Long = 0// gid

    var openId: String? = null //用户id

    var groupName: String? = null //群名称

    var employeeNumber: String? = null //用户工号

    var employeeName: String? = null //用户名称

    var groupIcon: String? = null // 群图片

    var applyReason: String? = null //申请理由

    /**
     * Nullable; null gets the same label as 0, pending.
     */
    var invitationStatus: Int? = 0 // state 审核状态：0-待验证,1-已通过,2-已拒绝,3-已失效,4-同意入群,5-此群已不存在

    var refuseReason: String? = null //approveRemarks 拒绝理由 approveRemarks 审批备注

    var approverName: String? = null //审批人

    var applyId: Long = 0

    override fun toString(): String {
        // Labels use gid, crowdName, icon, reason, state and approveRemarks rather than the
        // property names, and applyId is left out.
        return "CorpTeamApplyGetMyListItemBean{" +
                "gid=" + groupId +
                ", openId='" + openId + '\'' +
                ", crowdName='" + groupName + '\'' +
                ", employeeNumber='" + employeeNumber + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", icon='" + groupIcon + '\'' +
                ", reason='" + applyReason + '\'' +
                ", state=" + invitationStatus +
                ", approveRemarks='" + refuseReason + '\'' +
                ", approverName='" + approverName + '\'' +
                '}'
    }

    fun getStateText(): String {
        // Null is treated as pending here, so a missing status never reaches the later
        // comparisons.
        if (invitationStatus == null || invitationStatus == STATE_PENDING) {
            return "等待验证"
        } else if (invitationStatus == STATE_SUCCESS) {
            return "已通过"
        } else if (invitationStatus == STATE_FAILED) {
            return "已拒绝"
        } else if (invitationStatus == STATE_EXPIRY || invitationStatus == STATE_NONE) {
            return "已失效"
        }

        // Any code without its own branch, such as 4 or -1, ends here with the pending label.
        return "等待验证"
    }

    companion object {

        const val STATE_PENDING = 0 // 待验证

        const val STATE_SUCCESS = 1 // 已通过

        const val STATE_FAILED = 2 // 已拒绝

        const val STATE_EXPIRY = 3 // 已失效

        const val STATE_NONE = 5 // 此群已不存在
    }
}
