/*
 * Pushes true onto the view model's close-top-announcement flow, and so must run inside a
 * coroutine.
 */
package com.sysarix.kuasheng.im.ui.chat

internal class CloseTopAnnouncementEmitter(private val model: MessageViewModel) {
    suspend fun emit() {
        model.closeTopAnnouncement.emit(true)
    }
}
