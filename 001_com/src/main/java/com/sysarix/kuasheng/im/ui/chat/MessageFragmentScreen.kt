package com.sysarix.kuasheng.im.ui.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kimlib.sdk.models.ReadReceiptInfo
import com.sysarix.kimlib.sdk.models.RevokedInfo
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.OnMessageObserver
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.databinding.FragmentMessageBinding
import com.sysarix.kuasheng.im.model.FriendRelationResInfo
import com.sysarix.kuasheng.im.ui.chat.ext.AnnouncementExt
import com.sysarix.kuasheng.im.ui.chat.ext.BaseExt
import com.sysarix.kuasheng.im.ui.chat.ext.CardExt
import com.sysarix.kuasheng.im.ui.chat.ext.CollectExt
import com.sysarix.kuasheng.im.ui.chat.ext.FileExt
import com.sysarix.kuasheng.im.ui.chat.ext.ImageExt
import com.sysarix.kuasheng.im.ui.chat.ext.LocationExt
import com.sysarix.kuasheng.im.ui.chat.ext.QuickPhrasesExt
import com.sysarix.kuasheng.im.ui.chat.ext.RichTextExt
import com.sysarix.kuasheng.im.ui.chat.ext.MeetingExt
import com.sysarix.kuasheng.im.ui.chat.ext.ShakeExt
import com.sysarix.kuasheng.im.ui.chat.ext.VideoExt
import com.sysarix.kuasheng.biz.score.listener.OnResponseListener
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.ui.chat.input.InputForTeamCallBack
import com.sysarix.kuasheng.im.ui.chat.input.MessageInputPanel
import com.sysarix.kuasheng.im.ui.score.req.ScoreGroupCheckReqInfo
import com.sysarix.kuasheng.im.ui.score.viewmode.TeamScoreViewModel
import com.sysarix.kuasheng.im.ui.chat.sticker.CollectViewModel
import com.sysarix.kuasheng.im.ui.chat.ui.atfilter.AtFloatHelper
import kotlinx.coroutines.launch

/**
 * 聊天消息列表: the messages of one session (arguments session_id / session_type, optionally an
 * anchor message_id) with the input panel under them. The list starts with the newest page of
 * history, takes what this device sends and what arrives for the session, and loads older pages
 * when pulled down. Hosted by P2pMessageActivity and TeamMessageActivity, which share the
 * activity-scoped [MessageViewModel] with the input panel.
 */
class MessageFragment : BaseFragment(), MessageInputPanel.OnSendMessageListener {

    lateinit var binding: FragmentMessageBinding

    val TAG = "MessageFragment"

    var mSessionId: Long = 0
    var mSessionType: Int = 0
    private var mMessageId: Long = -1
    private var unReadCount = 0
    private var fromType = 0

    internal val viewModel: MessageViewModel by viewModels({ requireActivity() })

    internal val collectViewModel: CollectViewModel by viewModels({ requireActivity() })

    private val teamScoreViewModel: TeamScoreViewModel by viewModels()

    private val mDatas by lazy { ArrayList<ImMessage>() }

    val adapter by lazy { MsgAdapter(mDatas) }

    private var layoutManager: LinearLayoutManager? = null

    /** Messages that @-mention me, and the special-attention messages, of this session. */
    var atMessages: MutableList<Message>? = null
    var specialMessages: MutableList<Message>? = null

    /** Id of the announcement shown pinned at the top; -1 when none. */
    var topAnnouncementId: Long = -1L

    var richTextVisible = false

    private var curDataMode = REAL_MODE

    /** True while the list shows the messages around an anchor instead of the newest ones. */
    val isAnchorMode: Boolean
        get() = curDataMode == ANCHOR_MODE

