/*
 * Binds one group member row in the group settings list. It loads the member's avatar by user id,
 * shows an owner or manager badge based on the role level, opens that member's profile card on tap
 * and applies the member's mask state to the avatar. The adapter calls onCreateViewBinding to
 * inflate a row and convert to fill it for each item.
 */
package com.sysarix.kuasheng.im.ui.team.setting

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.databinding.ItemGroupMemberSettingBinding
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 群成员模板
 */
class GroupMemberBinder : QuickViewBindingItemBinder<ImGroupMember, ItemGroupMemberSettingBinding>() {
    override fun convert(holder: BinderVBHolder<ItemGroupMemberSettingBinding>, item: ImGroupMember) {

        val ivHead = holder.viewBinding.ivHead
        val ivTag = holder.viewBinding.ivTag
        // Passes the default avatar mipmap from the common UI resources along with the user's head
        // URL.
        ivHead.loadUrl(UserUtils.getUserHead(item.userId), R.mipmap.icon_avatar_default)

        // Role 1 shows ic_team_owner, role 2 shows ic_team_manager and any other value hides the
        // badge. Hiding is required because rows are reused and could still show a previous
        // member's badge.
        when (item.roleLevel) {
            1 -> {
                ivTag.visible(true)
                ivTag.setImageResource(com.sysarix.kuasheng.im.R.mipmap.ic_team_owner)
            }
            2 -> {
                ivTag.visible(true)
                ivTag.setImageResource(com.sysarix.kuasheng.im.R.mipmap.ic_team_manager)
            }
            else -> {
                ivTag.visible(false)
            }
        }

        holder.viewBinding.root.setOnClickListener {
            RouterManager.jumpProfileCardActivity(it.context as Activity, item.userId)
            ClickTracker.trackViewOnClick(it)
        }
        ivHead.setHeadState(UserUtils.getUserMaskState(item.userId))
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemGroupMemberSettingBinding {
        return ItemGroupMemberSettingBinding.inflate(layoutInflater, parent, false)
    }
}
