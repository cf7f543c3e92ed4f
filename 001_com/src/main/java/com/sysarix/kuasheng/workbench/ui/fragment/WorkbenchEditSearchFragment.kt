/*
 * A search panel that looks up apps by the typed keyword and lets the user mark or unmark each
 * result as most used. Each edit of two or more trimmed characters stores the keyword and, if the
 * network is up, asks SearchAppViewModel to search; the observed results are filtered into items
 * and shown by SearchAppAdapter. A collect tap goes through toCollect, is remembered in
 * pendingCollects and is sent to the view model; its result flips mostUseFlag, updates focusIds
 * and notifies updateMostUsedInfoListener. The panel is hidden and shown by fragment transactions
 * rather than rebuilt, so its state stays between uses.
 */
package com.sysarix.kuasheng.workbench.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.workbench.databinding.FragmentWorkbenchEditSearchBinding
import com.sysarix.kuasheng.workbench.listener.OnSearchAppListener
import com.sysarix.kuasheng.workbench.listener.OnUpdateMostUsedInfoListener
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.ui.adapter.SearchAppAdapter
import com.sysarix.kuasheng.workbench.ui.dialog.WorkCollectGuideDialog
import com.sysarix.kuasheng.workbench.utils.KvWorkUtils
import com.sysarix.kuasheng.workbench.viewmodel.SearchAppViewModel
import com.umeng.analytics.autotrack.ClickTracker

class WorkbenchEditSearchFragment : BaseFragment() {

    /**
     * Set in onCreateView; every later access goes through safe calls, so code that runs before
     * inflation does nothing.
     */
    var binding: FragmentWorkbenchEditSearchBinding? = null
    private var viewModel: SearchAppViewModel? = null
    private var adapter: SearchAppAdapter? = null
    private val TAG = "WorkbenchEditSearchFragment"
    private var searchKeyWord: String? = null
    private val items: ArrayList<AppModel> = ArrayList()
    /**
     * App ids currently marked as most used, set from outside. Search results read it to set
     * mostUseFlag, and toggle results add or remove ids. While it is null, no result is marked and
     * toggles are not recorded here.
     */
    var focusIds: MutableSet<Int>? = null
    /**
     * Given to the adapter, and request only searches when it equals 2.
     */
    private var type = 2

    var updateMostUsedInfoListener: OnUpdateMostUsedInfoListener? = null
    private var workCollectGuideDialog: WorkCollectGuideDialog? = null
    /**
     * Maps the adapter position at tap time to the tapped app until the view model reports back. A
     * result whose position has no entry is ignored.
     */
    private val pendingCollects = HashMap<Int, AppModel>()

