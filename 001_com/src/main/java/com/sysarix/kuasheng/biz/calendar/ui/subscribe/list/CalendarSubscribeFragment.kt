/*
 * Shows a list of calendar subscription requests in a RecyclerView, where each row can be passed
 * or rejected, and loads further pages as the user scrolls. The adapter and both observers are set
 * up before the type from the arguments is handed to the view model and initData starts loading.
 * Both LiveData observers only switch between the list and the empty layout and call
 * notifyDataSetChanged; they never give the adapter new data.
 */
package com.sysarix.kuasheng.biz.calendar.ui.subscribe.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.databinding.FragmentCalendarSubscribeBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeBean
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty

class CalendarSubscribeFragment :
    BaseFragment(R.layout.fragment_calendar_subscribe){
    companion object{
        /**
         * Stores the type under the "type" key, which onViewCreated reads back.
         */
        fun newInstance(type: Int) = CalendarSubscribeFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

private val mBinding: FragmentCalendarSubscribeBinding by FragmentBindingProperty(FragmentCalendarSubscribeBinding::class.java)
    private val mViewModel: CalendarSubscribeViewModel by viewModels()

    private var mAdapter: KyeMultiTypeAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        initObserve()
        mViewModel.apply {
            // Falls back to 1 only when arguments is null. If arguments exist but lack the key,
            // getInt returns 0.
            applyType = arguments?.getInt("type") ?: 1
            initData()
        }
    }


    private fun initObserve() {
        mViewModel.listMutableLiveData.observe(viewLifecycleOwner) {
            refreshEmptyView(mViewModel.items)
            mAdapter?.notifyDataSetChanged()
        }

        mViewModel.dataChangeLD.observe(viewLifecycleOwner) {
            refreshEmptyView(mViewModel.items)
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun initAdapter() {
        mAdapter =
            KyeMultiTypeAdapter().apply {
                register(
                    CalendarSubscribeBean::class.java,
                    CalendarSubscribeBinder(object : CalendarSubscribeBinder.OnClickListener {
                        override fun onPassClick(view: View, index: Int, item: CalendarSubscribeBean) {
                            // Pass sends 2 and reject (below) sends 3 to calendarApply with the
                            // clicked bean.
                            mViewModel.calendarApply(item, 2)
                        }

                        override fun onRejectClick(view: View, index: Int, item: CalendarSubscribeBean) {
                            mViewModel.calendarApply(item, 3)
                        }
                    }),
                )
                // The adapter keeps this list and is never given another, so a refresh shows only
                // what this list holds at that moment.
                items = mViewModel.items
            }

        mBinding.recycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter

            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        // Request the next page once the last item becomes visible
                        if (mViewModel.canLoadMore() && !mViewModel.isLoadingMore()) {
                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                            if (layoutManager!!.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                                mViewModel.loadMore()
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * A null or empty list hides the recycler and shows emptyLayout; any item reverses that.
     */
    private fun refreshEmptyView(applyListData: List<CalendarSubscribeBean>?) {
        if (applyListData.isNullOrEmpty()) {
            mBinding.recycler.visibility = View.GONE
            mBinding.emptyLayout.visibility = View.VISIBLE
        }else {
            mBinding.recycler.visibility = View.VISIBLE
            mBinding.emptyLayout.visibility = View.GONE
        }
    }
}
