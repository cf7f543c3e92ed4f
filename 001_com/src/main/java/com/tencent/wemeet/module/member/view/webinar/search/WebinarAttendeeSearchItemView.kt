/*
 * Reuses the attendee list item for search results. It reports its own view-model type and sends
 * the menu action to the controller's search-specific menu dialog.
 */
package com.tencent.wemeet.module.member.view.webinar.search

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.module.member.view.webinar.WebinarAttendeeItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersController

@WemeetModule(name = "member")
class WebinarAttendeeSearchItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebinarAttendeeItemView(context, attrs, defStyleAttr) {
    override val viewModelType: Int = 16

    /**
     * Passes the index on unchanged, so the controller opens the attendee search menu for this
     * row.
     */
    override fun showMenu(controller: WebinarMembersController, index: Variant) {
        controller.showAttendeeSearchMenuDialog(index)
    }
}
