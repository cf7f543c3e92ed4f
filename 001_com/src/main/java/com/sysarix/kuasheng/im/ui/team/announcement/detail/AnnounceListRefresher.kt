/*
 * Posts the fragment's mSessionId as a Long on the FlowBus channel "update_announcement_list", one
 * event per refresh call.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.detail

import com.sysarix.kuasheng.im.utils.FlowBus

internal class AnnounceListRefresher(private val fragment: AnnounceDetailFragment) {

    fun refresh() {
        FlowBus.with<Long>("update_announcement_list").post(fragment, fragment.mSessionId)
    }

}
