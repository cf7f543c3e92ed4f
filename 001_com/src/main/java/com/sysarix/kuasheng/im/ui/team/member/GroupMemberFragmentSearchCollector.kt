/*
 * Reacts to each search text collected from the view model's text flow, and acts only for the
 * search bar that is visible. Null or empty text resets paging and reloads page one of the
 * session's members. Non-empty text asks the view model to search within the fragment's session.
 */
package com.sysarix.kuasheng.im.ui.team.member

import androidx.core.view.isVisible

import com.sysarix.kuasheng.common.kit.ext.CommonHelper

import kotlinx.coroutines.flow.FlowCollector

class GroupMemberFragmentSearchCollector(
    private val fragment: GroupMemberFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // 普通搜索
        if (fragment.mBinding.llSingleSearch.isVisible) {
            val empty = value.isNullOrEmpty()
            if (empty) {
                CommonHelper.visible(fragment.mBinding.coverView, true)
                // The page counter is set to 1 before the reload, so later paging continues from
                // the first page.
                fragment.mViewModel.mPageNum = 1
                fragment.mViewModel.getGroupMembersInfoByPage(fragment.mSessionId, 1)
            } else {
                CommonHelper.visible(fragment.mBinding.coverView, false)
                fragment.mViewModel.onSearch(fragment.mSessionId, value)
            }
        }
        // 多选搜索
        if (fragment.mBinding.llMultiSearch.isVisible) {
            val empty = value.isNullOrEmpty()
            if (empty) {
                // In multi-select mode the cancel icon shows only while there is text to clear.
                CommonHelper.visible(fragment.mBinding.ivMultiSearchCancel, false)
                fragment.mViewModel.mPageNum = 1
                fragment.mViewModel.getGroupMembersInfoByPage(fragment.mSessionId, 1)
            } else {
                CommonHelper.visible(fragment.mBinding.ivMultiSearchCancel, true)
                fragment.mViewModel.onSearch(fragment.mSessionId, value)
            }
        }
    }
}
