/*
 * Shows a team row in contact-selection search results. The part of the display name that matches
 * the search key is highlighted, and the member count appears in parentheses. When the user taps a
 * row that was not selected before the tap, the team is also written to search history through the
 * hosting activity's SelContactsSearchHistoryViewModel.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.team

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.getTeamDisplayName
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsTeamBinding
import com.sysarix.kuasheng.biz.selectcontacts.ui.history.SelContactsSearchHistoryViewModel
import com.sysarix.kuasheng.common.imageloader.loader.getActivity
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil

open class SelContactsTeamSearchBinder : SelContactsTeamItemBinder() {

    /**
     * Search text passed to the span helper; when the helper returns null, the plain display name
     * is shown instead.
     */
    var key: String? = null

    override fun setName(binding: ItemSelContactsTeamBinding, item: TeamItem, position: Int) {
        binding.tvName.text =
            SpannableStringUtil.getTextQuerySearchSpan(key, item.getTeamDisplayName()) ?: item.getTeamDisplayName()
        binding.tvNum.text = "(${item.memberCount})"
    }

    override fun onClick(binding: ItemSelContactsTeamBinding, position: Int, item: TeamItem) {
        // The selection state is read before calling super.onClick, so the history check below
        // uses the state as it was at the moment of the tap.
        val isSelected = binding.imgSelect.isSelected
        super.onClick(binding, position, item)
        if (!isSelected) {
            item.teamId?.let { teamId ->
                binding.root.getActivity()?.let { activity ->
                    (activity.asLifecycleOwner as ComponentActivity)
                        .viewModels<SelContactsSearchHistoryViewModel>().value?.apply {
                            // A null teamType is passed as 1, the final argument is always an
                            // empty string, and rows without a teamId are never recorded.
                            insertHistory(
                                item.teamType ?: 1,
                                teamId,
                                item.teamName,
                                item.teamIcon,
                                ""
                            )
                        }
                }

            }
        }
    }
}
