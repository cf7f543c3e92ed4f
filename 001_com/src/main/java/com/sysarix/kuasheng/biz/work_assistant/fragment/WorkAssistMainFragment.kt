/*
 * Shows work-assistant messages as tabs, one tab per message category, for one view mode. It
 * fetches the categories for that mode, puts an all-messages entry in front, and builds one
 * WorkAssistListFragment per entry inside a ViewPager whose tab strip is a CommonNavigator
 * indicator. Control starts in onActivityCreated, which gets the activity-scoped view model and
 * calls load. load reads status and type, wires the clicks, creates the response listener and
 * issues a forced request. Each processed success rebuilds the types, child fragments, indicator
 * and pager in that order, while an IM observer (mode 0 only) counts new messages for a banner
 * that requests and page changes reset.
 */
package com.sysarix.kuasheng.biz.work_assistant.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.sysarix.kuasheng.api.ISpecialAccountService
import com.sysarix.kuasheng.biz.work_assistant.R
import com.sysarix.kuasheng.biz.work_assistant.adapter.WorkAssistFragmentStatePagerAdapter
import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistChangeContent
import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistType
import com.sysarix.kuasheng.biz.work_assistant.databinding.FragmentAssistMainBinding
import com.sysarix.kuasheng.biz.work_assistant.dialog.WorkAssistSortDialog
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.biz.work_assistant.interf.OnWorkAssistSortListener
import com.sysarix.kuasheng.biz.work_assistant.viewmodel.WorkAssistViewModel
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.magicindicator.ViewPagerHelper
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.CommonNavigator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager

/**
 * 工作助手首页
 */
open class WorkAssistMainFragment() : BaseFragment() {
    /**
     * Inflated in onCreateView; every use below is null-safe, so calls made before inflation do
     * nothing.
     */
    var binding: FragmentAssistMainBinding? = null
    private var status = 0
    /**
     * Selects the category endpoint in workAssistTypeList (0 wait, 1 done, 2 emergency, 3 special
     * focus), the empty-state text and whether the IM observer is registered.
     */
    private var type = 0
    /**
     * Set by requestForce and cleared after a processed success; while true the listener rebuilds
     * even when the categories are unchanged.
     */
    private var refreshForce = false
    private val mWorkAssistListFragments: MutableList<WorkAssistListFragment> = arrayListOf()
    /**
     * Holds the shown categories with the synthetic "全部消息" entry at index 0 whenever non-empty, so
     * it is one longer than the server list and shares its indices with mWorkAssistListFragments
     * and the tabs.
     */
    private val mWorkAssistTypes: MutableList<WorkAssistType> = arrayListOf()
    /**
     * Counts IM notifications since the last reset; request, page selection and onResume set it
     * back to 0.
     */
    var countNew = 0
    /**
     * Limits the automatic retry in setEmpty to one until a non-empty category list resets it to
     * 0.
     */
    var requestRetryCount = 0
    private var mPagerAdapter: PagerAdapter? = null
    var viewModel: WorkAssistViewModel? = null;
    private var workAssistTypeListResponseListener: OnResponseListener? = null
    private var workAssistSortDialog: WorkAssistSortDialog? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * The one-argument form stores the same value as both status and type.
     */
    constructor(status: Int) : this() {
        val bundle = Bundle()
        bundle.putInt( "status", status)
        bundle.putInt("type", status)
        arguments = bundle
    }
    constructor(status: Int, type: Int) : this() {
        val bundle = Bundle()
        bundle.putInt( "status", status)
        bundle.putInt( "type", type)
        arguments = bundle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAssistMainBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Taken from the activity's provider, so the instance is shared with any other fragment of
        // that activity that asks for it.
        viewModel = ViewModelProvider(requireActivity()).get(WorkAssistViewModel::class.java)
        load(savedInstanceState)
    }

