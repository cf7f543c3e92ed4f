/*
 * Shows a paged list of one team's files within a time range, leaving data work to a view model
 * that fills a multi-type adapter. onCreate reads the team id and time bounds from the intent,
 * builds the view model and binding, then calls load. load wires the search button, builds the
 * adapter and refresh layout, and starts the first load. The first load, pull-to-refresh and
 * load-more each check connectivity first, and swap the list root for a no-network placeholder
 * when offline.
 */
package com.sysarix.kuasheng.im.ui.team.file

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityTeamFileListBinding
import com.sysarix.kuasheng.im.ui.team.file.viewbinder.FileNumberEmptyBinder
import com.sysarix.kuasheng.im.ui.team.file.viewbinder.TeamFileMsgBinder
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class TeamFileListActivity : BaseActivity() {

    private var _binding: ActivityTeamFileListBinding? = null
    private var mViewModel: TeamFileListViewModel? = null
    private lateinit var mAdapter: KyeMultiTypeAdapter

    /**
     * These fall back to 0 when the intent lacks the extra, because getLongExtra returns its given
     * default. parseIntent never sets them to null.
     */
    var tid: Long? = 0
    var startTime: Long? = 0L
    var endTime: Long? = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must be read before load runs, because loadData passes these values to the
        // view model.
        parseIntent()
        mViewModel = TeamFileListViewModel(application)
        _binding = ActivityTeamFileListBinding.inflate(layoutInflater)
        setContentView(_binding?.root)
        load(savedInstanceState)
    }

    private fun parseIntent() {
        tid = intent.getLongExtra("team_id", 0)
        startTime = intent.getLongExtra("extra_time_start", 0)
        endTime = intent.getLongExtra("extra_time_end", 0)
    }


    fun load(savedInstanceState: Bundle?) {
        _binding?.actionBar?.setRightRes(R.mipmap.icon_search_home) {
            // Only the team id goes to the search screen. The time range is not passed on.
            tid?.let { teamId ->
                RouterManager.router(
                    "/module/TeamFileSearchActivity",
                    mutableMapOf("team_id" to teamId)
                )
            }
        }
        // initViews must come before loadData, because loadData binds mAdapter, a lateinit that
        // initViews assigns. In the reverse order, that access would throw.
        initViews()
        loadData()
    }

    private fun loadData() {
        mViewModel?.bindAdapter(mAdapter)
        mViewModel?.setTid(tid)
        mViewModel?.setSection(startTime, endTime)
        // The observer is attached before the network check, so it stays attached even when the
        // first load is skipped offline. For example, a total of 12 shows as 共12个文件.
        mViewModel?.getFilesTotal()?.observe(this) {
            _binding?.fileTotalNumber?.text = "共" + it + "个文件"
        }
        if (!checkNetwork()) return
        mViewModel?.loadData()
    }

    private fun initViews() {
        mAdapter = KyeMultiTypeAdapter()
        // Two row types are registered: empty placeholder rows and file rows. A click on a file
        // row passes its adapter position to the view model, which opens the download page for
        // that entry.
        mAdapter.register(TeamFileEmptyItem::class.java, FileNumberEmptyBinder())
        mAdapter.register(
            TeamFileDataItem::class.java,
            TeamFileMsgBinder(object : TeamFileMsgBinder.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    mViewModel?.openFileDownLoadPage(position)
                }
            })

        )

        val manger = KyeLinearLayoutManger(this)
        manger.orientation = LinearLayoutManager.VERTICAL
        _binding?.recycler?.layoutManager = (manger)
        _binding?.recycler?.adapter = (mAdapter)

        // 下拉刷新
        _binding?.refreshLayout?.setOnRefreshListener { refreshlayout ->
            if (!checkNetwork()) return@setOnRefreshListener
            mViewModel?.onRefresh()
            // The header animation ends right after the refresh request is issued.
            refreshlayout.finishRefresh()
        }

        // 上拉加载
        _binding?.refreshLayout?.setOnLoadMoreListener { refreshLayout ->
            if (!checkNetwork()) return@setOnLoadMoreListener
            mViewModel?.onLoadMore()
            refreshLayout.finishLoadMore()
        }
        val header = ClassicsHeader(this)
        val footer = ClassicsFooter(this)
        // 添加header,设置下拉刷新时的样式.
        _binding?.refreshLayout?.setRefreshHeader(header)
        _binding?.refreshLayout?.setRefreshFooter(footer)
        // The header can be dragged to at most twice its own height.
        _binding?.refreshLayout?.setHeaderMaxDragRate(2f)

    }

    /**
     * 无网络下显示无网络图
     */
    @SuppressLint("SetTextI18n")
    private fun showNetWorkUnavailableView() {
        // 已展开过的 ViewStub 不能再次展开
        if (_binding?.viewStubEmpty?.parent != null) {
            // A ViewStub loses its parent once inflated, so this branch runs only on the first
            // offline check.
            _binding?.viewStubEmpty?.inflate()
        }
        // findViewById searches the whole activity, so it reaches the tip inside the inflated stub
        // layout.
        val textViewTip = findViewById<TextView>(R.id.textView_tip)
        textViewTip?.text = "当前网络不可用，请检查网络设置"
    }

    /**
     * 检查网络连接。
     */
    private fun checkNetwork(): Boolean {
        // When offline, the list root is hidden and false is returned. When online, both views are
        // restored, so a later successful check hides a placeholder shown earlier.
        if (!NetworkUtils.isConnected(AppGlobals.get())) {
            _binding?.llRoot?.visibility = View.GONE
            _binding?.viewStubEmpty?.visibility = View.VISIBLE
            showNetWorkUnavailableView()
            return false
        } else {
            _binding?.llRoot?.visibility = View.VISIBLE
            _binding?.viewStubEmpty?.visibility = View.GONE
        }
        return true
    }

}
