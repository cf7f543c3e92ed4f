/*
 * Shows one chat session's messages after the shared MessageViewModel filters them by the filter
 * type in fromType, and lets the user page back through older results. onCreateView reads the
 * arguments, builds the list and input panel, subscribes to the view model's flows and LiveData,
 * and then sends the first findMessageFilterAtMe request. Each result page comes back on
 * filterAtList: it is put at the top after an up-fetch, or at the bottom for the first load or a
 * load-more. Other streams edit rows already in the list (delete, collapse, read acks, updated
 * messages). onResume and onPause turn a read-count timer observer on and off, and onDestroy
 * unregisters the view model listeners.
 */
package com.sysarix.kuasheng.im.ui.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.notEmpty
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.RecyclerViewUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.databinding.FragmentMessageBinding
import com.sysarix.kuasheng.im.model.AnnouncementMessageBean
import com.sysarix.kuasheng.im.model.MessageServerExt
import com.sysarix.kuasheng.im.ui.chat.emoji.RecentEmojiCache
import com.sysarix.kuasheng.im.ui.chat.input.RichTextHelper
import com.sysarix.kuasheng.im.ui.chat.read.MsgReadManager
import com.sysarix.kuasheng.im.ui.conversation.ConversationConst
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.im.utils.MessageUtils
import com.sysarix.kuasheng.im.utils.PagePropertiesManager
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.audio.AudioControl
import com.sysarix.kuasheng.im.widget.CustomAnimation
import com.sysarix.kuasheng.im.widget.VibratorUtil
import kotlinx.coroutines.launch

class FilterAtMessageFragment : BaseFragment(), OnItemClickListener, OnItemLongClickListener {

    /**
     * Inflated in onCreateView before any init step runs, so every other member that touches views
     * needs onCreateView to have run first.
     */
    internal lateinit var binding: FragmentMessageBinding

    /**
     * Set from arguments in initArgs; -1 when the bundle has no session id.
     */
    private var mSessionId: Long = 0
    private var mSessionType: Int = 0
    /**
     * The anchor message id. getFilterFragment never puts MESSAGE_ID, so for fragments built that
     * way this stays -1 and hasAnchorMsg returns false.
     */
    internal var mMessageId: Long = 0
    private var unReadCount = 0
    internal var fromType = 0
    private var sendUserIds: LongArray? = null

    internal var isClickNewMessagePanel = false

    private var isRegisterMessageListener = false

    internal val TAG = "FilterAtMessageFragment"

    /**
     * Backing list handed to MsgAdapter; the adapter's data is what the rest of the code reads and
     * changes.
     */
    private val mDatas by lazy {
        ArrayList<ImMessage>()
    }

    private var layoutManager: LinearLayoutManager? = null

    private val realTimeList by lazy {
        ArrayList<ImMessage>()
    }
    private var curDataMode = REAL_MODE

    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance and
     * its flows. That is why filterAtList results are checked against fromType.
     */
    internal val viewModel: MessageViewModel by viewModels({
        requireActivity()
    })

    internal val adapter by lazy {
        MsgAdapter(mDatas)
    }

    /**
     * Lower time bound for every query. For fromType 7 it is now minus 7*24*3600*1000 =
     * 604,800,000 ms, so only the last seven days are searched; for any other type it is 0,
     * meaning no lower bound. It is lazy, so it is computed on first use after initArgs has set
     * fromType, and it stays fixed for the fragment's lifetime.
     */
    private val startTime by lazy {
        if (fromType == 7)
            System.currentTimeMillis() - 7 * 24 * 3600 * 1000L
        else 0L
    }


    /**
     * Called on each MsgReadManager timer tick, but only between onResume and onPause. It takes
     * the rows currently on screen and asks MsgReadManager for their read counts; the list passed
     * on may be null if layoutManager is not set yet.
     */
    private val timerObserver = Observer<String> {
        //获取当前可视区域的消息
        val visibleMsgList =
            getVisibleMsgList(layoutManager, adapter, adapter.data.toMutableList())
        //获取可视区域消息的已读数
        MsgReadManager.getReadMsgCount(mSessionId, mSessionType, visibleMsgList)
    }

