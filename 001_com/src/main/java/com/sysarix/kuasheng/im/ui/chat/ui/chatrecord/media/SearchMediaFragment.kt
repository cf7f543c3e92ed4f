/*
 * Shows a paged four-column grid of one chat session's messages of type 1 or 3, narrowed by a
 * ChatRecordFilterView and able to forward or save up to nine selected items. Filter changes and
 * load-more requests both go through findMessageByText to the activity-scoped ChatRecordViewModel.
 * Results come back on findMediaMessages, which initListener collects to either replace or append
 * the adapter data. The fragment fields shared across these steps are currentPageNumber, the
 * keyword, member ids and time bounds, editMode and checkList. A scroll listener keeps the month
 * header in step with the first visible item.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.invisible
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.DateFormatUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentSearchMediaBinding
import com.sysarix.kuasheng.im.ui.chat.gallery.MessageGalleryHelper
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.ChatRecordFilterView
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.ChatRecordViewModel
import com.sysarix.kuasheng.im.ui.forward.ForwardManager
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.getMsgType
import com.sysarix.kuasheng.im.widget.CustomLoadMoreView
import com.torrelia.workcircle.view.GridItemDecoration
import com.umeng.analytics.autotrack.ClickTracker
import java.util.Date
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.sysarix.kuasheng.common.ui.R as UiR

/**
 * The fragment is itself the click listener for the share and download containers and the
 * item-child listener for each cell's check view.
 */
class SearchMediaFragment : BaseFragment(), View.OnClickListener, OnItemChildClickListener {
    private val TAG = "SearchMediaFragment"
    lateinit var binding: FragmentSearchMediaBinding
    lateinit var mAdapter: SearchMediaAdapter

    /**
     * These start from the newInstance arguments and can later be overwritten by the sticky bus
     * values in initArgs.
     */
    private var sessionId = 0L
    private var sessionType = 0
    private var isValidGroup: Boolean = true

    private var editMode = false

    /**
     * The owner is the activity, so this ViewModel instance is shared with anything else in the
     * same activity that asks for it the same way.
     */
    internal val viewModel by viewModels<ChatRecordViewModel>({ requireActivity() })

