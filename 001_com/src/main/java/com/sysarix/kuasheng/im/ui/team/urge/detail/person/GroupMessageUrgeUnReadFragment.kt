/*
 * Shows the members who have not yet read an urged group message and lets the user pick some of
 * them to remind by app push, SMS or phone call. Arguments give the message and organization data,
 * and onActivityCreated passes them to a fragment-scoped view model. The view model's LiveData
 * then drives the list (urgeMsgDetailBean), the check-box and name visibility (groupRole,
 * groupInfo) and the bottom urge bar (urgeReadCountResult). Selection works in one of two modes:
 * explicit ids held in the adapter's selectUserIds, or all-select, where mOptUserIds lists the
 * excluded members. The parent fragment reads and sets this state through the public getters and
 * setters, and it also performs the reload when the user pulls to refresh.
 */
package com.sysarix.kuasheng.im.ui.team.urge.detail.person

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentGroupMessageUnreadBinding
import com.sysarix.kuasheng.im.model.UrgeExtBean
import com.sysarix.kuasheng.im.model.UrgeMsgDetailBean
import com.sysarix.kuasheng.im.model.UrgeMsgUserBean
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.autotrack.ClickTracker

class GroupMessageUrgeUnReadFragment : BaseFragment(), View.OnClickListener, OnRefreshLoadMoreListener {
    private lateinit var mBinding: FragmentGroupMessageUnreadBinding
    /**
     * Set once the binding is inflated; refreshMsgDetail keeps retrying until this is true,
     * because results can arrive before the view exists.
     */
    private var mIsBinding: Boolean = false
    private val mViewModel: GroupMessageUrgeDetailViewModel by viewModels()
    private var mImMessage: ImMessage? = null
    private var mOrganizationalRouteIdStr: String? = null
    private var mOrganizationalRouteNameStr: String? = null
    /**
     * Passed unchanged to the view model's init; this class does not use it otherwise.
     */
    private var mOrganizationReadNum = 0
    /**
     * Server-reported unread total; it decides whether load-more stays enabled and gives the
     * recipient count in all-select mode.
     */
    private var mUnReadTotalCount = 0


    /**
     * Page 1 means the next result replaces the list; higher values mean it is appended.
     */
    private var mPageNum = 1

    /** 全选时排除的用户ID列表 */
    private val mOptUserIds = mutableListOf<Long>()
    private var mIsAllSelect = false

    /**
     * Ids to pre-select as pages load outside all-select mode; tapping a member to deselect
     * removes that member from this list, so later pages do not select them again.
     */
    private val mAtUserIds = mutableListOf<Long>()

    private var mUrgeDetailAdapter: GroupMessageUrgeDetailAdapter? = null


    /**
     * Once true, item taps open the profile card and updateUrgeLayout keeps the bar in its limited
     * state; only setUrgeLimit(false) clears it.
     */
    private var isUrgeLimit = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setup order matters: initArgs must run before initAdapter, because the adapter is built
        // with mImMessage.
        mBinding = FragmentGroupMessageUnreadBinding.inflate(inflater, container, false)
        mIsBinding = true
        initArgs()
        initEvents()
        initAdapter()
        initFreshLayout()
        WaterMarkHelper.setWaterMark(mBinding.root)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a message nothing is loaded, the user-info observer is not registered, and
        // pulling to refresh returns early.
        mImMessage?.let {
            mViewModel.init(
                it,
                mOrganizationalRouteIdStr ?: "",
                mOrganizationalRouteNameStr ?: "",
                mOrganizationReadNum,
                2
            )
            mViewModel.getGroupInfo(it.sessionId)
            // 注册用户信息改变观察者
            mViewModel.registerUserInfoObserver(true)
        }
        // An invalid group or membership hides the check boxes and the bottom bar. A later
        // groupRole emission can show them again, because that observer recomputes visibility from
        // the role and permissions alone.
        mViewModel.groupInfo.observe(viewLifecycleOwner) {
            if (it == null || !it.isValidMember || !it.isValidGroup) {
                mUrgeDetailAdapter?.isShowNormalName = false
                mUrgeDetailAdapter?.isShowCheck = false
                mUrgeDetailAdapter?.notifyDataSetChanged()
                visible(mBinding.ctUrgeLayout, false)
                visible(mBinding.rlAllSelect, false)
            }
        }
        mViewModel.groupRole.observe(viewLifecycleOwner) {
            val isManager = mViewModel.isOwnerOrManager()
            // Check boxes and the urge bar appear for owners and managers or with the urge
            // permission; full names appear for owners and managers or with the plaintext-name
            // permission.
            val showCheck = isManager || KyeModulePermissionUtils.hasUrgeMessageOp()
            val showName = mViewModel.isOwnerOrManager() ||
                    KyeModulePermissionUtils.hasUserNamePlaintextShowOp()

            mUrgeDetailAdapter?.isShowNormalName = showName
            mUrgeDetailAdapter?.isShowCheck = showCheck
            mUrgeDetailAdapter?.notifyDataSetChanged()
            visible(mBinding.ctUrgeLayout, showCheck)
            visible(mBinding.rlAllSelect, showCheck)
        }

