/*
 * Lists apps either for one category or for a keyword search, passing results from
 * SearchAppViewModel into SearchAppAdapter and letting the user toggle an app's most-used flag.
 * Creation runs initData, which reads the arguments, wires the adapter, subscribes to the view
 * model's LiveData and only then issues the request, so the observers exist before any result
 * arrives. Tapping an app opens it through WorkAppRouteManager or IWorkService, or starts an
 * authority-apply flow when hasAuthority is 0. A collect tap stores the app in pendingCollects
 * under its position and asks the view model to update it; the result observer removes that entry
 * and flips the local flag.
 */
package com.sysarix.kuasheng.workbench.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sysarix.kuasheng.api.IH5Service
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.workbench.R
import com.sysarix.kuasheng.workbench.databinding.FragmentSearchAppBinding
import com.sysarix.kuasheng.workbench.listener.OnSearchAppListener
import com.sysarix.kuasheng.workbench.manager.WorkAppModelManager
import com.sysarix.kuasheng.workbench.manager.WorkAppRouteManager
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.ui.adapter.SearchAppAdapter
import com.sysarix.kuasheng.workbench.ui.dialog.WorkCollectGuideDialog
import com.sysarix.kuasheng.workbench.utils.KvWorkUtils
import com.sysarix.kuasheng.workbench.viewmodel.SearchAppViewModel
import org.json.JSONObject

class SearchAppCategoryFragment : BaseFragment() {
    private val TAG = SearchAppCategoryFragment::class.java.simpleName
    private var type = 0
    private var categoryId: String? = null
    private var searchKeyWord: String? = null

    private var binding: FragmentSearchAppBinding? = null
    private var viewModel: SearchAppViewModel? = null
    private var adapter: SearchAppAdapter? = null
    /**
     * The single list handed to the adapter; observers clear and refill it in place, then pass it
     * to setList again.
     */
    private val items = ArrayList<AppModel>()
    private var workCollectGuideDialog: WorkCollectGuideDialog? = null
    /**
     * Maps a list position to the app tapped there while its most-used update is in flight; a
     * second tap at the same position before the result arrives overwrites the earlier entry.
     */
    private val pendingCollects = HashMap<Int, AppModel>()