    companion object {
        fun newInstance(): WorkbenchEditSearchFragment {
            return WorkbenchEditSearchFragment()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentWorkbenchEditSearchBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(SearchAppViewModel::class.java)

        // initView creates the adapter before observe registers the observers, so the first
        // results already have an adapter to reach.
        initView()
        observe()

        setViewListeners()
        showKeyBoardDelay()
        return binding?.root

    }

    /**
     * hideSelf only hides this fragment, so onCreateView does not run again when it is shown; the
     * keyboard is requested here on each show instead.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showKeyBoardDelay()
        }
    }

    private fun setViewListeners() {

        binding?.layoutSearch?.etSearch?.filters = arrayOf(EMOJI_FILTER)
        binding?.layoutSearch?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                KyLog.it(TAG, "afterTextChanged s = $s")
                // Trimmed first, so " a " counts as one character: the list and the clear button
                // are hidden and no search starts.
                val searchKey = s.trim().toString()
                if (searchKey.length < 2) {
                    binding?.layoutSearch?.ivSearchClear?.visibility = View.GONE
                    binding?.layoutSearchList?.visibility = View.GONE
                } else {
                    // Builds the "not found" text for the empty view ahead of time, so it is ready
                    // if the search returns nothing.
                    val builder = SpannableStringBuilder()

                    builder.append("未找到“")
                    builder.append(
                        searchKey,
                        StyleSpan(Typeface.BOLD),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.append("”相关应用")
                    // The prefix "未找到“" is four characters long, so the keyword starts at index 4.
                    // For "考勤" the color covers indices 4 to 6, on top of the bold span.
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#5D55FF")),
                        4,
                        4 + searchKey.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding?.includeSearchNoDate?.searchNoDateText?.text =
                        builder


                    binding?.layoutSearch?.ivSearchClear?.visibility = View.VISIBLE
                    // Every edit that leaves two or more trimmed characters sends a new search
                    // request.
                    setSearchKeyWord(searchKey)
                }
            }
        })
        binding?.layoutSearch?.ivSearchClear?.setOnClickListener(View.OnClickListener { view: View? ->
            binding?.layoutSearch?.etSearch?.setText("")
            ClickTracker.trackViewOnClick(view)
        })
        binding?.tvCancel?.setOnClickListener {
            hideSelf()
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * Hides without removing, so the view, items and adapter stay for the next show; the keyboard
     * is closed as well.
     */
    fun hideSelf() {
        parentFragmentManager.beginTransaction()
            .hide(this@WorkbenchEditSearchFragment)
            .commit()
        KeyboardUtils.hideSoftInput(binding?.layoutSearch?.etSearch)
    }

    private fun showKeyBoardDelay() {
        // Focus is taken at once, but the keyboard is opened 200 ms later in a posted runnable
        // that reads binding when it runs.
        binding?.layoutSearch?.etSearch?.requestFocus()
        binding?.layoutSearch?.etSearch?.postDelayed({
            KeyboardUtils.showSoftInput(
                binding?.layoutSearch?.etSearch
            )
        }, 200)
    }

    private fun initView() {
        initRv()
        binding?.layoutSearchPage?.setOnClickListener {
            hideSelf()
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun initRv() {
        // The adapter stays null if the fragment has no activity yet, and every later adapter call
        // then does nothing.
        adapter = activity?.let { SearchAppAdapter(it, type) }
        adapter?.searchAppListener = (object : OnSearchAppListener {
            override fun onItemClick(item: AppModel) {

            }

            override fun onCollectClick(position: Int, item: AppModel, location: IntArray) {
                toCollect(position, item, location)
            }


        })
        val manger: RecyclerView.LayoutManager = KyeLinearLayoutManger(context)
        binding?.rv?.layoutManager = manger
        binding?.rv?.adapter = adapter
        adapter?.setList(items)
    }

    private fun observe() {
        // Keeps only apps whose displayFlag and hasAuthority are both nonzero, and sets
        // mostUseFlag from focusIds. Of three returned apps with one hidden, two are shown. A null
        // list keeps the old items but still updates the empty view.
        viewModel?.getAppModels()?.observe(this, Observer<List<AppModel>?> {
            if (it != null) {
                val apps = ArrayList<AppModel>()
                for (appModel in it) {
                    if (appModel.displayFlag != 0 && appModel.hasAuthority != 0) {
                        if (focusIds?.contains(appModel.appId) == true) {
                            appModel.mostUseFlag = 1
                        } else {
                            appModel.mostUseFlag = 0
                        }
                        apps.add(appModel)
                    }

                }
                // items is refilled in place and passed again to setList, so the collect observer
                // below looks up apps in the same list the adapter shows.
                items.clear()
                items.addAll(apps)
                adapter?.setList(items)

            }
            setEmptyView(items.size == 0)
        })

        viewModel?.updateMostUsedInfoResult?.observe(this) {
            if (it != null) {
                val pos = it.pos
                // pos is the adapter position captured when collect was tapped. The app tapped
                // there is matched by appId, so a new search that replaced items meanwhile does
                // not redirect the change to a different app.
                val tapped = if (pos != null) pendingCollects.remove(pos) else null
                // Only pos is read from the result. Unmarking removes the id from focusIds and
                // marking adds it, then the list is redrawn and the listener gets the changed app.
                if (tapped != null) {
                    // When a newer search has dropped the app from items, the tapped object itself
                    // is toggled and reported.
                    val appModel = items.firstOrNull { app -> app.appId == tapped.appId } ?: tapped
                    if (appModel.mostUseFlag == 1) { //取消标记
                        appModel.mostUseFlag = 0
                        focusIds?.remove(appModel.appId)
                    } else {
                        appModel.mostUseFlag = 1 //标记为常用

                        focusIds?.add(appModel.appId)
                    }
                    adapter?.setList(items)
                    updateMostUsedInfoListener?.updateMostUsedInfo(appModel)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun request() {
        // With no network the empty view and a warning toast are shown and no search is sent.
        if (!NetworkUtils.isConnected(AppGlobals.get())) { //无网络

            setEmptyView(true)
            ToastUtil.showWarn("当前网络不可用，请检查网络设置")
            return
        }
        if (type == 2) {
            // A null or empty keyword is logged and not searched.
            if (TextUtils.isEmpty(searchKeyWord)) {
                KyLog.et(TAG, "request: searchKeyWord is null")
                return
            }
            viewModel?.searchApp(searchKeyWord)
        }
    }

    private fun setRvViewVisible() {
        // Uses the raw, untrimmed text length against the same two-character limit as the text
        // watcher.
        val searchKey = binding?.layoutSearch?.etSearch?.text?.length
        if (searchKey!! < 2) {
            binding?.layoutSearchList?.visibility = View.GONE
        } else {
            binding?.layoutSearchList?.visibility = View.VISIBLE
        }
    }

    /**
     * The outer list container follows the text length; inside it, either the list or the no-data
     * view is shown.
     */
    private fun setEmptyView(isShowEmpty: Boolean) {
        setRvViewVisible()
        binding?.rv?.visibility = if (isShowEmpty) View.GONE else View.VISIBLE
        binding?.includeSearchNoDate?.root?.visibility =
            if (isShowEmpty) View.VISIBLE else View.GONE
    }

    fun toCollect(position: Int, item: AppModel?, location: IntArray) {
        if (null == item) {
            KyLog.et(TAG, "onOftenClick: null == item")
            return
        }
        // An app already marked needs a confirm dialog before it is unmarked, while marking is
        // sent at once.
        if (item!!.mostUseFlag == 1) { //已标记常用 弹框提醒取消
            showCancelFocusDialog(position, item)
        } else {
            saveOrCacelApp(position, item)
        }
    }

    private fun showCancelFocusDialog(position: Int, appModel: AppModel) {
        // The dialog is only built while the activity is not finishing; confirming closes it and
        // then sends the toggle.
        if (!activity?.isFinishing!!) {
            val dialog = KyeAlertDialog(
                requireActivity(),
                com.sysarix.kuasheng.common.ui.R.layout.dialog_alert
            )
                .setTitleText("确认取消关注吗？")

            dialog.setRightBtnText("确定")
            dialog.setRightBtnTextColor(Color.parseColor("#FA5151"))
            dialog.setOkListener {
                dialog.dismiss()
                saveOrCacelApp(position, appModel)
                ClickTracker.trackViewOnClick(it)
            }
            dialog.show()
        }
    }

    private fun saveOrCacelApp(position: Int, item: AppModel) {
        // Stored before the request so that the result observer can find the tapped app. A second
        // tap at the same position replaces the entry.
        pendingCollects[position] = item
        viewModel?.updateMostUsedInfo(item, position)
    }

    private fun showWorkCollectGuideDialog(location: IntArray) {
        if (activity == null) {
            return
        }
        // Shown at most once: the stored flag is set right after the first show, and any earlier
        // dialog is dismissed before a new one is made.
        if (activity?.isFinishing == true || KvWorkUtils.getWorkCollectGuide()) {
            return
        }
        dismissWorkCollectGuideDialog()
        val activity: Activity = requireActivity()
        workCollectGuideDialog = WorkCollectGuideDialog(activity, location)
        workCollectGuideDialog?.showDialog()
        KvWorkUtils.saveWorkCollectGuide(true)
    }

    private fun dismissWorkCollectGuideDialog() {
        workCollectGuideDialog?.dismissDialog()
        workCollectGuideDialog = null
    }

    /**
     * Public, so the keyword can also be set from outside; it goes to the adapter first and then
     * starts a request.
     */
    fun setSearchKeyWord(searchKeyWord: String?) {
        this.searchKeyWord = searchKeyWord
        adapter?.setSearchStr(searchKeyWord.toString())
        request()
    }

    /**
     * Rejects a whole insertion when any of its characters is a UTF-16 surrogate, as in most
     * emoji. Returning "" drops all of it and null keeps it as typed, so pasting "ab😀" inserts
     * nothing. It is initialized when the fragment is constructed, before onCreateView applies it.
     */
    private val EMOJI_FILTER =
        InputFilter { source, start, end, dest, dstart, dend ->
            for (index in start until end) {
                // This local type hides the fragment's type field within the filter.
                val type = Character.getType(source[index])
                if (type == Character.SURROGATE.toInt()) {
                    return@InputFilter ""
                }
            }
            null
        }

}
