/*
 * Shows calendar subscription requests in a reversed vertical list, lets the user approve or
 * reject each one, and loads further pages as the user scrolls. onCreate sets up the toolbar, the
 * adapter and its scroll listener, then the LiveData observers, and only then calls initData, so
 * the observers exist before any result arrives. Each list emission replaces the adapter items
 * with the view model's mItems and switches between the list and the empty view. A successful
 * approve or reject triggers refreshData, and paging waits on the isInit flag.
 */
package com.sysarix.kuasheng.biz.calendar.ui.subscribe.msg

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.biz.calendar.databinding.ActivityCalendarApplyListBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeBean
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import kotlin.LazyThreadSafetyMode

/**
 * 日历订阅消息列表
 */
class CalendarSubscribeMsgListActivity : BaseActivity() {

    companion object {
        private const val TAG = "CalendarSubscribeMsgListActivity"
    }

    /**
     * Inflating also calls setContentView, so the first access to mBinding (in initTopBar) is what
     * puts the layout on screen.
     */
    private val mBinding by lazy(mode = LazyThreadSafetyMode.NONE) { ActivityCalendarApplyListBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val mViewModel: CalendarSubscribeMsgListViewModel by viewModels()
    private lateinit var mAdapter: KyeMultiTypeAdapter

    /**
     * Falls back to 0 when there is no intent or the extra is missing, and that value is then
     * passed to the settings screen.
     */
    private val calendarSubscribeImId: Long by lazy { intent?.getLongExtra("sessionId", 0L) ?: 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, 0, true)
        initTopBar()
        initRecyclerView()
        initViewModelObserve()
        mViewModel.initData()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initTopBar() {
        mBinding.actionBar.apply {
            // The right-side button is tinted dark and, on click, opens the settings screen for
            // calendarSubscribeImId before reporting the click to the tracker.
            this.setRightCustom(ImageView(this@CalendarSubscribeMsgListActivity).also {
                it.setImageDrawable(
                    ContextCompat.getDrawable(it.context, com.sysarix.kuasheng.common.ui.R.mipmap.icon_right_more)?.also { drawable ->
                        DrawableCompat.setTint(drawable, Color.parseColor("#181818"))
                    }
                )
                it.scaleType = ImageView.ScaleType.CENTER
                it.setOnClickListener { view ->
                    RouterManager.jumpP2pSetting(this@CalendarSubscribeMsgListActivity, calendarSubscribeImId)
                    ClickTracker.trackViewOnClick(view)
                }
            })
        }
    }

    private fun initRecyclerView() {
        val clickListener = object : CalendarSubscribeMsgBinder.OnClickListener {
            // Approve passes status 2 and reject passes status 3 to the same applyPass call, and
            // the result comes back through applyPassMLD.
            override fun onPassClick(view: View, index: Int, item: CalendarSubscribeBean) {
                item?.let { mViewModel.applyPass(it, 2) }
            }

            override fun onRejectClick(view: View, index: Int, item: CalendarSubscribeBean) {
                item?.let { mViewModel.applyPass(it, 3) }
            }
        }

        mAdapter = KyeMultiTypeAdapter().also { adapter ->
            adapter.register(CalendarSubscribeBean::class.java, CalendarSubscribeMsgBinder(clickListener))
        }

        // The third argument reverses the layout, so adapter position 0 is drawn at the bottom
        // edge and higher positions lie further up.
        mBinding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true).also {
            it.stackFromEnd = true
        }
        mBinding.recycler.adapter = mAdapter
        mBinding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Requests a page only after isInit is set, while more data exists and no load is
                // running; with 20 items, loading starts once position 19 becomes the last visible
                // item.
                if (isInit && mViewModel.canLoadMore() && !mViewModel.isLoadingMore()) {
                    val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (lastVisibleItemPosition == mAdapter.itemCount - 1) {
                        mViewModel.loadMore()
                        KyLog.dt(TAG, "loadMore() lastVisibleItemPosition = ${lastVisibleItemPosition}")
                    }
                }
            }
        })
    }

    /**
     * Set only from the delayed callback below, and only when the adapter holds 20 or fewer items;
     * until then onScrolled never loads more.
     */
    private var isInit: Boolean = false

    private fun initViewModelObserve() {
        mViewModel.apply {
            this.isLoadingShowLiveData
                .observe(this@CalendarSubscribeMsgListActivity) { isShow ->
                    if (isShow) {
                        showLoading()
                    } else {
                        dismissLoading()
                    }
                }
            this.listMutableLiveData.observe(this@CalendarSubscribeMsgListActivity) {
                // postValue queues the hide on the main thread, so the loading observer above runs
                // after this callback returns.
                mViewModel.isLoadingShowLiveData.postValue(false)
                // The adapter is given the view model's mItems list itself, and
                // notifyDataSetChanged rebinds every row.
                mAdapter.items = mViewModel.mItems
                mAdapter.notifyDataSetChanged()
                refreshEmptyView(mViewModel.mItems)
                // The 50 ms delay lets the new items lay out first, then scrolls position 0 flush
                // to its edge.
                Handler().postDelayed({
                    if (mAdapter.itemCount <= 20) {
                        (mBinding.recycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                        isInit = true
                    }
                }, 50)
            }
            // Any status of 0 or more counts as success and reloads the list, while negative
            // values are ignored.
            this.applyPassMLD.observe(this@CalendarSubscribeMsgListActivity) { status ->
                if (status > -1) {
                    //同意 拒绝成功 刷新数据
                    mViewModel.refreshData()
                }
            }
        }
    }

    /**
     * A null or empty list hides the RecyclerView and shows emptyLayout, and any other list does
     * the reverse.
     */
    private fun refreshEmptyView(applyListData: List<CalendarSubscribeBean>?) {
        if (applyListData.isNullOrEmpty()) {
            mBinding.recycler.visibility = View.GONE
            mBinding.emptyLayout.visibility = View.VISIBLE
        } else {
            mBinding.recycler.visibility = View.VISIBLE
            mBinding.emptyLayout.visibility = View.GONE
        }
    }

}