        mViewModel.showLoading.observe(viewLifecycleOwner) {
            if (it) showLoading() else dismissLoading()
        }

        // Rebinds only the rows whose userId is in the changed-user list. If anything throws while
        // walking the data, it falls back to a full refresh and logs the stack trace.
        mViewModel.userIdList.observe(viewLifecycleOwner) { userIds ->
            runCatching {
                mUrgeDetailAdapter?.data?.forEachIndexed { index, detailItemUrgeMsgUserBean ->
                    if (userIds.contains(detailItemUrgeMsgUserBean.userId)) {
                        mUrgeDetailAdapter?.notifyItemChanged(index, 2)
                    }
                }
            }.onFailure {
                mUrgeDetailAdapter?.notifyDataSetChanged()
                KyLog.e("userIdList ${it.stackTraceToString()}")
            }
        }

        mViewModel.urgeMsgDetailBean.observe(viewLifecycleOwner) {
            refreshMsgDetail(it)
        }

        mViewModel.urgeReadCountResult.observe(viewLifecycleOwner) {
            updateUrgeLayout()
        }


        mViewModel.urgeReadResult.observe(viewLifecycleOwner) {
            showUrgeReadResult(it)
        }
    }

    private fun initArgs() {
        arguments?.run {
            // A missing argument leaves the field null, or leaves the read count at 0.
            mImMessage = getSerializable("flag_data") as ImMessage?
            mOrganizationalRouteIdStr =
                getString("extra_organization_id")
            mOrganizationalRouteNameStr = getString(
                "extra_organization_name"
            )
            mOrganizationReadNum =
                getInt("extra_organization_read_num", 0)
        }
        // mIsAllSelect can already be true here if setAtUserIds ran before the view was created,
        // so the icon matches that preset.
        if (mIsAllSelect) {
            mBinding.ivSelect.setImageResource(R.mipmap.ic_common_selected)
        } else {
            mBinding.ivSelect.setImageResource(R.mipmap.ic_common_select_unselect)
        }
    }

    private fun initEvents() {
        mBinding.apply {
            vMask.setOnClickListener(this@GroupMessageUrgeUnReadFragment)
            tvUrgeApp.setOnClickListener(this@GroupMessageUrgeUnReadFragment)
            tvUrgeShortMsg.setOnClickListener(this@GroupMessageUrgeUnReadFragment)
            tvUrgeCall.setOnClickListener(this@GroupMessageUrgeUnReadFragment)
            rlAllSelect.setOnClickListener(this@GroupMessageUrgeUnReadFragment)
        }
    }

    private fun initAdapter() {
        mBinding.recycler.apply {
            layoutManager = KyeLinearLayoutManger(
                context,
                RecyclerView.VERTICAL, false
            )
        }
        // The adapter is created with MSG_UN_READ and the message, so mImMessage must already be
        // read from the arguments.
        mUrgeDetailAdapter = GroupMessageUrgeDetailAdapter(GroupMessageUrgeDetailAdapter.MSG_UN_READ, mImMessage)
        mBinding.recycler.adapter = mUrgeDetailAdapter
        mUrgeDetailAdapter?.setOnItemClickListener { adapter, view, position ->
            val itemUrgeMsgUserBean: UrgeMsgUserBean = adapter.getItem(position) as UrgeMsgUserBean
            // In the limited state, tapping a member opens their profile card instead of toggling
            // selection.
            if (isUrgeLimit) {
                RouterManager.jumpProfileCardActivity(requireContext(), itemUrgeMsgUserBean.userId)
                return@setOnItemClickListener
            }
            // Users who are neither owner nor manager and lack the urge permission can only view
            // profiles.
            if (!GroupHelper.instance.isOwnerOrManager(mViewModel.groupRole.value)
                && !KyeModulePermissionUtils.hasUrgeMessageOp()
            ) {
                RouterManager.jumpProfileCardActivity(requireContext(), itemUrgeMsgUserBean.userId)
                return@setOnItemClickListener
            }
            // In all-select mode, deselecting a member adds them to the exclusions and reselecting
            // removes them. For example, with all selected, tapping user 42 twice leaves
            // mOptUserIds unchanged. Outside all-select mode, reselecting does not add the member
            // back to mAtUserIds.
            if (mUrgeDetailAdapter?.isSelect(itemUrgeMsgUserBean.userId) == true) {
                mUrgeDetailAdapter?.removeSelect(itemUrgeMsgUserBean.userId)
                mAtUserIds.remove(itemUrgeMsgUserBean.userId)
                if (mIsAllSelect && !mOptUserIds.contains(itemUrgeMsgUserBean.userId))
                    mOptUserIds.add(itemUrgeMsgUserBean.userId)
            } else {
                mUrgeDetailAdapter?.addSelect(itemUrgeMsgUserBean.userId)
                if (mIsAllSelect && mOptUserIds.contains(itemUrgeMsgUserBean.userId))
                    mOptUserIds.remove(itemUrgeMsgUserBean.userId)
            }
            // Recomputes the enabled state of the bar for the new selection count before the row
            // is redrawn.
            updateUrgeLayout()
            adapter.notifyItemChanged(position, 1)
        }
    }


    private fun initFreshLayout() {
        // 使用classics标头
        val classicsHeader = ClassicsHeader(requireActivity())
        mBinding.refreshLayout.apply {
            setRefreshHeader(classicsHeader)
            // 刷新
            setEnableRefresh(true)
            setHeaderMaxDragRate(2.0f)
            setNestedScrollingEnabled(false)

            // 加载
            val classicsFooter = ClassicsFooter(requireActivity())
            setRefreshFooter(classicsFooter)
            // Load-more starts off; refreshMsgDetail turns it on while fewer rows are held than
            // the unread total.
            setEnableLoadMore(false)

            setEnableOverScrollBounce(true)
            setDragRate(0.5f)
            setReboundDuration(300)

        }
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Without a message the refresh spinner is not stopped here.
        if (mImMessage == null) return
        if (!NetworkUtils.isAvailable(AppGlobals.get())) {
            ToastUtil.showWarn("网络异常，请稍候重试")
            mBinding.refreshLayout.finishRefresh()
            return
        }
        // Resetting the page to 1 makes the next result replace the list rather than append to it.
        mPageNum = 1
        mViewModel.reset()
        // Requires the parent to be a GroupMessageUrgeBottomDetailFragment; the cast throws for
        // any other parent type.
        if (parentFragment != null) {
            (parentFragment as GroupMessageUrgeBottomDetailFragment).onRefresh()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val message = mImMessage ?: return
        if (!NetworkUtils.isAvailable(AppGlobals.get())) {
            ToastUtil.showWarn("网络异常，请稍候重试")
            mBinding.refreshLayout.finishLoadMore()
            return
        }
        // Increments the page so refreshMsgDetail appends. The view model's paging cursor was set
        // from the last row by updateParams.
        mPageNum += 1
        mViewModel.getReadMsgUserList(message.message)

    }

    /**
     * Applies one page of unread members; it is called from the urgeMsgDetailBean observer and may
     * also be called from outside.
     */
    fun refreshMsgDetail(msgDetailBean: UrgeMsgDetailBean?) {
        runCatching {
            if (mIsBinding) {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                // An empty page only changes the UI on page 1; on later pages it just stops the
                // refresh and load animations.
                if (msgDetailBean?.unreadUserInfoList.isNullOrEmpty()) {
                    if (mPageNum == 1) {
                        //第一页
                        visible(mBinding.recycler, false)
                        visible(mBinding.emptyLayout, true)
                        // 列表为[无数据]状态时，不显示底部功能条，包含：[全选]按钮
                        visible(mBinding.rlAllSelect, false)
                        visible(mBinding.ctUrgeLayout, false)

                        if (NetworkUtils.isAvailable(context)) {
                            // 有网且未读数为0时，消息已经读完
                            if (msgDetailBean?.unreadCount?.let { it > 0 } == true) {
                                mBinding.tvTips.text = ""
                            } else {
                                mBinding.tvTips.text =
                                    resources.getString(R.string.unread_remind_msg_all_read)
                            }
                        } else {
                            mBinding.tvTips.text =
                                resources.getString(R.string.unread_remind_msg_all_not_network)
                        }
                    }
                } else {
                    // The non-null assertion holds because a null bean takes the empty branch
                    // above.
                    mUnReadTotalCount = msgDetailBean!!.unreadCount
                    val msgUserList = msgDetailBean.unreadUserInfoList

                    // The last row's id and userId, together with the request time, form the
                    // cursor the view model uses to fetch the next page.
                    mViewModel.updateParams(
                        msgUserList.last().id,
                        msgUserList.last().userId,
                        msgDetailBean.requestTime
                    )

                    mBinding.recycler.visibility = View.VISIBLE
                    mBinding.emptyLayout.visibility = View.GONE
                    if (mPageNum == 1) {
                        mUrgeDetailAdapter?.data?.clear()
                    }
                    // Elvis binds tighter than <, so this compares (size ?: 0) with the total. The
                    // size is taken before this page is appended; for example, on page 1 after the
                    // clear, 0 < 30 enables load-more.
                    mBinding.refreshLayout.setEnableLoadMore(
                        mUrgeDetailAdapter?.data?.size ?: 0 < mUnReadTotalCount
                    )
                    mUrgeDetailAdapter?.addData(msgUserList)
                    var multiChanged = false
                    // New rows are pre-selected either because all-select is on and they are not
                    // excluded, or because they are in mAtUserIds. The bar and list are redrawn
                    // only if something was added.
                    if (mIsAllSelect) {
                        msgUserList.forEach {
                            if (!mOptUserIds.contains(it.userId) &&
                                mUrgeDetailAdapter?.isSelect(it.userId) != true
                            ) {
                                mUrgeDetailAdapter?.addSelect(it.userId)
                                multiChanged = true
                            }
                        }
                    } else {
                        msgUserList.forEach {
                            if (mAtUserIds.contains(it.userId) && mUrgeDetailAdapter?.isSelect(it.userId) != true) {
                                mUrgeDetailAdapter?.addSelect(it.userId)
                                multiChanged = true
                            }
                        }
                    }
                    if (multiChanged) {
                        updateUrgeLayout()
                        mUrgeDetailAdapter?.notifyDataSetChanged()
                    }
                }
            } else {
                // If the view is not bound yet, it retries on the main thread after 500 ms, and
                // repeats until binding succeeds.
                launchOnMain(500) {
                    refreshMsgDetail(msgDetailBean)
                }
            }
        }
    }

    override fun onClick(v: View) {
        // A fast repeated click is still reported to the tracker but performs no action.
        if (ViewClickUtil.isFastDoubleClick(v)) {
            ClickTracker.trackViewOnClick(v)
            return
        }
        run {
            when (v.id) {
                R.id.vMask -> {
                    // With nothing selected the mask is visible, and tapping it only shows a
                    // prompt.
                    if (mUrgeDetailAdapter?.selectUserIds?.isEmpty() == true) {
                        ToastUtil.showWarn("请选择需要催读的同事")
                    }
                }

                R.id.tv_urge_app -> {
                    showUrgeReadDialog(v, 10)
                }

                R.id.tv_urge_shortMsg -> {
                    // In all-select mode the count is the unread total minus the exclusions. For
                    // example, 1200 − 150 = 1050 exceeds MAX_SMS_REMIND (1000), so the limit
                    // dialog reports 1000 allowed and 50 over.
                    val selectCount = if (mIsAllSelect) {
                        mUnReadTotalCount - mOptUserIds.count()
                    } else {
                        mUrgeDetailAdapter?.selectUserIds?.count() ?: 0
                    }

                    if (selectCount > MAX_SMS_REMIND) {
                        showUrgeReadLimitDialog(
                            selectCount,
                            MAX_SMS_REMIND,
                            20
                        )
                        return@run
                    }

                    showUrgeReadDialog(v, 20)
                }

                R.id.tv_urge_call -> {
                    val selectCount = if (mIsAllSelect) {
                        mUnReadTotalCount - mOptUserIds.count()
                    } else {
                        mUrgeDetailAdapter?.selectUserIds?.count() ?: 0
                    }

                    // Same check with the call cap: 130 selected exceeds MAX_CALL_REMIND (100), so
                    // the dialog shows 100 and 30.
                    if (selectCount > MAX_CALL_REMIND) {
                        showUrgeReadLimitDialog(
                            selectCount,
                            MAX_CALL_REMIND,
                            30
                        )
                        return@run
                    }

                    showUrgeReadDialog(v, 30)
                }

                R.id.rlAllSelect -> {
                    if (mUrgeDetailAdapter?.isUrgeLimit == true) return@run
                    // Does nothing when limited or when the list is null or empty. Otherwise both
                    // selection sets are cleared first, so toggling off leaves nothing selected,
                    // while toggling on selects every loaded row.
                    val list = (mUrgeDetailAdapter?.data ?: return@run)
                        .ifEmpty { return@run }
                        .apply {
                            mUrgeDetailAdapter?.selectUserIds?.clear()
                            mOptUserIds.clear()
                        }

                    if (mIsAllSelect) {
                        mBinding.ivSelect.setImageResource(R.mipmap.ic_common_select_unselect)
                    } else {
                        mBinding.ivSelect.setImageResource(R.mipmap.ic_common_selected)
                        list.map {
                            it.userId
                        }.forEach {
                            if (mUrgeDetailAdapter?.isSelect(it) == false)
                                mUrgeDetailAdapter?.addSelect(it)
                        }
                    }
                    // This runs before mIsAllSelect flips, but updateUrgeLayout depends only on
                    // the adapter selection and the count result, so the order is harmless.
                    updateUrgeLayout()
                    mIsAllSelect = !mIsAllSelect
                    mUrgeDetailAdapter?.notifyDataSetChanged()
                }
            }
        }
        ClickTracker.trackViewOnClick(v)
    }


    /**
     * 选择催读的方式 跨声 短信 电话
     */
    private fun showUrgeReadDialog(v: View, urgeMsgType: Int) {
        var urgeWay: String? = null
        // Types are 10 for app, 20 for SMS and 30 for call; any other value leaves urgeWay null
        // and shows the type-error toast.
        when (urgeMsgType) {
            10 -> {
                urgeWay = "跨声催读"
            }

            20 -> {
                urgeWay = "短息催读"
            }

            30 -> {
                urgeWay = "电话催读"
            }
        }

        if (urgeWay.isNullOrEmpty()) {
            ToastUtil.showWarn(resources.getString(R.string.team_unread_type_error))
            return
        }

        KyeAlertDialog(requireActivity()).apply {
            setText(getString(R.string.unread_remind_tip, urgeWay))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setOkListener {
                dismiss()


                // In all-select mode the excluded ids are sent with flag 1; otherwise the selected
                // ids are sent with flag 0. The result comes back through urgeReadResult.
                mUrgeDetailAdapter?.selectUserIds?.let { selectIds ->
                    mImMessage?.run {
                        if (NetworkUtils.isAvailable(AppGlobals.get())) {
                            // 选中的成员或排除的成员
                            val userIds = if (mIsAllSelect) mOptUserIds else selectIds
                            mViewModel.urgeRead(
                                message,
                                urgeMsgType,
                                if (mIsAllSelect) 1 else 0,
                                userIds.toLongArray()
                            )
                        } else {
                            ToastUtil.showWarn("网络异常，请稍后重试")
                        }
                    }
                }

                ClickTracker.trackViewOnClick(it)
            }
            setCancelListener {
                dismiss()
                ClickTracker.trackViewOnClick(it)
            }
            show()
        }
    }

    private fun showUrgeReadLimitDialog(selectNum: Int, maxNum: Int, urgeMsgType: Int) {
        // Within this class it is only called with 20 or 30; the string gets the cap and the
        // overflow (selectNum − maxNum).
        var urgeWay = when (urgeMsgType) {
            20 -> {
                resources.getString(R.string.unread_remind_sms_limit_tip, maxNum, selectNum - maxNum)
            }

            30 -> {
                resources.getString(
                    R.string.unread_remind_call_limit_tip, maxNum, selectNum - maxNum
                )
            }

            else -> ""
        }
        KyeAlertDialog(requireActivity()).apply {
            setText(urgeWay)
            setSingleBnt(true)
            setMessageTextColor(Color.parseColor("#03050D"))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setCenterBtnText("我知道了")
            setOkListener {
                dismiss()
                ClickTracker.trackViewOnClick(it)
            }
            show()
        }
    }

    /**
     * 一对多选择图层
     */
    private fun updateUrgeLayout() {
        // Does nothing until the view model has published a count result.
        mViewModel.urgeReadCountResult.value?.apply {
            // A limit, or all three channels being unavailable, clears the selection, disables the
            // all-select icon, shows the limit text and hides the urge buttons. This state
            // persists because isUrgeLimit stays true.
            if (isUrgeLimit || !(this.applicationState || this.smsState || this.voiceState)) {

                mBinding.ivSelect.setImageResource(R.mipmap.ic_common_select_unenable)
                mUrgeDetailAdapter?.selectUserIds?.clear()
                mUrgeDetailAdapter?.setUrgeIsLimit(true)
                isUrgeLimit = true
                visible(mBinding.tvUrgeLimit, isUrgeLimit)
                visible(mBinding.layoutContentUrge, !isUrgeLimit)
                mUrgeDetailAdapter?.notifyDataSetChanged()
                return
            }
            isUrgeLimit = false
            mBinding.ivSelect.isEnabled = true

            mUrgeDetailAdapter?.setUrgeIsLimit(false)
            visible(mBinding.tvUrgeLimit, isUrgeLimit)
            visible(mBinding.layoutContentUrge, !isUrgeLimit)

            // Each button is enabled only when its channel is available and at least one member is
            // selected. Each count label is shown only when its channel state is false.
            val hasSelectSize = mUrgeDetailAdapter?.selectUserIds?.size ?: 0
            mBinding.tvUrgeApp.isEnabled = this.applicationState && hasSelectSize > 0
            visible(mBinding.tvUrgeAppCount, !this.applicationState)
            mBinding.tvUrgeShortMsg.isEnabled = this.smsState && hasSelectSize > 0
            visible(mBinding.tvUrgeSmsCount, !this.smsState)
            mBinding.tvUrgeCall.isEnabled = this.voiceState && hasSelectSize > 0
            visible(mBinding.tvUrgeCallCount, !this.voiceState)

            visible(mBinding.vMask, hasSelectSize <= 0)
        }
    }

    private fun showUrgeReadResult(result: Pair<UrgeExtBean?, Int>) {
        // The second value is the urge type (10, 20 or 30); any other type shows no toast.
        when (result.second) {
            10 -> { //APP催读
                if (result.first != null) { //有返回值，说明发送成功
                    ToastUtil.showComplete(resources.getString(R.string.unread_remind_app) + "成功")
                } else {
                    ToastUtil.showWarn(resources.getString(R.string.unread_remind_app) + "失败")
                }
            }

            20 -> { //短信
                if (result.first != null) { //有返回值，说明发送成功
                    ToastUtil.showComplete(resources.getString(R.string.unread_remind_note) + "成功")
                } else {
                    ToastUtil.showWarn(resources.getString(R.string.unread_remind_note) + "失败")
                }
            }

            30 -> { //电话
                if (result.first != null) { //有返回值，说明发送成功
                    ToastUtil.showComplete(resources.getString(R.string.unread_remind_call) + "成功")
                } else {
                    ToastUtil.showWarn(resources.getString(R.string.unread_remind_call) + "失败")
                }
            }
        }
    }

    /**
     * Requests a fresh count, and the urgeReadCountResult observer then refreshes the bar. In
     * all-select mode the given ids become the exclusions and every other loaded row is selected;
     * otherwise they become the selection, and null or empty clears it.
     */
    fun setSelectUserIds(userIds: LongArray?) {
        mImMessage?.run {
            mViewModel.getUrgReadCount(message)
        }
        if (mIsAllSelect) {
            mOptUserIds.clear()
            if (userIds != null && userIds.isNotEmpty()) {
                mOptUserIds.addAll(userIds.asIterable().toMutableList())
            }
            mUrgeDetailAdapter?.data?.forEach {
                if (mOptUserIds.contains(it.userId)) {
                    mUrgeDetailAdapter?.removeSelect(it.userId)
                } else {
                    if (mUrgeDetailAdapter?.isSelect(it.userId) != true)
                        mUrgeDetailAdapter?.addSelect(it.userId)
                }
            }
        } else {
            mUrgeDetailAdapter?.selectUserIds?.clear()
            userIds?.forEach {
                mUrgeDetailAdapter?.addSelect(it)
            } ?: mUrgeDetailAdapter?.selectUserIds?.clear()
        }
        mUrgeDetailAdapter?.notifyDataSetChanged()
    }

    fun getIsAllSelect() = mIsAllSelect

    /**
     * Returns the fragment's own list, not a copy, so changes made by callers affect the ids sent
     * in the next all-select urge.
     */
    fun getInvertSelectUserIds(): MutableList<Long> {
        return mOptUserIds
    }

    fun getSelectUserIds(): MutableList<Long> {
        // Likewise returns the adapter's live list when the adapter exists.
        return mUrgeDetailAdapter?.selectUserIds ?: mutableListOf()
    }


    /**
     * Adds to the existing ids rather than replacing them. An id of 0 switches on all-select mode,
     * which initArgs then shows in the icon if the view is not created yet.
     */
    fun setAtUserIds(atUserIds: MutableList<Long>) {
        mAtUserIds.addAll(atUserIds)
        if (atUserIds.contains(0)) {
            mIsAllSelect = true
        }
    }

    fun setUrgeLimit(isUrgeLimit: Boolean) {
        this.isUrgeLimit = isUrgeLimit
        // Redraws the bar at once; passing false is the only way to leave the limited state.
        updateUrgeLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in onActivityCreated when a message was present.
        mViewModel.registerUserInfoObserver(false)
    }

    companion object {

        /**
         * Caps on recipients per SMS or call urge; app urges have no cap here.
         */
        const val MAX_SMS_REMIND = 1000
        const val MAX_CALL_REMIND = 100

        fun newInstance(): GroupMessageUrgeUnReadFragment {
            return GroupMessageUrgeUnReadFragment()
        }
    }
}