    fun load(savedInstanceState: Bundle?) {
        // Saved state wins over arguments; a missing key reads as 0.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt( "status")
            type = savedInstanceState.getInt( "type")
        } else {
            arguments?.let {
                status = it.getInt( "status")
                type = it.getInt( "type")
            }
        }
        binding?.messageNew?.setOnClickListener { requestForce() }
        binding?.ivSort?.setOnClickListener {
            binding?.vp?.let { showSortDialog(it.currentItem) }
        }
        // Must run after type is read, since registerMessageObserver acts only for type 0.
        registerMessageObserver(true)
        // The listener captures this call's savedInstanceState and hands it to initFragment on
        // every later success.
        workAssistTypeListResponseListener = object : OnResponseListener {
            override fun onSuccess(o: Any?) {
                try {
                    if (o != null) {
                        // A non-null result that is not a list returns before refreshForce is
                        // cleared, so the next reply is still handled as forced.
                        if (o !is List<*>) return
                        val list = o as MutableList<WorkAssistType>
                        if (list.isNotEmpty()) requestRetryCount = 0
                        if (!refreshForce) { // 不是刷新请求
                            // Example: current types [all, A, B] (size 3) and an unforced reply
                            // [A, B] (size 2) give 2 + 1 == 3, every id is found, and the method
                            // returns without rebuilding; a reply [A, C] fails the id check and
                            // rebuilds.
                            if (list.size + 1 == mWorkAssistTypes.size) {
                                val oldListId: MutableList<Long?> = arrayListOf()
                                for (oldItem in mWorkAssistTypes) {
                                    oldListId.add(oldItem.messageTypeId)
                                }
                                var isEquals = true
                                for (item in list) {
                                    if (!oldListId.contains(item.messageTypeId)) {
                                        isEquals = false
                                    }
                                }
                                if (isEquals) return
                            }
                        }
                        mWorkAssistTypes.clear()
                        // An empty reply adds no all-messages entry, leaving the list empty so the
                        // empty state is shown.
                        if (list.size > 0) mWorkAssistTypes.add(WorkAssistType(0, "全部消息"))
                        for (item in list) {
                            mWorkAssistTypes.add(item)
                        }
                    }
                    // A null result skips the type update and rebuilds pages from the current
                    // types.
                    refreshForce = false
                    setEmpty(mWorkAssistTypes.size <= 0)
                    initFragment(savedInstanceState, mWorkAssistTypes)
                    initVp()
                } catch (e: Exception) {
                    e.printStackTrace()
                    KyLog.e("WorkAssistMainFragment", "workAssistTypeList: e = $e", true)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                // Returns once detached, since setEmpty calls requireActivity.
                if (!isAdded) return
                // Existing pages stay on screen; the empty view appears only when no page has been
                // built.
                setEmpty(mWorkAssistListFragments.size <= 0)
            }
        }
        initEmerFocusView()
        requestForce()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("status", status)
        outState.putInt("type", type)
    }