    private val messageObserver = object : OnMessageObserver {
        override fun onSyncOfflineMessageStatus(syncMsgType: Int, syncMsgStatus: Int) {}

        override fun onRecvMessages(sessionId: Long, sessionType: Int, message: List<ImMessage>?, isOffMessage: Boolean) {
            if (sessionId == mSessionId && sessionType == mSessionType && !message.isNullOrEmpty()) {
                viewModel.emitMessage(message)
                if (isResumed) {
                    ImSdkManager.clearUnreadCount(mSessionId, mSessionType)
                }
            }
        }

        override fun onSendMessageStatus(message: ImMessage?) {
            message?.let { viewModel.emitMessage(listOf(it)) }
        }

        override fun onRecvP2PReadReceipt(list: List<ReadReceiptInfo>?) {}

        override fun onRecvGroupMessageReadReceipt(list: List<ReadReceiptInfo>?) {}

        override fun onRecvMessageRevoked(list: List<ReadReceiptInfo>?) {}

        override fun onUploadAttachment(msgClientId: String?, filePath: String?) {}

        override fun onUploadAttachmentProgress(sessionId: Long, sessionType: Int, msgClientId: String, percent: Double) {}

        override fun onRecvMessageRevoked(revokeInfo: RevokedInfo?) {
            if (revokeInfo != null && revokeInfo.sessionId == mSessionId) {
                viewModel.onRecvMessageRevoked(revokeInfo)
            }
        }

        override fun onUpdateMessages(sessionId: Long, sessionType: Int, messages: List<ImMessage>?, isOffMessage: Boolean) {
            if (sessionId == mSessionId && !messages.isNullOrEmpty()) {
                viewModel.emitMessage(messages)
            }
        }

        override fun onCollapseMsgDeleted(sessionId: Long, sessionType: Int, startTime: Long, endTime: Long, isOffMessage: Boolean) {
            if (sessionId == mSessionId) {
                viewModel.collapseState.postValue(Pair(startTime, endTime))
            }
        }

        override fun onRecvCheckTypingNotice(sendId: Long, recvId: Long, sendTime: Long, typ_on: Int) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        initArgs()
        initViews()
        initAdapter()
        initListener()
        loadData()
        return binding.root
    }

    private fun initArgs() {
        arguments?.let {
            mSessionId = it.getLong(SESSION_ID, -1)
            mMessageId = it.getLong(MESSAGE_ID, -1)
            mSessionType = it.getInt(SESSION_TYPE, 0)
            unReadCount = it.getInt(UNREAD_COUNT)
            fromType = it.getInt(FROM_TYPE)
        }
        viewModel.init(mSessionId, mSessionType)
    }

    private fun initViews() {
        binding.inputPanelFrameLayout.init(fromType, this, binding.rootLinearLayout, extList())
        binding.inputPanelFrameLayout.registerOnSendMessageListener(this)
        // A finished voice recording (the recorder hands it to the panel) is sent as a voice message.
        binding.inputPanelFrameLayout.setOnSendAudioListener(object : MessageInputPanel.OnSendAudioListener {
            override fun onSendAudio(audioFile: java.io.File?, duration: Int) {
                viewModel.sendAudioMessage(audioFile, duration)
            }
        })
        binding.inputPanelFrameLayout.initDraft(mSessionId, mSessionType)
        if (mSessionType != 0) {
            // A group chat: its input panel (and quick bar) acts for a member of the group, and
            // offers rating the members while some are left to rate.
            binding.inputPanelFrameLayout.setInputForTeamCallBack(object : InputForTeamCallBack {
                override fun isMyTeam(needToast: Boolean): Boolean =
                    TeamDataCache.getGroupInfo(mSessionId)?.isValidMember == true
            })
            // The draggable "@" button: a tap opens the sheet of the messages that @-mention me.
            AtFloatHelper().inject(binding.teamMessageFloatBtn, mSessionId, mSessionType)
            teamScoreViewModel.scoreGroupCheck(ScoreGroupCheckReqInfo(mSessionId), object : OnResponseListener {
                override fun onSuccess(content: Any?) {
                    binding.inputPanelFrameLayout.showEvaluationEntry(content == true)
                }

                override fun onFailure(errorCode: Int?, errorMsg: String?) {
                }
            })
        }
    }

    /** The "+" panel actions; a group also gets the announcement action and starting a meeting with its members. */
    private fun extList(): ArrayList<BaseExt> {
        val exts = arrayListOf<BaseExt>(
            ImageExt(), VideoExt(), FileExt(), LocationExt(), CardExt(),
            CollectExt(), RichTextExt(), QuickPhrasesExt()
        )
        if (mSessionType == 0) {
            exts.add(ShakeExt(mSessionId))
        } else {
            exts.add(AnnouncementExt(mSessionId, mSessionType))
            exts.add(MeetingExt())
        }
        return exts
    }

