package com.tencent.wemeet.sdk.modules

import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.components.webview.activity.PayWebViewActivity
import com.tencent.wemeet.ktextensions.classForNameOrNull
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.account.external_auth.ExternalAuthActivity
import com.tencent.wemeet.sdk.activity.SingleSelectActivity
import com.tencent.wemeet.sdk.activityguide.ExternalLinkWebViewActivity
import com.tencent.wemeet.sdk.activityguide.TransparentWebViewActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.meeting.aftermeeting.AfterMeetingAwardActivity
import com.tencent.wemeet.sdk.meeting.aftermeeting.AfterMeetingFeedbackMeetingExperienceActivity
import com.tencent.wemeet.sdk.meeting.aftermeeting.AfterMeetingPictureActivity
import com.tencent.wemeet.sdk.meeting.aftermeeting.AfterMeetingSummaryActivity
import com.tencent.wemeet.sdk.meeting.aftermeeting.AfterMeetingThreeItemActivity
import com.tencent.wemeet.sdk.meeting.aftermeeting.FinishGuideActivity
import com.tencent.wemeet.sdk.meeting.call.SendInvitationActivity
import com.tencent.wemeet.sdk.meeting.historymeeting.LiveRecordActivity
import com.tencent.wemeet.sdk.meeting.historymeeting.PlayRecordWebViewActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.HandsupListActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.photoview.ImagePreviewActivity
import com.tencent.wemeet.sdk.meeting.premeeting.home.AnnouncementActivity
import com.tencent.wemeet.sdk.meeting.premeeting.home.GuestGuideActivity
import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeActivity
import com.tencent.wemeet.sdk.meeting.premeeting.profile.MessageCenterActivity
import com.tencent.wemeet.sdk.meeting.premeeting.profile.MessageDetailActivity
import com.tencent.wemeet.sdk.meeting.premeeting.profile.push.PushMsgDialogActivity
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.MeetingSubjectDetailActivity
import com.tencent.wemeet.sdk.meeting.qrcode.MeetingQRCodeActivity
import com.tencent.wemeet.sdk.push.PushRemindActivity

/**
 * Serves as the app module's router mapping, reached through AppModuleConfig.routerMapping.
 */
object AppRouterMapping : RouterMapping() {

    override fun getRouterTarget(path: String): RouterTarget? {
        if (VersionInfo.isDebugToolsEnabled()) {
            // Runs on every lookup while debug tools are on. Putting the same key again only
            // replaces the entry, so repeated calls keep a single debug entry, and a request for
            // the debug path itself resolves in this same call because the put comes before the
            // read.
            putReflectSchemeMap("wemeet://page/debug", "com.tencent.wemeet.module.debugassistant.activity.DebugActivity")
        }

        return SCHEME_MAP[path]
    }

    /**
     * 反射获取 [className] 的 Class 去注册 router
     * 如果未找到则默认不注册这个 router
     * [className] 示例：com.tencent.wemeet.module.debugassistant.activity.DebugActivity
     */
    private fun putReflectSchemeMap(scheme: String, className: String) {
        classForNameOrNull(className)?.let { SCHEME_MAP[scheme] = RouterActivityTarget(it) }
    }

    override val SCHEME_MAP = mutableMapOf<String, RouterTarget>(
        // 举手列表
        "wemeet://page/handsup_list" to RouterActivityTarget(HandsupListActivity::class.java),

        "wemeet://page/upgrade" to RouterActivityTarget(AnnouncementActivity::class.java),

        // 会中页
        "wemeet://page/inmeeting" to RouterActivityTarget(InMeetingActivity::class.java),

        // 会议首页
        "wemeet://page/home" to RouterActivityTarget(HomeActivity::class.java),

        // 支付
        "wemeet://page/pay/webview" to RouterActivityTarget(PayWebViewActivity::class.java),

        // WebView
        "wemeet://page/webview" to RouterActivityTarget(GestureUIWebViewActivity::class.java),

        // 消息中心
        "wemeet://page/profile/message_center" to RouterActivityTarget(MessageCenterActivity::class.java),
        // 消息详情
        "wemeet://page/profile/message_detail" to RouterActivityTarget(MessageDetailActivity::class.java),
        // 消息弹框
        "wemeet://page/premeeting/join_from_notification" to RouterActivityTarget(PushRemindActivity::class.java),
        // 直播&回放列表
        "wemeet://page/live_record_list" to RouterActivityTarget(LiveRecordActivity::class.java),
        // 直播&回放详情
        "wemeet://page/live_record_play" to RouterActivityTarget(PlayRecordWebViewActivity::class.java),
        // 活动行为引导
        "wemeet://page/activity_guide" to RouterActivityTarget(TransparentWebViewActivity::class.java),
        // native 行为引导
        "wemeet://page/native_activity_guide" to RouterActivityTarget(FinishGuideActivity::class.java),
        // 结束会议领取奖励页
        "wemeet://page/after_meeting_award" to RouterActivityTarget(AfterMeetingAwardActivity::class.java),
        // 结束会议提交会议体验页
        "wemeet://page/feedback_meeting_experience" to RouterActivityTarget(
            AfterMeetingFeedbackMeetingExperienceActivity::class.java
        ),
        // 外链WebView
        "wemeet://page/external_link" to RouterActivityTarget(ExternalLinkWebViewActivity::class.java),

        // 分享二维码
        "wemeet://page/inmeeting/share_qrcode" to RouterActivityTarget(MeetingQRCodeActivity::class.java),
        // 选择页
        "wemeet://page/select" to RouterActivityTarget(SingleSelectActivity::class.java),
        // 会议总结页
        "wemeet://page/after_meeting_summary" to RouterActivityTarget(AfterMeetingSummaryActivity::class.java),
        "wemeet://mini_program_face_recognition" to RouterActivityTarget(PushMsgDialogActivity::class.java),

        /**
         * 结束会议照片页
         */
        "wemeet://page/after_meeting_picture" to RouterActivityTarget(AfterMeetingPictureActivity::class.java),
        /**
         * 结束会议三栏页
         */
        "wemeet://page/after_meeting_three_item" to RouterActivityTarget(AfterMeetingThreeItemActivity::class.java),

        // 外部账号授权页
        "wemeet://page/external_auth_v2" to RouterActivityTarget(ExternalAuthActivity::class.java),

        // 呼叫页
        "wemeet://page/calling" to RouterActivityTarget(SendInvitationActivity::class.java),

        "wemeet://auth/sso" to RouterActivityTarget(GuestGuideActivity::class.java),
        // 新用户引导
        "wemeet://page/guide" to RouterActivityTarget(GuestGuideActivity::class.java),

        // 会议主题详情页
        "wemeet://page/meeting_subject_detail" to RouterActivityTarget(MeetingSubjectDetailActivity::class.java),

        // 画廊
        "wemeet://page/preview_image" to RouterActivityTarget(ImagePreviewActivity::class.java),
    )
}
