/*
 * Binds the "more" row under a group of search results, and moreType decides how a tap behaves.
 * With moreType 1 the text is left-aligned and a tap opens a search screen for the group's type,
 * passing the search key from the activity-scoped SearchViewModel. With moreType 2 the text is
 * centred and a tap swaps the row for the group's hidden items inside the same adapter. Any other
 * moreType gets centred text and a tap that is only tracked.
 */
package com.sysarix.kuasheng.biz.search.ui.viewholder

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.biz.search.databinding.ItemBinderMoreBinding
import com.sysarix.kuasheng.biz.search.model.MoreModel
import com.sysarix.kuasheng.biz.search.model.SearchBaseModel
import com.sysarix.kuasheng.biz.search.ui.viewmodel.SearchViewModel
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

class MoreBinder(var fragment: Fragment) :
    QuickViewBindingItemBinder<MoreModel, ItemBinderMoreBinding>() {

    /**
     * Stays null until onCreateViewBinding runs; until then jumpMore passes a null search key.
     */
    private var searchViewModel: SearchViewModel? = null

    override fun convert(
        holder: BinderVBHolder<ItemBinderMoreBinding>,
        data: MoreModel
    ) {
        holder.viewBinding.tvLookMoreText.text = data.text
        holder.viewBinding.tvLookMoreText.gravity = if (data.moreType == 1) {
            Gravity.START
        } else {
            Gravity.CENTER
        }
        holder.viewBinding.root.setOnClickListener { view ->
            when (data.moreType) {
                1 -> {
                    jumpMore(data.type)
                }

                2 -> {
                    expendMore(data.moreDatas, data)
                }

            }
            ClickTracker.trackViewOnClick(view)
        }
    }

    private fun jumpMore(type: Int) {
        when (type) {
            // Types 1 and 2 both open contact search; a type outside 1 to 5 opens nothing, and the
            // tap is only tracked.
            1, 2 -> {
                RouterManager.jumpContactSearchAct(
                    fragment.requireActivity(),
                    searchViewModel?.searchKey,
                    false
                )
            }

            3 -> {
                RouterManager.jumpTeamSearchAct(
                    fragment.requireActivity(),
                    searchViewModel?.searchKey,
                    false
                )
            }

            4 -> {
                RouterManager.jumpChatRecordSearchAct(
                    fragment.requireActivity(),
                    searchViewModel?.searchKey,
                    false
                )
            }

            5 -> {
                RouterManager.jumpDutySearchAct(
                    fragment.requireActivity(),
                    searchViewModel?.searchKey,
                    false
                )
            }
        }
    }

    // Replaces the "more" item with the remaining items of its group
    private fun expendMore(
        moreDatas: List<Any>?,
        data: MoreModel
    ) {
        // Looked up by equality; if the row is no longer in the adapter, nothing changes.
        val indexOf = adapter.data.indexOf(data)
        if (indexOf == -1) return
        // The item just above the row loses its isLast flag, since the expanded items will now
        // follow it.
        if (adapter.data.size > indexOf - 1 && adapter.data[indexOf - 1] is SearchBaseModel)
            (adapter.data[indexOf - 1] as SearchBaseModel).isLast = false
        adapter.removeAt(indexOf)
        if (moreDatas != null)
            adapter.addData(indexOf, moreDatas)
        // Index of the last inserted item: a row at 4 with 3 hidden items gives 4 + 3 - 1 = 6.
        // With null moreDatas it is 3, so the item above gets isLast back.
        val lastIndex = indexOf + (moreDatas?.size ?: 0) - 1
        if (lastIndex >= 0 && adapter.data.size > lastIndex && adapter.data[lastIndex] is SearchBaseModel)
            (adapter.data[lastIndex] as SearchBaseModel).isLast = true
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemBinderMoreBinding {
        // Scoped to the activity, so the search key is shared with the hosting search screen; this
        // needs the fragment to be attached.
        searchViewModel =
            ViewModelProvider(fragment.requireActivity()).get(SearchViewModel::class.java)
        return ItemBinderMoreBinding.inflate(layoutInflater, parent, false)
    }
}