    private fun initAdapter() {
        layoutManager = LinearLayoutManager(activity).also { it.orientation = RecyclerView.VERTICAL }
        binding.msgRecyclerView.layoutManager = layoutManager
        adapter.fragment = this
        binding.msgRecyclerView.adapter = adapter
        adapter.upFetchModule.setOnUpFetchListener {
            val first = adapter.data.firstOrNull() ?: return@setOnUpFetchListener
            adapter.upFetchModule.isUpFetching = true
            viewModel.queryHistory(first.message, PAGE_SIZE, 0, 1) { older ->
                lifecycleScope.launch {
                    if (older.isEmpty()) {
                        adapter.upFetchModule.isUpFetchEnable = false
                    } else {
                        adapter.addData(0, older)
                    }
                    adapter.upFetchModule.isUpFetching = false
                }
            }
        }
        adapter.upFetchModule.isUpFetchEnable = true
        adapter.addChildClickViewIds(com.sysarix.kuasheng.im.R.id.message_item_alert)
        adapter.setOnItemChildClickListener { _, view, position ->
            val msg = adapter.data[position]
            if (view.id == com.sysarix.kuasheng.im.R.id.message_item_alert) {
                // A failed message is taken out of the list and sent again; it comes back at the
                // bottom as it is resent.
                adapter.remove(msg)
                viewModel.retrySendMessage(msg.message, null)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initListener() {
        ImSdkManager.registerOnMessageObserver(messageObserver, true)
        viewModel.historyList.observe(viewLifecycleOwner) { list ->
            adapter.setList(list)
            if (curDataMode == REAL_MODE) {
                performScrollToBottom()
            } else {
                val pos = adapter.data.indexOfFirst { it.messageId == mMessageId }
                if (pos >= 0) binding.msgRecyclerView.scrollToPosition(pos)
            }
        }
        viewModel.userIds.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        viewModel.switchRealModel.observe(viewLifecycleOwner) { SwitchModeHandler(this).invoke(it) }
        viewModel.collapseState.observe(viewLifecycleOwner) { (start, end) ->
            adapter.setList(adapter.data.filterNot {
                viewModel.isNeedCollapseMsg(it) && it.sendTime >= start && it.sendTime < end
            })
        }
        viewModel.contentState.observe(viewLifecycleOwner) {
            binding.inputPanelFrameLayout.appendText(it)
        }
        lifecycleScope.launch {
            launch { collectNewMessage() }
            launch { DeleteMessageObserver(this@MessageFragment).observe() }
            launch { ScrollToBottomCollector(this@MessageFragment).collect() }
            launch { RichTextVisibleObserver(this@MessageFragment).observe() }
            launch { RichTextNativeCloseObserver(this@MessageFragment).observe() }
            launch { TeamValidTypeObserver(this@MessageFragment).observe() }
            launch { viewModel.messageReaded.collect(AckStatusCollector<Long>(this@MessageFragment)) }
            launch { collectUploadProgress() }
            launch { collectCustomEmojiList() }
            launch { collectClickEmojiListener() }
            launch { collectNewCollectList() }
            launch { collectSpecialMessages() }
            launch { SearchKeywordObserver(this@MessageFragment).invoke() }
        }
        viewModel.registerMessageReadListener(true)
        if (mSessionType != 0) {
            viewModel.registerGlobalGroupMuteObserver(true)
            viewModel.registerOnGroupManagerListener(true)
            viewModel.getGroupInfo(mSessionId)
        }
    }

    /**
     * What this device sends and what arrives: a message already in the list (same client id) is
     * replaced by its newer state, any other one is added at the bottom.
     */
    private suspend fun collectNewMessage() {
        viewModel.newMessage.collect { messages ->
            if (isAnchorMode) return@collect
            for (message in messages) {
                val pos = adapter.data.indexOfFirst { it.clientMsgId == message.clientMsgId }
                if (pos >= 0) {
                    adapter.setData(pos, message)
                } else {
                    adapter.addData(message)
                }
            }
            performScrollToBottom()
        }
    }

    private fun loadData() {
        if (mMessageId > 0) {
            viewModel.findMessageForId(mSessionId, mSessionType, mMessageId) { found ->
                found.firstOrNull()?.let { lifecycleScope.launch { switchAnchorMode(it) } }
                    ?: lifecycleScope.launch { switchRealModeData() }
            }
        } else {
            switchRealModeData()
        }
    }

    /** Shows the newest page of the session again (leaving anchor mode). */
    fun switchRealModeData() {
        curDataMode = REAL_MODE
        viewModel.queryHistory(Message(), PAGE_SIZE, 0, 1)
    }

    /** Shows the messages around [message] (older page up to it, then newer ones after it). */
    fun switchAnchorMode(message: Message) {
        curDataMode = ANCHOR_MODE
        mMessageId = message.messageId
        viewModel.queryHistory(message, PAGE_SIZE, 0, 1) { older ->
            viewModel.queryHistory(message, PAGE_SIZE, 0, 0) { newer ->
                lifecycleScope.launch {
                    viewModel.historyList.value = older + ImMessage(message) + newer
                }
            }
        }
    }

    fun performScrollToBottom() {
        if (adapter.data.isNotEmpty()) {
            binding.msgRecyclerView.scrollToPosition(adapter.data.size - 1)
        }
    }

    fun dismissPanel(view: View) {
        view.gone()
    }

    fun startAnnounceTopAnimation() {
        binding.includeTodoAnnouncement.root.visible()
    }

    fun closeAnnounceTopAnimation() {
        binding.includeTodoAnnouncement.root.gone()
        topAnnouncementId = -1L
    }

    /** The @-me bar: shown while there are messages mentioning me in this session. */
    fun handleSpecialMessage() {
        val ats = atMessages
        if (ats.isNullOrEmpty()) {
            dismissPanel(binding.llAtMessagePanel)
        } else {
            binding.llAtMessagePanel.visible()
            binding.messageAtText.text = "${ats.size}条@我的消息"
        }
    }

    /** Opens the friend request screen for [employeeNumber] (the "加好友" bar of a VIP colleague). */
    fun toFriendApply(employeeNumber: String?, friendRelationResInfo: FriendRelationResInfo) {
        runCatching {
            ARouter.getInstance().build("/module_contacts/ContactsFriendApplyActivity")
                .withString("extra_account", employeeNumber)
                .navigation(requireActivity())
        }.onFailure(ToFriendApplyErrorHandler)
    }

    override fun sendTextMessage(content: String, userIds: LongArray, sendMode: Int) {
        if (userIds.isNotEmpty()) {
            val msg = ImSdkManager.createTextMessage(mSessionId, mSessionType, content)
            viewModel.setAtLabel(msg, userIds)
            viewModel.sendMsg(msg)
        } else {
            viewModel.sendTextMessage(mSessionId, mSessionType, content)
        }
        binding.inputPanelFrameLayout.clearText()
    }

    override fun onResume() {
        super.onResume()
        ImSdkManager.clearUnreadCount(mSessionId, mSessionType)
    }

    override fun onPause() {
        super.onPause()
        binding.inputPanelFrameLayout.onPause(mSessionId, mSessionType)
    }

    /** Back first leaves multi-select; returns true when the press was used here. */
    fun onBackPressed(): Boolean {
        if (adapter.isMultiChoice) {
            adapter.onBackPressed()
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == android.app.Activity.RESULT_OK) {
            PickedMediaSender(this)(requestCode, data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ImSdkManager.registerOnMessageObserver(messageObserver, false)
        binding.inputPanelFrameLayout.unRegisterOnSendMessageListener(this)
        binding.inputPanelFrameLayout.onDestroy()
        viewModel.registerMessageReadListener(false)
        if (mSessionType != 0) {
            viewModel.registerGlobalGroupMuteObserver(false)
            viewModel.registerOnGroupManagerListener(false)
        }
    }

    companion object {
        private const val SESSION_ID = "session_id"
        private const val SESSION_TYPE = "session_type"
        private const val MESSAGE_ID = "message_id"
        private const val UNREAD_COUNT = "unread_count"
        private const val FROM_TYPE = "from_type"
        private const val REAL_MODE = 1
        private const val ANCHOR_MODE = 2
        private const val PAGE_SIZE = 20

        fun newInstance(): MessageFragment = MessageFragment()
    }
}
