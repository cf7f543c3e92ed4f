/*
 * Collects search text and runs the view model's search for the activity's session, handling each
 * visible search bar separately.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp

import android.view.View
import com.sysarix.kuasheng.common.kit.ext.visible
import kotlinx.coroutines.flow.FlowCollector

class MultiSearchCollector(
    private val activity: CorpGroupMemberActivity
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val editText = value
        activity.mBinding.apply {
            if (llMultiSearch.visibility == View.VISIBLE) {
                // Blank text such as "  " is searched as an empty query and hides the cancel icon.
                if (editText.isNullOrEmpty() || editText.isBlank()) {
                    ivMultiSearchCancel.visible(false)
                    activity.mViewModel.onSearch(
                        activity.mSessionId,
                        ""
                    )
                } else {
                    ivMultiSearchCancel.visible(true)
                    activity.mViewModel.onSearch(
                        activity.mSessionId,
                        editText
                    )
                }
            }
            // Checked on its own rather than as an else branch of the multi-search check.
            if (llSingleSearch.visibility == View.VISIBLE) {
                // Here only null or empty text maps to an empty query; whitespace-only text is
                // searched as typed and hides the cover view.
                if (editText.isNullOrEmpty()) activity.mViewModel.onSearch(
                    activity.mSessionId,
                    ""
                )
                else {
                    coverView.visible(false)
                    activity.mViewModel.onSearch(
                        activity.mSessionId,
                        editText
                    )
                }
            }
        }
    }
}
