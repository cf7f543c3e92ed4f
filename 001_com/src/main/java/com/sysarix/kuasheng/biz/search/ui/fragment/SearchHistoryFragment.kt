/*
 * Shows the user's search history in a RecyclerView, filtered by historyDataType taken from the
 * fragment arguments, and handles taps and clear-all. Data comes from the activity-scoped
 * SearchViewModel. onActivityCreated obtains it, registers two observers, then requests the
 * history. searchHistoryObserver filters the list, puts it on the adapter and updates the empty
 * view, and a contact-info request redraws the list only if it is still the latest one. A tap
 * either hands a JSON payload to clickActionObserver or opens a chat or keyword search directly,
 * then saves the entry again with a new time. Observers are removed in onDestroy.
 */
package com.sysarix.kuasheng.biz.search.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.sysarix.kuasheng.biz.search.R
import com.sysarix.kuasheng.biz.search.databinding.FragmentSearchHistoryBinding
import com.sysarix.kuasheng.biz.search.history.SearchHistory
import com.sysarix.kuasheng.biz.search.history.SearchHistoryFilter
import com.sysarix.kuasheng.biz.search.history.listener.OnItemDeleteListener
import com.sysarix.kuasheng.biz.search.manager.SearchHistoryManager
import com.sysarix.kuasheng.biz.search.model.OutsideContactModel
import com.sysarix.kuasheng.biz.search.model.OutsideKeyModel
import com.sysarix.kuasheng.biz.search.model.OutsideTeamModel
import com.sysarix.kuasheng.biz.search.ui.search.GlobalSearchObserver
import com.sysarix.kuasheng.biz.search.ui.viewholder.SearchHistoryBinder
import com.sysarix.kuasheng.biz.search.ui.viewmodel.SearchViewModel
import com.sysarix.kuasheng.biz.search.utils.OpenSessionUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker

/**
 * Description: 搜索历史
 *
 */
class SearchHistoryFragment : BaseFragment() {

