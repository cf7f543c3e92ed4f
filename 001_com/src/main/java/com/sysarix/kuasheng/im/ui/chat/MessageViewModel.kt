package com.sysarix.kuasheng.im.ui.chat

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kimlib.sdk.models.RevokedInfo
import com.sysarix.kimlib.sdk.models.elem.AudioElem
import com.sysarix.kimlib.sdk.models.elem.CustomElem
import com.sysarix.kimlib.sdk.models.elem.FileElem
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kimlib.sdk.models.elem.LocationElem
import com.sysarix.kimlib.sdk.models.elem.VideoElem
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.MessageReadedObserver
import com.sysarix.kuasheng.func.imsdk.OnGlobalGroupMuteObserver
import com.sysarix.kuasheng.func.imsdk.OnGroupManagerObserver
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.data.SendMsgManager
import com.sysarix.kuasheng.im.model.ForwardMessageLabelBean
import com.sysarix.kuasheng.im.model.UrgeReadForceBean
import com.sysarix.kuasheng.im.utils.isSelf
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * The chat screen's state, shared by the message list, the input panel, its extensions and the
 * message view holders (all take it from the hosting activity's store): the open session, the
 * flows the list collects (new, deleted, read, revoked messages, scroll requests), group state
 * (info, my role, global mute, to-dos, urge-read notices) and the send paths for every message
 * kind. Its lazy parts are built by the factories beside it (NewMessageFlow, AnchorMessageIdFactory,
 * ...), its callbacks are the classes beside it (MessageViewModelSendMsg2, HistoryQueryCallback, ...).
 */
class MessageViewModel : ViewModel() {

    /**
     * The open session; the first field is the session id, the second the session type.
     */
    data class SessionData(val sessionId: Long, val sessionType: Int)

    /**
     * A comment (reply count) change for the row at [position]: [data] are the messages that
     * comment the row's message, [sendId] the commenter.
     */
    data class CommentMsg(val position: Int, val data: List<ImMessage>, val sendId: Long)

    companion object {
        private const val TAG = "MessageViewModel"
    }

    var mSessionId: Long = 0L
    var mSessionType: Int = 0

    /**
     * 发送规则: 1 while the team-visitor check box is on (messages invisible to visitors), else 0.
     */
    var sendRule: Int = 0

    private var needAddFriend = false

    /**
     * true while the 1:1 peer must be added as a friend before messages can be sent.
     */
    val p2pNeedAddFirend: Boolean get() = needAddFriend

    fun setP2pNeedAddFirend(need: Boolean) {
        needAddFriend = need
    }

    val repository: MessageRepository by lazy { MessageRepository(viewModelScope) }
    private val imRepository by lazy { ImRepository() }

    /** Replays the last session, so collectors that start after init still get it. */
    val sessionData = MutableSharedFlow<SessionData>(replay = 1)

    val totalList: MutableStateFlow<List<ImMessage>> by lazy(TotalListFactory)
    val newMessage: MutableSharedFlow<List<ImMessage>> by lazy(NewMessageFlow)
    val deleteMessage: MutableSharedFlow<ImMessage?> by lazy(DeleteMessageFlowFactory)
    val filterAtList: MutableSharedFlow<Pair<Int, List<ImMessage>>> by lazy(FilterAtListFlowFactory)
    val findMessageResult: MutableStateFlow<List<ImMessage>> by lazy(FindMessageResultFactory)
    val anchorMessageId: MutableSharedFlow<LongArray> by lazy(AnchorMessageIdFactory)
    val scrollToBottom: MutableSharedFlow<Unit> by lazy { MessageViewModelScrollToBottom2.invoke() }
    val sendMessageState: MutableLiveData<Boolean> by lazy { MessageViewModelSendMessageState2.invoke() }
    val clickEmojiListener by lazy(ClickEmojiListenerFactory)
    val customEmojiList by lazy(CustomEmojiListFactory)
    val collapseState: MutableLiveData<Pair<Long, Long>> by lazy(CollapseStateFactory)
    val contentState: MutableLiveData<String> by lazy(ContentStateFactory)
    val historyList by lazy(HistoryListLiveDataInitializer)
    val groupInfo by lazy(GroupInfoLiveDataInitializer)
    val groupRole by lazy(GroupRoleLiveDataInitializer)
    val globalGroupMute by lazy(GlobalGroupMuteLiveDataInitializer)
    val groupScoreViewState by lazy(GroupScoreViewStateLiveDataInitializer)
    val groupTodoBean by lazy(GroupTodoBeanLiveDataInitializer)
    val headphoneFlow by lazy(HeadphoneFlowInitializer)
    val realTimeList: ArrayList<ImMessage> by lazy(RealTimeListInitializer)
    val realTimeListId: ArrayList<Long> by lazy(RealTimeListIdInitializer)
    val showLoadingRunnables: HashMap<Long, Runnable> by lazy(ShowLoadingRunnablesInitializer)

    val _messageReaded: MutableSharedFlow<List<Long>> by lazy(MessageReadedFactory)
    val messageReaded: SharedFlow<List<Long>> get() = _messageReaded
    val _p2pOnReceiveAsReaded by lazy(P2pOnReceiveAsReadedFactory)
    val p2pOnReceiveAsReaded get() = _p2pOnReceiveAsReaded

    val shakeState: MutableLiveData<Boolean> by lazy(ShakeStateFactory)
    val showLoading: MutableLiveData<Boolean> by lazy(ShowLoadingFactory)
    val specialMessages: MutableSharedFlow<Map<Int, List<Message>>> by lazy(SpecialMessagesFactory)
    val switchRealModel: MutableLiveData<Boolean> by lazy(SwitchRealModelFactory)
    val teamValidType: MutableStateFlow<Int> by lazy(TeamValidTypeFactory)
    val typingSessionId: MutableLiveData<Long> by lazy(TypingSessionIdFactory)
    val unreadMessage: MutableSharedFlow<Pair<Int, Message>> by lazy(UnreadMessageFactory)
    val uploadProgress: MutableSharedFlow<Pair<String, Double>> by lazy(UploadProgressFactory)
    val urgeForceReadList: MutableLiveData<List<UrgeReadForceBean>> by lazy(UrgeForceReadListFactory)
    val userIds: MutableLiveData<List<Long>> by lazy(UserIdsFactory)

    /** Fires when the pinned announcement bar is closed on the server. */
    val closeTopAnnouncement = MutableSharedFlow<Boolean>()

    /** A revoked message of mine the user chose to edit again. */
    val revokeEdit = MutableSharedFlow<ImMessage>()

    val richTextVisible = MutableSharedFlow<Boolean>()

    /** The @ user ids of a rich-text draft closed without sending. */
    val richTextNativeClose = MutableSharedFlow<LongArray>()

    /** The recently used built-in emoji, newest first. */
    val recentEmojiListFlow = MutableSharedFlow<Array<String>>(replay = 1)

    /** Signals that the quick phrases changed. */
    val quickPhraseSF = MutableSharedFlow<Unit>()

    val commentMsg = MutableSharedFlow<CommentMsg>()

    fun init(sessionId: Long, sessionType: Int) {
        mSessionId = sessionId
        mSessionType = sessionType
        viewModelScope.launch {
            // The same session again (the rich-text editor inits the shared model too) is no new
            // value: collectors that act per session (add an editor, send a location) run once.
            if (sessionData.replayCache.lastOrNull() != SessionData(sessionId, sessionType)) {
                sessionData.emit(SessionData(sessionId, sessionType))
            }
        }
    }

    /**
     * Runs [action] with the open session once it is known.
     */
    private fun withSession(action: (Long, Int) -> Unit) {
        sessionData.collectOnce(this) { (sessionId, sessionType) -> action(sessionId, sessionType) }
    }

    // region send

    /**
     * Sends [msg]; text, quote and rich-text kinds are checked against the list for repeats first
     * (MessageViewModelSendMsg1).
     */
    fun sendMsg(
        msg: Message,
        isForwardMode: Boolean = false,
        isSpecialMessage: Boolean = false,
        onSuccess: ((ImMessage) -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) {
        MessageViewModelSendMsg1(msg, this, isForwardMode, isSpecialMessage, onFail, onSuccess).invoke()
    }

    /**
     * The send itself: shows the message in the list while it is sent (when it belongs to the open
     * session), then reports the result through MessageViewModelSendMsg2.
     */
    fun sendMsg(
        isSpecialMessage: Boolean,
        msg: Message,
        onFail: (() -> Unit)?,
        onSuccess: ((ImMessage) -> Unit)?
    ) {
        val from = if (isSpecialMessage) "specialMessage" else "sendMsg"
        KyLog.i(TAG, "$from msgType: ${msg.msgType}, clientId: ${msg.clientMsgId}")
        if (msg.sessionId == mSessionId) {
            emitMessage(listOf(ImMessage(msg)))
        }
        SendMsgManager.sendMsg(
            msg,
            MessageViewModelSendMsg2(from, msg, this, onFail, SystemClock.elapsedRealtime(), onSuccess)
        )
    }

    fun retrySendMessage(msg: Message, onSuccess: ((ImMessage) -> Unit)?) {
        sendMsg(isSpecialMessage = false, msg = msg, onFail = null, onSuccess = onSuccess)
    }

    fun sendTextMessage(text: String) {
        withSession { sessionId, sessionType -> sendTextMessage(sessionId, sessionType, text) }
    }

    fun sendTextMessage(sessionId: Long, sessionType: Int, text: String) {
        KyLog.et(TAG, "sendTextMessage: sessionId = $sessionId $sessionType")
        sendMsg(ImSdkManager.createTextMessage(sessionId, sessionType, text).apply {
            sendRule = this@MessageViewModel.sendRule
        })
    }

    /**
     * 引用回复: the quoted message is read again from the store (MessageViewModelSendQuoteMessage1)
     * and the reply is built and sent from it (MessageViewModelSendQuoteMessageRunnable).
     */
    fun sendQuoteMessage(
        message: ImMessage,
        quoteContent: String,
        userIds: LongArray = longArrayOf(),
        onSuccess: (ImMessage) -> Unit = {}
    ) {
        val quoteMessage = Ref.ObjectRef<ImMessage>()
        quoteMessage.element = message
        val task = MessageViewModelSendQuoteMessageRunnable(quoteMessage, this, quoteContent, userIds, onSuccess)
        repository.findMessageForId(
            message.sessionId, message.sessionType, message.sendId, message.messageId,
            MessageViewModelSendQuoteMessage1(quoteMessage, task), FindMessageForIdErrorLogger
        )
    }

    /** The text of a quote reply as the SDK takes it. */
    fun getQuote(quoteContent: String): String = quoteContent

    /** Marks the @ users on a message built with them, as the comma list the read views parse. */
    fun setAtLabel(msg: Message, userIds: LongArray) {
        if (userIds.isNotEmpty()) {
            msg.atMembers = userIds.joinToString(",")
        }
    }

    fun sendRichTextMessage(richText: String, richTextLen: Int, atUserIds: LongArray) {
        withSession { sessionId, sessionType ->
            sendMsg(ImSdkManager.createRichTextMessage(sessionId, sessionType, richText, richTextLen, atUserIds, null).apply {
                sendRule = this@MessageViewModel.sendRule
            })
        }
    }

    fun sendImageMessage(imageElem: ImageElem) = withSession(MessageViewModelSendImageMessage1(imageElem, this))

    /** Images of 10 MB or 8K and more are transformed before they are sent. */
    fun sendImageIfNeedTransformByDefault(imageElem: ImageElem): Boolean =
        MessageViewModelSendImageIfNeedTransformByDefault1(imageElem).invoke()

    fun sendVideoMessage(videoElem: VideoElem) = withSession(SendVideoMessageAction(videoElem, this))

    fun sendFileMessage(fileEle: FileElem) = withSession(MessageViewModelSendFileMessage1(fileEle, this))

    fun sendAudioMessage(audioFile: java.io.File?, duration: Int) =
        withSession(MessageViewModelSendAudioMessage1(audioFile, this, duration))

    fun sendCustomMessage(msgInfo: CustomElem, labelInfo: String?) =
        withSession(MessageViewModelSendCustomMessage1(msgInfo, this, labelInfo ?: ""))

    fun sendLocationMessage(locationElem: LocationElem) {
        viewModelScope.launch {
            sessionData.take(1).collect(MessageViewModelSendLocationMessage11(locationElem, this@MessageViewModel))
        }
    }

    /** Labels a forwarded copy as forwarded (MessageUtils.isForward reads it back). */
    fun setForwardLabel(forwardMessage: Message, source: ImMessage? = null) {
        forwardMessage.serverData = GsonUtils.toJson(ForwardMessageLabelBean())
    }

    /**
     * Forwards [messages] to one session (ForwardMessageTask); [successLeaveMessage] runs once all
     * were sent, so a leave word follows them.
     */
    fun forwardMessage(
        sessionId: Long,
        sessionType: Int,
        forwardType: Int,
        messages: List<ImMessage>,
        successLeaveMessage: (() -> Unit)?,
        singleSuccess: (ImMessage) -> Unit,
        singleFail: () -> Unit
    ) {
        viewModelScope.launch {
            ForwardMessageTask(forwardType, messages, sessionId, sessionType, this@MessageViewModel,
                singleSuccess, singleFail, successLeaveMessage).run()
        }
    }

    fun collectMergeMessage(context: android.content.Context?, sessionId: Long, sessionType: Int, messages: List<ImMessage>) {
        CollectMergeMessageTask(messages, sessionId, sessionType).run()
    }

    // endregion

    // region list

    fun emitMessage(messages: List<ImMessage>?) {
        viewModelScope.launch { emitMessage(messages, this@MessageViewModel) }
    }

    fun queryHistory(message: Message, count: Int, type: Int, direction: Int, callback: ((List<ImMessage>) -> Unit)? = null) {
        ImSdkManager.queryHistoryMessageList(
            mSessionId, mSessionType, message, count, type, direction,
            HistoryQueryCallback(direction, message, callback, SystemClock.elapsedRealtime(), this)
        )
    }

    fun findMessageForId(sessionId: Long, sessionType: Int, messageId: Long, onSuccess: (List<Message>) -> Unit) {
        repository.findMessageForId(sessionId, sessionType, 0L, messageId, onSuccess, FindMessageForIdErrorLogger)
    }

    fun findMessageFilterAtMe(fromType: Int, startTime: Long, endTime: Long, direction: Int, sendUserIds: LongArray?) {
        // The at-filter search: messages of the session between startTime and endTime (from
        // sendUserIds when given) of the @-filter fromType names (ConversationConst 5 or 6).
        ImSdkManager.findMessagesAll(
            mSessionId, mSessionType, direction, 20, 0, intArrayOf(), "", 0,
            sendUserIds ?: longArrayOf(), longArrayOf(), startTime, endTime, intArrayOf(fromType),
            FindMessageFilterAtMeCallback(fromType, this)
        )
    }

    fun onRecvMessageRevoked(info: RevokedInfo) {
        repository.findMessageForId(info.sessionId, info.sessionType, 0L, info.messageId,
            RevokedMessageCallback(info, this), FindMessageForIdErrorLogger)
    }

    /** Revokes a message as the logged-in user; the result code (0 on success) reaches callback on the main thread. */
    fun revokeMessage(message: Message, callback: (Int) -> Unit) {
        ImSdkManager.revokeMessage(message, ImSdkManager.loginUserId, object : Callback<Int> {
            override fun onError(code: Int, error: String?) {
                viewModelScope.launch { callback(code) }
            }

            override fun onSuccess(result: Int?) {
                viewModelScope.launch { callback(0) }
            }
        })
    }

    fun deleteLocalMessage(message: ImMessage) {
        ImSdkManager.deleteLocalMessage(message.message, object : Callback<Int> {
            override fun onError(code: Int, error: String?) = DeleteLocalMessageErrorCallback(this@MessageViewModel).invoke()
            override fun onSuccess(result: Int?) = DeleteLocalMessageSuccess(this@MessageViewModel, message).invoke()
        })
    }

    /** Folded (collapsed) messages are those sent inside the collapse window by others. */
    fun isNeedCollapseMsg(message: ImMessage): Boolean = !message.isSelf

    fun appendText(text: String) {
        contentState.value = text
    }

    fun switchRealMode() {
        switchRealModel.value = true
    }

    fun saveRecentEmoji(emojis: Array<String>) {
        viewModelScope.launch {
            recentEmojiListFlow.emit(emojis)
            repository.saveRecentEmoji(emojis.joinToString(","))
        }
    }

    // endregion

    // region group

    fun getGroupInfo(sessionId: Long) {
        ImSdkManager.getImGroupInfoFromLocal(sessionId)?.let { groupInfo.postValue(it) }
    }

    fun getGroupMember(sessionId: Long) {
        ImSdkManager.getGroupMembersInfo(sessionId, longArrayOf(ImSdkManager.loginUserId),
            GroupMemberRequestCallback(sessionId, this))
    }

    fun isOwnerOrManager(): Boolean = GroupHelper.instance.isOwnerOrManager(groupRole.value)

    fun getUserGlobalConfig() = ImSdkManager.getUserGlobalConfig()

    private val globalGroupMuteObserver = object : OnGlobalGroupMuteObserver {
        override fun onGlobalGroupMute(globalGroupMute: Int) {
            this@MessageViewModel.globalGroupMute.postValue(globalGroupMute)
        }
    }

    fun registerGlobalGroupMuteObserver(register: Boolean) {
        ImSdkManager.registerGlobalGroupMuteObserver(globalGroupMuteObserver, register)
    }

    private val groupManagerObserver = object : OnGroupManagerObserver {
        override fun onGroupMsgNotification(sessionId: Long, sessionType: Int, msgList: List<Message>?) {}
        override fun onAcceptGroupApply(applyId: Long, approverId: Long, approverName: String?, invitationStatus: Int) {}
        override fun onGroupValidChange(groupId: Long, changeType: Int, valid: Int) {
            if (groupId == mSessionId) getGroupInfo(groupId)
        }
        override fun onGroupInfoChange(groupIds: List<Long>?) {
            if (groupIds?.contains(mSessionId) == true) getGroupInfo(mSessionId)
        }
        override fun onGroupMemberChange(groupId: Long) {
            if (groupId == mSessionId) FetchGroupMemberAction(this@MessageViewModel, groupId).invoke()
        }
    }

    fun registerOnGroupManagerListener(register: Boolean) {
        ImSdkManager.registerOnGroupManagerObserver(groupManagerObserver, register)
    }

    private val messageReadedObserver = MessageReadedObserver { sessionId, _, messageIds, _, _ ->
        if (sessionId == mSessionId && messageIds != null) {
            viewModelScope.launch { MessageReadedEmitter(this@MessageViewModel, messageIds).run() }
        }
    }

    fun registerMessageReadListener(register: Boolean) {
        ImSdkManager.registerMessageReadedObserver(messageReadedObserver, register)
    }

    fun closeTopAnnouncement(announcementId: Long) {
        request({ imRepository.closeTopAnnounce(announcementId) }) {
            onSuccess = CloseTopAnnouncementCallback(this@MessageViewModel)
        }
    }

    fun updateTodoAnnouncement(announcementId: Long) {
        showLoading.value = true
        request({ imRepository.updateTodoAnnouncement(announcementId) }) {
            onSuccess = {
                HideTodoLoading(this@MessageViewModel).invoke()
                TodoSuccessToast.invoke(it)
                getGroupTodoList(mSessionId)
            }
            onFailed = { code, msg ->
                HideTodoLoading(this@MessageViewModel).invoke()
                TodoFailureToast.invoke(code, msg)
            }
        }
    }

    fun getGroupTodoList(sessionId: Long) {
        request({ imRepository.getGroupTodo(sessionId) }) {
            onSuccess = { it?.let(GroupTodoListSuccessHandler(this@MessageViewModel)) }
            onFailed = GroupTodoListErrorHandler(this@MessageViewModel)
        }
    }

    fun getUrgReadList(sessionId: Long) {
        request({ imRepository.getUrgReadList(sessionId) }) {
            onSuccess = { it?.let(UrgReadListSuccessHandler(this@MessageViewModel)) }
            onFailed = UrgReadListErrorHandler
        }
    }

    /**
     * Whether the extensions may act: not while the whole group is muted for me (global mute on
     * and I am neither owner nor manager).
     */
    fun checkMuteAndTopicStatus(): Boolean? {
        if (globalGroupMute.value == 1 && !isOwnerOrManager()) {
            ToastUtil.showWarn("群主已开启全员禁言")
            return false
        }
        return true
    }

    // endregion
}

/**
 * Each call gives a new LiveData whose value is null until set.
 */
private object ShakeStateFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}

/**
 * Each call gives a new LiveData whose value stays null until loading is first set.
 */
private object ShowLoadingFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}

