/*
 * Shows the recent-conversation list in a RecyclerView, filtered by `conversationType`, and keeps
 * it in step with `ConversationViewModel`. Each new `conversationList` value is filtered and
 * handed to `diffRefresh`. While the fragment is not resumed, the result is parked in `lastResult`
 * and applied in `onResume`. Type 0 is the main page, which adds a header (network hint,
 * offline-sync tip, meeting tips, deal-later entry, news notice bar), top-bar statistics and a
 * connectivity receiver. A floating fold-top container mirrors the in-list fold row; its
 * visibility is recomputed from scroll, attach/detach and fold-status events using counts in
 * `ConversationManager.foldTopInfo`. `onCreateView` builds binding and adapter before
 * `onActivityCreated` starts queries, and the view-model registrations made there are undone in
 * `onDestroyView`.
 */
package com.sysarix.kuasheng.im.ui.conversation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.sysarix.kuasheng.api.IHomeService
import com.sysarix.kuasheng.api.IKsPermissionService
import com.sysarix.kuasheng.api.IMeetingService
import com.sysarix.kuasheng.api.INewsNoticeService
import com.sysarix.kuasheng.api.IStatisticReportService
import com.sysarix.kuasheng.api.IUpdateService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.RecyclerViewUtil
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.popupmenu.FloatMenu
import com.sysarix.kuasheng.common.ui.popupmenu.MenuItem
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.common.ui.widget.pull.PullDrawerLayout
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import com.sysarix.kuasheng.im.ImUiKit
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.data.UrgeMsgManager
import com.sysarix.kuasheng.im.data.UrgeMsgReadManager
import com.sysarix.kuasheng.im.databinding.FragmentConversationBinding
import com.sysarix.kuasheng.im.ui.conversation.core.ConversationManager
import com.sysarix.kuasheng.im.ui.conversation.deallater.DealLaterConversationActivity
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.FrameCostHelper
import com.sysarix.kuasheng.im.utils.PopupMenuHelper
import com.sysarix.kuasheng.im.utils.TeamUtils
import com.sysarix.kuasheng.im.utils.audio.AudioPlayer
import com.sysarix.kuasheng.im.utils.networkchecker.ImConnectChecker
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

/**
 * Subclasses change behaviour through `conversationType` and `openPullPanel`. `onClick` dispatches
 * by view id for the top-bar and fold-container clicks wired in `initEvent`.
 */
open class ConversationFragment : BaseFragment(), View.OnClickListener {

    companion object {
        private const val TAG = "ConversationFragment"
    }

    /**
     * Assigned in `onCreateView`; every access here goes through safe calls, so code run before
     * inflation does nothing.
     */
    var binding: FragmentConversationBinding? = null

    private var noticeBarLayout: View? = null
    private var noticeBarLabel: TextView? = null
    private var noticeBarClose: View? = null
    /**
     * Created in `initAdapter` with this fragment's `conversationType`. The click listeners, fold
     * animation flag and `diffRefresh` all act on this instance.
     */
    var conversationAdapter: ConversationAdapter? = null
    /**
     * Scoped to this fragment through `viewModels()`, so subclasses each get their own instance.
     */
    internal val viewModel: ConversationViewModel by viewModels()
    /**
     * Main-thread handler used to debounce `showBottomFoldContainerTask` (100 ms) and
     * `refreshOfflineMsgAsyncStatusTipViewTask` (600 ms).
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mLayoutTipsMeeting: View? = null
    /**
     * Handle to the 5-minute meeting poll started in `initFlowBus`; disposed in `onDestroyView`.
     */
    private var meetingTipsDisposable: Disposable? = null
    private var networkHintView: RelativeLayout? = null
    private var tvNetworkTextHint: TextView? = null
    var mIVOfflineMsgAsyncStatusProgress: ImageView? = null
    /**
     * Shared across header inflations. `startLoadingAnimation` returns early while this is still
     * null.
     */
    private var msgAsyncProgressAnimation: ObjectAnimator? = null
    private var mOfflineMsgAsyncContainer: ViewGroup? = null
    private var tvDealLaterContent: TextView? = null
    private var containerDealLater: RelativeLayout? = null
    /**
     * Holds only the newest filtered list received while not resumed, because each arrival
     * overwrites it. `onResume` applies it and resets it to null.
     */
    private var lastResult: List<ImConversation>? = null
    /**
     * Set as the recycler's pool in `initAdapter` and prefilled by `mIdleHandler`. It is cleared
     * in `onDestroyView` only when `conversationType` is 0.
     */
    private val viewHolderCache = RecyclerView.RecycledViewPool()

