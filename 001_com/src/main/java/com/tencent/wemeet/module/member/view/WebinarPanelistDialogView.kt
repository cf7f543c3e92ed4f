/*
 * Menu dialog for one webinar panelist, using view model type 12. It implements
 * WebinarPanelistItem, so user info arrives through onReceiveUserInfo and is stored in the
 * inherited userInfo property. Three annotated overrides route view-model properties to
 * BaseMenuDialogView's handlers, including updateMapUserInfo, which the attendee dialog does not
 * bind.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.module.member.view.webinar.WebinarPanelistItem
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersController

@WemeetModule(name = "member")
class WebinarPanelistDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseMenuDialogView(context, attrs, defStyleAttr), WebinarPanelistItem {

    override val viewModelType: Int = 12

    /**
     * Sets only the inherited field, with no redraw here.
     */
    override fun onReceiveUserInfo(item: Variant.Map) {
        userInfo = item
    }

    @VMProperty(name = 250404)
    override fun onClickableChanged(clickable: Boolean) {
        super.onClickableChanged(clickable)
    }

    @VMProperty(name = 1010331)
    override fun onUserInfoChanged(map: Variant.Map) {
        super.onUserInfoChanged(map)
    }

    /**
     * Only adds the property binding; updating the map stays in the base class.
     */
    @VMProperty(name = 648384)
    override fun updateMapUserInfo(map: Variant.Map) {
        super.updateMapUserInfo(map)
    }

    /**
     * Both overrides below delegate unchanged.
     */
    override fun showMenu(controller: WebinarMembersController, userInfo: Variant) {
        super.showMenu(controller, userInfo)
    }

    override fun setUserIndex(userIndex: Variant) {
        super.setUserIndex(userIndex)
    }
}
