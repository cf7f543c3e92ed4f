/*
 * Binds one group row of a tenant: name with member count, rounded icon, introduction, role badge
 * and a click that either routes to the intro screen by teamId or goes to the supplied callback.
 * setName and getTeamName are open, so subclasses can change how the name text is built. The bind
 * calls setName first and requests layout on the name last, after the badge visibility may have
 * changed.
 */
package com.sysarix.kuasheng.contacts.ui.team.binder

import android.text.SpannableString
import android.view.View
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.databinding.ItemContactsCorpTeamBinding
import com.sysarix.kuasheng.contacts.net.res.CorpTeamItem
import com.sysarix.kuasheng.router.navigation.RouterManager

/**
 * 某个租户下所有群列表
 */
open class ContactsTeamCorpBinder(private val onClickListener: ((item: CorpTeamItem) -> Unit)? = null) :
    BaseItemViewBinder<CorpTeamItem, ItemContactsCorpTeamBinding>() {

    override fun onBindViewHolder(
        binding: ItemContactsCorpTeamBinding,
        item: CorpTeamItem,
        position: Int
    ) {
        // 顶部
        setName(binding, item)

        // The icon gets corners of 8dp converted to pixels.
        binding.ivHead.loadCorner(
            item.teamIcon,
            KyDisplayUtil.dp2px(8F),
            R.mipmap.icon_session_team_corp
        )
        binding.tvDesc.text = item.introduction

        // Without a callback the click routes by teamId, and the !! throws at click time if that
        // id is null.
        binding.root.setOnClickListener {
            if (onClickListener == null) {
                RouterManager.router(
                    "/module_contacts/ContactsTeamCorpIntroActivity", mutableMapOf(
                        Pair("teamId", item.teamId!!),
                    )
                )
            } else {
                onClickListener(item)
            }
        }

        // Values 1, 2 and 3 pick the owner, manager and visitor badge and any other value hides
        // it; visibility is set on every bind because recycled rows keep the previous state.
        when (item.memberRole) {
            1 -> {
                binding.tvRole.visibility = View.VISIBLE
                binding.tvRole.setImageResource(com.sysarix.kuasheng.contacts.R.mipmap.icon_contacts_role_team_owner)
            }
            2 -> {
                binding.tvRole.visibility = View.VISIBLE
                binding.tvRole.setImageResource(com.sysarix.kuasheng.contacts.R.mipmap.icon_contacts_role_team_manager)
            }
            3 -> {
                binding.tvRole.visibility = View.VISIBLE
                binding.tvRole.setImageResource(com.sysarix.kuasheng.contacts.R.mipmap.icon_contacts_role_team_visitor)
            }
            else -> binding.tvRole.visibility = View.GONE
        }
        // Makes the name view measure again now that the badge next to it may have appeared or
        // gone.
        binding.tvName.requestLayout()
    }

    open fun setName(binding: ItemContactsCorpTeamBinding, item: CorpTeamItem) {
        // A null count is treated as 0; for example 12 gives " (12人)", while 0 or a negative count
        // gives a single space because that format has no placeholder.
        val memberCount = item.memberCount ?: 0
        if (memberCount > 0) {
            binding.tvName.text = SpannableString(getTeamName(item))
            binding.tvNumber.text = String.format(" (%d人)", memberCount)
        } else {
            binding.tvName.text = SpannableString(getTeamName(item))
            binding.tvNumber.text = String.format(" ", memberCount)
        }
    }

    /**
     * 获取群组名称
     * @param corpTeamBean 群组信息
     * @return 显示的群组名称
     */
    protected open fun getTeamName(corpTeamBean: CorpTeamItem): String {
        // Non-empty teamNotes take precedence over teamName, and a null teamName falls back to an
        // empty string.
        return if (!StringUtils.isNullOrEmpty(corpTeamBean.teamNotes)) {
            corpTeamBean.teamNotes.toString()
        } else corpTeamBean.teamName ?: ""
    }
}
