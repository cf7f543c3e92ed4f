/*
 * Shows the feedback list. On create it styles the status bar, sets up a pull-to-refresh recycler
 * and starts loading at once. Each load asks the repository inside the activity's lifecycle scope,
 * then closes the loading dialog and the spinner. It then rebuilds the item list given to the
 * adapter, holding either a header plus feedback rows or an empty marker.
 */
package com.sysarix.android.app.site

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.android.app.site.adapter.FeedbackEmptyBinder
import com.sysarix.android.app.site.adapter.FeedbackItemBinder
import com.sysarix.android.app.site.adapter.HeadLineBinder
import com.sysarix.android.app.site.data.net.SiteRepository
import com.sysarix.android.app.site.data.net.req.FeedbackListReqInfo
import com.sysarix.android.app.site.databinding.ActivityFeedbackListBinding
import com.sysarix.android.app.site.entity.FeedBackDetailBean
import com.sysarix.android.app.site.entity.FeedTypeBean
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class FeedBackListActivity : BaseActivity() {
    lateinit var binding: ActivityFeedbackListBinding

    private lateinit var mAdapter: KyeMultiTypeAdapter
    /**
     * Mixed item list. It holds either a FeedTypeBean header followed by FeedBackDetailBean rows,
     * or a single String that selects the empty view.
     */
    private val backDetailBeans: MutableList<Any> = ArrayList()

    // 首次读取时创建
    var repository: SiteRepository? = null
        get() {
            // Setting this to null makes the next read build a fresh repository.
            if (field == null) {
                field = SiteRepository()
            }
            return field
        }
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, FeedBackListActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        load(savedInstanceState)
    }

    fun load(savedInstanceState: Bundle?) {
        StatusBarUtil.setColorNoTranslucent(this, resources.getColor(R.color.white))
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        initRecyclerView()
        autoRefresh()
    }

    private fun initRecyclerView() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_7972FE)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.swipeRefreshLayout.setOnRefreshListener { refreshData() }

        mAdapter = KyeMultiTypeAdapter().apply {
            register(FeedBackDetailBean::class.java, FeedbackItemBinder())  // 反馈列表的数据
            register(FeedTypeBean::class.java, HeadLineBinder())  // 添加的 入口
            // Binders are picked by item class, so the "" added by setEmptyView is drawn as the
            // empty view.
            register(String::class.java, FeedbackEmptyBinder())  // 空视图
            // 设置默认数据
            items = backDetailBeans
        }
        binding.recyclerView.adapter = mAdapter
    }


    private fun autoRefresh() {
        // The spinner flag is set in a posted runnable, while the fetch starts right away.
        binding.swipeRefreshLayout.post { binding.swipeRefreshLayout.isRefreshing = true }
        refreshData()
    }

    private fun refreshData() {
        getFeedBackList()
    }

    /**
     * Null and empty data both end as a one-item list holding the empty marker. Otherwise, three
     * beans become four items, with the header at index 0.
     */
    private fun setNewData(data: List<FeedBackDetailBean>?) {
        this.backDetailBeans.clear()
        data?.let {
            if (it.isNotEmpty()) {
                this.backDetailBeans.addAll(data)
            }
        }
        if (backDetailBeans.size == 0) {
            setEmptyView()
        } else {
            addHeaderView()
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun addHeaderView() {
        // It is only called with a non-empty list of beans, so the header is inserted in front of
        // the rows.
        if (backDetailBeans.isNotEmpty()  && backDetailBeans[0] !is Boolean) {
            backDetailBeans.add(0,FeedTypeBean("",""))
        }else{
            backDetailBeans[0]=FeedTypeBean("","")
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun setEmptyView() {
        backDetailBeans.clear()
        backDetailBeans.add("")
        mAdapter.notifyDataSetChanged()
    }

    private fun stopRefreshing() {
        // The spinner is hidden 500 ms after the response instead of at once.
        binding.swipeRefreshLayout.postDelayed(
            {  binding.swipeRefreshLayout.isRefreshing = false },
            500
        )
    }

    fun getFeedBackList() {
        showLoading()
        val info = FeedbackListReqInfo()
        // Both branches close the dialog and spinner before touching the list. A null response, as
        // from a null repository, counts as a failure with no message shown.
        lifecycleScope.launch {
            val response = repository?.getFeedBackList(info)
            if (response != null && response.success) {
                dismissLoading()
                stopRefreshing()
                setNewData(response.data as List<FeedBackDetailBean>?)
            } else {
                dismissLoading()
                stopRefreshing()
                response?.showWarnMsg()
            }
        }
    }
}
