/*
 * Shows a two-column grid of previously searched apps, with a delete-all control and a per-item
 * delete. onCreateView gets the view model first, then wires the adapter and the clear button.
 * Each time the fragment becomes visible, the shared historyList is refilled from the view model
 * through getDatasLocal, and the screen switches between the history and empty layouts. The list
 * is also reloaded after each removal. Tapping an item opens that app through the work service,
 * using the item's menu code with a prefix added by the H5 service.
 */
package com.sysarix.kuasheng.workbench.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.sysarix.kuasheng.api.IH5Service
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.workbench.databinding.FragmentSearchAppRecentHistoryBinding
import com.sysarix.kuasheng.workbench.listener.OnSearchAppHistoryListener
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.ui.adapter.SearchAppHistoryAdapter
import com.sysarix.kuasheng.workbench.viewmodel.SearchAppViewModel

/**
 * SearchAppHistoryFragment
 *
 * 搜索应用历史
 */
class SearchAppHistoryFragment : BaseFragment() {

    private var binding: FragmentSearchAppRecentHistoryBinding? = null
    private var viewModel: SearchAppViewModel? = null
    private var historyAdapter: SearchAppHistoryAdapter? = null
    /**
     * This one list object is handed to the adapter and is cleared and refilled in place on every
     * reload, never replaced.
     */
    private val historyList: MutableList<AppModel> = mutableListOf()

    companion object {
        fun newInstance(): SearchAppHistoryFragment = SearchAppHistoryFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchAppRecentHistoryBinding.inflate(inflater, container, false)
        // The view model is fetched before initData, so the click handlers wired there can reach
        // it.
        viewModel = ViewModelProvider(this).get(SearchAppViewModel::class.java)
        initData()
        // The binding was assigned a few lines above, so the non-null assertion holds here.
        return binding!!.root
    }

    private fun initData() {
        initView()
    }

    private fun initView() {
        initHistoryRv()
        initClearView()
    }

    /**
     * 清除历史搜索记录
     */
    private fun initClearView() {
        binding?.tvDelHistory?.setOnClickListener {
            KyLog.i("SearchAppHistoryFragment", "initClearView tvDelHistory onClick")
            viewModel?.removeAllSearchHistory()
            // Reloading right after the removal keeps the grid and the empty view in step with the
            // stored history.
            getDatasLocal()
        }
    }

    private fun initHistoryRv() {
        historyAdapter = SearchAppHistoryAdapter()
        historyAdapter?.searchAppHistoryListener = (object : OnSearchAppHistoryListener {
            /**
             * 跳转应用
             * @param item AppModel
             */
            override fun onItemClick(item: AppModel) {
                KyLog.i("SearchAppHistoryFragment", "initHistoryRv onItemClick appName:${item.appName}")
                // If the work service is not found nothing opens; if only the H5 service is
                // missing, startWorkApp receives null.
                PluginService.getService(IWorkService::class.java)?.let {
                    it.startWorkApp(PluginService.getService(IH5Service::class.java)?.addPrefix(item.menuCode))
                }

            }

            /**
             * 删除应用
             * @param item AppModel
             */
            override fun onDelClick(item: AppModel) {
                KyLog.e("SearchAppHistoryFragment", "initHistoryRv onDelClick onClick")
                viewModel?.removeSearchHistory(item.menuCode)
                getDatasLocal()
            }

        })
        historyAdapter?.setList(historyList)
        // A span count of 2 puts two apps on each row.
        val gridLayoutManager = GridLayoutManager(context, 2)
        binding?.hisRecycler?.layoutManager = gridLayoutManager
        binding?.hisRecycler?.adapter = historyAdapter
    }

    /**
     * 获取本地搜索历史应用列表
     */
    private fun getDatasLocal() {
        val list = viewModel?.getSearchHistory()
        historyList.clear()
        // A null result (no view model) is treated like an empty one, so historyList stays empty
        // and the next lines hide layoutHistory and show layoutEmpty.
        if (!list.isNullOrEmpty()) {
            historyList.addAll(list)
        }
        historyAdapter?.setList(historyList)
        binding?.layoutHistory?.visibility = if (historyList.size == 0) View.GONE else View.VISIBLE
        binding?.layoutEmpty?.visibility = if (historyList.size == 0) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // A fragment hidden with hide() still gets onResume, so the reload is skipped here and
        // runs later from onHiddenChanged(false).
        if (this.isAdded && !isHidden) {
            onVisible(true)
        }
    }

    override fun onPause() {
        if (isVisible) {
            onVisible(false)
        }
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onVisible(!hidden)
    }

    private fun onVisible(visible: Boolean) {
        // Only becoming visible triggers work; onVisible(false) from onPause or hiding changes
        // nothing.
        if (visible) {
            getDatasLocal()
        }
    }
}