/**
 * The flow has no replay or buffer. Maps emitted with no collector active are dropped.
 */
private object SpecialMessagesFactory :
    () -> MutableSharedFlow<Map<Int, List<Message>>> {
    override fun invoke(): MutableSharedFlow<Map<Int, List<Message>>> {
        return MutableSharedFlow()
    }
}

/**
 * Each call gives a new LiveData with no initial value, so it reads null.
 */
private object SwitchRealModelFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}

/**
 * Starts at 0, so collectors see 0 at once before any real type arrives.
 */
private object TeamValidTypeFactory : () -> MutableStateFlow<Int> {
    override fun invoke(): MutableStateFlow<Int> {
        return MutableStateFlow(0)
    }
}

/**
 * Starts empty rather than null, so collectors can render an empty list immediately.
 */
private object TotalListFactory : () -> MutableStateFlow<List<ImMessage>> {
    override fun invoke(): MutableStateFlow<List<ImMessage>> {
        return MutableStateFlow(emptyList()) // 总消息列表
    }
}

/**
 * Each call gives a new LiveData. It reads null until a session id is posted.
 */
private object TypingSessionIdFactory : () -> MutableLiveData<Long> {
    override fun invoke(): MutableLiveData<Long> {
        return MutableLiveData()
    }
}

