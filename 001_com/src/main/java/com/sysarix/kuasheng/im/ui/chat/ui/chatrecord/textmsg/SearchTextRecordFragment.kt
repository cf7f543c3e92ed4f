/*
 * Searches one chat session's messages by keyword, member list and date range, and shows the
 * matches as a paged list. A filter change resets the page to 0 and calls findMessageByText, which
 * only asks the activity-scoped ChatRecordViewModel to search. Results come back through its
 * findTextMessages flow, collected in initListener, which filters them by message type. The
 * collector replaces the adapter list, or appends to it when a load-more is pending. Scrolling
 * near the end raises currentPageNumber, and a network failure lowers it again; showEmpty,
 * showResult and showNetworkError switch between the hint text and the list.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.textmsg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.common.kit.ext.rootView
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.DateFormatUtils
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.utils.SpanUtils
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentChatRecordBinding
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.ChatRecordFilterView
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.ChatRecordViewModel
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.SearchTextRecordAdapter
import com.sysarix.kuasheng.im.utils.getMsgType
import com.sysarix.kuasheng.im.widget.CustomLoadMoreView
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class SearchTextRecordFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentChatRecordBinding

    /**
     * Page sent with each request, where 0 is the first page. A filter change resets it, and
     * load-more increments it before its request, so after page 0 the next request asks for page
     * 1.
     */
    var currentPageNumber = 0

    /**
     * Set true in onPause and false at the end of onResume; it is read only inside the delayed
     * onResume callback.
     */
    private var isPause: Boolean = false

    lateinit var mAdapter: SearchTextRecordAdapter

    /**
     * Date bounds from the filter, resent unchanged with every load-more request so later pages
     * match the first.
     */
    var mStartCalendar = 0L
    var mEndCalendar = 0L

    private var sessionId = 0L

    private var sessionType = 0

    /**
     * The owner is the activity, so every fragment of that activity that asks for
     * ChatRecordViewModel this way shares one instance and its flows.
     */
    private val viewModel by viewModels<ChatRecordViewModel>(ownerProducer = {
        requireActivity()
    })

    private var mCurKeyWord: String = ""

    /**
     * User ids of the members chosen in the filter; it becomes null when the filter passes no
     * member list.
     */
    var map: ArrayList<Long>? = arrayListOf()

    private var isValidGroup = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys must match those written by newInstance.
        sessionId = arguments?.getLong("sessionId", 0L)!!
        sessionType = arguments?.getInt("sessionType", 0)!!
        isValidGroup = arguments?.getBoolean("isValidGroup", true)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_chat_record, container, false)
        binding = FragmentChatRecordBinding.bind(root)

        // initView runs before initListener, so mAdapter is assigned before the collector can read
        // it.
        initArgs()
        initView()
        initListener()
        initData()

        return root
    }

    private fun initView() {

        requireActivity().rootView.fitsSystemWindows = false

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter = SearchTextRecordAdapter(arrayListOf()).apply {
            // Load-more fires before the last row is reached, using a preload count of 5.
            loadMoreModule.preLoadNumber = 5
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.setOnLoadMoreListener {
                // Reuses the current keyword, members and dates, so only the page differs from the
                // previous request.
                findMessageByText(mCurKeyWord, map, mStartCalendar, mEndCalendar, ++currentPageNumber)
            }
        }
        binding.recyclerView.adapter = mAdapter

        binding.chatRecordFilterView.sessionId = sessionId
        binding.chatRecordFilterView.sessionType = sessionType
        binding.chatRecordFilterView.autoShoKeyboard = true
        binding.chatRecordFilterView.enableUserSelect(isValidGroup)
        // Member filtering is offered only when sessionType is non-zero.
        binding.chatRecordFilterView.enableMemberFilter(sessionType != 0)
        binding.chatRecordFilterView.setOnFilterChangeListener(object :
            ChatRecordFilterView.OnFilterChangeListener {
            override fun OnFilterChange(
                curKeyWord: String?,
                groupMember: ArrayList<ImGroupMember>?,
                startCalendar: Long,
                endCalendar: Long
            ) {
                // Maps each selected member to its userId; a null member list leaves map null.
                map = groupMember?.map { it.userId } as ArrayList<Long>?
                KyLog.d(" curKeyWord $curKeyWord menberList $map startCalendar ${DateFormatUtils.long2Str(startCalendar,"yyy-MM-dd")} endCalendar ${DateFormatUtils.long2Str(endCalendar,"yyy-MM-dd")} ")
                currentPageNumber = 0
                mStartCalendar = startCalendar
                mEndCalendar = endCalendar

                // With a null keyword, the dates, members and page are still stored but no search
                // is sent.
                if (curKeyWord != null) {
                    mAdapter.setKeyword(curKeyWord)
                    mCurKeyWord = curKeyWord
                    // The list is cleared and the hint is shown only when a non-null member list
                    // is empty, the keyword is empty and no time is selected; if map is null, a
                    // search is still sent.
                    if (map != null && mCurKeyWord.isEmpty() && map!!.isEmpty() && !binding.chatRecordFilterView.isTimeSelected) {
                        mAdapter.data.clear()
                        mAdapter.notifyDataSetChanged()
                        // Passing true makes showEmpty show this text as it is, not as a "not
                        // found" message.
                        showEmpty("搜索聊天中的消息", true)
                        return
                    }
                    findMessageByText(mCurKeyWord, map, mStartCalendar, mEndCalendar, currentPageNumber)
                }
            }
        })
        showEmpty("搜索聊天中的消息", true)

        WaterMarkHelper.setWaterMark(binding.chatRecord)

        // Paging comes from the adapter's load-more module, so refresh and load-more on the
        // refresh layout are off; only overscroll bounce and drag stay on.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableOverScrollBounce(true)//是否启用越界回弹
        binding.refreshLayout.setEnableOverScrollDrag(true)//是否启用越界拖动（仿苹果效果）
        binding.refreshLayout.setDragRate(.5f)//显示下拉高度/手指真实下拉高度=阻尼效果
        binding.refreshLayout.setReboundDuration(300)//回弹动画时长（毫秒）
    }

    private fun initArgs() {

    }

    private fun initData() {

    }

    override fun onResume() {
        super.onResume()
        KyLog.d("onResume tag : chatRecordFragment")
        binding.chatRecordFilterView.postDelayed({
            if (!isPause) {

            }
        }, 300)
        isPause = false
    }

    /**
     * Returns nothing; results arrive later through viewModel.findTextMessages, which initListener
     * collects.
     */
    private fun findMessageByText(
        keyword: String,
        memberList: ArrayList<Long>? = null,
        startTime: Long = 0,
        endTime: Long = 0,
        pageNumber: Int = 0
    ) {
        viewModel.findTextMessageBuyKeyword(
            sessionId,
            sessionType,
            memberList,
            startTime,
            endTime,
            pageNumber,
            keyword
        )
    }

    private fun initListener() {
        // The collector runs in the view lifecycle scope, so it ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.findTextMessages.collectLatest {
                    // When the network is unavailable, the emitted list is dropped and only the
                    // error text is shown. A pending load-more is marked failed and its page is
                    // given back so it can be requested again.
                    if (!NetworkUtils.isAvailable(AppGlobals.get())) {
                        if (mAdapter.loadMoreModule.isLoading) {
                            currentPageNumber--
                            mAdapter.loadMoreModule.loadMoreFail()
                        }
                        showNetworkError()
                        return@collectLatest
                    }
                    // Only message types 0, 9 and 8 are shown in text search results
                    val filterList = arrayListOf<ImMessage>()
                    it.filterTo(filterList) { message ->
                        message.getMsgType() == 0
                                || message.getMsgType() == 9
                                || message.getMsgType() == 8
                    }
                    // An emission whose messages are all of other types counts as empty here, even
                    // if the original list had items.
                    val isListNotEmpty = filterList.isNotEmpty()
                    if (isListNotEmpty) {
                        showResult()
                        // A pending load-more means this emission is a later page, so it is
                        // appended; otherwise it is a new search and replaces the list. For
                        // example, page 1 with 20 hits after 20 shown gives 40 rows.
                        if (mAdapter.loadMoreModule.isLoading) {
                            mAdapter.addData(filterList)
                        } else {
                            mAdapter.setList(filterList)
                        }
                        // Clears the loading state so the next scroll near the end can request the
                        // following page.
                        mAdapter.loadMoreModule.loadMoreComplete()
                        binding.searchEmptyTv.gone()
                    } else {
                        // An empty first page shows the "not found" text for the current keyword;
                        // an empty later page ends paging instead.
                        if (currentPageNumber == 0) showEmpty() else dataLoadFinished()
                    }
                }
            }
        }
    }

    private fun dataLoadFinished() {
        // Passing true ends load-more, so no further pages are requested for this search.
        mAdapter.loadMoreModule.loadMoreEnd(true)
        // The empty text is shown only if nothing was loaded on earlier pages.
        if (mAdapter.data.isEmpty()) {
            showEmpty()
        }
    }

    private fun showNetworkError() {
        // Shown instead of the list, which is hidden until showResult runs again.
        binding.searchEmptyTv.text = "网络异常，请检查网络设置"
        binding.searchEmptyTv.visible()
        binding.recyclerView.gone()
    }

    private fun showResult() {
        binding.recyclerView.visible()
        hideEmpty()
    }

    /**
     * When wholeWord is true, the keyword is shown as it is. Otherwise a null or empty keyword
     * gives the no-result string, and any other keyword is shown bold and colored between the two
     * search strings.
     */
    private fun showEmpty(keyword: String? = mCurKeyWord, wholeWord: Boolean = false) {
        if (wholeWord){
            binding.searchEmptyTv.text = keyword
        } else {
            binding.searchEmptyTv.text = if (keyword.isNullOrEmpty()) {
                resources.getString(R.string.search_no_result)
            } else {
                SpanUtils()
                    .append(resources.getString(R.string.search_not_find))
                    .append(keyword).setForegroundColor(
                        ResourcesCompat.getColor(
                            resources,
                            com.sysarix.kuasheng.common.ui.R.color.color_5D55FF,
                            null
                        )
                    ).setBold()
                    .append(resources.getString(R.string.search_correlation_result))
                    .create()
            }
        }
        binding.searchEmptyTv.visible()
        binding.recyclerView.gone()
    }

    private fun hideEmpty() {
        binding.searchEmptyTv.gone()
    }

    /**
     * Focus is cleared and the keyboard hidden before pausing, so the input does not keep the
     * keyboard open while the fragment is in the background.
     */
    override fun onPause() {
        binding.chatRecordFilterView.clearFocus()
        binding.chatRecordFilterView.hidKeyboard()
        isPause = true
        KyLog.d("onPause tag : chatRecordFragment")
        super.onPause()
    }

    override fun onClick(v: View) {
        // The click is only passed to the analytics tracker, with no other handling.
        ClickTracker.trackViewOnClick(v)
    }

    companion object {
        private const val TAG = "SearchTextRecordFragment"
        /**
         * isValidGroup defaults to true, so callers that leave it out keep member selection
         * enabled.
         */
        fun newInstance(sessionId: Long, sessionType: Int, isValidGroup: Boolean = true): SearchTextRecordFragment {
            val fragment = SearchTextRecordFragment()
            fragment.arguments = Bundle().apply {
                putLong("sessionId", sessionId)
                putInt("sessionType", sessionType)
                putBoolean("isValidGroup", isValidGroup)
            }
            return fragment
        }
    }
}
