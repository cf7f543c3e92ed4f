/*
 * Shows the action menu for one waiting-room member, driven by a view model of type 7. showWith
 * passes the user map to the view model with event 1600. The menu arrives through property 400400,
 * and the user info arrives through 400401, which stores the info and opens the dialog. show()
 * then builds the title from that stored info. Picking an item sends its id back with 1601 and
 * closes the dialog, and item 3 asks the view model, with 1603, whether it is enabled.
 */
package com.tencent.wemeet.module.member.view.waitingroom

import android.content.Context
import android.util.AttributeSet

import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuDialogView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 等候室用户点击菜单Dialog
 */
@WemeetModule(name = "member")
class WaitingMemberMenuDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MemberMenuDialogView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    override val viewModelType = 7

    init {
        // Every click reports the item id before dismissing, so the view model learns of the
        // choice even though the dialog closes at once.
        menuView.onMenuItemClickListener = object : MemberMenuView.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MemberMenuView.MenuItem) {
                viewModel.handle(1601, Variant.ofInt(item.id))
                dismiss()
            }
        }
    }

    @VMProperty(name = 400400)
    fun updateMenu(menu: Variant.List) {
        // Each entry in the list is a map whose "items" list becomes one MenuGroup, and each
        // update replaces the whole menu.
        this.menuView.setMenu(
            MemberMenuView.Menu(menu.map { it.asMap().toMenuGroup() }))
    }

    @VMProperty(name = 400401)
    fun updateOrgInfo(info: Variant.Map) {
        // userInfo is stored before show() because show() reads it to set the title.
        this.userInfo = info
        show()
    }

    private fun Variant.Map.toMenuGroup(): MemberMenuView.MenuGroup {
        return MemberMenuView.MenuGroup(this["items"].asList().map { it.asMap().toMenuItem() })
    }

    private fun Variant.Map.toMenuItem(): MemberMenuView.MenuItem {
        // The id picks both the icon and the enabled flag, while the third argument is always null
        // here.
        val id = getInt("id")
        return MemberMenuView.MenuItem(
            id,
            getString("title"),
            null,
            getMenuItemIconRes(id),
            getMenuItemEnable(id)
        )
    }

    private fun getMenuItemEnable(id: Int): Boolean {
        return when (id) {
            // The variant starts as true, so the item stays enabled unless the handler writes
            // false into it.
            3 -> {
                // The view model writes the enabled state back into the passed variant
                Variant.ofBoolean(true).let {
                    viewModel.handle(1603, it)
                    it
                }.asBoolean()
            }

            else -> true
        }
    }

    private fun getMenuItemIconRes(id: Int): Int {
        return when (id) {
            0 -> R.drawable.wm_membermenu_grant
            1 -> R.drawable.wm_membermenu_auto_grant
            2 -> R.drawable.wm_membermenu_kickout
            3 -> R.drawable.wm_membermenu_privatechat
            4 -> R.drawable.wm_membermenu_questionnaire
            else -> {
                // An unexpected id is logged and gets resource id 0 instead of a drawable.
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unexpected id: $id", null, "unknown_file", "unknown_method", 0)
                0
            }
        }
    }

    fun showWith(user: Variant.Map) {
        // The dialog is not opened here; it opens when property 400401 reaches updateOrgInfo.
        viewModel.handle(1600, user)
    }

    override fun show() {
        super.show()
        // If userInfo is null, the title is left unchanged. Otherwise it is empty unless
        // show_org_info is true. For example, show_org_info true with no org_info_txt also gives
        // an empty title.
        userInfo?.also { userInfo ->
            val showOrgInfo = userInfo.has("show_org_info") && userInfo.getBoolean("show_org_info")
            val org: String? = if (showOrgInfo && userInfo.has("org_info_txt")) {
                userInfo.getString("org_info_txt")
            } else {
                ""
            }
            title = if (showOrgInfo) org ?: "" else ""
        }
    }
}
