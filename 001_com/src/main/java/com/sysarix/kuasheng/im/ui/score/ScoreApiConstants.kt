/*
 * Collects the method-name strings for the employee-appraisal API as compile-time constants in a
 * companion object, so callers write ScoreApiConstants.NAME without creating an instance.
 */
package com.sysarix.kuasheng.im.ui.score

class ScoreApiConstants {

    companion object {
        /**
         * Group-chat appraisal check, kept alongside the numbered endpoints below.
         */
        const val CHECK_GROUP_CHAT_SCORE = "kuasheng.ksEmployeeAppraise.checkGroupChat"

        //1.查询考核是否可用
        const val APPRAISE_CONDITION_CHECK =
            "kuasheng.ksEmployeeAppraise.conditionCheck"

        //2.保存评论
        const val SAVE_SCORE =
            "kuasheng.ksEmployeeAppraise.saveNew"

        //4、隐藏考核好友的入口
        const val SCORE_BOTTOM_HIDDEN =
            "kuasheng.ksEmployeeAppraise.hiddenButton"


        //4.获取工号标签列表
        const val SCORE_LABEL_LIST_GET =
            "kuasheng.ksEmployeeAppraiseLabel.list"

        //群聊（互动轨迹）
        const val GET_GROUP_CHAT_APPRAISE_LIST =
            "kuasheng.ksEmployeeAppraise.getGroupChatAppraiseList"
    }
}