    // 空闲时预先创建列表项的ViewHolder放入缓存池
    private val mIdleHandler = MessageQueue.IdleHandler {
        // Creates view holders for the positions after the last completely visible one, up to
        // `min(15, list size)` exclusive. Example: last visible 6 with 40 items creates holders
        // for 7..14, which is eight holders. With 10 items it creates holders for 7..9. If nothing
        // is fully visible, the position is -1, so creation starts at 0. Each holder's view type
        // is the `sessionType` at that index of `viewModel.oldList`.
        binding?.let { binding ->
            conversationAdapter?.let { conversationAdapter ->
                val list: MutableList<ImConversation>? =
                    viewModel.oldList?.toMutableList()
                val size = list?.size ?: 0
                val lastPosition: Int =
                    (binding.recycler.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
                        ?: 0
                var i = lastPosition + 1
                val cacheCount = 15
                // The bound is 15, not 15 items past the visible range. Once the last visible
                // position reaches 14 or more, nothing is created.
                while (i < cacheCount.coerceAtMost(size)) {
                    binding.recycler?.let { recyclerView ->
                        viewHolderCache.putRecycledView(
                            conversationAdapter.createViewHolder(
                                recyclerView,
                                list!![i].sessionType
                            )
                        )
                    }
                    i++
                }
            }
        }
        // Returning false tells `MessageQueue` to remove this idle handler, so the prefill runs
        // once per registration in `initAdapter`.
        false
    }

    /**
     * Adds only a debug log of the broadcast action before delegating to `NetWorkStateReceiver`.
     * It is registered and unregistered only when `conversationType` is 0.
     */
    private val netWorkStateReceiver = object : NetWorkStateReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            KyLog.d(TAG, "onReceive: ${intent?.action}")
            super.onReceive(context, intent)
        }
    }

    /**
     * Observes `viewModel.connectState`. Statuses 1, 2 and 3 schedule a debounced offline-tip
     * refresh and toggle the header's network hint. Statuses 4 and 5 log the user out through
     * `IUserService`. Any other value is ignored.
     */
    private val mConnectStateObserver: Observer<Int> by lazy {
        Observer { connectStatus ->
            when (connectStatus) {
                // Status 3 hides the network hint without reporting anything.
                3 -> {
                    refreshOfflineMsgAsyncStatusTipView()
                    networkHintView?.visible(false)
                    KyLog.d(TAG, "Dispaly 网络连接成功...")
                }

                1 -> {
                    refreshOfflineMsgAsyncStatusTipView()
                    networkHintView?.visible(true)
                    PluginService.getService(IImKitService::class.java)
                        .logReports("im_net_discon", connectStatus)
                    tvNetworkTextHint?.text = getString(R.string.net_broken)
                    KyLog.d(TAG, "Dispaly 网络连接失败...")
                }

                // Same as status 1, but also rebinds adapter position 0, which is the header when
                // one was added on the main page.
                2 -> {
                    refreshOfflineMsgAsyncStatusTipView()
                    networkHintView?.visible(true)
                    PluginService.getService(IImKitService::class.java)
                        .logReports("im_net_discon", connectStatus)
                    tvNetworkTextHint?.text = getString(R.string.net_broken)
                    conversationAdapter?.notifyItemChanged(0)
                    KyLog.d(TAG, "Dispaly 网络连接中...")
                }

                // The urge dialogs are dismissed only when `IUserService` is available, since they
                // sit inside the same `let`.
                4 -> {
                    //在其他设备登录
                    PluginService.getService(IUserService::class.java)?.let {
                        it.logout("您的账号已在其他设备上登录，如非本人操作，请及时修改密码")
                        UrgeMsgReadManager.dismissUrgeDialog()
                        UrgeMsgManager.dismissUrgeDialog()
                    }
                }

                5 -> {
                    //验证信息已失效
                    PluginService.getService(IUserService::class.java)?.let {
                        it.logout("验证信息已失效，请重新登录")
                    }
                }
            }
        }
    }

    /**
     * Registered through the view model only on the main page. A true value closes the pull drawer
     * without animation.
     */
    private val onPullPanelReleaseObserver = Observer<Boolean> {
        if (it) {
            binding?.pulldrawer?.releaseNoAnimate()
        }
    }

    /**
     * Set when the user toggles folding from the fold row or the fold container. `startFoldAnim`'s
     * end callback consumes it, and resets it only when the auto-scroll actually runs.
     */
    private var autoScrollFoldItemToTop = false
    /**
     * One background thread for `diffRefresh` copies. It lives for the fragment, not the view, and
     * is closed in `onDestroy`.
     */
    val dispatcher = newSingleThreadContext("singleDiffRefresh")
    /**
     * Fast repeated taps are dropped. A row with `sessionType` 11 toggles folding, provided
     * `checkCanFold` allows it; every other row opens the chat through `startChatting`.
     */
    private val onItemClickListener =
        OnItemClickListener { adapter: BaseQuickAdapter<*, *>, _, position ->

            if (ViewUtils.isFastDoubleClick()) return@OnItemClickListener

            val item = adapter.getItem(position) as ImConversation
            KyLog.it(
                TAG,
                "msgType：" + (adapter.getItem(position) as ImConversation).msgType + " conversationType : " + conversationType + GsonUtils.toJson(
                    adapter.getItem(position) as ImConversation
                )
            )
            context?.let {
                when (item.sessionType) {
                    11 -> {
                        if (checkCanFold()) {
                            autoScrollFoldItemToTop = true
                            conversationAdapter?.isFoldAnim = true
                            // The new status is `foldStatus == false`: false becomes true (fold),
                            // while true or null becomes false (expand).
                            viewModel.updateFoldStatus(viewModel.foldStatus.value == false)
                        } else {
                            ToastUtil.showMsg("置顶聊天均有新消息未读，暂不能折叠")
                        }
                    }

                    else -> {
                        startChatting(it, item)
                    }
                }
            }
        }

    /**
     * Builds a floating menu for ordinary rows; `sessionType` 11 and 12 rows get none. Type 1
     * pages offer only the deal-later toggle. Other pages add delete (unless blocked) and pin,
     * with pin for non-zero session types only when the cached group is valid and the user is a
     * valid member. The listener returns false on every path.
     */
    private val onItemLongClickListener =
        OnItemLongClickListener { adapter, view, position ->
            if (!ViewUtils.isFastDoubleClick()) {
                val item = adapter.getItem(position) as ImConversation
                if (item.sessionType != 12 && item.sessionType != 11) {

                    val menu = FloatMenu(activity)

                    val menuItems = mutableListOf<MenuItem>()
                    val menuTitleLater: String? =
                        if (!item.converConfigData.isLaterProcessStatus) {
                            activity?.getString(R.string.deal_later)
                        } else {
                            activity?.getString(R.string.main_msg_list_deal_finish)
                        }
                    val menuTitleDelete: String? =
                        activity?.getString(R.string.main_msg_list_delete_chatting)

                    val menuTitleTop: String? = if (item.converConfigData.isTopStatus) {
                        activity?.getString(R.string.main_msg_top_cancel)
                    } else {
                        activity?.getString(R.string.main_msg_top)
                    }
                    // 1 marks the conversation for later processing when it is not yet marked; 0
                    // clears an existing mark. The menu entry therefore toggles the current state.
                    val dealLaterStatus = if (!item.converConfigData.isLaterProcessStatus) 1 else 0
                    if (conversationType == 1) {
                        menuItems.add(MenuItem(menuTitleLater))
                    } else {
                        menuItems.add(MenuItem(menuTitleLater))

                        // 群助手会话下仍有群时不可删除
                        if (!(item.sessionType == 0 && item.sessionId == 3L
                                    && (viewModel.groupAssistantList.value?.size ?: 0) > 0)
                        ) {
                            // The blocked case is `sessionType` 0 with `sessionId` 3 while
                            // `groupAssistantList` holds at least one entry. A null list counts as
                            // empty and allows deletion.
                            menuItems.add(MenuItem(menuTitleDelete))
                        }

                        if (item.sessionType == 0) {
                            menuItems.add(MenuItem(menuTitleTop))
                        } else {
                            val groupInfo = TeamDataCache.getGroupInfo(item.sessionId)

                            if (groupInfo != null && groupInfo.isValidGroup && groupInfo.isValidMember) {
                                menuItems.add(MenuItem(menuTitleTop))
                            }
                        }
                    }

                    menu.items(menuItems, dp2px(170f))
                    menu.setOnItemClickListener { _, ii ->
                        val title = menuItems[ii].item
                        // The selected entry is matched by label text against the three labels
                        // resolved above. The branches rely on those labels differing, and the
                        // first match wins.
                        if (title == menuTitleLater) {
                            viewModel.setConversationLaterProcess(
                                item.sessionId,
                                item.sessionType,
                                dealLaterStatus
                            )
                        } else if (title == menuTitleDelete) {
                            // Deletion first unpins and clears the unread count, then removes the
                            // conversation.
                            viewModel.setConversationTop(
                                item.sessionId,
                                item.sessionType,
                                false
                            )
                            viewModel.clearUnreadCount(item.sessionId, item.sessionType)
                            viewModel.deleteConversation(item.sessionId, item.sessionType)
                        } else if (title == menuTitleTop) {
                            // Pinning is toggled from the state captured when the menu was built,
                            // not re-read at click time.
                            if (item.converConfigData.isTopStatus) {
                                viewModel.setConversationTop(
                                    item.sessionId,
                                    item.sessionType,
                                    false
                                )
                            } else {
                                viewModel.setConversationTop(
                                    item.sessionId,
                                    item.sessionType,
                                    true
                                )
                            }
                        }
                    }

                    // The menu is anchored at the centre of the pressed row's visible area in
                    // screen coordinates. If the view is null, the rectangle stays empty and the
                    // anchor is (0, 0).
                    val vRect = Rect()
                    view?.getGlobalVisibleRect(vRect)
                    val vPoint = Point(
                        vRect.centerX(), vRect.centerY()
                    )

                    menu.show(vPoint)
                }
            }
            return@OnItemLongClickListener false
        }

    /**
     * The binding must exist before the `init*` calls, because each reads views from it. Only type
     * 0 registers the connectivity receiver, matching the unregister condition in `onDestroyView`.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConversationBinding.inflate(inflater, container, false)
        initTopBar()
        initPullPanel()
        initAdapter()
        initEvent()
        initFlowBus()
        if (conversationType == 0) {
            registerNetwork()
        }
        binding?.recycler?.let {
            WaterMarkHelper.setWaterMark(it)
        }
        return binding?.root
    }

    /**
     * Listens for the platform connectivity-change broadcast. It does nothing when the fragment
     * has no context.
     */
    private fun registerNetwork() {
        val iFilter = IntentFilter()
        iFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context?.registerReceiver(netWorkStateReceiver, iFilter)
    }

    /**
     * All four targets route to `onClick`, which tells them apart by view id.
     */
    private fun initEvent() {
        binding?.topbar?.flStatisticLayout?.setOnClickListener(this)
        binding?.topbar?.layoutSearchView?.container?.setOnClickListener(this)
        binding?.topbar?.actionBarPlusParent?.setOnClickListener(this)
        binding?.foldTopContainer?.root?.setOnClickListener(this)

        AudioPlayer.getInstance().init(requireContext())

    }

    /**
     * Finds the fold row by locating its `tv_fold_content` view inside the recycler and caches its
     * holder. If the row is not laid out, the previous holder stays cached. Then it recomputes the
     * fold container in non-scrolling mode, which also logs.
     */
    private val showBottomFoldContainerTask = Runnable {
        binding?.run {
            recycler.findViewById<TextView>(R.id.tv_fold_content)?.let {
                foldItemViewHolder = recycler.findContainingViewHolder(it)
            }
        }
        showBottomFoldContainerIfNeed(false)
    }

    /**
     * The FlowBus registrations are tied to the activity's lifecycle, not the view's. Leaving a
     * group jumps home; dissolving a corp group deletes that conversation with session type 2; a
     * refresh event re-queries the list.
     */
    private fun initFlowBus() {
        FlowBus.with<Any>("quit_group")
            .register(requireActivity().asLifecycleOwner) {
                // 转到首页
                RouterManager.jumpHomeAct(requireActivity())
            }

        FlowBus.with<Long>("dismiss_corp_group")
            .register(requireActivity().asLifecycleOwner) {
                viewModel.deleteConversation(it, 2)
            }

        val meetingService = PluginService.getService(IMeetingService::class.java)
        // Registers the observer that drives the header meeting tip and asks for a first update.
        // The observer is removed in `onDestroyView`.
        meetingService?.observeMeetingInProgress(true, meetingInProgressObserver)
        meetingService?.updateMeetingInProgress(true)

        // First tick comes after 5 minutes, then every 5 minutes. The meeting state is refreshed
        // only while the fragment is visible to the user. The empty error consumer keeps stream
        // errors from reaching RxJava's global handler.
        meetingTipsDisposable = Observable.interval(5, 5, TimeUnit.MINUTES).subscribe({
            if (isVisibleToUser) {
                meetingService?.updateMeetingInProgress()
            }
        }, {})

        launch {
            FlowBus.with<Any>("refresh_conversation")
                .register(requireActivity().asLifecycleOwner) {
                    viewModel.queryAllRecentConversation(false, isMainPage)
                }
        }

        // On every fold-status change, this updates the adapter, rebinds the fold row and relabels
        // the floating container. Folding then animates. Expanding redraws through
        // `ConversationManager.notifyUI` and may scroll back to the first foldable row.
        viewModel.foldStatus.observe(viewLifecycleOwner) {
            conversationAdapter?.setFoldStatus(it == true)
            binding?.let {
                //折叠项的holder
                it.recycler.findViewById<TextView>(R.id.tv_fold_content)?.let {
                    foldItemViewHolder = binding?.recycler?.findContainingViewHolder(it)
                }
            }
            //刷新折叠项
            foldItemViewHolder?.let { conversationAdapter?.notifyItemChanged(it.bindingAdapterPosition) }
            notifyFoldTopContainer()

            if (it == true) {
                startFoldAnim()
            } else {
                ConversationManager.notifyUI()
                smoothScrollToPositionIfNeed()
            }
        }
    }

    /**
     * The unfolded count is `topCount - canFoldCount`, i.e. pinned rows that stay visible when
     * folded. Example: 8 pinned and 5 foldable give 3. With the first visible position at 6, after
     * 300 ms it scrolls to `canFoldPositionList[0]`. The fold animation flag is cleared after the
     * delay in either case.
     */
    private fun smoothScrollToPositionIfNeed() {
        val firstVisibleItemPosition =
            (binding?.recycler?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                ?: 0
        val scrollToTop =
            ConversationManager.foldTopInfo.topCount - ConversationManager.foldTopInfo.canFoldCount
        KyLog.i(TAG, "can auto scroll to top: $firstVisibleItemPosition, unFoldCount: $scrollToTop")
        val canScrollToTop = firstVisibleItemPosition > scrollToTop
        binding?.recycler?.postDelayed({
            conversationAdapter?.isFoldAnim = false
            if (canScrollToTop && ConversationManager.foldTopInfo.canFoldPositionList.isNotEmpty()) {
                val indexFirst =
                    ConversationManager.foldTopInfo.canFoldPositionList[0]
                binding?.recycler?.smoothScrollToPosition(indexFirst)
            }
        }, 300)
    }

    /**
     * The end callback clears the animation flag and posts a UI refresh. 300 ms later it checks
     * that the list is still folded, the first completely visible position is at least `topCount -
     * canFoldCount`, and the auto-scroll flag is set. Example: 8 pinned, 5 foldable, first visible
     * 4 scrolls to position 4. Exceptions in that step are caught and logged.
     */
    private fun startFoldAnim() {
        conversationAdapter?.startFoldAnim(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                conversationAdapter?.isFoldAnim = false
                binding?.recycler?.post { ConversationManager.notifyUI() }
                binding?.recycler?.postDelayed({
                    try {
                        val firstVisibleItemPosition =
                            (binding?.recycler?.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                                ?: 0
                        KyLog.i(
                            TAG,
                            "will auto scroll to fold item to top. " +
                                    "recycler scroll status : ${binding?.recycler?.scrollState}, " +
                                    "firstVisibleItemPosition: $firstVisibleItemPosition, " +
                                    "topCount: ${ConversationManager.foldTopInfo.topCount}, " +
                                    "canFoldCount: ${ConversationManager.foldTopInfo.canFoldCount}"
                        )
                        if (viewModel.foldStatus.value == true &&
                            ConversationManager.foldTopInfo.topCount - ConversationManager.foldTopInfo.canFoldCount <= firstVisibleItemPosition &&
                            autoScrollFoldItemToTop
                        ) {
                            autoScrollFoldItemToTop = false
                            binding?.recycler?.post {
                                KyLog.i(
                                    TAG,
                                    "auto scroll to ${ConversationManager.foldTopInfo.topCount - ConversationManager.foldTopInfo.canFoldCount + 1}"
                                )
                                binding?.recycler?.smoothScrollToPosition(
                                    ConversationManager.foldTopInfo.topCount
                                            - ConversationManager.foldTopInfo.canFoldCount + 1
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        KyLog.i(TAG, "on animator end fail ${Log.getStackTraceString(e)}")
                    }
                }, 300)
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        }, null)
    }

    /**
     * Folded shows "N pinned chats" with a down arrow, using `canFoldCount`. Expanded, or a null
     * status, shows the "fold pinned chats" label with an up arrow.
     */
    private fun notifyFoldTopContainer() {
        if (viewModel.foldStatus.value == true) {
            binding?.foldTopContainer?.tvFoldContent?.text =
                "${ConversationManager.foldTopInfo.canFoldCount}个置顶聊天"
            binding?.foldTopContainer?.ivRightArrow?.setImageResource(R.mipmap.fold_top_right_arrow_down)
        } else {
            binding?.foldTopContainer?.tvFoldContent?.text = "折叠置顶聊天"
            binding?.foldTopContainer?.ivRightArrow?.setImageResource(R.mipmap.fold_top_right_arrow_up)
        }
    }

    /**
     * Meeting status, permission sync and main-page statistics refresh on every resume. Any list
     * deferred while paused is applied once and then dropped.
     */
    override fun onResume() {
        super.onResume()
        //刷新一下会议进行中
        PluginService.getService(IMeetingService::class.java)?.updateMeetingInProgress()
        PluginService.getService(IKsPermissionService::class.java)?.startSync()
        loadReportData()
        lastResult?.let {
            diffRefresh(it)
            lastResult = null
        }
    }

    /**
     * Copies the list on the single `dispatcher` thread, then replaces the adapter data on the
     * main thread. Running in `lifecycleScope` cancels pending work when the fragment's lifecycle
     * ends.
     */
    private fun diffRefresh(list: List<ImConversation>) {
        lifecycleScope.launch(dispatcher) {
            val newList = list.toMutableList()
            withContext(Dispatchers.Main) {
                conversationAdapter?.setList(newList)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_bar_plus_parent -> {
                activity?.let {
                    // The popup anchors to the plus icon, falling back to its parent container
                    // when the icon is absent.
                    PopupMenuHelper.expandMoreMenus(
                        it, binding?.topbar?.ivActionBarPlus
                            ?: binding?.topbar?.actionBarPlusParent, 0, 0
                    )
                }
            }
            R.id.layoutSearchView -> RouterManager.jumpGlobalSearchAct(activity)
            R.id.fl_statistic_layout -> {
                PluginService.getService(IStatisticReportService::class.java)?.jumpStatisticReport()
            }
            // Same rule as tapping the in-list fold row: toggle only when `checkCanFold` passes,
            // otherwise show a toast saying every pinned chat has unread messages.
            R.id.fold_top_container -> {
                if (checkCanFold()) {
                    autoScrollFoldItemToTop = true
                    conversationAdapter?.isFoldAnim = true
                    viewModel.updateFoldStatus(viewModel.foldStatus.value == false)
                } else {
                    ToastUtil.showMsg("置顶聊天均有新消息未读，暂不能折叠")
                }
            }
            else -> com.sysarix.kuasheng.common.ui.ext.ToastUtil.deving()
        }
    }

    private fun initPullPanel() {
        // When enabled, the drawer receives the top-bar container and the conversation list, and
        // `IWorkService` fills the drawer's recent list. That service's observer is released in
        // `onDestroyView` under the same `openPullPanel` check.
        if (openPullPanel()) {
            binding?.pulldrawer?.setCanPull(true)
            binding?.pulldrawer?.setStatusView(binding?.topbar?.layoutContainer)
            binding?.pulldrawer?.setRv(binding?.recycler)
            binding?.pulldrawer?.findViewById<RecyclerView>(com.sysarix.kuasheng.common.ui.R.id.rvRecent)?.let {
                PluginService.getService(IWorkService::class.java)
                    .initPullPanelRv(it, binding?.pulldrawer!!)
            }
            binding?.pulldrawer?.setOnPullStateChangedListener(object :
                PullDrawerLayout.OnPullStateChangedListener {
                private var isMainTabShow = true
                // Crossing 70% of the pull hides the home tabs and disables pager swiping;
                // dropping back restores them. `isMainTabShow` makes each transition fire once.
                // Example: 0.8 hides once, then 0.5 shows again. The flag flips even when hiding
                // is skipped because the fragment is not visible.
                override fun onPullDown(distance: Float, percent: Float) {
                    if (percent > 0.7f) {
                        if (isMainTabShow) {
                            isMainTabShow = false
                            if (isVisibleToUser) {
                                PluginService.getService(IHomeService::class.java)
                                    .setViewPagerScrollEnable(false)
                                PluginService.getService(IHomeService::class.java)
                                    .setTabVisible(false)
                            }
                        }
                    } else {
                        if (!isMainTabShow) {
                            isMainTabShow = true
                            PluginService.getService(IHomeService::class.java)
                                .setViewPagerScrollEnable(true)
                            PluginService.getService(IHomeService::class.java).setTabVisible(true)
                        }
                    }
                }
            })
        } else {
            binding?.pulldrawer?.setCanPull(false)
        }
    }

    private fun initTopBar() {
        if (isMainPage) {
            // The main page pads its container by the status-bar height and loads statistics here
            // as well as in `onResume`.
            val statusBarHeight = ImmersionBar.getStatusBarHeight(requireContext())
            binding?.container?.setPadding(0, statusBarHeight, 0, 0)
            loadReportData()
        }
        binding?.topbar?.layoutContainer?.let {
            it.visible(isMainPage)
        }
    }

    private fun initAdapter() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // `Looper.getQueue` requires API 23, so older devices skip the holder prefill.
            Looper.myLooper()?.queue?.addIdleHandler(mIdleHandler)
        }
        conversationAdapter = ConversationAdapter(conversationType)
        val layoutManager = activity?.let { ConversationLinearManager(it) }
        layoutManager?.orientation = LinearLayoutManager.VERTICAL
        // Setting the shared pool before the adapter lets holders prefilled by the idle handler be
        // reused.
        binding?.recycler?.setRecycledViewPool(viewHolderCache)
        binding?.recycler?.layoutManager = layoutManager
        binding?.recycler?.setItemViewCacheSize(10)
        binding?.recycler?.adapter = conversationAdapter
        // Lets the header stay visible together with the empty view when the list is empty.
        conversationAdapter?.headerWithEmptyEnable = true
        conversationAdapter?.setEmptyView(emptyView)
        conversationAdapter?.setOnItemClickListener(onItemClickListener)
        conversationAdapter?.setOnItemLongClickListener(onItemLongClickListener)
        //关闭动画
        RecyclerViewUtil.closeDefaultAnimator(binding?.recycler)
        // The header is added only on the main page, so on other pages data positions start at 0.
        binding?.foldTopContainer?.vDivider?.gone()
        if (isMainPage) {
            conversationAdapter?.let {
                it.addHeaderView(msgTopView)
            }
        }

        // Any attach or detach restarts a 100 ms timer, so a burst of layout changes leads to one
        // fold-container recomputation.
        binding?.recycler?.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                mHandler.removeCallbacks(showBottomFoldContainerTask)
                mHandler.postDelayed(showBottomFoldContainerTask, 100)
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                mHandler.removeCallbacks(showBottomFoldContainerTask)
                mHandler.postDelayed(showBottomFoldContainerTask, 100)
            }
        })

        // Glide image loading pauses while dragging or settling and resumes at rest. The fold
        // container is recomputed at rest.
        binding?.recycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        Glide.with(this@ConversationFragment).resumeRequests()
                        showBottomFoldContainerIfNeed(false)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING ->
                        Glide.with(this@ConversationFragment).pauseRequests()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    binding?.let {
                        //折叠项的holder
                        it.recycler.findViewById<TextView>(R.id.tv_fold_content)?.let {
                            foldItemViewHolder = binding?.recycler?.findContainingViewHolder(it)
                        }
                    }
                    // During scrolling, the recomputation runs only when the cached fold holder is
                    // a `BaseViewHolder` and the floating container exists; it passes
                    // `isScrolling` true to skip logging.
                    if (!(foldItemViewHolder == null || foldItemViewHolder !is BaseViewHolder || binding?.foldTopContainer?.root == null)) {
                        showBottomFoldContainerIfNeed(true)
                    }
                }
            }
        })
    }

    private fun showBottomFoldContainerIfNeed(isScrolling: Boolean) {
        // Decides the floating fold container's visibility through ordered checks; the first rule
        // that applies returns. Nothing changes when `ConversationManager` disables fold-top for
        // this type or while the fold animation runs.
        if (!ConversationManager.isShowFoldTop(conversationType)) return

        if (conversationAdapter?.isFoldAnim == true) {

            KyLog.i(TAG, "动画正在执行，不刷新")
            return
        }
        //隐藏置顶栏
        if (viewModel.showFoldItem.value == false) {
            // When the fold row is not to be shown, the floating container is hidden too.
            binding?.foldTopContainer?.root?.gone()
            return
        }

        // `firstVisibleItemPosition` below actually holds the last completely visible position, or
        // 0 when there is no linear layout manager.
        val topCount = ConversationManager.foldTopInfo.topCount
        val foldCount = ConversationManager.foldTopInfo.canFoldCount
        //1.毛玻璃显示：未折叠时：置顶消息数量>藏于收件箱的第一项的位置
        // -》已展开，状态改变
        val firstVisibleItemPosition =
            (binding?.recycler?.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
                ?: 0
        if (!isScrolling) {
            KyLog.i(
                TAG, "showBottomFoldContainerIfNeed: " +
                        "isScrolling:$isScrolling, " +
                        "foldStatus: ${viewModel.foldStatus.value}, " +
                        "isShowFoldItem: ${viewModel.showFoldItem.value}, " +
                        "topCount:${ConversationManager.foldTopInfo.topCount}, " +
                        "foldCount: $foldCount, " +
                        "lastVisibleItemPosition: $firstVisibleItemPosition"
            )
        }
        // Expanded case. Example: 10 pinned rows with the last visible at 7 means pinned rows
        // extend below the screen, so the container shows.
        if (viewModel.foldStatus.value == false &&
            topCount > firstVisibleItemPosition
        ) {
            binding?.foldTopContainer?.root?.visible()
            return
        }

        //2.折叠项holder为空，折叠容器显示 -》对应：在门外，但外面没有
        if (foldItemViewHolder == null && viewModel.showFoldItem.value == true) {
            // If the fold row should exist but no holder has been found yet, the container is
            // hidden.
            binding?.foldTopContainer?.root?.gone()
            return
        }

        /*3.隐藏不毛玻璃：已展开状态，折叠置顶项等于第一项的位置。
        -》门内，不是已展开消失的*/
        if (viewModel.foldStatus.value == true &&
            topCount - foldCount <= firstVisibleItemPosition
        ) {
            // Folded case. Example: 10 pinned and 6 foldable give 4. A last visible position of 7
            // is at least 4, so the container hides.
            binding?.foldTopContainer?.root?.gone()
            return
        }
        //holder为空，或者未attach到window时，不处理。
        if (foldItemViewHolder?.itemView == null || foldItemViewHolder?.itemView?.isAttachedToWindow != true)
            return
        // Compares the fold row's absolute screen y with the container's `top`, which is relative
        // to its parent. The container shows while the row is at or below that value.
        val itemViewLocation = intArrayOf(0, 0)
        (foldItemViewHolder as BaseViewHolder).itemView.getLocationOnScreen(itemViewLocation)
        val foldTopContainer: Int = binding?.foldTopContainer?.root?.top ?: 0
        if (!isScrolling) {
            KyLog.it(
                TAG,
                "itemViewLocation[1]: ${itemViewLocation[1]}, foldTopContainer: $foldTopContainer"
            )
        }
        //4.毛玻璃显示：标题容器的位置》折叠容器的位置
        //-》对应：展开状态，显示折叠条件
        if (itemViewLocation[1] >= binding?.foldTopContainer?.root?.top ?: 0) {
            binding?.foldTopContainer?.root?.visible()
        } else {  //5.隐藏毛玻璃：折叠项的位置<折叠容器的位置
            binding?.foldTopContainer?.root?.gone()
        }
    }

    //列表头部视图
    private val msgTopView: View
        /**
         * Each access inflates a fresh header and repoints the header fields (network hint, sync
         * tip, meeting tip, deal-later entry, notice bar) to its views. `initAdapter` reads it
         * once on the main page. The progress view must exist in the layout, because the animator
         * creation dereferences it with `!!`.
         */
        private get() {
            val topView: View =
                layoutInflater.inflate(R.layout.layout_msg_top_tab, null)
            mOfflineMsgAsyncContainer = topView.findViewById(R.id.offline_msg_sync_layout)
            mIVOfflineMsgAsyncStatusProgress =
                topView.findViewById(com.sysarix.kuasheng.biz.toptab.R.id.iv_offline_msg_sync_process)
            // The rotation animator is created once, 600 ms per turn, repeating without end. Later
            // header inflations reuse it, retargeted to the new progress view.
            if (msgAsyncProgressAnimation == null) {
                msgAsyncProgressAnimation = ObjectAnimator.ofFloat(
                    mIVOfflineMsgAsyncStatusProgress!!,
                    "rotation",
                    0f,
                    360f
                ).apply {
                    duration = 600
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                }
            } else {
                msgAsyncProgressAnimation?.setTarget(mIVOfflineMsgAsyncStatusProgress)
            }
            networkHintView = topView.findViewById(R.id.net_container)
            tvNetworkTextHint = topView.findViewById(R.id.status_desc_label)
            mLayoutTipsMeeting = topView.findViewById<View>(R.id.layout_tips_meeting)
            val tvTitle = topView.findViewById<TextView>(R.id.tv_name)
            val ivHead = topView.findViewById<ImageView>(R.id.iv_head)
            tvDealLaterContent = topView.findViewById(R.id.tv_content)
            containerDealLater = topView.findViewById(R.id.container)
            // The deal-later entry starts hidden with a count of 0; tapping it opens
            // `DealLaterConversationActivity`.
            containerDealLater?.visibility = View.GONE
            tvTitle.text = getString(R.string.deal_later)
            ivHead.setImageResource(R.mipmap.icon_deal_later)
            tvDealLaterContent?.text = String.format(getString(R.string.deal_later_count), 0)
            containerDealLater?.setBackgroundResource(R.drawable.selector_top_session_item)
            containerDealLater?.setOnClickListener {
                activity?.let {
                    DealLaterConversationActivity.start(
                        it
                    )
                }
            }
            noticeBarLayout = topView.findViewById(R.id.layout_notice_bar)
            noticeBarLabel = topView.findViewById(R.id.imp_notice_bar_label)
            noticeBarClose = topView.findViewById(R.id.ll_close)

            return topView
        }

    /**
     * Inflates a new empty view on each access. Types 1 to 4 get a specific message and image, and
     * types 1 and 4 also get a back button that calls `onBackPressed`. Every other type shows a
     * generic "no data" text.
     */
    private val emptyView: View
        private get() {
            val emptyView =
                LayoutInflater.from(activity).inflate(com.sysarix.kuasheng.common.ui.R.layout.layout_empty, null)
            val textViewEmpty = emptyView.findViewById<TextView>(com.sysarix.kuasheng.common.ui.R.id.emptyViewText)
            val textViewEmptyBack = emptyView.findViewById<TextView>(com.sysarix.kuasheng.common.ui.R.id.tv_back_home)
            val imageViewEmpty = emptyView.findViewById<ImageView>(com.sysarix.kuasheng.common.ui.R.id.ivEmpty)
            when (conversationType) {
                1 -> {
                    imageViewEmpty?.setImageResource(R.mipmap.ic_empty_member)
                    textViewEmpty?.text = "暂无稍后处理会话"
                    textViewEmptyBack?.let { tv ->
                        tv.visibility = View.VISIBLE
                        tv.text = "返回首页"
                        tv.setOnClickListener {
                            activity?.onBackPressed()
                        }
                    }
                }
                2 -> {
                    imageViewEmpty?.setImageResource(R.mipmap.ic_empty_member)
                    textViewEmpty?.text = "暂无@我的消息"
                }
                3 -> {
                    imageViewEmpty?.setImageResource(R.mipmap.ic_empty_member)
                    textViewEmpty?.text = "暂无特别关注消息"
                }
                4 -> {
                    imageViewEmpty?.setImageResource(R.mipmap.ic_empty_member)
                    textViewEmpty?.text = "暂无收进群助手且不提醒的群消息"
                    textViewEmptyBack?.let { tv ->
                        tv.visibility = View.VISIBLE
                        tv.text = "返回首页"
                        tv.setOnClickListener {
                            activity?.onBackPressed()
                        }
                    }
                }
                else -> {
                    textViewEmpty?.text = "暂无数据"
                }
            }

            val lparams =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // Pushes the empty view 130 dp down from the top of its parent.
            lparams.topMargin = dp2px(130f)
            emptyView.layoutParams = lparams
            return emptyView
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 初始化数据
        viewModel.initPage(conversationType)

        // `initPage` runs before the first query so that later filtering knows the page type.
        viewModel.queryAllRecentConversation(false, isMainPage)
        viewModel.registerOnConversationListener(true)
        viewModel.registerMessageReadedObserver(true)
        viewModel.registerUserInfoObserver(true)
        viewModel.registerGroupInfoObserver(true)
        viewModel.registerConnectObserver(true)
        //草稿
        viewModel.registerSessionDraftObserver(true)
        viewModel.querySessionDrafts()
        // Tab-click, pager-change and pull-release observers exist only on the main page; a pager
        // change closes the pull drawer without animation.
        if (isMainPage) {
            viewModel.registerTabClick(true)
            viewModel.homeViewPagerChange.observe(viewLifecycleOwner) {
                binding?.pulldrawer?.releaseNoAnimate()
            }
            viewModel.registerViewPagerChangeObserver(true)
            viewModel.registerPullPanelReleaseObserver(onPullPanelReleaseObserver, true)
        }
        // Captured by the observer lambda, so the first delivered list is applied even if the
        // fragment is not resumed yet.
        var isFirstLoadData = true
        viewModel.conversationList.observe(viewLifecycleOwner) {
            val t1 = System.currentTimeMillis()
            // Filters a copy of the list for this page type. The third argument is true while the
            // adapter holds fewer than 50 items. The logged cost covers only the time until this
            // call returns.
            viewModel.filterConversationListByType(
                conversationType, it.toMutableList(),
                (conversationAdapter?.data?.size ?: 0) < 50
            ) { conversaionList ->
                if (isResumed || isFirstLoadData) {
                    // A list that arrives while paused is deferred to `lastResult`, so a
                    // background page does not rebuild its adapter on every update.
                    diffRefresh(conversaionList)
                } else {
                    lastResult = conversaionList
                }
                if (isFirstLoadData) {
                    isFirstLoadData = false
                    FrameCostHelper.calculateRenderTime(binding?.root, "conversationFragment") {

                    }
                }
            }
            KyLog.i(
                TAG,
                "filterConversationListByType cost time: ${System.currentTimeMillis() - t1}"
            )
        }

        viewModel.connectState.observe(viewLifecycleOwner, mConnectStateObserver)
        viewModel.showFoldItem.observe(viewLifecycleOwner) {
            showBottomFoldContainerIfNeed(false)
        }

        viewModel.tabConversationAlwayClickData.observe(viewLifecycleOwner) {
            KyLog.i(TAG, "tabConversationAlwayClickData click")
            scrollToUnReadIndex()
        }

        //稍后处理总数
        viewModel.dealLaterCount.observe(viewLifecycleOwner) {
            updateDealLaterTitle(it)
        }
        if (isMainPage) {
            //新闻通知
            viewModel.newsNoticeTipsLiveData.observe(viewLifecycleOwner) {
                // Type 1 shows the bar with a close button and type 2 shows it without one; both
                // store the notice id as the bar's tag. Any other type hides the bar only if the
                // incoming id is empty or equals that tag. Example: bar showing "A" and a hide for
                // "B" is ignored.
                val type = it.first
                if (type == 1) {
                    noticeBarLayout?.visibility = View.VISIBLE
                    noticeBarClose?.visibility = View.VISIBLE
                    noticeBarLabel?.text =
                        if (StringUtils.isNullOrEmpty(it.second)) "您有新闻通知未查看" else it.second
                    noticeBarLayout?.setTag(com.sysarix.kuasheng.common.res.R.id.data, it.third)
                    noticeBarLayout?.setOnClickListener { _ ->
                        PluginService.getService(INewsNoticeService::class.java)
                            .clickNewsNoticeTips(requireActivity(), it.third)
                    }

                    noticeBarClose?.setOnClickListener { _ ->
                        PluginService.getService(INewsNoticeService::class.java)
                            .notifyNewsNoticeTips(0, "", it.third)
                    }
                } else if (type == 2) {
                    noticeBarLayout?.visibility = View.VISIBLE
                    noticeBarClose?.visibility = View.GONE
                    noticeBarLabel?.text =
                        if (StringUtils.isNullOrEmpty(it.second)) "您有新闻通知未查看" else it.second
                    noticeBarLayout?.setTag(com.sysarix.kuasheng.common.res.R.id.data, it.third)
                    noticeBarLayout?.setOnClickListener { _ ->
                        PluginService.getService(INewsNoticeService::class.java)
                            .clickNewsNoticeTips(requireActivity(), it.third)
                    }

                    noticeBarClose?.setOnClickListener(null)
                } else {
                    val tag = (noticeBarLayout?.getTag(com.sysarix.kuasheng.common.res.R.id.data) ?: "")
                        .toString()
                    if (!StringUtils.isNullOrEmpty(it.third) && !TextUtils.equals(
                            tag,
                            it.third
                        )
                    )
                        return@observe

                    noticeBarLayout?.visibility = View.GONE
                    noticeBarLayout?.setOnClickListener(null)
                    noticeBarClose?.setOnClickListener(null)
                }
            }
            // The notice observer is attached before registration so that the first event is not
            // missed.
            viewModel.registerNewsNoticeTipsObserver(true)
        }
        // Offline-sync status changes, and the initial state, go through the debounced 600 ms
        // refresh.
        lifecycleScope.launch {
            viewModel.offlineMsgAsyncStatus.observe(viewLifecycleOwner) {
                refreshOfflineMsgAsyncStatusTipView()
            }
        }
        lifecycleScope.launch {
            launch {
                refreshOfflineMsgAsyncStatusTipView()
            }
        }
        viewModel.needAutoConnect.observe(viewLifecycleOwner) {
        }
    }

    private fun updateDealLaterTitle(it: Int?) {
        // Only the deal-later page (type 1) updates its title. The fully qualified call targets
        // the package-level function, not this private method.
        if (conversationType == 1) {
            lifecycleScope.launch {
                KyLog.i(TAG, "dealLaterCount: $it")
                com.sysarix.kuasheng.im.ui.conversation.updateDealLaterTitle(it)
            }
        }
    }

    /**
     * When the last item is fully visible, this jumps back to the top. Otherwise it jumps to one
     * past the next unread index found from the first visible position. Example: first visible 3
     * and unread at index 5 give position 6.
     */
    private fun scrollToUnReadIndex() {
        val layoutManager = binding?.recycler?.layoutManager as? LinearLayoutManager
        layoutManager?.apply {
            if (findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                KyLog.dt(
                    "MainActivity",
                    "onTabClick scrollToPositionWithOffset 0"
                )
                scrollToPositionWithOffset(0, 0)
            } else {
                val firstVisibleItemPosition = findFirstVisibleItemPosition()
                val next = getNextUnreadPosition(firstVisibleItemPosition) + 1
                scrollToPositionWithOffset(
                    if (firstVisibleItemPosition == next) {
                        // When the computed target equals the current first position, the search
                        // restarts one further down, and that result is used without adding one.
                        // Example: first visible 1 with no unread gives 0.
                        getNextUnreadPosition(firstVisibleItemPosition + 1)
                    } else next, 0
                )
            }
        }
    }

    private fun getNextUnreadPosition(position: Int): Int {
        try {
            // Works on a copy of the adapter data. It returns the first index at or after
            // `position` with unread messages and `disturbStatus` 0, or 0 when none is found.
            val totalList: ArrayList<ImConversation> = arrayListOf()
            conversationAdapter?.data?.let {
                totalList.addAll(it)
            }
            val total = totalList.size
            if (total > 0) {
                for (i in position until total) {
                    val conversation = totalList[i]
                    val disturbStatus = conversation.converConfigData.disturbStatus
                    if (conversation.unreadCount > 0 && disturbStatus == 0) {
                        return i
                    }
                }
            }
        } catch (it: Throwable) {
            // Any failure, such as a negative start position, also yields 0, which callers treat
            // as "scroll near the top".
            return 0
        }
        return 0
    }


    open fun handleAllDealLaterConversation() {
        viewModel.handleAllDealLaterConversation()
    }

    /**
     * Expanding is always allowed once folded. Folding is refused when every conversation passes
     * `filterFoldTopAction(it, true)`, and an empty list is refused as well. A null list allows
     * folding.
     */
    private fun checkCanFold(): Boolean {
        //已经折叠了，可以再次展开
        if (viewModel.foldStatus.value == true)
            return true
        val topUnreadZeroCount: Int? = viewModel.conversationList.value
            ?.filter { viewModel.filterFoldTopAction(it, true) }?.size

        //置顶消息数量=>所有的非未读置顶的项，都不可折叠
        if (topUnreadZeroCount != null &&
            topUnreadZeroCount == viewModel.conversationList.value?.size ?: 0
        )
            return false
        return true
    }

    /**
     * The "@ me" page (type 2) goes through a local message lookup first; other types open the
     * chat directly with their own type.
     */
    open fun startChatting(context: Context, item: ImConversation) {
        if (conversationType == 2) {
            startChattingFromAt(context, item)
        } else
            ImUiKit.startChatting(
                context,
                item.sessionId,
                item.sessionType,
                item.unreadCount,
                conversationType
            )
    }

    /**
     * Cached holder of the in-list fold row, refreshed by lookups for `tv_fold_content`. It keeps
     * its previous value when the row is not currently laid out.
     */
    var foldItemViewHolder: RecyclerView.ViewHolder? = null
    private fun startChattingFromAt(context: Context, item: ImConversation) {
        val sessionId = item.sessionId
        val iImKitService = PluginService.getService(IImKitService::class.java)
        // The lookup's result is ignored; the chat opens with type 2 once the callback fires.
        iImKitService.findMessageFromLocalStatus(
            sessionId,
            item.sessionType,
            item.labelMessageId
        ) { _ ->
            context.launch {
                ImUiKit.startChatting(
                    context,
                    item.sessionId,
                    item.sessionType,
                    item.unreadCount,
                    2
                )
            }
        }
    }

    /**
     * Type 0 is treated as the main page throughout: header, status-bar padding, statistics and
     * extra observers.
     */
    private val isMainPage: Boolean
        private get() = conversationType == 0

    /**
     * Starts or cancels the header's sync spinner. It does nothing until the header has been built
     * and the animator created.
     */
    internal fun startLoadingAnimation(start: Boolean) {
        KyLog.d(TAG, "startLoadingAnimation:$start")
        if (msgAsyncProgressAnimation == null) {
            return
        }
        if (start) {
            msgAsyncProgressAnimation!!.start()
        } else {
            msgAsyncProgressAnimation!!.cancel()
        }
    }

    private val refreshOfflineMsgAsyncStatusTipViewTask = Runnable {
        val asyncState: Boolean = viewModel.offlineMsgAsyncStatus.value == true
        val lastConnectStatus = ImSdkManager.getLastConnectStatus()
        // The sync tip shows only when the last status is 3 or 0 and offline sync has not reported
        // true.
        val isNetConnected = (lastConnectStatus == 3
                || lastConnectStatus == 0)
        KyLog.d(
            TAG, "refreshOfflineMsgAsyncStatusTipView: lastConnectStatus: "
                    + lastConnectStatus + ", asyncState: " + asyncState
        )
        if (isNetConnected && !asyncState) {
            mOfflineMsgAsyncContainer?.visibility = View.VISIBLE
        } else {
            mOfflineMsgAsyncContainer?.visibility = View.GONE
        }
    }

    internal fun refreshOfflineMsgAsyncStatusTipView() {
        KyLog.i(TAG, "refreshOfflineMsgAsyncStatusTipView")
        // Debounced: calls within 600 ms collapse into one run. Example: calls at 0 ms and 200 ms
        // run once at 800 ms.
        mHandler.removeCallbacks(refreshOfflineMsgAsyncStatusTipViewTask)
        mHandler.postDelayed(refreshOfflineMsgAsyncStatusTipViewTask, 600)
    }

    override fun onKeyEvent(keyCode: Int?, event: KeyEvent?): Boolean? {
        // Back is consumed when the pull drawer reports it closed itself; otherwise the base class
        // decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding?.pulldrawer?.releaseAnimate() == true) return true
        }
        return super.onKeyEvent(keyCode, event)
    }

    private fun loadReportData() {
        if (isMainPage) {
            // The statistics label shows only when the service returns non-empty text.
            PluginService.getService(IStatisticReportService::class.java)?.getHomeStatistic {
                KyLog.i(TAG, "getHomeStatistic it:$it", false)
                if (!StringUtils.isNullOrEmpty(it)) {
                    binding?.topbar?.flStatisticLayout?.let { it1 -> it1.visible() }
                    binding?.topbar?.flStatisticLayout?.findViewById<TextView>(R.id.tv_statistic)
                        ?.text = it
                } else {
                    binding?.topbar?.flStatisticLayout?.let { it1 -> it1.gone() }
                }
            }

            val updateService = PluginService.getService(IUpdateService::class.java)

            // Reports a version upgrade once. Example: stored version 120 and installed 121 send
            // `ver_up`, store 121 and clear the install flag. Equal versions leave the flag set.
            if (updateService?.installAction == true) {
                val curVersionCode = SystemUtil.getVersionCode(AppGlobals.get())
                if (curVersionCode > updateService.installBeforeVersion) {
                    updateService.saveInstallAction(false)
                    updateService.installBeforeVersion = curVersionCode
                    PluginService.getService(IImKitService::class.java)
                        .logReports("ver_up", curVersionCode)
                }
            }
        }
    }

    /**
     * A count of 0 or less hides the meeting tip. More than one shows the count. Exactly one shows
     * the meeting name, or a default word when the name is null. Tapping opens the in-progress
     * meeting dialog.
     */
    private val meetingInProgressObserver: (Pair<Int, String?>) -> Unit = {
        if (it.first <= 0) {
            mLayoutTipsMeeting?.visibility = View.GONE
        } else {
            mLayoutTipsMeeting?.visibility = View.VISIBLE
            if (it.first > 1) {
                mLayoutTipsMeeting?.findViewById<TextView>(R.id.tv_tips_meeting_clock)?.text =
                    "您有${it.first}个进行中的会议"
            } else {
                mLayoutTipsMeeting?.findViewById<TextView>(R.id.tv_tips_meeting_clock)?.let { tv ->
                    tv.text = "【${it.second ?: "会议"}】正在进行中"
                }
            }

            mLayoutTipsMeeting?.setOnClickListener { v: View ->
                PluginService.getService(IMeetingService::class.java)
                    ?.showMeetingInProgressDialog(requireActivity())
            }
        }
    }

    /**
     * Mirrors the registrations from `onActivityCreated` and `initFlowBus`. Tab-click and
     * pager-change observers are unregistered regardless of page type.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.registerOnConversationListener(false)
        viewModel.registerMessageReadedObserver(false)
        viewModel.registerUserInfoObserver(false)
        viewModel.registerConnectObserver(false)
        viewModel.registerGroupInfoObserver(false)
        //草稿
        viewModel.registerSessionDraftObserver(false)
        viewModel.registerTabClick(false)
        viewModel.registerViewPagerChangeObserver(false)
        viewModel.registerPullPanelReleaseObserver(onPullPanelReleaseObserver, false)
        PluginService.getService(IMeetingService::class.java)
            ?.observeMeetingInProgress(false, meetingInProgressObserver)
        meetingTipsDisposable?.dispose()
        // `ConversationManager` state and the news-notice observer are released only by the main
        // page, which is where the latter was registered.
        if (isMainPage) {
            ConversationManager.destroy()
            viewModel.registerNewsNoticeTipsObserver(false)
        }
        startLoadingAnimation(false)
        if (openPullPanel()) {
            PluginService.getService(IWorkService::class.java)
                .releasePullPanelObserver()
        }
        // Resources tied to type 0 are released together: the connectivity receiver, connect
        // checker, team utilities and holder pool.
        if (conversationType == 0) {
            context?.unregisterReceiver(netWorkStateReceiver)
            ImConnectChecker.instance.clear()
            TeamUtils.clear()
            viewHolderCache.clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed here rather than in `onDestroyView`, because the dispatcher's lifetime is the
        // fragment's.
        dispatcher.close()
    }

    /**
     * Defaults to 0, the main page; subclasses override it to select the other list types.
     */
    open val conversationType: Int
        get() = 0

    /**
     * Enables the pull drawer by default. Overriding it to false keeps pulling disabled and skips
     * the drawer service's setup and release.
     */
    open fun openPullPanel() = true
}
