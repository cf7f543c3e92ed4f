/*
 * Binds corporate-team search results on top of the base team row binder. A tap opens the team
 * chat when the user has entered the team, or routes to the intro page otherwise. It then hides
 * the keyboard and stores a history entry of type 2, the type that the search activity's history
 * callback handles. The name text marks the first case-insensitive match of `key` in color.
 */
package com.sysarix.kuasheng.contacts.ui.team.corp.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.sysarix.kuasheng.api.ISearchService
import com.sysarix.kuasheng.common.imageloader.loader.getActivity
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.contacts.databinding.ItemContactsCorpTeamBinding
import com.sysarix.kuasheng.contacts.net.res.CorpTeamItem
import com.sysarix.kuasheng.contacts.ui.team.binder.ContactsTeamCorpBinder
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import java.util.Locale

class ContactsTeamSearchCorpBinder : ContactsTeamCorpBinder() {

    /**
     * Set from outside to the current search text. Null or empty means no highlight.
     */
    var key: String? = ""

    override fun onBindViewHolder(
        binding: ItemContactsCorpTeamBinding,
        item: CorpTeamItem,
        position: Int
    ) {
        super.onBindViewHolder(binding, item, position)
        binding.root.setOnClickListener {
            // The `also` block runs only for a non-null `teamId`. Because `also` returns its
            // non-null receiver, the warning toast shows only when `teamId` is null.
            item.teamId?.toLong()?.also {
                if (item.isEnter == true) {
                    val service = PluginService.getService(IImKitService::class.java)
                    service.startCorpTeamSession(binding.root.getActivity(), it, 0L)
                } else {
                    RouterManager.router(
                        "/module_contacts/ContactsTeamCorpIntroActivity",
                        mutableMapOf("teamId" to it)
                    )
                }
                KeyboardUtils.hideSoftInput(binding.root)
                val service = PluginService.getService(ISearchService::class.java)
                // Records the tapped team under history type 2, passing the id as a string along
                // with the icon and name.
                service?.insertTeamHistory(2, it.toString(), item.teamIcon, item.teamName)
            } ?: ToastUtil.showWarn("群信息错误")
        }
    }

    override fun setName(binding: ItemContactsCorpTeamBinding, item: CorpTeamItem) {
        // A null member count is treated as 0. Any count of 0 or less shows a single space instead
        // of the member count.
        val mCount = item.memberCount ?: 0
        if (mCount > 0) {
            binding.tvName.text = searchSetSpan(SpannableString(getTeamName(item)), key ?: "")
            binding.tvNumber.text = String.format(" (%d人)", mCount)
        } else {
            binding.tvName.text = searchSetSpan(SpannableString(getTeamName(item)), key ?: "")
            binding.tvNumber.text = String.format(" ", mCount)
        }
    }

    override fun getTeamName(corpTeamBean: CorpTeamItem): String {
        return corpTeamBean.teamName ?: ""
    }

    /**
     * Lowercases both strings with the default locale and colors only the first occurrence. For
     * example, name "Sales Team" with key "team" gives index 6, so the span covers 6 to 10.
     */
    private fun searchSetSpan(content: CharSequence, keyword: String): SpannableString {
        val stringBuilder = SpannableString(content)
        // An empty keyword returns an unstyled copy of the content.
        if (TextUtils.isEmpty(keyword)) return stringBuilder
        val i = content.toString().lowercase(Locale.getDefault())
            .indexOf(keyword.lowercase(Locale.getDefault()), 0, false)
        // When there is no match, the index is -1 and no span is added.
        if (i >= 0) {
            stringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#6760ef")),
                i,
                i + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return stringBuilder
    }

}
