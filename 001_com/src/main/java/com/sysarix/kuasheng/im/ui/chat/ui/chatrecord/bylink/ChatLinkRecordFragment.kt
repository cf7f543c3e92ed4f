/*
 * Shows link-message search results for one chat session as a paged list. Changes in the filter
 * view (keyword, members, date range) reset the page to 0 and ask the activity-scoped
 * ChatRecordViewModel for results. The adapter's load-more listener bumps currentPageNumber and
 * asks for the next page. Every answer comes back through viewModel.findLinkMessage, collected in
 * initListener, where the adapter's loading state decides between appending and replacing. The
 * keyword, member ids, date bounds and page number are shared by the filter callback, load-more
 * and the collector, so each request reuses the latest filter.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.bylink

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.DateFormatUtils
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.utils.SpanUtils
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentChatRecordBinding
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.ChatRecordFilterView
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.ChatRecordViewModel
import com.sysarix.kuasheng.im.widget.CustomLoadMoreView
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChatLinkRecordFragment : BaseFragment(), View.OnClickListener {

    private var sessionId = 0L
    private var sessionType = 0
    /**
     * Scoped to the activity rather than this fragment, so any other fragment in the same activity
     * that asks for it gets the same instance and flow.
     */
    private val viewModel by viewModels<ChatRecordViewModel>({ requireActivity() })
    internal lateinit var binding: FragmentChatRecordBinding
    internal lateinit var mAdapter: SearchLinkAdapter
    /**
     * Zero-based page index. It is raised before each load-more request, lowered again when that
     * request meets an offline check, and reset to 0 on every filter change.
     */
    internal var currentPageNumber = 0
    var mStartCalendar = 0L
    var mEndCalendar = 0L
    private var mCurKeyWord = ""
    /**
     * Member user ids from the filter; it stays null when the filter reports no member list, and
     * is then passed through to the view model as null.
     */
    var map: ArrayList<Long>? = ArrayList()

    /** 是否为可用群 */
    private var isValidGroup = true

    companion object {
        private const val TAG = "ChatLinkRecordFragment"
        fun newInstance(
            sessionId: Long, sessionType: Int, isValidGroup: Boolean = true
        ) = ChatLinkRecordFragment().apply {
            arguments = Bundle().apply {
                putLong("sessionId", sessionId)
                putInt("sessionType", sessionType)
                putBoolean("isValidGroup", isValidGroup)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` throws if the fragment was built without arguments; newInstance always sets
        // them. A missing key falls back to 0, 0 or true.
        sessionId = arguments?.getLong("sessionId", 0)!!
        sessionType = arguments?.getInt("sessionType", 0)!!
        isValidGroup = arguments?.getBoolean("isValidGroup", true)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_chat_record, container, false)
        binding = FragmentChatRecordBinding.bind(root)
        // Order matters: initView creates mAdapter before initListener's collector touches it, and
        // initData sends the first query (empty keyword, page 0) only after both are in place.
        initArgs()
        initView()
        initListener()
        initData()
        return root
    }

    override fun onClick(v: View) {
        ClickTracker.trackViewOnClick(v)
    }

    private fun initArgs() {

    }

    private fun initView() {
        (requireActivity() as Activity).let {
            CommonHelper.getRootView(it).fitsSystemWindows = false
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
        }.apply {
            mAdapter = SearchLinkAdapter(arrayListOf())
            // A preLoadNumber of 5 lets the next page be requested before the last row is reached.
            mAdapter.loadMoreModule.apply {
                preLoadNumber = 5
                loadMoreView = CustomLoadMoreView()
                // The page is incremented first, so the request below already carries the new
                // index together with the stored keyword, members and dates.
                setOnLoadMoreListener {
                    currentPageNumber++
                    findMessagesByCustomMsg(
                        mCurKeyWord, map, mStartCalendar, mEndCalendar, currentPageNumber
                    )
                }
            }
            adapter = mAdapter
        }

        binding.chatRecordFilterView.apply {
            this.sessionId = this@ChatLinkRecordFragment.sessionId
            this.sessionType = this@ChatLinkRecordFragment.sessionType
            autoShoKeyboard = false
            enableUserSelect(isValidGroup)
            // The member filter is offered only when sessionType is non-zero; user selection
            // depends on whether the group is still valid.
            enableMemberFilter(sessionType != 0)
            setOnFilterChangeListener(object : ChatRecordFilterView.OnFilterChangeListener {
                override fun OnFilterChange(
                    curKeyWord: String?,
                    groupMember: ArrayList<ImGroupMember>?,
                    startCalendar: Long,
                    endCalendar: Long
                ) {
                    // A null groupMember list leaves map null, so the query runs with no member
                    // restriction.
                    map = groupMember?.map { it!!.userId } as ArrayList<Long>?
                    KyLog.d(" curKeyWord $curKeyWord menberList $map startCalendar ${
                        DateFormatUtils.long2Str(startCalendar, "yyy-MM-dd")
                    } endCalendar ${
                        DateFormatUtils.long2Str(
                            endCalendar,
                            "yyy-MM-dd"
                        )
                    } ")
                    // The page goes back to 0 so that an empty answer counts as no results rather
                    // than the end of paging.
                    currentPageNumber = 0
                    mStartCalendar = startCalendar
                    mEndCalendar = endCalendar
                    // With a null keyword, the dates and members are stored but no query is sent,
                    // and the previous keyword stays in effect until the next change.
                    if (curKeyWord != null) {
                        mCurKeyWord = curKeyWord
                        // The adapter is given the keyword before the query so that rows arriving
                        // later can use it.
                        mAdapter.setKeyword(mCurKeyWord)
                        findMessagesByCustomMsg(
                            mCurKeyWord, map, mStartCalendar, mEndCalendar, currentPageNumber
                        )
                    }
                }

            })
        }
        WaterMarkHelper.setWaterMark(binding.chatRecord)
        // Refresh and load-more on the refresh layout are both off; paging comes only from the
        // adapter's load-more module, and the layout is kept for over-scroll bounce.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)//是否启用上拉加载功能
        binding.refreshLayout.setEnableOverScrollBounce(true)//是否启用越界回弹
        binding.refreshLayout.setEnableOverScrollDrag(true)//是否启用越界拖动（仿苹果效果）
        binding.refreshLayout.setDragRate(0.5f)//显示下拉高度/手指真实下拉高度=阻尼效果
        binding.refreshLayout.setReboundDuration(300)//回弹动画时长（毫秒）

    }

    private fun initData() {
        findMessagesByCustomMsg(
            mCurKeyWord, map, mStartCalendar, mEndCalendar, currentPageNumber
        )
    }

    override fun onResume() {
        super.onResume()
        KyLog.d("onResume " + "tag : " + "chatLinkRecordFragment")
    }

    private fun findMessagesByCustomMsg(
        keyword: String,
        memberList: ArrayList<Long>? = null,
        startTime: Long = 0,
        endTime: Long = 0,
        pageNumber: Int = 0
    ) {
        viewModel.findMessagesByCustomMsg(
            sessionId, sessionType, memberList, startTime, endTime, pageNumber, keyword
        )
    }

    private fun initListener() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        // collectLatest abandons handling of an older emission once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // 链接记录
                viewModel.findLinkMessage.collectLatest {
                    // Connectivity is checked when results arrive, not before the request. If a
                    // load-more was pending, the page is rolled back so the retry asks for the
                    // same page again: page 2 fails, the index goes back to 1, and the next
                    // load-more raises it to 2 again.
                    if (!NetworkUtils.isAvailable(AppGlobals.get())) {
                        if (mAdapter.loadMoreModule.isLoading) {
                            currentPageNumber--
                            mAdapter.loadMoreModule.loadMoreFail()
                        }
                        showNetworkError()
                        return@collectLatest
                    }
                    if (it.isNotEmpty()) {
                        showResult()
                        // A pending load-more means this emission is the next page and is
                        // appended; otherwise it is a new query and replaces the whole list.
                        if (mAdapter.loadMoreModule.isLoading) {
                            mAdapter.addData(it)
                        } else {
                            mAdapter.setList(it)
                        }
                        mAdapter.loadMoreModule.loadMoreComplete()
                        CommonHelper.gone(binding.searchEmptyTv)
                    } else {
                        // An empty answer on page 0 shows the empty message. On a later page, such
                        // as page 3, it ends paging instead.
                        if (currentPageNumber == 0) {
                            showEmpty()
                        }else {
                            dataLoadFinished()
                        }
                    }
                }
            }
        }
    }

    private fun hideResult() {
        CommonHelper.gone(binding.recyclerView)
        hideEmpty()
    }

    private fun hideEmpty() {
        CommonHelper.gone(binding.searchEmptyTv)
    }

    internal fun dataLoadFinished() {
        // Passing true hides the end-of-list footer; if the adapter still holds no rows, the empty
        // state is shown instead.
        mAdapter.loadMoreModule.loadMoreEnd(true)
        if (mAdapter.data.isEmpty()) showEmpty()
    }

    internal fun showEmpty() {
        // With no keyword, a generic no-result text is shown. Otherwise the keyword is placed
        // between two strings, in bold and in the brand color.
        if (mCurKeyWord.isEmpty()) {
            binding.searchEmptyTv.text = resources.getString(R.string.search_no_result)
        } else {
            binding.searchEmptyTv.text = SpanUtils()
                .append(resources.getString(R.string.search_not_find))
                .append(mCurKeyWord)
                .setForegroundColor(
                    ResourcesCompat.getColor(
                        resources, com.sysarix.kuasheng.common.ui.R.color.color_5D55FF, null
                    )
                )
                .setBold()
                .append(resources.getString(R.string.search_correlation_result))
                .create()
        }
        CommonHelper.visible(binding.searchEmptyTv)
        CommonHelper.gone(binding.recyclerView)
    }

    internal fun showResult() {
        CommonHelper.visible(binding.recyclerView)
        hideEmpty()
    }

    internal fun showNetworkError() {
        // The fixed error text reuses the empty-state view and hides the list, so any rows already
        // loaded stay in the adapter but are not visible.
        binding.searchEmptyTv.setText("网络异常，请检查网络设置")
        CommonHelper.visible(binding.searchEmptyTv)
        CommonHelper.gone(binding.recyclerView)
    }

    override fun onPause() {
        // The filter view's keyboard is hidden before the fragment pauses, so it does not stay
        // open over another screen.
        binding.chatRecordFilterView.hidKeyboard()
        KyLog.d("onPause " + "tag : " + "chatLinkRecordFragment")
        super.onPause()
    }

}