/**
 * The flow has no replay or buffer. Pairs emitted while nothing collects are lost.
 */
private object UnreadMessageFactory :
    () -> MutableSharedFlow<Pair<Int, Message>> {
    override fun invoke(): MutableSharedFlow<Pair<Int, Message>> {
        return MutableSharedFlow()
    }
}

/**
 * The flow has no replay, so progress emitted before collection starts is dropped.
 */
private object UploadProgressFactory : () -> MutableSharedFlow<Pair<String, Double>> {
    override fun invoke(): MutableSharedFlow<Pair<String, Double>> {
        return MutableSharedFlow()
    }
}

/**
 * Each call gives a new LiveData. Its list is null, not empty, until first set.
 */
private object UrgeForceReadListFactory :
    () -> MutableLiveData<List<UrgeReadForceBean>> {
    override fun invoke(): MutableLiveData<List<UrgeReadForceBean>> {
        return MutableLiveData()
    }
}

/**
 * Each call gives a new LiveData. Its id list reads null until assigned.
 */
private object UserIdsFactory : () -> MutableLiveData<List<Long>> {
    override fun invoke(): MutableLiveData<List<Long>> {
        return MutableLiveData()
    }
}

/**
 * Sets the value directly rather than posting it, so it must run on the main thread.
 */
private class HideTodoLoading(private val model: MessageViewModel) : () -> Unit {
    override fun invoke() {
        model.showLoading.value = (false)
    }
}

/**
 * Sends a video into the session it is invoked with. The element is fixed at construction, so one
 * action always sends the same video.
 */
private class SendVideoMessageAction(
    private val videoElem: VideoElem,
    private val model: MessageViewModel
) : (Long, Int) -> Unit {

    override fun invoke(sessionId: Long, sessionType: Int) {
        KyLog.et("MessageViewModel", "sendVideoMessage: sessionId = $sessionId $sessionType")
        // The message is created for the given session first. Sending is left to the model's
        // sendMsg.
        val message = ImSdkManager.createVideoMessage(
            sessionId, sessionType,
            videoElem,
        )
        model.sendMsg(message)
    }
}

/**
 * A null msg falls back to a fixed text with the code appended, e.g. code 3 shows "…失败3".
 */
private object TodoFailureToast : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        ToastUtil.showWarn(msg ?: "设置群待办失败$code")
    }
}

/**
 * The code argument is ignored. The same fixed success toast always shows.
 */
private object TodoSuccessToast : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        ToastUtil.showComplete("设置群待办成功")
    }
}
