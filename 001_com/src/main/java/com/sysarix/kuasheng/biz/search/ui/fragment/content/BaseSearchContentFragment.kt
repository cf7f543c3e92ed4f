/*
 * Base screen for one tab of search results. Subclasses supply a numeric search type and the item
 * binders, and this class connects a list, a loading view, an empty view and an optional history
 * panel to a SearchViewModel scoped to the host activity. Route arguments are injected in
 * onCreate. The binding and adapter are built in onCreateView. The view model is fetched and
 * observed, and the history child added, in onActivityCreated. The view model's datas feed the
 * adapter, and its pageStatus code decides which of the loading, history and empty views are
 * visible.
 */
package com.sysarix.kuasheng.biz.search.ui.fragment.content

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseBinderAdapter
import com.sysarix.kuasheng.biz.search.R
import com.sysarix.kuasheng.biz.search.databinding.FragmentSearchBaseBinding
import com.sysarix.kuasheng.biz.search.ui.fragment.SearchHistoryFragment
import com.sysarix.kuasheng.biz.search.ui.viewmodel.SearchViewModel
import com.sysarix.kuasheng.biz.search.utils.SpanUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper

abstract class BaseSearchContentFragment : BaseFragment() {

    open var binding: FragmentSearchBaseBinding? = null

    /**
     * Passed unchanged as filterVirAcc to each doSearch call made here; it is filled from the
     * route arguments before any view exists.
     */
    @JvmField
    var filterVirAcc: Int = 0

    //1代表允许离职用户被搜 2代表禁用离职用户被搜
    @JvmField
    var filterOffice: Int = 1

    //为true时隐藏历史记录区域，也不显示空历史提示
    @JvmField
    var isRequestFirst: Boolean = false


    /**
     * Handed to the history fragment in onActivityCreated and to subclass binders in
     * addItemBinders during onCreateView, so binders only see a value assigned before the view is
     * created.
     */
    var clickObserver: Observer<Pair<Int, String>>? = null

