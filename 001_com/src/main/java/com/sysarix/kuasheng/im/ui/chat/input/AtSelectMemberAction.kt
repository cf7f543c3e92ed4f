/*
 * Handles a request to mention group members. Unless the panel's auto-fill flag is set, it opens
 * the group member picker for any session that is not P2P. Each member chosen there is passed to
 * the panel's text watcher as a mention, and the soft keyboard is shown again.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import androidx.activity.result.ActivityResult
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.ui.team.member.at.GroupAtMemberActivity
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.getMyUserName

internal class AtSelectMemberAction(
    private val panel: MessageInputPanel,
) : Function0<Unit> {
    override fun invoke() {
        // An auto-fill pass only clears the flag and opens no picker, so the next call runs
        // normally.
        if (panel.isAutoFill) {
            panel.isAutoFill = false
        } else {
            if (!ImConst.isP2P(panel.sessionType)) {
                GroupAtMemberActivity.jumpSelectMember(panel.context, panel.sessionId, panel.sessionType) { activityResult: ActivityResult? ->
                    panel.rootLinearLayout.postDelayed({
                        panel.rootLinearLayout.showSoftkey(panel.binding.editText)
                    }, 50)
                    if (activityResult?.data != null) {
                        val users = activityResult.data?.getSerializableExtra("extra_data") as ArrayList<ImGroupMember>
                        for (userInfo in users) {
                            // A userId of 0 stands for the mention-everyone entry, which is
                            // inserted with a fixed label and id 0.
                            if (userInfo.userId == 0L) {
                                panel.textWatcher.atMember("所有人", 0)
                            } else {
                                // The logged-in user gets the name from getMyUserName. For anyone
                                // else the name comes from UserUtils, or an empty string when it
                                // returns null.
                                panel.textWatcher.atMember(if (userInfo.userId == ImSdkManager.loginUserId) getMyUserName() else UserUtils.getUserName(userInfo.userId) ?: "", userInfo.userId)
                            }
                        }
                    }
                }
            }
        }
    }
}
