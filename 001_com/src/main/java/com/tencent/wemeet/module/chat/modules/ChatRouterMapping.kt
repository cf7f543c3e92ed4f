package com.tencent.wemeet.module.chat.modules

import android.app.Activity
import com.tencent.wemeet.module.chat.activity.ChatDownloadFragment
import com.tencent.wemeet.module.chat.activity.ChatFilePreviewActivity
import com.tencent.wemeet.module.chat.activity.ChatRecordActivity
import com.tencent.wemeet.module.chat.activity.ChatRecordDownloadActivity
import com.tencent.wemeet.module.chat.activity.ChattingSettingActivity
import com.tencent.wemeet.module.chat.activity.NoticeActivity
import com.tencent.wemeet.module.chat.activity.UserListChattingFragment
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.meeting.inmeeting.DismissUserChat
import com.tencent.wemeet.sdk.meeting.inmeeting.ShowUserChat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object ChatRouterMapping : RouterMapping() {

    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/meeting_notice" to RouterActivityTarget(NoticeActivity::class.java),
        "wemeet://page/inmeeting/chat" to RouterFragmentTarget(
            Class.forName("com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity") as Class<Activity>,
            UserListChattingFragment::class.java
        ),
        "wemeet://page/inmeeting/setting/chat" to RouterActivityTarget(ChattingSettingActivity::class.java),
        "wemeet://page/chatrecord" to RouterActivityTarget(ChatRecordActivity::class.java),
        "wemeet://page/chat_file_preview" to RouterActivityTarget(ChatFilePreviewActivity::class.java),
        "wemeet://page/chatrecord/chat_file_download" to RouterActivityTarget(ChatRecordDownloadActivity::class.java),
        "wemeet://page/chat_file_download" to RouterFragmentTarget(
            Class.forName("com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity") as Class<Activity>,
            ChatDownloadFragment::class.java
        )
    )

    /**
     * Registration happens once, on first access of this object, so non-sticky events posted
     * before that never reach these handlers.
     */
    init {
        EventBus.getDefault().register(this)
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowUserChat(event: ShowUserChat) {
        // The host and params come straight from the event; this handler only forwards them to the
        // fragment.
        UserListChattingFragment.show(event.host, event.params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissUserList(event: DismissUserChat) {
        UserListChattingFragment.dismiss(event.host)
    }

}