    /**
     * Shared by every fragment that takes it from the same activity, including its search key and
     * LiveData; null until onActivityCreated.
     */
    var viewModel: SearchViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills filterVirAcc, filterOffice and isRequestFirst from the arguments here, so they are
        // set before the views and history panel read them.
        ARouter.getInstance().inject(this)
    }

    /**
     * Sent with each search; it also chooses the no-result label and the history data type.
     */
    abstract fun searchType(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBaseBinding.inflate(inflater, container, false)
        // Runs after inflation, so overrides of initViews and obtainIntent can use binding.
        initViews()
        obtainIntent()
        initWaterMark()
        return binding!!.root
    }

    private fun initWaterMark() {
        binding?.noData?.let {
            WaterMarkHelper.setWaterMark(it)
        }
        binding?.recycler?.let {
            WaterMarkHelper.setWaterMark(it)
        }
    }

    open fun obtainIntent() {

    }


    open fun initViews() {
        initRv()
    }

    private var mAdapter: BaseBinderAdapter? = null

    /**
     * A new adapter is made each time the view is created, and subclasses decide which model
     * classes it can render.
     */
    private fun initRv() {
        mAdapter = BaseBinderAdapter()
        addItemBinders(mAdapter)
        binding?.recycler?.layoutManager = LinearLayoutManager(activity)
        binding?.recycler?.adapter = mAdapter

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        registerObserver(true)
        initHistoryViewModel()
    }

    /**
     * Each emission replaces the whole list, so an empty list clears the results.
     */
    private val datasObserver = Observer<List<Any>> { list -> mAdapter?.setList(list) }

    private val pageStatusObserver = Observer<Int> { integer -> pageStatus(integer) }

    /**
     * [register] true 是注册监听，false是注销监听
     */
    private fun registerObserver(register: Boolean) {
        // observeForever ignores this fragment's lifecycle, so the removal in onDestroy is what
        // stops the activity-scoped view model from keeping this fragment.
        if (register) {
            viewModel?.datas?.observeForever(datasObserver)
            viewModel?.pageStatus?.observeForever(pageStatusObserver)
        } else {
            viewModel?.datas?.removeObserver(datasObserver)
            viewModel?.pageStatus?.removeObserver(pageStatusObserver)
        }
    }

    /**
     * Code 0 shows history with an empty-history message when history is enabled, and otherwise
     * hides everything. Code 1 shows only loading, 3 shows the network message and image, and 4
     * shows the no-result text without an image. Code 2 and any other code hide all three views,
     * leaving the list.
     */
    open fun pageStatus(status: Int) {
        when (status) {
            0 -> {
                showLoading(false)
                if (showSearchHistory()) {
                    setHistorysView(true)
                    setEmptyView(true, text = "无历史记录")
                } else {
                    showLoading(false)
                    setHistorysView(false)
                    setEmptyView(false)
                }
            }
            1 -> {
                showLoading(true)
                setHistorysView(false)
                setEmptyView(false)
            }
            2 -> {
                showLoading(false)
                setHistorysView(false)
                setEmptyView(false)
            }
            3 -> {
                showLoading(false)
                setHistorysView(false)
                setEmptyView(
                    true, text = "无法连接网络", resId = R.mipmap.icon_search_low_network
                )
            }
            4 -> {
                showLoading(false)
                setHistorysView(false)
                setEmptyView(true, false, getNoResultText(viewModel?.searchKey))
            }
            else -> {
                showLoading(false)
                setHistorysView(false)
                setEmptyView(false)
            }
        }
    }


    /**
     * Joins opening text, the keyword styled by SpanUtils.searchSetSpan and closing text with a
     * label chosen by searchType: 11, 31, 23 to 25 and 70 have their own labels, and others get a
     * generic one. A null keyword drops only the styled part. Example: type 11 with keyword "li"
     * gives the prefix, a styled "li" and the contact label.
     */
    private fun getNoResultText(keywork: String?): CharSequence {
        val type: String = when (searchType()) {
            11 -> "联系人"
            31 -> "聊天记录"
            23, 24, 25 -> "群聊"
            70 -> "岗位职责"
            else -> "结果"
        }

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("\u65E0\u201C")
        if (keywork != null) {
            spannableStringBuilder.append(
                SpanUtils.searchSetSpan(
                    requireContext(),
                    keywork,
                    keywork,
                    false
                )
            )
        }
        spannableStringBuilder.append("\u201D相关$type")
        return spannableStringBuilder

    }

    /**
     * Uses the key already stored in the shared view model rather than taking one as an argument.
     */
    open fun doSearch() {
        viewModel?.doSearch(viewModel?.searchKey, searchType(), filterVirAcc)
    }

    //输入框是否长度不满足条件的提示
    fun searchKeyLimitCountTips(): String? {
        // Returns the tip when the count for this type is 2 or more and null otherwise. Both !!
        // calls throw before onActivityCreated or on a null count.
        val count = viewModel!!.searchKeyLimitCount(searchType())
        if (count!! >= 2) {
            return "请输入至少两个字"
        }
        return null
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity())[SearchViewModel::class.java]
    }

    /**
     * Searches for each emitted string, unlike doSearch, which reuses the stored key.
     */
    val searchKeyWordObserver = Observer<String> { s ->
        viewModel?.doSearch(keyWord = s, searchType = searchType(), filterVirAcc = filterVirAcc)
    }

    /**
     * Read both when adding the history panel and when handling status 0.
     */
    open fun showSearchHistory() = true

    /**
     * With history on, a SearchHistoryFragment is added at once into the bottom container, and
     * removeDismissUser is true only when filterOffice is 2. Without history, status 0 is applied
     * immediately unless isRequestFirst is set.
     */
    private fun initHistoryViewModel() {
        if (showSearchHistory()) {
            if (isRequestFirst) {
                setHistorysView(false)
            }
            val newInstance = SearchHistoryFragment()
            newInstance.historyDataType = getHistoryDataType()
            newInstance.removeDismissUser = filterOffice == 2
            newInstance.clickActionObserver = clickObserver
            childFragmentManager.beginTransaction()
                .add(R.id.global_search_bottom_content, newInstance).commitNow()
        } else {
            if (isRequestFirst) return
            pageStatus(0)
        }


    }

    //区分是聊天记录搜索结果页，还是选人，选群页。来显示的历史记录
    private fun getHistoryDataType(): Int = when (searchType()) {
        // Example: 31 gives 4, while 11 and 70 are unlisted and give 2.
        31 -> {
            4
        }
        61 -> {
            7
        }
        42 -> {
            1
        }
        25 -> {
            6
        }
        23 -> {
            5
        }
        24 -> {
            3
        }
        else -> {
            2
        }
    }

    private fun showLoading(show: Boolean) {
        binding?.loading?.let { it.visibility = if (show) View.VISIBLE else View.GONE }
    }

    open fun setHistorysView(show: Boolean) {
        binding?.globalSearchBottomContent?.let { it.visibility = if (show) View.VISIBLE else View.GONE }
    }

    /**
     * Hiding only toggles the noData container and leaves the image and text as they were.
     */
    open fun setEmptyView(
        show: Boolean,
        showImage: Boolean = true,
        text: CharSequence? = null,
        resId: Int = R.mipmap.icon_search_no_data_new
    ) {
        if (show) {
            binding?.noData?.let {
                it.visibility = View.VISIBLE
            }
            // The image is shown with resId only when showImage is true.
            binding?.searchNoData?.image?.let { image ->
                image.visibility = if (showImage) View.VISIBLE else View.GONE
                if (showImage) image.setImageResource(resId)
            }
            // A null text keeps the last message shown; statuses 0, 3 and 4 each pass their own.
            binding?.searchNoData?.text?.let { view -> text?.let { view.text = it } }
        } else {
            binding?.noData?.let {
                it.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        registerObserver(false)
        super.onDestroy()
    }

    /**
     * Called once per created view from initRv with the new adapter; register a binder for each
     * model class the list will hold.
     */
    abstract fun addItemBinders(mAdapter: BaseBinderAdapter?)




}
