/*
 * Actions the webinar member list asks of its host: opening the permission panel and showing menu
 * dialogs for a user index.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar

import com.tencent.wemeet.sdk.appcommon.Variant

interface WebinarMembersController {
    fun navigateToPermissionPanel()
    fun showSelfAttendeeMenuDialog(userIndex: Variant)
    fun showAttendeeMenuDialog(userIndex: Variant)
    fun showPanelistMenuDialog(userIndex: Variant)
    fun showAttendeeSearchMenuDialog(userIndex: Variant)
}