    open fun initVp() {
        // A new adapter is created over the rebuilt fragment list on every call instead of reusing
        // the old one.
        mPagerAdapter = object : WorkAssistFragmentStatePagerAdapter(childFragmentManager, mWorkAssistListFragments) {}
        // initVp runs again on every rebuild of the type list and replaces the previous listener.
        pageChangeListener?.let { binding?.vp?.removeOnPageChangeListener(it) }
        pageChangeListener = object :  ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // position indexes mWorkAssistListFragments directly; the selected page is told to
            // reload and the banner is cleared.
            override fun onPageSelected(position: Int) {
                countNew = 0
                setMessageNewView()
                mWorkAssistListFragments[position].request()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        pageChangeListener?.let { binding?.vp?.addOnPageChangeListener(it) }
        // Keeps every page alive, so switching tabs does not recreate pages.
        binding?.vp?.offscreenPageLimit = mWorkAssistListFragments.size
        binding?.vp?.adapter = mPagerAdapter
        // After each rebuild the pager goes back to the first tab, the all-messages entry.
        binding?.vp?.currentItem = 0
    }


    private fun initFragment(savedInstanceState: Bundle?, mWorkAssistTypes: List<WorkAssistType>) {
        initMagicIndication(mWorkAssistTypes)
        mWorkAssistListFragments.clear()
        for (i in mWorkAssistTypes.indices) {
            // Every page gets this fragment's status and type plus the category id and title; the
            // fourth argument is 1 only in emergency mode (type 2).
            val fragment = WorkAssistListFragment(status, type, mWorkAssistTypes[i].messageTypeId, if (type == 2) 1 else 0, mWorkAssistTypes[i].messageType)
            mWorkAssistListFragments.add(fragment)
        }
    }

    open fun initMagicIndication(mWorkAssistTypes: List<WorkAssistType>) {
        // With no categories the tab strip and its divider line are hidden.
        if (mWorkAssistTypes.size <= 0) {
            binding?.layoutMagicIndicatorNotbg?.visibility = View.GONE
            binding?.viewMagicIndicatorLine?.visibility = View.GONE
        } else {
            binding?.layoutMagicIndicatorNotbg?.visibility = View.VISIBLE
            binding?.viewMagicIndicatorLine?.visibility = View.VISIBLE
        }
        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Reads the list passed in, which is the mWorkAssistTypes field itself, so the
                // count follows its later clear and refill.
                return mWorkAssistTypes.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                simplePagerTitleView.maxWidth = KyDisplayUtil.dp2px(120F)
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"))
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.work_assist_text_blue))
                simplePagerTitleView.text = mWorkAssistTypes[index].messageType
                simplePagerTitleView.setOnClickListener {
                    // Tapping a title switches the pager; ViewPagerHelper.bind below moves the
                    // indicator as the pager scrolls.
                    binding?.vp?.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = KyDisplayUtil.dp2px(3F).toFloat()
                indicator.lineWidth = KyDisplayUtil.dp2px(24F).toFloat()
                indicator.roundRadius = KyDisplayUtil.dp2px(2f).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.work_assist_text_blue))
                return indicator
            }
        }
        binding?.magicIndicator?.navigator = commonNavigator
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.vp)
    }

    /**
     * 待办页显示紧急/特别关注入口，其他页显示指示器背景
     */
    private fun initEmerFocusView() {
        // The wait mode shows entry points that open the list activity with 2 and 3, the same
        // values workAssistTypeList uses for emergency and special-focus modes.
        if (type == 0) {
            binding?.viewMagicIndicatorBg?.visibility = View.GONE
            binding?.layoutEmerFocus?.visibility = View.VISIBLE
            binding?.layoutMagicIndicator?.setBackgroundResource(0)
            binding?.layoutEmergencyMsg?.setOnClickListener { RouterManager.jumpWorkAssistListActivity(2) }
            binding?.layoutSpecialFocus?.setOnClickListener { RouterManager.jumpWorkAssistListActivity(3) }
        } else {
            binding?.layoutEmerFocus?.visibility = View.GONE
            binding?.viewMagicIndicatorBg?.visibility = View.VISIBLE
            binding?.layoutMagicIndicator?.setBackgroundColor(Color.parseColor("#7267FF"))

        }
    }

    private fun setEmpty(isEmpty: Boolean) {
        // A one-argument call resolves to this overload; getEmptyStr returns null for types 0 and
        // 1 when the context is gone, and then nothing changes.
        getEmptyStr(type)?.let { setEmpty(isEmpty, it) }
    }

    private fun setEmpty(isEmpty: Boolean, text: String = "") {
        if (isEmpty) {
            // The offline message takes priority over the mode-specific text.
            if (!NetworkUtils.isAvailable(requireActivity())) {
                binding?.emptyText?.text = "您当前网络异常，请检查"
                binding?.emptyImage?.setImageResource(R.mipmap.icon_search_low_network)
            } else {
                if (!TextUtils.isEmpty(text)) {
                    binding?.emptyText?.text = text
                } else {
                    binding?.emptyText?.text = "暂无数据"
                }
                binding?.emptyImage?.setImageResource(R.mipmap.image_msg_empty)
            }
            binding?.empty?.visibility = View.VISIBLE
            // Tapping the empty view re-requests without forcing a rebuild.
            binding?.empty?.setOnClickListener { view ->
                request()
            }
            // Example: first empty reply, count 0 becomes 1 and one request is made; a second
            // empty reply sees 1 and does not retry, so the empty view waits for a tap or a
            // non-empty list that resets the count.
            if (requestRetryCount < 1) {
                requestRetryCount++
                request()
            }
        } else {
            binding?.empty?.visibility = View.GONE
        }
    }

    private fun getEmptyStr(type: Int): String? {
        return if (type == 0) {
            // context may be null here, giving a null result.
            context?.getString(R.string.work_assistant_no_wait_read_msg)
        } else if (type == 1) {
            context?.getString(R.string.work_assistant_no_done_read_msg)
        } else if (type == 2) {
            "暂无紧急消息"
        } else if (type == 3) {
            "暂无特别关注消息"
        } else {
            "暂无消息"
        }
    }

    override fun onResume() {
        super.onResume()
        // isVisibleToUser comes from BaseFragment; only then is the banner cleared.
        if (isVisibleToUser) {
            countNew = 0
            setMessageNewView()
        }
    }

    /**
     * Used for the first load and the banner tap, so the next success always rebuilds.
     */
    private fun requestForce() {
        refreshForce = true
        request()
    }

    fun request() {
        countNew = 0
        setMessageNewView()
        // The banner is cleared before the fetch, not after its reply.
        workAssistTypeList()
    }

    /**
     * Forwards the change to the visible page only and expects the page list to already hold the
     * pager's current index.
     */
    fun requestCurrentPageItem(c: WorkAssistChangeContent) {
        binding?.vp?.let {
            val currentItem: Int = it.currentItem
            mWorkAssistListFragments[currentItem].refreshChangeItem(c)
        }
    }

    /**
     * 设置更新消息数量
     */
    fun setMessageNewView() {
        if (countNew > 0) {
            // Example: countNew 150 shows "99+条新消息", 7 shows "7条新消息".
            binding?.messageNew?.text = if (countNew > 99) "99+条新消息" else "${countNew}条新消息"
            binding?.messageNew?.visibility = View.VISIBLE
        } else {
            binding?.messageNew?.visibility = View.GONE
        }
    }

    /**
     * 获取助手消息分类列表
     */
    private fun workAssistTypeList() {
        // The warning does not stop the request; a type outside 0..3 sends none, so the listener
        // is never called and no empty view appears.
        if (!NetworkUtils.isAvailable(activity)) ToastUtil.showWarn("当前网络不可用,请检查网络设置")
        if (type == 0) { // 待办
            viewModel?.getMessageTypeListWait(workAssistTypeListResponseListener)
        } else if (type == 1) { // 已办
            viewModel?.getMessageTypeListFinish(workAssistTypeListResponseListener)
        } else if (type == 2) { // 紧急
            viewModel?.getMessageTypeListEmer(workAssistTypeListResponseListener)
        } else if (type == 3) { // 特别关注
            viewModel?.getMessageTypeListFocus(workAssistTypeListResponseListener)
        }
    }


    // 监听 IM 新消息，累加新消息数量
    private val notifyRecvMessagesObserver: Observer<String> = Observer { msgType ->
        CommonHelper.launchOnMain {
            // Each notification adds one and refreshes the banner; the resets happen in request,
            // page selection and onResume.
            countNew++
            setMessageNewView()
            KyLog.e("WorkAssistMainFragment", "countNew:$countNew, msg:$msgType")
        }
    }

    // 注册消息
    private fun registerMessageObserver(register: Boolean) {
        // The IM user id comes from the special account service using a fixed key; register
        // decides add or remove, so load's true call is undone by onDestroy's false call, and a
        // missing service skips both.
        if (type == 0) {
            PluginService.getService(ISpecialAccountService::class.java)?.let {
                val workAssistImId = it.getImUserId("V60021")
                PluginService.getService(IImKitService::class.java)?.registerNotifyRecvMessagesObserver(workAssistImId, 0, notifyRecvMessagesObserver, register)
            }
        }
    }

    private fun showSortDialog(pos: Int) {
        // With no activity the dialog stays null and nothing shows; the dialog gets the live type
        // list and the current page position.
        workAssistSortDialog = activity?.let {
            WorkAssistSortDialog(it, mWorkAssistTypes, pos, object : OnWorkAssistSortListener {
                override fun onSort(pos: Int, w: WorkAssistType) {
                    // The chosen position is applied to the pager directly, then the dialog is
                    // dismissed.
                    binding?.vp?.currentItem = pos
                    dismissSortDialog()
                }
            })
        }
        workAssistSortDialog?.show()
    }
    private fun dismissSortDialog() {
        workAssistSortDialog?.dismiss()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes the IM observer registered in load and closes any open sort dialog.
        registerMessageObserver(false)
        dismissSortDialog()
    }
}