    val sessionId: Long
        get() = mSessionId

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        initArgs()
        initViews()
        initAdapter()
        initListener()
        initData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Records this page's filter type under the activity's hashCode; onPause removes the entry
        // again.
        PagePropertiesManager.instance.put(requireActivity().hashCode(), fromType)
        MsgReadManager.registerTimerObserver(timerObserver, true)
    }

    private fun initArgs() {
        arguments?.let {
            // A missing key gives -1 for both the session id and the message id, which keeps
            // hasAnchorMsg false.
            mSessionId = it.getLong(SESSION_ID, -1)
            mMessageId = it.getLong(MESSAGE_ID, -1)
            unReadCount = it.getInt(UNREAD_COUNT)
            fromType = it.getInt(FROM_TYPE)
            sendUserIds = it.getLongArray("send_user_ids")

            mSessionType = it.getInt(SESSION_TYPE, 0)
            //把参数通过粘性事件发出
            FlowBus.withStick<Bundle>("extra_data", false)
                .post(this, it)
            // emit suspends, so it runs in a coroutine; other observers of sessionData then see
            // this session's id and type.
            lifecycleScope.launch {
                viewModel.sessionData.emit(MessageViewModel.SessionData(mSessionId, mSessionType))
            }
        }
    }

    /**
     * True only for a positive id, so 0 and the -1 default both mean there is no anchor.
     */
    internal fun hasAnchorMsg(): Boolean {
        return mMessageId > 0
    }

    //监听LiveData变化，更新界面
    @SuppressLint("NotifyDataSetChanged")
    private fun initListener() {
        // Must run before the observers below subscribe, so the view model is bound to this
        // session first.
        viewModel.init(mSessionId, mSessionType)
        //View进入屏幕时上报消息
        adapter.addOnViewStateChangeToWindowListener(object :
            CommonQuickAdapter.OnViewStateChangeToWindowListener {
            override fun onViewAttachedToWindow(holder: BaseViewHolder): Boolean {
                // adapterPosition can be NO_POSITION, or out of date after a removal, so it is
                // bounds-checked before the data is indexed and the message is reported to
                // MsgReadManager.
                if (holder.adapterPosition != RecyclerView.NO_POSITION && holder.adapterPosition < adapter.data.size
                ) {
                    val msg = adapter.data[holder.adapterPosition] as ImMessage
                    MsgReadManager.report(msg)
                }
                return false
            }

            override fun onViewDetachedFromWindow(holder: BaseViewHolder): Boolean {
                return false
            }
        })
        //折叠消息事件
        viewModel.collapseState.observe(viewLifecycleOwner) { res ->
            val collapseStart = res.first
            val collapseEnd = res.second
            val newAdapterData = adapter.data.toMutableList()
            adapter.data.forEach {
                if (viewModel.isNeedCollapseMsg(it) && it.sendTime >= collapseStart && it.sendTime < collapseEnd) {
                    newAdapterData.remove(it)
                }
            }
            adapter.setList(newAdapterData)
        }
        // Any change in userIds redraws every row, because names and avatars may depend on it.
        viewModel.userIds.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        //消息已读
        lifecycleScope.launch {
            // Each emission is a collection of message ids. For each id, the first row with that
            // messageId gets its ack status updated; ids with no row are ignored.
            viewModel.messageReaded.collect {
                KyLog.et(TAG, "initListener: messagereaded $it")
                //更新数据实体中消息ackStatus标识
                it.forEach { messageId ->
                    for (i in 0 until adapter.data.size) {
                        if ((adapter.data[i] as ImMessage).messageId == messageId) {
                            MsgReadManager.updateAckStatus(adapter.data[i] as ImMessage)
                            break
                        }
                    }
                }
            }
        }

        //消息震动
        viewModel.shakeState.observe(viewLifecycleOwner) {
            val customAnimation = CustomAnimation().apply {
                duration = 1000
            }
            // Vibrates the device and runs a 1000 ms CustomAnimation on the root layout for each
            // shakeState change.
            VibratorUtil.vibrator1s(activity)
            binding.rootLinearLayout.startAnimation(customAnimation)
        }

        lifecycleScope.launch {
            launch {
                // Any revokeEdit emission simply presses back; the revoked content itself is not
                // used here.
                viewModel.revokeEdit.collect { revokeContent ->
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            launch {
                // Emissions whose filter type differs from this fragment's fromType belong to
                // another page in the same activity and are skipped.
                viewModel.filterAtList.collect { res ->
                    //过滤跟自己无关的
                    val filterType = res.first
                    val list = res.second
                    if (filterType != fromType) {
                        return@collect
                    }
                    // If any row is already in multi-select mode, the incoming rows are switched
                    // to it as well, so the list stays consistent.
                    val oldMutli = adapter.data.any { it.isMutliMode }
                    // The page is reversed before use. Every comparison below uses this reversed
                    // order: its last item is checked against the current first row, and its first
                    // item against the current last row.
                    val pullDownMsgs = list.reversed()
                    pullDownMsgs.forEach {
                        if (oldMutli) {
                            it.isMutliMode = true
                        }
                        // Marks the anchor message as the first new message once, only after the
                        // new-message panel was clicked, and then clears that flag.
                        if (it.messageId == mMessageId && isClickNewMessagePanel) {
                            it.isFirstMessage = true
                            isClickNewMessagePanel = false
                        }
                    }
                    // isUpFetching is set in the up-fetch listener in initAdapter, so this branch
                    // handles older messages to be placed at the top. It is reset afterwards on
                    // every path, including after an exception.
                    if (adapter.upFetchModule.isUpFetching) {
                        if (pullDownMsgs.isEmpty()) {
                            //数据为空，关闭上拉加载
                            adapter.upFetchModule.isUpFetchEnable = false
                        } else {
                            try {
                                if (pullDownMsgs.size == 1) {
                                    // A single returned message equal to the current top row means
                                    // there is nothing older, so up-fetch is turned off. With
                                    // several messages, an overlapping last item is dropped. For
                                    // example, [A, B, C] where C is the current top row inserts
                                    // only [A, B] at index 0.
                                    if (pullDownMsgs.last().messageId == adapter.data.first().messageId) {
                                        adapter.upFetchModule.isUpFetchEnable = false
                                    } else {
                                        adapter.addData(0, pullDownMsgs)
                                    }
                                } else {
                                    if (pullDownMsgs.last().messageId == adapter.data.first().messageId) {
                                        //去除最后1条重复消息
                                        adapter.addData(
                                            0,
                                            pullDownMsgs.subList(0, pullDownMsgs.size - 1)
                                        )
                                    } else {
                                        adapter.addData(0, pullDownMsgs)
                                    }
                                }
                            } catch (e: Throwable) {
                                KyLog.e(TAG, "上拉加载更多失败 $e")
                            }
                        }
                        adapter.upFetchModule.isUpFetching = false
                    } else {
                        // Handles the first load or a load-more, where messages are added at the
                        // bottom. An empty page ends load-more, and a one-message page always ends
                        // it after the item is added.
                        try {
                            if (pullDownMsgs.isEmpty()) {
                                //End loading when there is no data
                                adapter.loadMoreModule.loadMoreEnd(true)
                            } else {
                                if (pullDownMsgs.size == 1) {
                                    if (adapter.data.isNotEmpty()) {
                                        if (pullDownMsgs.first().messageId != adapter.data.last().messageId) {
                                            adapter.addData(pullDownMsgs)
                                        }
                                    } else {
                                        adapter.addData(pullDownMsgs)
                                    }
                                    adapter.loadMoreModule.loadMoreEnd(true)
                                } else {
                                    if (adapter.data.isNotEmpty()) {
                                        // When the page's first item repeats the current last row,
                                        // it is skipped. For example, adding [C, D, E] to a list
                                        // ending in C appends only [D, E].
                                        if (pullDownMsgs.first().messageId == adapter.data.last().messageId) {
                                            adapter.addData(
                                                pullDownMsgs.subList(
                                                    1,
                                                    pullDownMsgs.size
                                                )
                                            )
                                        } else {
                                            adapter.addData(pullDownMsgs)
                                        }
                                    } else {
                                        adapter.addData(pullDownMsgs)
                                    }
                                }
                            }
                            // Runs after every non-empty or empty page. It refreshes the empty
                            // view and, when there is no anchor message, scrolls to the newest row
                            // at the bottom.
                            adapter.loadMoreModule.loadMoreComplete()
                            showEmptyView()
                            if (!hasAnchorMsg()) {
                                binding.msgRecyclerView.scrollToPosition(adapter.data.size - 1)
                            }
                        } catch (e: Throwable) {
                            KyLog.e(TAG, "下拉加载更多失败 $e")
                        }
                        // Runs even if the block above threw, so the hint always reflects the
                        // current list.
                        showHipView()
                    }
                }
            }

            launch {
                // 删除指定的消息
                viewModel.deleteMessage.collect {
                    if (it != null) {
                        adapter.remove(it)
                        showEmptyView()
                    } else {
                        ToastUtil.showWarn("删除消息失败")
                    }
                }
            }
            //实时消息
            launch {
                // Updates rows in place, matched by clientMsgId. Messages not already in the list
                // are not added, and the id list is rebuilt for each incoming message so earlier
                // replacements are visible.
                viewModel.newMessage.collect { messages ->
                    if (messages.isNotEmpty()) {
                        for (message in messages) {
                            val lastMessageIds =
                                adapter.data.map { item -> item.clientMsgId }
                            val readPosition =
                                lastMessageIds.indexOf(message.clientMsgId)
                            if (readPosition >= 0) {
                                KyLog.et(TAG, "initListener: update ${message.content}")
                                adapter.setData(readPosition, message)
                            }
                        }
                    }
                }
            }
        }
        // A non-zero session type takes the group path: mute and manager listeners plus group
        // data. Type 0 instead decides whether the input panel is visible from the peer's user
        // info.
        if (mSessionType != 0) {
            //网导注册监听
            viewModel.registerGlobalGroupMuteObserver(true)
            //注册群主动态信息
            viewModel.registerOnGroupManagerListener(true)
            //请求用户网导数据
            viewModel.getUserGlobalConfig()
            viewModel.getGroupInfo(mSessionId)
        } else {
            val userInfo = UserUtils.getUserInfo(mSessionId)
            userInfo?.let {
                // Visible only when the user's userType is 1 or the session id is 2. If there is
                // no user info, the panel's visibility is left unchanged.
                binding.inputPanelFrameLayout.visible(it.userInfo.userType == 1 || mSessionId == 2L)
            }
        }

        //改变聊天框内容
        viewModel.contentState.observe(viewLifecycleOwner) {
            binding.inputPanelFrameLayout.appendText(it)
        }

        // Handles quick replies picked from a message popup on the page with the same fromType. A
        // received message gets an @-mention quote built by getQuoteContent, while the user's own
        // message sends the text as is. Either way the reply goes to the sender, and then the
        // activity closes.
        FlowBus.with<Triple<Int, String, ImMessage>>("click_popup_quick").register(this) { event ->
            if (event.first == fromType) {
                val msg = event.third
                val receiverIds = longArrayOf(msg.sendId)
                if (msg.isReceivedMessage) {
                    val content = getQuoteContent(event.third, event.second)
                    viewModel.sendQuoteMessage(event.third, content, receiverIds)
                } else {
                    viewModel.sendQuoteMessage(event.third, event.second, receiverIds)
                }
                requireActivity().finish()
            }

        }
    }

    // 过滤@消息时的提示
    internal fun showHipView() {
        // The hint appears only in filter mode with at least one row. Type 5 gets one text and the
        // other filter types get the other. The block also sets the list's top padding to 0.
        binding.filterHipTv.visible(ConversationConst.isFilterAt(fromType) && notEmpty(adapter.data)) {
            text = if (fromType == 5) {
                "以下为含有@我的以及@所有人的消息"
            } else {
                "已隐藏别人@别人的消息"
            }
            binding.msgRecyclerView.setPadding(
                binding.msgRecyclerView.paddingLeft,
                0,
                binding.msgRecyclerView.paddingRight,
                binding.msgRecyclerView.paddingBottom
            )
        }
    }

    /**
     * Wraps the text as a rich-text paragraph: the reply prefix, an @ tag holding the sender's
     * name and id, then the quoted content.
     */
    private fun getQuoteContent(msg: ImMessage, quoteContent: String): String {
        val richTextHelper = RichTextHelper()
        val atName = richTextHelper.at("@${UserUtils.getUserName(msg.sendId)} ", msg.sendId)
        return richTextHelper.p("回复${atName}${quoteContent}")
    }

    /**
     * Applies only in filter mode with no rows. It stops both load-more and up-fetch so no further
     * empty requests are sent, then shows the common empty layout.
     */
    internal fun showEmptyView() {
        if (ConversationConst.isFilterAt(fromType) && adapter.data.isEmpty()
        ) {
            adapter.loadMoreModule.loadMoreEnd(true)
            adapter.upFetchModule.isUpFetchEnable = false
            adapter.setEmptyView(R.layout.common_empty_layout)
        }

    }

    /**
     * Returns null when either argument is null, for example before initAdapter has set
     * layoutManager. Otherwise it copies the messages in the range given by getVisibleItemRange.
     */
    private fun getVisibleMsgList(
        layoutManager: LinearLayoutManager?,
        msgAdapter: MsgAdapter?,
        messageItems: List<ImMessage>
    ): List<ImMessage>? {
        if (layoutManager != null && msgAdapter != null) {
            val range = getVisibleItemRange(layoutManager, msgAdapter)
            return MessageUtils.copyMsgListRange(
                messageItems,
                range.first,
                range.second
            )
        }
        return null
    }

    private fun getVisibleItemRange(
        layoutManager: LinearLayoutManager,
        msgAdapter: MsgAdapter
    ): Pair<Int, Int> {
        // If the layout-manager calls throw, the zero defaults are kept and the range falls back
        // to starting at 0.
        var firstVisibleItem = 0
        var lastVisibleItem = 0
        var headerViewCounts = 0
        try {
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            headerViewCounts = msgAdapter.headerLayoutCount
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With a header, the first position is shifted back by one and clamped at 0. For example,
        // first 0 and last 6 give (0, 6). Without a header, the end is widened by one: first 3 and
        // last 8 give (3, 9). findFirstVisibleItemPosition can return NO_POSITION (-1), which the
        // header branch also clamps to 0.
        if (headerViewCounts > 0) {
            firstVisibleItem -= 1
            if (firstVisibleItem < 0) {
                firstVisibleItem = 0
            }
        } else {
            lastVisibleItem += 1
        }
        return Pair(
            firstVisibleItem, lastVisibleItem
        )
    }

    private fun initViews() {
        val filterAtMode = isFilterAtMode()
        if (filterAtMode) {
            // Filter pages hide the input panel, but it is still initialised below so that
            // contentState and release can use it.
            binding.inputPanelFrameLayout.gone()
        }
        binding.inputPanelFrameLayout.init(
            fromType, this,
            binding.rootLinearLayout, arrayListOf()
        )
    }

    //初始化adapter
    private fun initAdapter() {
        layoutManager =
            KyeLinearLayoutManger(activity, 50F).also { it.orientation = RecyclerView.VERTICAL }
        // Adds 20 dp of bottom padding on top of whatever the layout already sets.
        binding.msgRecyclerView?.setPadding(
            binding.msgRecyclerView.paddingLeft,
            binding.msgRecyclerView.paddingTop,
            binding.msgRecyclerView.paddingRight,
            binding.msgRecyclerView.paddingBottom + KyDisplayUtil.dp2px(20F)
        )
        binding.msgRecyclerView.layoutManager = layoutManager
        adapter.fragment = this
        binding.msgRecyclerView.adapter = adapter
        // Fetches older matches from startTime up to the send time of the current top row, and
        // sets isUpFetching so that filterAtList puts the result at the top. It needs at least one
        // row, because it calls first().
        adapter.upFetchModule.setOnUpFetchListener {
            adapter.upFetchModule.isUpFetching = true
            viewModel.findMessageFilterAtMe(
                fromType,
                startTime,
                adapter.data.first()
                    .message.sendTime,
                0,
                sendUserIds
            )
        }
        adapter.upFetchModule.isUpFetchEnable = true
        adapter.setOnItemClickListener { _, view, position -> }
        adapter.addChildClickViewIds(R.id.message_item_portrait_left)
        adapter.addChildClickViewIds(R.id.message_item_alert)
        adapter.addChildClickViewIds(R.id.tvTodoLabel)
        // Rows are looked up by position in the adapter's data, so child views must only be
        // registered on message rows.
        adapter.setOnItemChildClickListener { argAdapter, view, position ->
            val msg = adapter.data[position] as ImMessage
            when (view.id) {
                R.id.message_item_portrait_left -> {

                }
                R.id.message_item_alert -> {
                    val sensitiveHit = msg.isSensitiveMsg
                    // Sensitive messages are never resent. When the failed message is not the last
                    // row, its row is removed before the resend; when it is the last row, the row
                    // is kept.
                    if (!sensitiveHit) {
                        if (position == (adapter.data.size - 1)) {
                            //直接重发
                            viewModel.retrySendMessage(msg.message, null)
                        } else {
                            adapter.remove(msg)
                            viewModel.retrySendMessage(msg.message, null)
                        }
                    }
                }
                R.id.tvTodoLabel -> {
                    // Only owners or managers, or users with announcement write permission, who
                    // are also valid group members can mark an item as a to-do. The to-do flag is
                    // read from a different place in serverExt for label types 6 and 5, and the
                    // dialog opens only when the item is not already a to-do.
                    if (viewModel.isOwnerOrManager() || KyeModulePermissionUtils.hasAnnounceWriteOp()) {
                        val groupInfo = TeamDataCache.getGroupInfo(mSessionId)
                        if (groupInfo?.isValidMember == true) {
                            val msgServerExtBean = GsonUtils.fromJson(
                                msg.message.serverExt,
                                MessageServerExt::class.java
                            )
                            msgServerExtBean?.let {
                                when (it.serverData?.labelType) {
                                    6 -> {
                                        val isTodo = (msgServerExtBean.isTodo == 1)
                                        if (!isTodo) {
                                            showAnnounceTodoAlertDialog(msg)
                                        }
                                    }
                                    5 -> {
                                        if (msgServerExtBean.transmissionData?.isTodo() != 1) {
                                            showAnnounceTodoAlertDialog(msg)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        RecyclerViewUtil.closeDefaultAnimator(binding.msgRecyclerView)
    }

    /**
     * Does nothing for a null message. On OK, the dialog closes, the message content is parsed as
     * an announcement, and its id is sent to updateTodoAnnouncement (a null id is sent as 0). If
     * parsing fails, nothing is sent.
     */
    private fun showAnnounceTodoAlertDialog(msg: ImMessage?) {
        msg?.let {
            KyeAlertDialog(requireActivity()).also {
                it.setTitleText("需要群成员确认查收")
                it.setText("设为群待办后，将通知所有群成员")
                it.setOkListener { view ->
                    it.dismiss()
                    val announcementMsgBean =
                        GsonUtils.fromJson(msg.content, AnnouncementMessageBean::class.java)
                    val data = announcementMsgBean?.data
                    data?.let {
                        val announcementId = it.announcementId
                        viewModel.updateTodoAnnouncement(announcementId ?: 0L)
                    }
                }
                it.show()
            }
        }
    }

    /**
     * Reverses what onResume did and stops any audio that is playing, so nothing keeps running
     * while the page is not in front.
     */
    override fun onPause() {
        super.onPause()
        PagePropertiesManager.instance.remove(requireActivity().hashCode())
        MsgReadManager.registerTimerObserver(timerObserver, false)
        AudioControl.instance.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    /**
     * Unregisters the read and mute listeners for every session. The group manager listener is
     * unregistered only for session types 1 and 2.
     */
    private fun release() {
        KyLog.et(TAG, "release: ")
        //输入面板回收
        binding.inputPanelFrameLayout.onDestroy()
        //移除服务器的消息已读回调观察
        viewModel.registerMessageReadListener(false)
        //移除网导观察者
        viewModel.registerGlobalGroupMuteObserver(false)
        //群主动态
        if (mSessionType == 1 || mSessionType == 2) {
            viewModel.registerOnGroupManagerListener(false)
        }
    }


    private fun initData() {
        // Sends the first query, whose result arrives through the filterAtList collector
        // registered in initListener.
        loadData()

        //预加载emoji
        requireActivity().launch {
            RecentEmojiCache.getInstance().preLoadEmoji(requireContext())
        }
        //查询消息已读回执
        lifecycleScope.launch { viewModel.queryReceiptInfoBeReaded(mSessionId, mSessionType) }
        //初始化语音播放器
        AudioControl.instance.init(requireContext())
    }

    /**
     * The filter types that hide the input panel; showHipView and showEmptyView use
     * ConversationConst.isFilterAt instead.
     */
    private fun isFilterAtMode(): Boolean {
        return fromType == 5 ||
                fromType == 6 ||
                fromType == 7
    }

    private fun loadData() {
            // Queries from startTime up to now, with 0 and the optional sender id filter, for the
            // first page.
            viewModel.findMessageFilterAtMe(
                fromType,
                startTime,
                System.currentTimeMillis(),
                0,
                sendUserIds
            )
    }

    private fun isAnchorMode(): Boolean {
        return curDataMode == ANCHOR_MODE
    }

    private fun setRealTimeMode() {
        curDataMode = REAL_MODE
    }

    private fun setAnchorMode() {
        curDataMode = ANCHOR_MODE
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    override fun onItemLongClick(argAdapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        return false
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val SESSION_ID = "session_id"
        private const val SESSION_TYPE = "session_type"
        private const val MESSAGE_ID = "message_id"
        private const val UNREAD_COUNT = "unread_count"
        private const val FROM_TYPE = "from_type"
        private const val REAL_MODE = 1
        private const val ANCHOR_MODE = 2
        private const val AT_MESSAGE_SHOW_START_INDEX = 10

        fun newInstance(): FilterAtMessageFragment {
            return FilterAtMessageFragment()
        }

        /**
         * Sets only the session id, session type, filter type and sender ids. No anchor message id
         * and no unread count are passed, so those read back as -1 and 0 in initArgs.
         */
        fun getFilterFragment(
            sessionId: Long,
            sessionType: Int,
            filterType: Int,
            sendUserIds: LongArray? = null
        ): FilterAtMessageFragment {
            val fragment = newInstance()
            val args = Bundle()
            args.putLong(SESSION_ID, sessionId)
            args.putInt(SESSION_TYPE, sessionType)
            args.putInt(FROM_TYPE, filterType)
            args.putLongArray("send_user_ids", sendUserIds)
            fragment.arguments = args
            return fragment
        }
    }

}