    companion object {
        // Fragments should be built here so that onCreate finds the three argument keys.
        fun newInstance(sessionId: Long, sessionType: Int, isValidGroup: Boolean = true): SearchMediaFragment {
            val fragment = SearchMediaFragment()
            val args = Bundle().apply {
                putLong("sessionId", sessionId)
                putInt("sessionType", sessionType)
                putBoolean("isValidGroup", isValidGroup)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` throws if the fragment has no arguments Bundle at all; a Bundle missing a key
        // just gives the default.
        sessionId = arguments?.getLong("sessionId", 0L)!!
        sessionType = arguments?.getInt("sessionType", 0)!!
        isValidGroup = arguments?.getBoolean("isValidGroup", true)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_media, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSearchMediaBinding.bind(view)
        // initView must run before initListener and any result delivery, because it assigns the
        // lateinit mAdapter they use.
        initArgs()
        initView()
        initData()
        initListener()
        WaterMarkHelper.setWaterMark(binding.clSearchMediaView)
    }

    private fun initArgs() {
        // The bus uses different keys ("session_id", "session_type") from the arguments. When a
        // Bundle arrives, it replaces the session id and type.
        FlowBus.withStick<Bundle>("extra_data", false).receive(this) {
            sessionId = it.getLong("session_id")
            sessionType = it.getInt("session_type")
        }
    }

    private val imMessageGroups by lazy { LinkedHashMap<String, List<ImMessage>>() }
    fun initData() {
        loadData()
    }

    /**
     * Page numbers are zero-based. A filter change resets this to 0 and load-more pre-increments
     * it, and the collector checks for 0 to tell an empty first page from the end of the data.
     */
    internal var currentPageNumber = 0
    private fun loadData() {
        // The first query uses the field defaults: an empty keyword, an empty member list, both
        // times 0, and page 0.
        findMessageByText(mCurKeyWord, map, mStartCalendar, mEndCalendar, currentPageNumber)
    }

    /**
     * Holds the same ImMessage objects as the adapter, with their check flags set.
     * onItemChildClick keeps its size at nine or less.
     */
    private val checkList by lazy { ArrayList<ImMessage>() }

    /**
     * The share and download controls are enabled, and get dark text and colored icons, only while
     * at least one item is selected; otherwise they are disabled with gray resources.
     */
    private fun setBottomMenuStyle() {
        val b = checkList.isNotEmpty()
        binding.shareContainer.isEnabled = b
        binding.downloadContainer.isEnabled = b
        binding.tvShare.isEnabled = b
        binding.ivShare.isEnabled = b
        binding.tvDownload.isEnabled = b
        binding.ivDownload.isEnabled = b

        if (b) {
            binding.tvShare.setTextColor(resources.getColor(UiR.color.color_03050D))
            binding.ivShare.setImageDrawable(resources.getDrawable(R.mipmap.search_media_share_icon))
            binding.tvDownload.setTextColor(resources.getColor(UiR.color.color_03050D))
            binding.ivDownload.setImageDrawable(resources.getDrawable(R.mipmap.search_media_down_load_icon))
        } else {
            binding.tvShare.setTextColor(resources.getColor(UiR.color.color_6E6D72))
            binding.ivShare.setImageDrawable(resources.getDrawable(R.mipmap.search_media_share_icon_gray))
            binding.tvDownload.setTextColor(resources.getColor(UiR.color.color_6E6D72))
            binding.ivDownload.setImageDrawable(resources.getDrawable(R.mipmap.search_media_down_load_icon_gray))
        }
    }

    private fun initView() {
        binding.chatRecordFilterView.sessionId = sessionId
        binding.chatRecordFilterView.sessionType = sessionType
        binding.chatRecordFilterView.autoShoKeyboard = false
        binding.chatRecordFilterView.enableUserSelect(isValidGroup)
        // The member filter is offered only when sessionType is not 0.
        binding.chatRecordFilterView.enableMemberFilter(sessionType != 0)
        binding.chatRecordFilterView.enableSearchBar(false)
        binding.chatRecordFilterView.setOnFilterChangeListener(object : ChatRecordFilterView.OnFilterChangeListener {
            override fun OnFilterChange(curKeyWord: String?, groupMember: ArrayList<ImGroupMember>?, startCalendar: Long, endCalendar: Long) {
                // This becomes null when the filter gives no member list; otherwise it holds the
                // members' user ids.
                map = groupMember?.map { it.userId } as ArrayList<Long>?
                KyLog.d(" curKeyWord $curKeyWord" +
                        " menberList $map" +
                        " startCalendar ${DateFormatUtils.long2Str(startCalendar,"yyy-MM-dd hh:mm:ss")}" +
                        " endCalendar ${DateFormatUtils.long2Str(endCalendar,"yyy-MM-dd hh:mm:ss")}" +
                        " ")
                // Any filter change restarts paging and leaves multi-select. A new query is sent
                // only for a non-null keyword. A null keyword still stores the new bounds and
                // members for the next load-more.
                currentPageNumber = 0
                mStartCalendar = startCalendar
                mEndCalendar = endCalendar
                resetView()
                curKeyWord?.let {
                    mCurKeyWord = curKeyWord
                    findMessageByText(mCurKeyWord, map, mStartCalendar, mEndCalendar, currentPageNumber)
                }
            }
        })

        val recyclerView = binding.recyclerView
        val manager = GridLayoutManager(activity, 4)
        recyclerView.layoutManager = manager
        recyclerView.addItemDecoration(
            GridItemDecoration.Builder(recyclerView.context).setHorizontalSpan(UiR.dimen.dp_2)
                .setVerticalSpan(UiR.dimen.dp_2).setColorResource(UiR.color.white)
                .setShowLastLine(true)
                .build()
        )
        mAdapter = SearchMediaAdapter(ArrayList())
        mAdapter.addChildClickViewIds(R.id.check)
        mAdapter.setOnItemChildClickListener(this)
        // The adapter's load-more module asks for the next page once the user scrolls within three
        // items of the end.
        mAdapter.loadMoreModule.preLoadNumber = 3
        mAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // The pre-increment makes the first load-more request page 1.
            findMessageByText(mCurKeyWord, map, mStartCalendar, mEndCalendar, ++currentPageNumber)
        }

        recyclerView.adapter = mAdapter

        // Starts disabled because checkList is empty.
        binding.ivShare.isEnabled = false
        binding.ivDownload.isEnabled = false
        handleMode()

        // Date.month is zero-based (0..11), so it is shown as month+1. Year and month are
        // compared together, so only items from the current month of this year show "本月".
        val currentMoth = Date().let { it.year * 12 + it.month }

        // Months are encoded as year*12+month from Date's fields. For example, year field 10 with
        // month 2 gives 122, shown as 122 % 12 + 1 = 3 "月".
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 for an empty list, and positions can run
                // past the data while the adapter's load-more footer is shown.
                if (firstVisibleItemPosition < 0 || firstVisibleItemPosition >= mAdapter.data.size) return
                val imMessage = mAdapter.getItem(firstVisibleItemPosition) as ImMessage
                val month = Date(imMessage.sendTime).let { it.year * 12 + it.month }

                // preItemMoth starts at -1, so the first scroll always sets the header text. After
                // that, the text changes only when the month of the top item changes.
                if (month == preItemMoth) return
                preItemMoth = month
                if (currentMoth == preItemMoth){
                    binding.mothTv.text = "本月"
                }else{
                    binding.mothTv.text = "${preItemMoth % 12 + 1} 月"
                }
            }
        })
        binding.mutiChooseTv.text = "多选"
        // Turning multi-select off clears every selection. Turning it on keeps the (empty)
        // selection and just shows the check boxes and bottom bar.
        binding.mutiChooseTv.setOnClickListener {
            KyLog.d("setOnClickListener editMode $editMode ")
            if (editMode){
                editMode = false
                binding.mutiChooseTv.text = "多选"
                resetData()
            }else{
                editMode = true
                binding.mutiChooseTv.text = "取消多选"
            }
            handleMode()
            WaterMarkHelper.setWaterMark(binding.clSearchMediaView)
            ClickTracker.trackViewOnClick(it)
        }

        // Pull-to-refresh and the layout's own load-more are off because paging comes from the
        // adapter's load-more module. The layout is kept only for the over-scroll bounce.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableOverScrollBounce(true);
        binding.refreshLayout.setEnableOverScrollDrag(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setReboundDuration(300);
    }

    /**
     * Called on each filter change, so a new result set never starts with stale selections.
     */
    private fun resetView() {
        if (editMode) {
            editMode = false
            binding.mutiChooseTv.setText("多选")
            resetData()
        }
        handleMode()
        WaterMarkHelper.setWaterMark(binding.clSearchMediaView)
    }

    /**
     * Check flags must be cleared on the message objects themselves, because the adapter draws
     * from those same objects.
     */
    private fun resetData() {
        checkList.forEach {
            it.check = false
        }
        checkList.clear()
        setBottomMenuStyle()

    }

    private var mCurKeyWord: String = ""

    private var map: ArrayList<Long>? = ArrayList()
    private var mStartCalendar: Long = 0
    private var mEndCalendar: Long = 0

    /**
     * Results arrive asynchronously on viewModel.findMediaMessages, not as a return value.
     */
    private fun findMessageByText(keyword: String, memberList: ArrayList<Long>? = null, startTime: Long = 0L, endTime: Long = 0L, pageNumber: Int = 0) {
        viewModel.findMediaMessageBuyKeyword(sessionId = sessionId, sessionType = sessionType, memberList = memberList, startTime = startTime, endTime = endTime, pageNum = pageNumber, keyword = keyword)
    }


    private fun initListener() {
        // The collector is bound to the view lifecycle, so it stops when the view is destroyed and
        // starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.findMediaMessages.collectLatest {
                    // keep only the media message types (3 and 1)
                    val list = ArrayList<ImMessage>()
                    it.forEach {
                        // Messages of any other type are dropped before they reach the adapter.
                        if (it.getMsgType() == 3 || it.getMsgType() == 1) {
                            list.add(it)
                        }
                    }
                    val oldStartCalendar = mStartCalendar
                    val oldEndCalendar = mEndCalendar
                    if (list.isNotEmpty()) {
                        // A load-more in progress means this batch is a later page and is
                        // appended. Otherwise it is a fresh query, and the batch replaces the
                        // grid.
                        if (mAdapter.loadMoreModule.isLoading) {
                            mAdapter.addData(list)
                        } else {
                            mAdapter.setList(list)
                        }
                        mAdapter.loadMoreModule.loadMoreComplete()
                        hideEmpty()
                    } else if (currentPageNumber == 0) {
                        mAdapter.setList(list)
                        showEmpty()
                    } else {
                        dataLoadFinished()
                    }
                }
            }
        }
        binding.shareContainer.setOnClickListener(this)
        binding.downloadContainer.setOnClickListener(this)
    }

    internal fun dataLoadFinished() {
        // Passing true hides the load-more footer instead of showing an end-of-data line.
        mAdapter.loadMoreModule.loadMoreEnd(true)
        if (mAdapter.data.isEmpty()) {
            showEmpty()
        }
    }

    /**
     * Leaves multi-select first if it is on; only a back press outside multi-select finishes the
     * activity.
     */
    private fun handleBack() {
        if (editMode){
            editMode = false
            handleMode()
            resetData()
        }else{
            requireActivity().finish()
        }
    }

    /**
     * The header is made invisible, not gone, so it keeps its layout space while the grid is
     * removed.
     */
    internal fun showEmpty() {
        binding.emptyView.visible()
        binding.headerLL.invisible()
        binding.recyclerView.gone()
    }

    internal fun hideEmpty() {
        binding.emptyView.gone()
        binding.headerLL.visible()
        binding.recyclerView.visible()
    }

    /**
     * Pushes editMode to the adapter so cells show or hide their check views, and shows the bottom
     * share/download bar only in that mode.
     */
    private fun handleMode() {
        mAdapter.setEditMode(editMode)
        binding.layoutBottom.visible(editMode)
    }

    private var preItemMoth = -1
    private fun getKey(message: ImMessage): String {
        return TimeUtil.getFormatDatetime2(message.sendTime, "yyyy年M月")
    }

    override fun onClick(v: View) {
        when (v.id) {
            UiR.id.mBackView -> {
                handleBack()
            }

            UiR.id.mRightView -> {
                editMode = !editMode
                handleMode()
            }

            R.id.download_container -> {
                // Each selected message is saved separately; the selection is left unchanged
                // afterward.
                checkList.forEach { MessageGalleryHelper.saveFile(it.message) }
            }

            R.id.share_container -> {
                KyLog.et(TAG,"onClick: ${checkList.size}")
                // The click is tracked before the early return, because the tracking call at the
                // end of the method is skipped in this case.
                if (checkList.isEmpty()) {
                    ClickTracker.trackViewOnClick(v)
                    return
                }
                val lis = { }
                val context = requireContext()
                val list = arrayListOf("合并转发","逐条转发")
                // The option is matched by its title text. "逐条转发" maps to forward mode 1 and
                // "合并转发" to mode 2, with an empty completion callback.
                val listDialog = BottomDialogHelper.createListDialog(requireContext(), "", list) { view, item, index ->
                    val itemName = item.title
                    when (itemName) {
                        "逐条转发" -> {
                            ForwardManager.forwardMessage(context, checkList, 1, lis)
                        }
                        "合并转发" -> {
                            ForwardManager.forwardMessage(context, checkList, 2, lis)
                        }
                    }
                }
                listDialog.show()
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * Toggles one cell's selection. With nine already selected, tapping an unchecked cell only
     * shows the limit warning. Tapping a checked cell always removes it. The whole adapter is then
     * redrawn, and the bottom bar is refreshed.
     */
    override fun onItemChildClick(innerAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        KyLog.dt(TAG,"onItemChildClick: $view $position")

        val imMessage = mAdapter.data[position] as ImMessage
        if (!imMessage.check){
            if (checkList!= null && checkList.size>=9){
                ToastUtil.showWarn("最多可选9项")
            }else{
                imMessage.check = true
                checkList.add(imMessage)
            }
        }else{
            imMessage.check = false
            checkList.remove(imMessage)
        }
        mAdapter.notifyDataSetChanged()
        setBottomMenuStyle()
    }

    override fun onPause() {
        // Hides any keyboard the filter view opened before the fragment leaves the foreground.
        binding.chatRecordFilterView.hidKeyboard()
        super.onPause()
    }

}
