package com.sysarix.kuasheng.im.event

/**
 * EventBus event asking the system-notification views to refresh; [from] names what caused it.
 */
class MessageEventRefreshSystemNotification(val from: Int) {
    companion object {
        /** The refresh comes from the group-announcement management screens. */
        const val FROM_TEAM_ANNOUNCEMENT_MANAGER_MGR = 1
    }
}
