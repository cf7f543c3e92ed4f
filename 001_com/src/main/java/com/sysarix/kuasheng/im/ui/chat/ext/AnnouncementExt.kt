/*
 * Input-panel action that shows the group-notice icon and title, and on a tap opens the
 * announcement list for the session given at construction.
 */
package com.sysarix.kuasheng.im.ui.chat.ext

import android.content.Context
import android.view.View
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.router.navigation.RouterManager

class AnnouncementExt(val sessionId: Long, val sessionType: Int) : BaseExt() {

    private var mViewModel: MessageViewModel? = null
    override fun iconResId(): Int = R.drawable.input_panel_action_group_notice

    override fun title(context: Context): String = context.getString(R.string.group_announcement)

    override fun onClick(view: View) {
        // Taps that ViewClickUtil reports as a fast double click are dropped, so one gesture opens
        // the list only once.
        if (ViewClickUtil.isFastDoubleClick(view)) {
            return
        }
        RouterManager.jumpAnnounceListActivity(sessionId, sessionType)
    }
}
