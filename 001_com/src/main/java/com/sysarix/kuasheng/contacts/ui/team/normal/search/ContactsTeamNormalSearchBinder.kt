/*
 * Binds team search results. Each row gets a role badge, and the first case-insensitive match of
 * key in the name is colored. Tapping a row opens the team session and records the team in search
 * history. Since key is lateinit, it must be assigned before any name is set.
 */
package com.sysarix.kuasheng.contacts.ui.team.normal.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.core.view.isVisible

import com.sysarix.kuasheng.api.ISearchService
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.ItemContactsTeamBinding
import com.sysarix.kuasheng.contacts.net.res.TeamItemRes
import com.sysarix.kuasheng.contacts.ui.team.binder.ContactsTeamNormalBinder
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker

import java.util.Locale

class ContactsTeamNormalSearchBinder :
    ContactsTeamNormalBinder(isEdit = false, listener = null) {

    lateinit var key: String

    override fun onBindViewHolder(binding: ItemContactsTeamBinding, item: TeamItemRes, position: Int) {
        super.onBindViewHolder(binding, item, position)
        // Role 1 shows the owner icon and role 2 the manager icon. Any other value hides the
        // badge, which clears a badge left on a recycled row.
        when (item.memberRole) {
            1 -> {
                binding.tvRole.isVisible = true
                binding.tvRole.setImageResource(R.mipmap.icon_contacts_role_team_owner)
            }
            2 -> {
                binding.tvRole.isVisible = true
                binding.tvRole.setImageResource(R.mipmap.icon_contacts_role_team_manager)
            }
            else -> {
                binding.tvRole.isVisible = false
            }
        }
        
        // With a null teamId the tap does nothing except the tracking call. Otherwise it opens the
        // session and then inserts history entry type 1 with the team's icon and name.
        binding.root.setOnClickListener { view ->
            item.teamId?.let {
                val teamId = it.toLong()
                val imKitService = PluginService.getService(IImKitService::class.java)
                imKitService.startTeamSession(binding.root.context, teamId, 1, 0L)
                
                PluginService.getService(ISearchService::class.java)
                    ?.insertTeamHistory(1, teamId.toString(), item.teamIcon, item.displayName)
            }
            ClickTracker.trackViewOnClick(view)
        }
    }

    override fun setName(binding: ItemContactsTeamBinding, item: TeamItemRes) {
        binding.contactsItemName.text = searchSetSpan(item.displayName ?: "", key)
    }

    /**
     * The content and keyword are lowercased with the default locale and only the first match is
     * colored. For example, content "Design Team" and keyword "team" give index 7, so characters 7
     * to 11 are colored. An empty keyword or no match returns the text unstyled.
     */
    private fun searchSetSpan(content: CharSequence, keyword: String): SpannableString {
        val feedSpannableString = SpannableString(content)
        if (TextUtils.isEmpty(keyword))
            return feedSpannableString
        val start = content.toString().lowercase(Locale.getDefault()).indexOf(keyword.lowercase(Locale.getDefault()))
        if (start >= 0) {
            feedSpannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#6760ef")),
                start,
                start + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return feedSpannableString
    }
}