    /**
     * historyDataType = 1 //默认 全部
     * historyDataType = 2 //消息
     * historyDataType = 3 //群聊
     * historyDataType = 4 //聊天（包括群聊和消息）
     * historyDataType = 6 //企业群
     */
    var historyDataType = 1
    /**
     * When set, taps are passed to this observer as a (kind, JSON) pair instead of being handled
     * here: 1 for a contact, 2 for a team, 3 for a keyword.
     */
    var clickActionObserver: Observer<Pair<Int, String>>? = null
    private var viewModel: SearchViewModel? = null
    private var adapter: BaseBinderAdapter? = null
    private var binding: FragmentSearchHistoryBinding? = null
    /**
     * Time of the latest contact-info request; a callback carrying any other value is ignored, so
     * a slow earlier reply cannot overwrite a newer list.
     */
    var userInfoRequestTime: Long = 0
    /**
     * When true, the list is shown only after contact info returns, with dismissed users filtered
     * out; when false, it is shown at once and redrawn with user info later.
     */
    var removeDismissUser = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created before initView, initWaterMark and initEvent, which all read it
        // through safe calls.
        binding = FragmentSearchHistoryBinding.inflate(inflater, container, false)
        initView()
        initWaterMark()
        initEvent()
        return binding?.root
    }

    private fun initWaterMark() {
        binding?.run {
            recyclerView?.let { WaterMarkHelper.setWaterMark(it) }
            // The empty-state container is shown in place of the list when there is no history
            // (see setEmptyView), so it gets the watermark as well.
            noHistoryDataContain?.let { WaterMarkHelper.setWaterMark(it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity, not this fragment; registerObserver and
        // initData both need it, so they run only after this assignment.
        viewModel = requireActivity().run {
            ViewModelProvider(this).get(SearchViewModel::class.java)
        }
        registerObserver(true)
        initData()
    }


    private fun initView() {
        adapter = BaseBinderAdapter()
        // The row's delete callback only asks the view model to delete the entry; the adapter is
        // not changed here.
        adapter?.addItemBinder(SearchHistory::class.java, SearchHistoryBinder(this , object : OnItemDeleteListener {
            override fun onHistoryDelete(data: SearchHistory) {
                viewModel?.deleteHistory(data, true)
            }
        }))

        adapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter.data.size <= position) {
                KyLog.e(
                    "SearchHistoryFragment",
                    "initViews mHistoryData.size() <= position mHistoryData.size()=" + adapter.data.size + ",position=" + position,
                    true
                )
                return@setOnItemClickListener
            }
            val searchHistory = adapter.data.get(position) as SearchHistory
            // The session id is stored as a string; a null or empty id becomes 0L, and any other
            // value goes through parseLong.
            val sid = if(!StringUtils.isNullOrEmpty(searchHistory.getSessionId())) {
                java.lang.Long.parseLong(searchHistory.getSessionId())
            } else {
                0L
            }
            if (clickActionObserver != null) {
                // clickType 0 is a contact, 1 and 2 are teams, and every other value is sent as a
                // keyword.
                when (searchHistory.clickType) {
                    // team
                    1, 2 -> {
                        val imUserHistoryModel = OutsideTeamModel().apply{
                            id = sid
                            name = searchHistory.title
                            icon = searchHistory.icon
                            // The team model carries clickType, so the receiver can tell the two
                            // team kinds apart.
                            type = searchHistory.clickType
                        }
                        clickActionObserver!!.onChanged(Pair(
                            2,
                            GsonUtils.toJson(imUserHistoryModel)
                        ))
                    }
                    // contact
                    0 -> {
                        clickActionObserver!!.onChanged(Pair(
                            1,
                            GsonUtils.toJson(
                               OutsideContactModel().apply {
                                   id = sid
                                   name = searchHistory.title
                                   icon = searchHistory.icon
                               }
                            )
                        ))
                    }
                    // keyword
                    else -> {
                        clickActionObserver!!.onChanged(Pair(
                            3, GsonUtils.toJson(
                                OutsideKeyModel(
                                    searchHistory.title
                                )
                            )))
                    }
                }
            } else {
                // Without an outside observer the fragment acts itself; only clickType -123 starts
                // a keyword search, and other values outside 0, 1 and 2 do nothing here but are
                // still saved again below.
                when (searchHistory.clickType) {
                    // contact
                    0 -> {
                        OpenSessionUtils.startP2pSession(requireActivity(), sid, 0)
                    }
                    // team
                    1, 2 -> {
                        // The stored type is lowered by one before it is passed, e.g. a stored
                        // type of 2 is passed as 1.
                        PluginService.getService(IImKitService::class.java).startTeamSession(
                            requireActivity(), sid, searchHistory.type - 1, 0)
                    }
                    // keyword search
                    -123 -> {
                        val title: String? = searchHistory.title
                        title?.let { viewModel?.notifySearchChange(it) }
                    }
                }
            }
            // Whichever branch ran, the tapped entry gets the current time, upload is reset to 0,
            // and the entry is inserted through the view model again.
            searchHistory.searchTime = System.currentTimeMillis()
            searchHistory.upload = 0
            viewModel?.insertHistory(searchHistory, true)
        }
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(activity)
        }
        binding?.recyclerView?.run {
            adapter = this@SearchHistoryFragment.adapter
        }
    }

    private fun registerObserver(register: Boolean) {
        // The same method registers and unregisters: true from onActivityCreated, false from
        // onDestroy.
        viewModel?.registerSearchHistoryObservers(register, searchHistoryObserver)
        viewModel?.registerGlobalSearchKeywordObserver(register, globalSearchObserver)
    }

    private fun initEvent() {
        binding?.run {
            tvDel?.setOnClickListener {
                // The keyboard is hidden first and the dialog is posted 200 ms later, so the
                // keyboard has time to close before the dialog appears.
                requireActivity().currentFocus?.let { focus -> KeyboardUtils.hideSoftInput(focus) }
                it.postDelayed({showDialog()}, 200)
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    private fun initData() {
        // With no arguments the current value is kept, and if the key is absent the default is 1;
        // this must run before doSearchHistory so the observer filters by the right type.
        historyDataType = arguments?.getInt("extra_type", 1) ?: historyDataType
        viewModel?.doSearchHistory(true)
    }

    private fun showDialog() {
        // getActivity is checked first because requireActivity throws when the fragment has no
        // activity.
        if (getActivity() == null || requireActivity().isFinishing) {
            ToastUtil.showWarn("页面异常！")
            return
        }
        val dialog = KyeAlertDialog(requireActivity())
        dialog.setText("确定要清空所有历史记录吗？")
        dialog.setRightBtnText("确定")
        dialog.setCancelable(false)
        dialog.setOkListener {
            dialog.dismiss()
            clearAllHistorys()
            ToastUtil.showComplete("已清空所有历史记录")
            ClickTracker.trackViewOnClick(it)
        }
        dialog.show()
    }

    private fun clearAllHistorys() {
        val allHistoryData = ArrayList<SearchHistory>()
        // Clear-all reads the full history and deletes only the part matching this tab; type 5
        // uses the team filter, type 1 and unknown types delete everything, and null data deletes
        // nothing.
        val data = viewModel?.doSearchHistoryAll()
        when (historyDataType) {
            2 -> allHistoryData.addAll(SearchHistoryFilter.filterP2PData(data))
            3 -> allHistoryData.addAll(SearchHistoryFilter.filterNormalTeamData(data))
            6 -> allHistoryData.addAll(SearchHistoryFilter.filterCorpTeamData(data))
            4 -> allHistoryData.addAll(SearchHistoryFilter.filterChatData(data))
            5 -> allHistoryData.addAll(SearchHistoryFilter.filterTeamData(data))
            else -> {
                allHistoryData.addAll(data ?: mutableListOf())
            }
        }
        viewModel?.deleteHistory(allHistoryData, true)
    }


    private fun setEmptyView(datas: List<SearchHistory>?) {
        // Null and empty lists both show the placeholder and hide the list container.
        if ( datas == null || datas.isEmpty()) {
            binding?.run {
                noHistoryDataContain?.visibility = View.VISIBLE
                noHistoryData?.image?.loadUrl(R.mipmap.icon_search_no_data_new)
                noHistoryData?.text?.text = "无历史记录"
                container?.visibility = View.GONE
            }
        } else {
            binding?.run {
                noHistoryDataContain?.visibility = View.GONE
                container?.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        registerObserver(false)
    }

    private val globalSearchObserver: GlobalSearchObserver = object : GlobalSearchObserver {
        override fun onSearchHistoryChange(type: Int, data: SearchHistory?, position: Int?) {
            // A type 2 change with data is forwarded to SearchHistoryManager as a one-item list;
            // any other change reloads the history through the view model.
            if (type == 2 && data != null) {
                val globalSearchs: MutableList<SearchHistory> = ArrayList<SearchHistory>()
                globalSearchs.add(data)
                SearchHistoryManager.notifySearchChange(type, globalSearchs)
            } else {
                viewModel?.doSearchHistory()
            }
        }

        override fun onGlobalSearchData(keyword: String?) {}
    }

    /**
     * Pairs with type 2 carry a single entry to remove from the shown list; all other types carry
     * a full history list to filter and show.
     */
    private val searchHistoryObserver = Observer<Pair<Int, List<SearchHistory>>> { observerData ->
        val type = observerData.first
        val data = observerData.second
        if (type != 2) {
            val searchHistorys: MutableList<SearchHistory> = mutableListOf()
            // Only entries matching historyDataType are shown.
            val filterHistory = viewModel?.filter(historyDataType, data)
            filterHistory?.let { searchHistorys.addAll(it) }
            userInfoRequestTime = System.currentTimeMillis()
            // The time is copied before the async call; the callback compares the returned time
            // against the field, which a newer update may already have changed.
            val requestTime = userInfoRequestTime
            if (removeDismissUser) {
                viewModel?.getContactsInfo(searchHistorys,requestTime) {
                    // only the latest request updates the list
                    if (it.first == userInfoRequestTime) {
                        viewModel?.filterDismissUsers(it.second, searchHistorys)
                        viewModel?.setWorkStatusAndUserInfo(it.second, searchHistorys)
                        // The contact-info callback may arrive off the main thread;
                        // activity?.runOnUiThread does nothing if the fragment is detached.
                        activity?.runOnUiThread {
                            adapter?.setList(searchHistorys)
                            setEmptyView(searchHistorys)
                        }
                    }
                }
            } else {
                // The filtered list is shown at once, and user info is applied in a second redraw
                // when the request returns.
                requireActivity().runOnUiThread {
                    adapter?.setList(searchHistorys)
                    setEmptyView(searchHistorys)
                }
                viewModel?.getContactsInfo(searchHistorys,userInfoRequestTime) {
                    if (it.first == userInfoRequestTime) {
                        viewModel?.setWorkStatusAndUserInfo(it.second, searchHistorys)
                        activity?.runOnUiThread {
                            adapter?.setList(searchHistorys)
                            setEmptyView(searchHistorys)
                        }
                    }
                }
            }
        } else if (data.isNotEmpty()) {
            // Only the first element of a removal update is used. A shown row matches only if
            // sessionId, contactId, type and searchTime are all equal, so two entries for the same
            // session with different times are kept apart.
            val history: SearchHistory = data[0]
            adapter?.let {
                for (i in it.data.indices) {
                    if (it.data[i] is SearchHistory) {
                        val localHistory: SearchHistory = it.data[i] as SearchHistory
                        if (localHistory.sessionId == (history.sessionId) &&
                            localHistory.contactId == (history.contactId) &&
                            localHistory.type == history.type &&
                            localHistory.searchTime == (history.searchTime)
                        ) {
                            adapter?.data?.remove(localHistory)
                            adapter?.setList(adapter?.data)
                            setEmptyView(adapter?.data as List<SearchHistory>)
                            // The loop stops after the first match because the adapter data was
                            // just changed.
                            break
                        }
                    }
                }
            }
        }
    }

}
