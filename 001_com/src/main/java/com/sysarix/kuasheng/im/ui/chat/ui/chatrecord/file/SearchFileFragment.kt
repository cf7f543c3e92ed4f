/*
 * Searches one chat session for file messages and shows them as a paged list grouped by month
 * under sticky headers. The session comes from the fragment arguments. A ChatRecordFilterView
 * supplies the keyword, member and date filters, and each change restarts paging at page 0. A
 * load-more on the adapter asks for the next page. Requests go to the activity-scoped
 * ChatRecordViewModel, and this fragment collects its findFileMessages flow. Each collected batch
 * updates both mAdapter and the month map imMessageGroups, and the PowerfulStickyDecoration
 * listener reads that map to decide where a header is drawn.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.file

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.DateFormatUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.utils.SpanUtils
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentSearchFileBinding
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.ChatRecordFilterView
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.ChatRecordViewModel
import com.sysarix.kuasheng.im.widget.CustomLoadMoreView
import com.sysarix.kuasheng.im.widget.decoration.PowerGroupListener
import com.sysarix.kuasheng.im.widget.decoration.PowerfulStickyDecoration
import com.umeng.analytics.autotrack.ClickTracker
import com.umeng.analytics.autotrack.FragmentTracker
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

class SearchFileFragment : Fragment(), View.OnClickListener {

    /**
     * Read from the arguments in onCreate; a sessionType of 0 also turns off the member filter in
     * initView.
     */
    private var sessionId: Long = 0
    private var sessionType: Int = 0
    private var mCurKeyWord: String = ""
    /**
     * User ids for the member filter. The filter callback rebuilds it, and it becomes null when
     * the filter view reports no member list. Every search request is given it unchanged.
     */
    var map: ArrayList<Long>? = ArrayList()

    /**
     * Defaults to true and decides whether the filter view allows user selection.
     */
    private var isValidGroup: Boolean = true

    //与所在 Activity 共享的 ViewModel
    private val viewModel by viewModels<ChatRecordViewModel>({ requireActivity() })

    //用于消息分类
    internal val imMessageGroups: LinkedHashMap<String, List<ImMessage>> by lazy {
        LinkedHashMap()
    }

    private val originImMessage: LinkedHashMap<String, List<ImMessage>> by lazy {
        LinkedHashMap()
    }
    private val textWatch: MutableStateFlow<String?> by lazy {
        MutableStateFlow(null)
    }

    //条件筛选的参数
    var mStartCalendar: Long = 0
    /**
     * Date bounds from the last filter change, reused by every load-more so that later pages keep
     * the same range; both start at 0.
     */
    var mEndCalendar: Long = 0

    /**
     * 当前分页页数
     */
    var currentPageNumber = 0
    lateinit var binding: FragmentSearchFileBinding
    private val emptyView: View by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.empty_tv, null).apply {
            findViewById<TextView>(R.id.single_tv).text =
                this.resources.getString(R.string.search_no_result)
        }
    }
    /**
     * Both are created in initRecyclerview, so they must exist before the filter callback or the
     * flow collector touches them.
     */
    lateinit var mAdapter: SearchFileAdapter
    lateinit var decoration: PowerfulStickyDecoration

    companion object {
        private const val TAG = "SearchFileFragment"

        /**
         * Stores the session and group flag in the arguments; onCreate reads them back and throws
         * if the fragment was built without arguments.
         */
        fun newInstance(sessionId: Long, sessionType: Int, isValidGroup: Boolean = true): SearchFileFragment {
            val args = Bundle()
            args.putLong("sessionId", sessionId)
            args.putInt("sessionType", sessionType)
            args.putBoolean("isValidGroup", isValidGroup)
            val fragment = SearchFileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionId = arguments!!.getLong("sessionId", 0)
        sessionType = arguments!!.getInt("sessionType", 0)
        isValidGroup = arguments!!.getBoolean("isValidGroup", true)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_file, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding has to be set before init, because every init step reaches views through it.
        binding = FragmentSearchFileBinding.bind(view)
        init()
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }


    /**
     * initView has to run before initListener, since it creates mAdapter and decoration, and the
     * collector uses both.
     */
    private fun init() {
        initArgs()
        initView()
        initData()
        initListener()
    }

    fun initData() {
        loadData()
    }

    /**
     * Passes the session plus the current filters to the view model; with the defaults it asks for
     * page 0 with no member or date limits.
     */
    private fun findMessageByText(
        keyWord: String, memberList: ArrayList<Long>? = null,
        startCalendar: Long = 0, endCalendar: Long = 0, pageNumber: Int = 0
    ) {
        viewModel.findFileMessageBuyKeyword(
            sessionId,
            sessionType,
            memberList,
            startCalendar,
            endCalendar,
            pageNumber,
            keyWord
        )
    }


    /**
     * Repeats the search from the stored state: keyword, members, dates and current page.
     */
    private fun loadData() {
        findMessageByText(mCurKeyWord, map, mStartCalendar, mEndCalendar, currentPageNumber)
    }


    private fun initView() {
        binding.chatRecordFilterView.sessionId = sessionId
        binding.chatRecordFilterView.sessionType = sessionType
        binding.chatRecordFilterView.autoShoKeyboard = false
        binding.chatRecordFilterView.enableUserSelect(isValidGroup)
        binding.chatRecordFilterView.enableMemberFilter(sessionType != 0)
        binding.chatRecordFilterView.setOnFilterChangeListener(object :
            ChatRecordFilterView.OnFilterChangeListener {
            override fun OnFilterChange(
                curKeyWord: String?,
                menberList: ArrayList<ImGroupMember>?,
                startCalendar: Long,
                endCalendar: Long
            ) {

                // Maps the selected members to their userId values, so three selected members give
                // a list of three ids, and a null member list gives null.
                val arrayList = menberList?.let { menberList ->
                    val rl = ArrayList<Long>()
                    menberList.forEach {
                        rl.add(it.userId)
                    }
                    rl
                }
                this@SearchFileFragment.map = arrayList
                KyLog.d(
                    " curKeyWord "
                            + curKeyWord + " menberList " + this@SearchFileFragment.map + " startCalendar " + DateFormatUtils.long2Str(
                        startCalendar,
                        "yyy-MM-dd"
                    ) + " endCalendar " + DateFormatUtils.long2Str(
                        endCalendar, "yyy-MM-dd"
                    ) + " "
                )
                // The bounds are stored even when no search follows, so the next load-more or
                // search uses them.
                mStartCalendar = startCalendar
                mEndCalendar = endCalendar
                //不同的筛选条件. 页码都从0开始
                currentPageNumber = 0
                // With a null keyword the filters are recorded, but no request is made and the
                // list keeps its old results.
                if (curKeyWord != null) {
                    // The keyword reaches the adapter before the query, so rows bound from the new
                    // results already see it.
                    mAdapter.setKeyword(curKeyWord)
                    mCurKeyWord = curKeyWord
                    findMessageByText(
                        mCurKeyWord,
                        this@SearchFileFragment.map,
                        startCalendar,
                        endCalendar,
                        currentPageNumber
                    )
                }


            }
        })

        initRecyclerview(binding.recyclerView)

        WaterMarkHelper.setWaterMark(binding.clFileRootView)
        // Pull refresh and the layout's own load-more are turned off because the adapter's
        // loadMoreModule does the paging; only the over-scroll bounce stays on.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableOverScrollBounce(true)
        binding.refreshLayout.setEnableOverScrollDrag(true)
        binding.refreshLayout.setDragRate(.5f)
        binding.refreshLayout.setReboundDuration(300)

    }

    private fun initRecyclerview(recyclerView: RecyclerView) {
        val listener = object : PowerGroupListener() {
            // Returns a month key only when the message at this position is really stored in that
            // key's list; the footer position and an empty adapter give null, so no header is
            // drawn there.
            override fun getGroupName(position: Int): String? {

                if (position == mAdapter.footerViewPosition) {
                    return null
                }
                //判空
                if (mAdapter.data.isEmpty()) {
                    return null
                }
                //获取组名
                val message = mAdapter.data[position]
                // The key is the send time formatted as year, 年, month with no leading zero, then
                // 月, so messages from the same month always share one key.
                val key = getKey(message)
                return if (imMessageGroups.containsKey(key)) {
                    val list = imMessageGroups[key]
                    if (list?.contains(message) == true) {
                        key
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            override fun getGroupView(position: Int): View? {

                //不是该组的第一个,就不要创建View了
                if (position == mAdapter.footerViewPosition) {
                    return null
                }
                if (mAdapter.data.isEmpty()) {
                    return null
                }
                //获取组名
                val message = mAdapter.data[position]
                val oData = getKey(message)
                return if (imMessageGroups.containsKey(oData)) {
                    val list = imMessageGroups[oData]
                    // A header view is made only for the first message of a month group. Every
                    // later message in that group returns null and scrolls under the same sticky
                    // header.
                    if (list?.first() != message) {
                        null
                    } else {
                        val inflate = layoutInflater.inflate(R.layout.item_sticky_group, null, false)
                        val view = inflate.findViewById<TextView>(R.id.tv)
                        // The header text comes from getGroupName for the same position, so the
                        // label matches the grouping rule.
                        view.text = getGroupName(position)
                        view.setTextColor(ResourcesCompat.getColor(view.resources, R.color.color_6E6D72, null))
                        inflate
                    }
                } else {
                    null
                }
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter = SearchFileAdapter(ArrayList())
        // Load-more fires once the list has scrolled to within 5 items of its end.
        mAdapter.loadMoreModule.preLoadNumber = 5
        mAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        // The page number goes up before the request. Because the module is loading when the
        // results arrive, the collector appends them instead of replacing the list.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            //上拉加载下一页
            currentPageNumber++
            findMessageByText(
                mCurKeyWord,
                map,
                mStartCalendar,
                mEndCalendar,
                currentPageNumber
            )
        }
        recyclerView.adapter = mAdapter
        // The 30dp header height set here is restored by the collector after an empty result has
        // set it to 0.
        decoration = PowerfulStickyDecoration.Builder
            .init(listener)
            .setGroupHeight(CommonHelper.dp2px(30F))
            .setGroupBackground(ResourcesCompat.getColor(resources, R.color.color_f6f7fa, null))
            .setDivideColor(ResourcesCompat.getColor(resources, com.sysarix.kuasheng.common.ui.R.color.transparent, null))
            .setDivideHeight(CommonHelper.dp2px(2F))
            .setCacheEnable(true)
            .build()
        recyclerView.addItemDecoration(decoration)
    }

    fun initListener() {


        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // collectLatest drops the handling of a batch still in progress when a newer batch
                // arrives.
                viewModel.findFileMessages.collectLatest {
                    //filter not file message
                    val filterMessage = it.filter { message ->
                        message.msgType == 6
                    }
                    if (filterMessage.isEmpty()) {
                        // An empty first page means no results at all, so the list is cleared and
                        // the empty view is shown. An empty later page only ends paging.
                        if (currentPageNumber == 0) {
                            mAdapter.setList(filterMessage)
                            showEmpty()
                            decoration.setGroupHeight(0)

                        } else {
                            dataLoadFinished()
                        }
                        return@collectLatest
                    }

                    //以下为数据不为空的情况
                    val messageGroups = filterMessage.groupBy {
                        getKey(it)
                    }
                    //第一页为新的结果, 清除旧的分组
                    if (currentPageNumber == 0) {
                        imMessageGroups.clear()
                    }
                    messageGroups.forEach {
                        // Every list put into the map here comes from toMutableList, which is what
                        // lets this cast succeed when later pages append to a month that is
                        // already present.
                        if (imMessageGroups.containsKey(it.key)) {
                            imMessageGroups[it.key]?.apply {
                                val newList = it.value
                                (this as MutableList).addAll(newList)
                            }
                        } else {
                            imMessageGroups[it.key] = it.value.toMutableList()
                        }
                    }

                    // If load-more is running, the batch is appended to the adapter. Otherwise it
                    // is a fresh search, and the batch replaces the adapter's contents.
                    if (mAdapter.loadMoreModule.isLoading) {
                        mAdapter.addData(filterMessage)
                    } else {
                        mAdapter.setList(filterMessage)
                    }
                    //本页加载完成
                    mAdapter.loadMoreModule.loadMoreComplete()

                    //显示列表
                    CommonHelper.visible(binding.recyclerView)
                    //隐藏 空 数据 view
                    CommonHelper.gone(binding.emptyView)
                    //设置悬浮 title 的高度
                    decoration.setGroupHeight(CommonHelper.dp2px(30F))

                }
            }
        }
    }

    /**
     * Called when a later page brings no file messages; the empty view only appears if the adapter
     * also holds nothing.
     */
    internal fun dataLoadFinished() {
        //没有更多搜索结果了
        mAdapter.loadMoreModule.loadMoreEnd(true)
        if (mAdapter.data.isEmpty()) {
            showEmpty()
            decoration.setGroupHeight(0)
        }
    }

    /**
     * Only the send time is used, so messages from different days of one month get the same key.
     */
    internal fun getKey(it: ImMessage): String {
        val refMsgTime =
            TimeUtil.getFormatDatetime(it.sendTime, "yyyy年M月")
        return refMsgTime
    }

    /**
     * With the default isKeyWord false, an empty keyword shows the generic no-result text. A
     * non-empty keyword gets a message with the keyword highlighted. When isKeyWord is true, the
     * keyWord string is shown as given.
     */
    private fun showEmpty(keyWord: String? = mCurKeyWord, isKeyWord: Boolean = false) {
        if (isKeyWord) {
            binding.emptyView.text = keyWord
        } else {
            if (keyWord.isNullOrEmpty()) {
                binding.emptyView.text = resources.getString(R.string.search_no_result)
            } else {
                val notFind = resources.getString(R.string.search_not_find)
                val correlationResult = resources.getString(R.string.search_correlation_result)
                // Three strings are joined: the not-found text, the keyword, then the
                // related-result text. The color and bold calls are chained right after the
                // keyword append.
                val resultBuild = SpanUtils()
                    .append(notFind)
                    .append(keyWord)
                    .setForegroundColor(ResourcesCompat.getColor(resources, com.sysarix.kuasheng.common.ui.R.color.color_5D55FF, null))
                    .setBold()
                    .append(correlationResult)
                    .create()
                binding.emptyView.text = resultBuild
            }
        }
        // The empty view and the list are switched together, so only one of them is visible at a
        // time.
        CommonHelper.visible(binding.emptyView)
        CommonHelper.gone(binding.recyclerView)
    }

    /**
     * Clicks are only passed on to the analytics click tracker.
     */
    override fun onClick(v: View) {
        ClickTracker.trackViewOnClick(v)
    }


    override fun onPause() {
        // The keyboard is hidden before the fragment pauses, so it does not stay open over another
        // screen.
        binding.chatRecordFilterView.hidKeyboard()
        super.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    private fun initArgs() {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    /**
     * This lifecycle callback and the pause, hidden-change and visible-hint overrides all forward
     * their state to FragmentTracker.
     */
    override fun onResume() {
        super.onResume()
        FragmentTracker.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
