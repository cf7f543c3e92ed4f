/*
 * Menu dialog for the local user when attending a webinar, using view model type 19. Apart from
 * that type and being open to subclassing, it matches the panelist dialog. It takes user info
 * through WebinarPanelistItem, and its annotated overrides pass clickable, user-info and map
 * updates on to BaseMenuDialogView unchanged.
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
open class WebinarSelfAttendeeDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseMenuDialogView(context, attrs, defStyleAttr), WebinarPanelistItem {

    override val viewModelType: Int = 19

    /**
     * Sets only the inherited field; the base class reads it when the menu is built.
     */
    override fun onReceiveUserInfo(item: Variant.Map) {
        userInfo = item
    }

    /**
     * Exists only to carry the annotation, as do the two overrides below.
     */
    @VMProperty(name = 250404)
    override fun onClickableChanged(clickable: Boolean) {
        super.onClickableChanged(clickable)
    }

    @VMProperty(name = 1010331)
    override fun onUserInfoChanged(map: Variant.Map) {
        super.onUserInfoChanged(map)
    }

    @VMProperty(name = 648384)
    override fun updateMapUserInfo(map: Variant.Map) {
        super.updateMapUserInfo(map)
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
