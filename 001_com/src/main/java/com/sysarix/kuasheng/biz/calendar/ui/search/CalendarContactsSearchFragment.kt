/*
 * Shows contact search results for a keyword that the host pushes in through updateKey. onSearch
 * trims the query, keeps it in keyWord, and either cancels the search and posts an empty list or
 * hands the query to the view model. The view model's contactsSearchData LiveData drives
 * mContactSearchObserver, which rebuilds mSearchItems in place and switches between the result
 * list and a no-data message. The adapter must be built before the observer runs, because the
 * observer uses mSearchAdapter with a non-null assertion. A row click passes the contact to the
 * listener set by setOnSelectedContactListener.
 */
package com.sysarix.kuasheng.biz.calendar.ui.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.databinding.FragmentCalendarContactsSearchBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarContactItem
import com.sysarix.kuasheng.biz.calendar.model.CreateGroupSearchBottomTipItem
import com.sysarix.kuasheng.biz.calendar.model.SearchNoneDataItem
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.router.PluginService

class CalendarContactsSearchFragment : BaseFragment(R.layout.fragment_calendar_contacts_search) {
    private val mBinding by FragmentBindingProperty(FragmentCalendarContactsSearchBinding::class.java)

    private val mViewModel by viewModels<CalendarContactsSearchViewModel>()
    private var mSearchAdapter: KyeMultiTypeAdapter? = null
    /**
     * This is the same list object the adapter holds as its items, so the observer changes it in
     * place and then calls notifyDataSetChanged instead of handing over a new list.
     */
    private val mSearchItems: ArrayList<Any> = ArrayList()

    /**
     * This holds the last trimmed query, and the observer reads it to decide whether an empty
     * result shows the no-data message.
     */
    private var keyWord: String? = null
    private var mOnSelectedContactListener: ((contact: CalendarContactItem) -> Unit)? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initAdapter runs before observe so that mSearchAdapter is already set by the time any
        // value reaches the observer.
        initAdapter()
        mViewModel.contactsSearchData.observe(viewLifecycleOwner, mContactSearchObserver)
    }

    private fun initAdapter() {
        mSearchAdapter = KyeMultiTypeAdapter()
        // The lambda drops the position and reads mOnSelectedContactListener only at click time,
        // so a listener set after this point still takes effect.
        mSearchAdapter!!.register(
            CalendarContactItem::class.java,
            CalendarContactSearchItemBinder { _, baseItem -> mOnSelectedContactListener?.invoke(baseItem) })
        mSearchAdapter?.register(
            CreateGroupSearchBottomTipItem::class.java,
            SearchBottomTipBinder()
        )
        mSearchAdapter?.register(
            SearchNoneDataItem::class.java,
            SearchNoneDataBinder()
        )
        mSearchAdapter!!.items = mSearchItems
        mBinding.rvSearch.layoutManager = LinearLayoutManager(context)
        mBinding.rvSearch.adapter = mSearchAdapter
    }

    /**
     * A null value is treated as an empty list.
     */
    private val mContactSearchObserver = Observer<List<CalendarContactItem>?> {
        mSearchItems.clear()
        val queryResult = it.orEmpty()
        // An empty result with a non-empty keyword hides the list and shows a message with the
        // keyword highlighted. An empty result with a null or empty keyword falls through and
        // shows an empty list with no tip.
        if (queryResult.size == 0 && keyWord?.isNotEmpty() == true) {
            mBinding.rvSearch.visibility = View.GONE
            mBinding.noData.visibility = View.VISIBLE
            mBinding.noData.text = SpannableStringUtil.searchSetSpan(
                requireActivity(),
                "没有找到“$keyWord”的相关联系人",
                keyWord
            )
            mSearchAdapter!!.notifyDataSetChanged()
            return@Observer
        }
        mBinding.rvSearch.visibility = View.VISIBLE
        mBinding.noData.visibility = View.GONE
        // Results are capped per membership level; non-VIP users get a tip when the cap is reached
        val isVip = PluginService.getService(IUserService::class.java)?.isVip ?: false
        // For example, a non-VIP user with 12 results gets limit 10 and hasMore true, so the first
        // 10 are shown plus the tip item. Exactly 10 results also counts as hasMore and shows the
        // tip. A VIP user with 60 results sees the first 50 and no tip.
        val limitNum = if (isVip) 50 else 10
        val hasMore = queryResult.size >= limitNum
        val maxList = if (hasMore) queryResult.subList(0, limitNum) else queryResult
        mSearchItems.addAll(maxList)
        if (!isVip && hasMore) mSearchItems.add(CreateGroupSearchBottomTipItem())
        mSearchAdapter!!.notifyDataSetChanged()
    }

    private fun onSearch(query: String?) {
        // The trim removes leading and trailing characters whose code is at most a space, which
        // includes ASCII control characters.
        val trimmed = query?.trim { it <= ' ' }
        keyWord = trimmed
        // A blank query cancels any pending search and sets an empty list directly, which the
        // observer then renders. This direct assignment of the LiveData value has to run on the
        // main thread.
        if (trimmed.isNullOrBlank()) {
            mViewModel.cancelSearch()
            mViewModel.contactsSearchData.value = ArrayList()
        } else {
            mViewModel.onQueryTextChange(trimmed)
        }
    }

    fun updateKey(key: String?) {
        onSearch(key)
    }

    /**
     * Passing null leaves row clicks with no effect apart from the adapter refresh.
     */
    fun setOnSelectedContactListener(listener: ((contact: CalendarContactItem) -> Unit)?) {
        mOnSelectedContactListener = listener
    }
}
