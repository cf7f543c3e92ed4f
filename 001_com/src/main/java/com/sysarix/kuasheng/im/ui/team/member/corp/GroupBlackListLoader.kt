/*
 * Loads the group blacklist for the activity's session when GroupHelper reports VIP or the current
 * group role is owner or manager; the argument is ignored.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp

import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.ui.team.GroupHelper

class GroupBlackListLoader(
    private val activity: CorpGroupMemberActivity
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if (GroupHelper.instance.isVip()||
            GroupHelper.instance.isOwnerOrManager(activity.mViewModel.groupRole.value as ImGroupMember?)) {
            activity.mViewModel.getGroupBlackList(activity.mSessionId)

        }
    }

}
