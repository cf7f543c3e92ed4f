/*
 * Turns each search keyword into a member-list update for the visible search bar. An empty or null
 * keyword clears the adapter's keyword and rows, resets the page number to 1, reapplies
 * mSingleSelect and requests the first page of group members. Any other keyword starts
 * searchGroupMembers for the session. The multi-search branch also hides or shows the cancel icon.
 */
package com.sysarix.kuasheng.im.ui.team.member.at

import android.view.View
import com.sysarix.kuasheng.common.kit.ext.visible

import kotlinx.coroutines.flow.FlowCollector

class SearchKeywordCollector(val fragment: GroupAtMemberFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.apply {
            if (mBinding.llSingleSearch.visibility == View.VISIBLE) {
                if (value.isNullOrEmpty()) {
                    mMemberAdapter?.setSearchKeyWord("")
                    // Rows are cleared and redrawn first, so earlier search results leave the
                    // screen at once.
                    mMemberAdapter?.data?.clear()
                    mMemberAdapter?.notifyDataSetChanged()
                    /**
                     * 刷新普通列表+单选
                     */
                    mViewModel.mPageNum = 1
                    mViewModel.setSingleSelect(mSingleSelect)
                    mViewModel.getGroupAtMembers(mSessionId, mViewModel.mPageNum, false)
                } else {
                    mViewModel.searchGroupMembers(mSessionId, value)
                }
            }
            // This is checked apart from the single-search case, so both branches run if both bars
            // are visible.
            if (mBinding.llMultiSearch.visibility == View.VISIBLE) {
                if (value.isNullOrEmpty()) {
                    mBinding.ivCancelSearch.visible(false)
                    mMemberAdapter?.setSearchKeyWord("")
                    mMemberAdapter?.data?.clear()
                    mMemberAdapter?.notifyDataSetChanged()
                    /**
                     * 刷新普通列表 + 多选
                     */
                    mViewModel.setSingleSelect(mSingleSelect)
                    mViewModel.mPageNum = 1
                    mViewModel.getGroupAtMembers(mSessionId, mViewModel.mPageNum, false)
                } else {
                    mBinding.ivCancelSearch.visible(true)
                    mViewModel.searchGroupMembers(mSessionId, value)
                }
            }
        }
    }
}
