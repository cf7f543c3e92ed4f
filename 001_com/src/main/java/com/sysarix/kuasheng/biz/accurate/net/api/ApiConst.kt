/*
 * Holds the dotted method-name strings for the remote popup operations: marking workbench popups
 * as shown, fetching popup details, saving new exam or holiday popups, marking popups read,
 * reporting usage events and fetching the latest trial-version reminder config. All are vars, so
 * any code can reassign them at runtime.
 */
package com.sysarix.kuasheng.biz.accurate.net.api

class ApiConst {
    companion object {

        /**
         * 工作台应用弹窗标识为已展示
         */
        var ksWorkAppDialogIsRead: String = "kuasheng.ksApplicationPopups.shown"

        /**
         * 广告信息详情
         * 参数：无
         */
        var ksPopupsConfigGetPopups: String = "kuasheng.ksApplicationAdv.getPopups"

        /**
         * 新增弹窗【考试提醒】/【节日弹窗】
         */
        var ksPopupsConfigSaveNew: String = "kuasheng.ksPopupsConfig.saveNew"

        /**
         * 标识为已读
         */
        var dialogRead: String = "kuasheng.ksConversationPopupMember.read"

        /**
         * 模拟考试使用次数埋点上报
         */
        var exactDialogEventUpload: String = "kuasheng.ksConversationPopupMember.event"

        /**
         * 获取最新版本含三个体验版的提醒弹窗配置信息
         */
        var newTiYanNotice: String = "kuasheng.ksConversationPopup.getLastPopupExact"
    }
}
