/*
 * Menu dialog for one webinar attendee, using view model type 14. Attendee info that arrives is
 * stored in the userInfo property inherited from BaseMenuDialogView. The annotated overrides only
 * delegate to the base class, so the view-model properties reach its handlers and the menu logic
 * stays there.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.module.member.view.webinar.WebinarAttendeeItem
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersController

@WemeetModule(name = "member")
open class WebinarAttendeeDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseMenuDialogView(context, attrs, defStyleAttr), WebinarAttendeeItem {

    override val viewModelType: Int = 14

    /**
     * Sets only the inherited field, with no redraw here.
     */
    override fun onReceiveAttendeeInfo(item: Variant.Map) {
        userInfo = item
    }

    /**
     * Exists only to carry the annotation; the behaviour is unchanged.
     */
    @VMProperty(name = 250404)
    override fun onClickableChanged(clickable: Boolean) {
        super.onClickableChanged(clickable)
    }

    @VMProperty(name = 918044)
    override fun onUserInfoChanged(map: Variant.Map) {
        super.onUserInfoChanged(map)
    }

    /**
     * Delegates unchanged, as setUserIndex does below.
     */
    override fun showMenu(controller: WebinarMembersController, userInfo: Variant) {
        super.showMenu(controller, userInfo)
    }

    override fun setUserIndex(userIndex: Variant) {
        super.setUserIndex(userIndex)
    }
}
