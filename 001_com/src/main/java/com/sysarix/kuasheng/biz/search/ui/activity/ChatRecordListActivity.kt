/*
 * Shows the paged messages in one chat session that match a search keyword. start packs the
 * keyword, session id, match count, session name and search time into the intent, and onCreate
 * reads them back. onCreate then builds the refresh layout and the list, and last creates the view
 * model, whose autoRefresh triggers the first request. Each request asks the view model for one
 * page of PAGE_SIZE items. The LiveData observers append results to chatRecordDetailItems, or roll
 * back the page counter on failure. mPageCount is shared between request and the observers to
 * decide whether a refresh or a load-more is finished.
 */
package com.sysarix.kuasheng.biz.search.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseBinderAdapter
import com.sysarix.kuasheng.biz.search.databinding.ActivityChatRecordListBinding
import com.sysarix.kuasheng.biz.search.model.ChatRecordDetailModel
import com.sysarix.kuasheng.biz.search.ui.viewholder.ChatRecordListBinder
import com.sysarix.kuasheng.biz.search.ui.viewmodel.ChatRecordListViewModel
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * Intent extra keys written by start and read back in initIntent.
 */
const val KEY = "KEY"
const val SESSION_SERVER_ID = "SESSION_SERVER_ID"
const val ITEM_COUNT = "ITEM_COUNT"
const val SESSION_NAME = "SESSION_NAME"
const val SESSION_SEARCH_TIME = "SESSION_SEARCH_TIME"

class ChatRecordListActivity : BaseActivity() {
    private var binding: ActivityChatRecordListBinding? = null
    private var adapter: BaseBinderAdapter? = null
    private var viewModel: ChatRecordListViewModel? = null

    private var searchKey: String? = ""
    private var sessionServerId: String? = ""
    private var itemCounts = 0  // 消息总条数
    private var sessionName: String? = ""
    /**
     * Passed unchanged to every page request; it is 0 when the extra is missing.
     */
    private var searchTime: Long = 0
    /**
     * Accumulates every loaded page, and the adapter is always given this whole list, not just the
     * newest page.
     */
    private val chatRecordDetailItems = ArrayList<ChatRecordDetailModel>()

    /**
     * 1-based page number; page 1 means a refresh, and any higher page means a load-more.
     */
    private var mPageCount = 1
    private val PAGE_SIZE = 20

    companion object {
        fun start(
            context: Context, key: String?, sessionServerId: String?, itemCounts: Int,
            sessionName: String?, searchTime: Long
        ) {
            Intent(context, ChatRecordListActivity::class.java).apply {
                putExtra(KEY, key)
                putExtra(SESSION_SERVER_ID, sessionServerId)
                putExtra(ITEM_COUNT, itemCounts)
                putExtra(SESSION_NAME, sessionName)
                putExtra(SESSION_SEARCH_TIME, searchTime)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatRecordListBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // initIntent must run before initTitle and initRv, which read the session name, the count
        // and the search key. initViewModels goes last because its autoRefresh fires the first
        // request.
        initIntent()
        initTitle()
        initRefreshLayout()
        initRv()
        initWaterMark()
        initViewModels()
    }

    private fun initWaterMark() {
        binding?.recyclerView?.apply { WaterMarkHelper.setWaterMark(this) }
    }

    private fun initIntent() {
        searchKey = intent.getStringExtra(KEY)
        sessionServerId = intent.getStringExtra(SESSION_SERVER_ID)
        sessionName = intent.getStringExtra(SESSION_NAME)
        itemCounts = intent.getIntExtra(ITEM_COUNT, 0)
        searchTime = intent.getLongExtra(SESSION_SEARCH_TIME, 0)
    }


    private fun initTitle() {
        binding?.actionBar?.setTitleTxt("聊天记录")
        binding?.actionBar?.setLineShow(false)
        binding?.tvInfo?.text = "${itemCounts}条与\"${sessionName}\"的聊天内容"
    }

    private fun initRefreshLayout() {
        val header = ClassicsHeader(this)
        binding?.refreshLayout?.apply {
            setRefreshHeader(header)
        }
        val footer = ClassicsFooter(this)
        binding?.refreshLayout?.apply {
            setRefreshFooter(footer)
        }
        binding?.refreshLayout?.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableOverScrollBounce(true)
            setDragRate(0.5f)
            setReboundDuration(300)
            // A pull-down resets to page 1 and a pull-up advances the page, both through request.
            setOnRefreshListener { request(isLoadMore = false) }
            setOnLoadMoreListener { request(isLoadMore = true) }
        }
    }

    private fun initRv() {
        adapter = BaseBinderAdapter()
        adapter?.apply {
            addItemBinder(
                ChatRecordDetailModel::class.java,
                ChatRecordListBinder(this@ChatRecordListActivity, searchKey)
            )
        }

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@ChatRecordListActivity)
            adapter = this@ChatRecordListActivity.adapter
        }
    }

    /**
     * A refresh clears the accumulated items before asking for page 1. A load-more bumps the page
     * first, so after pages 1 and 2 the next call asks for page 3. Both the keyword and the
     * session id must be non-empty, or no request is sent.
     */
    private fun request(isLoadMore: Boolean) {
        if (isLoadMore) {
            mPageCount++
        } else {
            mPageCount = 1
            chatRecordDetailItems.clear()
        }
        if (searchKey.isNullOrEmpty()) {
            KyLog.e("ChatRecordListActivity", "searchKey is null")
            return
        }
        if (sessionServerId.isNullOrEmpty()) {
            KyLog.e("ChatRecordListActivity", "sessionServerId is null")
            return
        }
        viewModel?.searchMsgSession(
            searchKey!!, sessionServerId, mPageCount,
            PAGE_SIZE, searchTime
        )
    }

    private fun initViewModels() {
        viewModel = ViewModelProvider(this)[ChatRecordListViewModel::class.java]
        viewModel?.setSearchText(searchKey)
        viewModel?.msgRecordLiveData?.observe(this) {
            // finishRefreshLoad runs before the list update, so the refresh or load-more indicator
            // stops even when data is null.
            val data = it as List<ChatRecordDetailModel>?
            finishRefreshLoad(mPageCount)
            if (data != null) {
                if (data.isNotEmpty()) {
                    chatRecordDetailItems.addAll(data)
                }
                adapter?.setList(chatRecordDetailItems)
                // A full page suggests more may follow; fewer than 20 items, for example 7, turns
                // load-more off.
                binding?.refreshLayout?.setEnableLoadMore(data.size >= PAGE_SIZE)
            }
        }
        viewModel?.failedLiveData?.observe(this) {
            finishRefreshLoad(mPageCount)
            // Undoes the increment from a failed load-more, so the next pull retries the same
            // page; page 1 is never decremented.
            if (mPageCount > 1) {
                mPageCount--
            }
            ToastUtil.showWarn("查询失败，请稍候重试")
        }
        binding?.refreshLayout?.autoRefresh()
    }

    /**
     * Page 1 or lower ends the pull-down refresh, and higher pages end the load-more footer.
     */
    private fun finishRefreshLoad(pageCount: Int) {
        if (pageCount <= 1) {
            binding?.refreshLayout?.finishRefresh()
        } else {
            binding?.refreshLayout?.finishLoadMore()
        }
    }
}