    companion object {
        // type: 0 按分类Id查询应用, 1/2 按关键字搜索应用(1 会记录搜索历史), 默认为0
        fun newInstance(
            type: Int = 0, categoryId: String? = null, searchKeyWord: String? = null
        ): SearchAppCategoryFragment {
            // Values go into the arguments Bundle, and initData reads them back with the same
            // keys; a missing "type" reads back as 0.
            val fragment = SearchAppCategoryFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putString("categoryId", categoryId)
            args.putString("searchKeyWord", searchKeyWord)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchAppBinding.inflate(inflater, container, false)
        // Scoped to this fragment, not to its activity, so sibling fragments get their own view
        // model.
        viewModel = ViewModelProvider(this).get(SearchAppViewModel::class.java)

        initData()

        return binding!!.root
    }

    fun initData() {
        // With no arguments the fields keep their defaults (type 0, null categoryId), so request()
        // logs and sends nothing.
        arguments?.let {
            type = it.getInt("type")
            categoryId = it.getString("categoryId")
            searchKeyWord = it.getString("searchKeyWord")
        }
        initView()
        observe()
        request()
    }

    private fun initView() {
        initRv()
    }

    private fun initRv() {
        // Stays null when the fragment has no activity, which turns every later adapter?. call
        // into a no-op.
        adapter = activity?.let { SearchAppAdapter(it, type) }
        adapter?.searchAppListener = (object : OnSearchAppListener {
            override fun onItemClick(item: AppModel) {
                // An app without authority is never opened; the user is sent to the
                // authority-apply flow instead.
                if (item.hasAuthority == 0) {
                    jumpToAuthorityApply(item.menuId, item.appName)
                } else {
                    // The prefix is written onto the clone, and addPrefix reads item.menuCode, so
                    // the entry in items keeps its unprefixed code.
                    val cloned = item.clone()
                    if (cloned is AppModel) {
                        val app = cloned
                        KyLog.i(
                            TAG, "openWorkAppCheck menuCode:" + app.menuCode
                        )
                        val service = PluginService.getService(IH5Service::class.java)
                        app.menuCode = service?.addPrefix(item.menuCode)
                        WorkAppRouteManager.instance
                            .openWorkAppCheck(activity, null, null, app)
                    } else {
                        KyLog.i(TAG, "startWorkApp")
                        val service = PluginService.getService(IWorkService::class.java)
                        service?.startWorkApp(PluginService.getService(IH5Service::class.java)?.addPrefix(item.menuCode))
                    }
                    // Only type 1 records history, and it stores the unprefixed menuCode.
                    if (type == 1) {
                        viewModel?.addSearchHistory(item.menuCode)
                    }
                }
            }

            override fun onCollectClick(position: Int, item: AppModel, location: IntArray) {
                toCollect(position, item, location)
            }
        })
        val layoutManager = KyeLinearLayoutManger(context)
        binding?.rv?.layoutManager = layoutManager
        binding?.rv?.adapter = adapter
        // Binds the still-empty list; it fills when the view model's app list emits.
        adapter?.setList(items)
    }

    private fun observe() {
        viewModel?.getAppModels()?.observe(viewLifecycleOwner) { appModels ->
            if (appModels != null) {
                items.clear()
                items.addAll(appModels)
                adapter?.setList(items)
            }
            setEmptyView(items.isEmpty())
        }
        viewModel?.updateMostUsedInfoResult?.observe(viewLifecycleOwner) { res ->
            val pos = res?.pos
            pos?.let {
                val tapped = pendingCollects.remove(it)
                if (tapped != null) {
                    // Falls back to the tapped object when no current item shares its appId, so
                    // that object is still flipped and pushed to WorkAppModelManager.
                    val item = items.firstOrNull { app -> app.appId == tapped.appId } ?: tapped
                    // The flag is flipped locally only after the view model reports back for this
                    // position. The app tapped there is matched by appId, so a result that arrives
                    // after the list was replaced does not touch a different app.
                    item.mostUseFlag = if (item.mostUseFlag == 1) 0 else 1
                    adapter?.setList(items)
                    WorkAppModelManager.getInstance().updateAppModel(item, true)
                }
            }
        }
    }

    private fun request() {
        // 网络不可用
        if (!NetworkUtils.isConnected(AppGlobals.get())) {
            setEmptyView(true)
            ToastUtil.showWarn("当前网络不可用，请检查网络设置")
            return
        }
        // Type values other than 0, 1 and 2 make no request.
        when (type) {
            0 -> {
                if (TextUtils.isEmpty(categoryId)) {
                    KyLog.et(
                        TAG, "request: categoryId is null"
                    )
                    return
                }
                viewModel?.getCategoryApp(categoryId)
            }

            1, 2 -> {
                if (TextUtils.isEmpty(searchKeyWord)) {
                    KyLog.et(
                        TAG, "request: searchKeyWord is null"
                    )
                    return
                }
                viewModel?.searchApp(searchKeyWord)
            }
        }
    }

    private fun jumpToAuthorityApply(
        moduleId: String?, moduleName: String?
    ) {
        // Stays null if building the JSON throws; startWorkApp is still called with that null.
        var result: String? = null
        try {
            val jsonObj = JSONObject().apply {
                put("id", "QXSQ-0003")
                put("type", 1)
                val dataObj = JSONObject()
                dataObj.put("moduleId", moduleId)
                dataObj.put("moduleName", moduleName)
                put("data", dataObj)
            }
            val params = JSONObject().apply {
                // The inner object is stored as a string under bizParam, so it is JSON-encoded
                // twice in the final text.
                put("bizParam", jsonObj.toString())
            }
            result = params.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val service = PluginService.getService(IWorkService::class.java)
        service?.startWorkApp("fab2a8fa50a7431ea43eb38e5d52890e", result)
    }

    private fun setEmptyView(isShowEmpty: Boolean) {
        if (isShowEmpty) {
            binding?.rv?.visibility = View.GONE
            binding?.layoutEmpty?.visibility = View.VISIBLE
            // The "not found" text and image are set only when a keyword exists; otherwise the
            // empty layout shows whatever it already holds.
            if (!TextUtils.isEmpty(searchKeyWord)) {
                searchKeyWord?.let {
                    val ssb = SpannableStringBuilder()
                    ssb.append("未找到“")
                    ssb.append(it, StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.append("”相关应用")
                    // The opening text is four characters long, so the colour span starts at index
                    // 4. For keyword "abc" it covers indices 4 to 7, matching exactly the bold
                    // keyword.
                    ssb.setSpan(
                        ForegroundColorSpan(Color.parseColor("#5D55FF")),
                        4,
                        4 + it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding?.tvErrorTip?.text = ssb
                    binding?.ivEmpty?.loadUrl(R.mipmap.icon_search_no_data)
                }
            }
        } else {
            binding?.rv?.visibility = View.VISIBLE
            binding?.layoutEmpty?.visibility = View.GONE
        }
    }

    // 收藏/取消收藏
    fun toCollect(
        position: Int, item: AppModel?, location: IntArray
    ) {
        if (null == item) {
            KyLog.et(
                TAG, "onOftenClick: null == item"
            )
            return
        }
        // The guide check reads items[position], which may differ from item; the size check keeps
        // a stale position from going out of range.
        if (items.size > position) {
            val model = items[position]
            if (model.mostUseFlag != 1) showWorkCollectGuideDialog(location)
        }
        // Removing an app from most used asks for confirmation first; adding one is sent at once.
        if (item.mostUseFlag == 1) {
            // 关注状态
            showCancelFocusDialog(position, item)
        } else {
            // 取消关注状态
            saveOrCacelApp(position, item)
        }
    }

    private fun showCancelFocusDialog(
        position: Int, appModel: AppModel
    ) {
        // No confirmation is shown while the activity is finishing, so the toggle is dropped.
        if (activity?.isFinishing!!) return
        val dialog = KyeAlertDialog(
            requireActivity(), com.sysarix.kuasheng.common.ui.R.layout.dialog_alert
        ).setTitleText("确认取消关注吗？")
        dialog.setRightBtnText("确定")
        dialog.setRightBtnTextColor(Color.parseColor("#FA5151"))
        dialog.setOkListener {
            dialog.dismiss()
            // The dialog is dismissed first, then the same position and app go through the normal
            // pending-update path.
            saveOrCacelApp(position, appModel)
        }
        dialog.show()
    }

    private fun saveOrCacelApp(position: Int, item: AppModel) {
        // The entry must be stored before the request so that the result observer can find it by
        // position.
        pendingCollects[position] = item
        viewModel?.updateMostUsedInfo(item, position)
    }

    private fun showWorkCollectGuideDialog(location: IntArray) {
        // The guide is shown at most once: the stored flag is set after the first display, and any
        // earlier guide dialog is dismissed before a new one is created.
        if (activity != null && !activity?.isFinishing!! && !KvWorkUtils.getWorkCollectGuide()) {
            dismissWorkCollectGuideDialog()
            workCollectGuideDialog = WorkCollectGuideDialog(requireActivity(), location)
            workCollectGuideDialog?.showDialog()
            KvWorkUtils.saveWorkCollectGuide(true)
        }
    }

    /**
     * Clearing the reference after dismissing lets a later call skip the dismiss.
     */
    private fun dismissWorkCollectGuideDialog() {
        if (workCollectGuideDialog != null) {
            workCollectGuideDialog?.dismissDialog()
            workCollectGuideDialog = null
        }
    }

    fun setSearchKeyWord(keyWord: String?) {
        searchKeyWord = keyWord
        // A null keyword reaches the adapter as the text "null", while request() sees the null and
        // stops after logging.
        adapter?.setSearchStr(keyWord.toString())
        // Reruns the query with the current type, so in category mode (type 0) this reloads the
        // category, not a search.
        request()
    }
}
