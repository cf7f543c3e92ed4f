/*
 * Turns conversation data from the IM SDK and the conversation managers into LiveData and flows
 * for the conversation list screen. Changes arrive through observers that the screen adds and
 * removes with the register methods, each taking true to add and false to remove. Most paths end
 * in sortConversationList, which publishes a list to conversationList. The screen then narrows
 * that list with filterConversationListByType on a private single-thread dispatcher and diffs it
 * against oldList with createDiffResult. The init blocks add an offline-sync observer and a
 * front/back callback; onCleared removes both and closes the dispatcher.
 */
package com.sysarix.kuasheng.im.ui.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.ReadReceiptInfo
import com.sysarix.kimlib.sdk.models.RevokedInfo
import com.sysarix.kuasheng.api.IHomeService
import com.sysarix.kuasheng.api.INewsNoticeService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.MessageReadedObserver
import com.sysarix.kuasheng.func.imsdk.OnMessageObserver
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.data.MessageManager
import com.sysarix.kuasheng.im.data.SessionDraftCache
import com.sysarix.kuasheng.im.data.SessionDraftObserver
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.data.UrgeMsgManager
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.data.UserInfoObserver
import com.sysarix.kuasheng.im.model.DraftBean
import com.sysarix.kuasheng.im.ui.conversation.core.ConversationManager
import com.sysarix.kuasheng.im.ui.conversation.core.ConversationNameInfoManager
import com.sysarix.kuasheng.im.ui.conversation.core.ConversationObserver
import com.sysarix.kuasheng.im.ui.conversation.manager.ConversationObserverManager
import com.sysarix.kuasheng.im.utils.KvImUtils
import com.sysarix.kuasheng.im.utils.TeamUtils
import com.sysarix.kuasheng.im.utils.networkchecker.ImConnectChecker
import com.sysarix.kuasheng.im.utils.networkchecker.ImConnectObserver
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

/**
 * Holds only screen-facing state; conversation data itself lives in ConversationManager and the
 * SDK, and this class republishes snapshots of it.
 */
class ConversationViewModel : ViewModel() {

    val TAG = "ConversationViewModel"
    /**
     * Filled from onDealLaterSizeChanged, where a null size is stored as 0.
     */
    private val _dealLaterCount = MutableLiveData<Int>()
    val dealLaterCount: LiveData<Int> = _dealLaterCount
    /**
     * Written only by sortConversationList, which stores the list exactly as given; no reordering
     * happens in this class.
     */
    private val _conversationList = MutableLiveData<MutableList<ImConversation>>()
    val conversationList: LiveData<MutableList<ImConversation>> = _conversationList

    /**
     * Last list given to createDiffResult and the baseline for the next diff; it starts empty, so
     * the first diff reports every item as inserted.
     */
    var oldList: List<ImConversation> = mutableListOf()


    /**
     * No replay and no extra buffer, so emit suspends until collectors take the value; values are
     * indexes into conversationList.value.
     */
    private val _onP2pRead by lazy { MutableSharedFlow<Int>() }

    //对方已读
    val onP2pRead: MutableSharedFlow<Int> = _onP2pRead
    /**
     * Filled by imConnectObserver with the raw state number from ImConnectChecker.
     */
    private val _connectState = MutableLiveData<Int>()
    val connectState: LiveData<Int> = _connectState

    /**
     * Set by enableFold, which also forwards the flag to ConversationManager.
     */
    private var mFoldEnable: Boolean = true    // 默认开启折叠
    /**
     * True means conversations matching ConversationManager.canFoldConversation are hidden by
     * filterFoldTopAction; initPage replaces the initial false with the stored value. foldStatus
     * exposes this same MutableLiveData, so writes through it skip the persistence in
     * updateFoldStatus.
     */
    private val _foldStatus = MutableLiveData<Boolean?>(false)
    var foldStatus = _foldStatus

    /**
     * Posted from onFoldTopVisibilityChange.
     */
    private val _showFoldItem = MutableLiveData<Boolean>()
    val showFoldItem: LiveData<Boolean> = _showFoldItem


    /**
     * Posted unchanged from onGroupAssistantChange.
     */
    private val _groupAssistantList = MutableLiveData<List<ImConversation>>()
    val groupAssistantList: LiveData<List<ImConversation>> = _groupAssistantList

    /**
     * tab点击
     */
    private val _tabClickData = MutableLiveData<Int>()
    val tabClickData: LiveData<Int> = _tabClickData


    /**
     * tab点击
     */
    private val _tabConversationAlwayClickData = MutableLiveData<Boolean>()
    val tabConversationAlwayClickData: LiveData<Boolean> = _tabConversationAlwayClickData

    /**
     * 页面滚动
     */
    private val _homeViewPagerChange = MutableLiveData<Int>()
    val homeViewPagerChange: LiveData<Int> = _homeViewPagerChange


    /**
     * Set with setValue in newsNoticeTipsObserver, so that observer must be invoked on the main
     * thread.
     */
    private val _newsNoticeTipsLiveData = MutableLiveData<Triple<Int, String, String>>()
    val newsNoticeTipsLiveData: LiveData<Triple<Int, String, String>> = _newsNoticeTipsLiveData


    //消息进度
    private val _offlineMsgAsyncStatus = MutableLiveData<Boolean>()
    val offlineMsgAsyncStatus: LiveData<Boolean> = _offlineMsgAsyncStatus

    /**
     * Relaunches on Main so the setValue below runs on the main thread whatever thread the plugin
     * service calls from.
     */
    private val offlineMsgAsyncStatusObserver = Observer<Boolean> {
        viewModelScope.launch(Dispatchers.Main) {
            KyLog.i(
                TAG,
                "offlineMsgAsyncStatusObserver: $it"
            )
            _offlineMsgAsyncStatus.value = it
        }
    }


    /**
     * The safe call skips registration when no IImKitService is available; onCleared passes false
     * with the same observer to remove it.
     */
    init {
        PluginService.getService(IImKitService::class.java)
            ?.registerOfflineMsgAsyncStatus(offlineMsgAsyncStatusObserver, true)
    }

    /**
     * Foreground state as last recorded by frontBackCallback; starting at true means the first
     * foreground callback after creation does not request a reconnect.
     */
    var _appForeground: Boolean = true

    /**
     * Set to true by frontBackCallback only; nothing in this class sets it back to false.
     */
    val needAutoConnect =
        MutableLiveData<Boolean>(false)


    /**
     * Pending front/back job, kept so the next switch can cancel it.
     */
    private var frontBackJob: Job? = null

    private val frontBackCallback: ActivityManager.FrontBackCallback =
        object : ActivityManager.FrontBackCallback {
            // Cancels the previous job so only the latest switch takes effect, and waits 3000 ms
            // only when coming to the front. Example: going to background sets _appForeground to
            // false at once; coming back starts a 3 s wait; if the app leaves again within those 3
            // s, the waiting job is cancelled and no reconnect is requested.
            override fun onChanged(front: Boolean) {
                frontBackJob?.cancel()
                frontBackJob = viewModelScope.launch(Dispatchers.IO) {
                    if (front) delay(3000L)
                    KyLog.i(
                        TAG,
                        "frontBackCallback onChange front: $front, _appForeground.value: $_appForeground, " +
                                "_connectState.value:${ImSdkManager.getLastConnectStatus()}, currentThread: ${Thread.currentThread()}"
                    )
                    // Requests a reconnect only on a real background-to-foreground change and only
                    // when the last SDK connect status is not 3.
                    if (front && !_appForeground && ImSdkManager.getLastConnectStatus() != 3) {
                        needAutoConnect.postValue(true)
                    }
                    // Updated after the check, so the check above compares against the previous
                    // state.
                    _appForeground = front
                }
            }
        }

    /**
     * Adds the callback removed in onCleared and starts ImConnectChecker's connection watching.
     */
    init {
        ActivityManager.instance.addFrontBackCallback(frontBackCallback)
        ImConnectChecker.instance.initConnectObserver()
    }


    //会话监听
    private val conversationObserver = object : ConversationObserver {
        // Copies the manager's list so later changes to the manager's list do not reach the
        // published value, posts it (so any thread works), then checks whether the urge dialog can
        // be closed.
        override fun onConversationListChanged(list: List<ImConversation>?) {
            if (list != null) {
                sortConversationList(list.toMutableList(), true, "onConversationListChanged")
                processAsyncUrgeMsgFloat(list)
            }

        }


        override fun onDealLaterSizeChanged(size: Int?) {
            _dealLaterCount.postValue(size ?: 0)
        }

        // Hiding the fold entry also resets the fold status to false, so conversations do not stay
        // hidden with no entry left to unfold them.
        override fun onFoldTopVisibilityChange(visibilit: Boolean) {
            KyLog.i(TAG, "onFoldTopVisibilityChange: $visibilit")
            _showFoldItem.postValue(visibilit)
            //clean old fold status
            if (!visibilit) updateFoldStatus(false)
        }


        override fun onGroupAssistantChange(groupAssistantList: List<ImConversation>) {
            // it will notify update
            _groupAssistantList.postValue(groupAssistantList)
        }

    }


    /**
     * Adds or removes both observers with the same flag; the message observer is keyed by this
     * instance's hashCode, so removal uses the same key as registration.
     */
    fun registerOnConversationListener(register: Boolean) {
        ConversationManager.registerConversationObserver(conversationObserver, register)
        MessageManager.registerOnMessageObserver(
            this.hashCode().toLong(),
            this.hashCode(),
            messageObserver,
            register
        )
    }

    private val messageObserver = object : OnMessageObserver{
        override fun onRecvMessageRevoked(list: List<ReadReceiptInfo>?) {
        }

        // Only the first receipt's sessionId is matched, against the list currently published; the
        // emit runs in viewModelScope because it suspends.
        override fun onRecvP2PReadReceipt(list: List<ReadReceiptInfo>?) {
            if (list != null) {
                val find = conversationList.value?.indexOfFirst {
                    it.sessionId == list.first().sessionId
                } ?: -1
                if (find != -1) {
                    viewModelScope.launch {
                        _onP2pRead.emit(find)
                    }
                }
            }
        }

        override fun onRecvGroupMessageReadReceipt(list: List<ReadReceiptInfo>?) {
        }

        override fun onCollapseMsgDeleted(
            sessionId: Long,
            sessionType: Int,
            startTime: Long,
            endTime: Long,
            isOffMessage: Boolean
        ) {
        }

        override fun onRecvMessages(
            sessionId: Long,
            sessionType: Int,
            message: List<ImMessage>?,
            isOffMessage: Boolean
        ) {
        }

        override fun onUpdateMessages(
            sessionId: Long,
            sessionType: Int,
            messages: List<ImMessage>?,
            isOffMessage: Boolean
        ) {
        }

        override fun onRecvMessageRevoked(revokeInfo: RevokedInfo?) {

        }

        override fun onSyncOfflineMessageStatus(syncMsgType: Int, syncMsgStatus: Int) {
        }

        override fun onSendMessageStatus(message: ImMessage?) {
        }

        override fun onRecvCheckTypingNotice(
            sendId: Long,
            recvId: Long,
            sendTime: Long,
            typ_on: Int
        ) {
        }

        override fun onUploadAttachment(msgClientId: String?, filePath: String?) {
        }

        override fun onUploadAttachmentProgress(
            sessionId: Long,
            sessionType: Int,
            msgClientId: String,
            percent: Double
        ) {
        }

    }


    /**
     * 标记消息已读
     */
    private val messageReadedObserver = MessageReadedObserver { _, _, _, _, isOffMessage ->
        if (!isOffMessage)
            // Reads marked during offline sync are ignored; others schedule a debounced list
            // refresh.
            delayConversationTask()
    }

    /**
     * Pass true to add and false to remove the read observer with the SDK.
     */
    fun registerMessageReadedObserver(register: Boolean) {
        ImSdkManager.registerMessageReadedObserver(
            messageReadedObserver,
            register
        )
    }


    /**
     * mainConversation picks the blocking query over the cached list. With the default post =
     * false the value is set synchronously, so such calls must come from the main thread.
     */
    fun queryAllRecentConversation(post: Boolean = false, mainConversation: Boolean = true) {
        val current = System.currentTimeMillis()
        sortConversationList(
            if (mainConversation) ConversationManager.queryAllRecentConversationBlock() else ConversationManager.getAllRecentConversationFromCache(),
            post,
            "queryAllRecentConversation"
        )
        KyLog.i("queryAllRecentConversation end: ${System.currentTimeMillis() - current}")
    }

    /**
     * One thread runs every filter pass, so passes run one at a time in launch order; onCleared
     * closes it.
     */
    val dispatcher = newSingleThreadContext("singleDiffRefresh")

    /**
     * Hands filtered lists to filterCallback on the main thread. Entries without local name info
     * are left out of the result, and a fetch of that info is started before the last callback.
     */
    fun filterConversationListByType(
        conversationType: Int,
        conversationList: MutableList<ImConversation>,
        isSegmentRefresh: Boolean,
        filterCallback: Observer<MutableList<ImConversation>>
    ) {
        KyLog.i(
            TAG,
            "filterConversationListByType: $conversationType, isSegmentRefresh: $isSegmentRefresh, hashCode: ${hashCode()}"
        )
        viewModelScope.launch(dispatcher) {
            // When ConversationManager.isShowFoldTop(conversationType) is true, foldable entries
            // are also dropped according to foldStatus, read here off the main thread.
            var list = ConversationManager.filterConversationList(conversationType, conversationList)
            val beforeSize = list?.size ?: 0
            if (ConversationManager.isShowFoldTop(conversationType)) {
                list = list.filter {
                    filterFoldTopAction(it, foldStatus.value == true)
                }.toMutableList()
            }
            KyLog.i(TAG, "filter before size: $beforeSize, filter after result size: ${list?.size}")
            val size = list.size
            val tmp = mutableListOf<ImConversation>()
            val noLocalInfoList = mutableListOf<Long>()
            // Entries with local name info go to tmp; ids of the others are collected only for the
            // log below. Example: 120 entries with isSegmentRefresh true give partial callbacks at
            // i = 50 and i = 100, then a final one; each callback gets a copy, so later additions
            // to tmp do not change a list already delivered.
            for (i in 0 until size) {
                if (ConversationNameInfoManager.hasLocalInfoAndAddFlag(list[i])) {
                    tmp.add(list[i])
                } else {
                    noLocalInfoList.add(list[i].sessionId)
                }
                // 分段刷新：每 50 条先回调一次
                if (i != 0 && i % 50 == 0 && isSegmentRefresh) {
                    KyLog.i(TAG, "filterConversationListByType: tmp size: ${tmp.size}")
                    withContext(Dispatchers.Main) {
                        filterCallback.onChanged(tmp.toMutableList())
                    }
                }
            }
            KyLog.i(TAG, "tmp size : ${tmp.size}, no local info list: ${GsonUtils.toJson(noLocalInfoList)}")
            // Starts an independent IO job, so the final callback below does not wait for the name
            // requests.
            requestConversationInfo()
            withContext(Dispatchers.Main) {
                filterCallback.onChanged(tmp.toMutableList())
            }
        }
    }

    private var connect = 0
    private var pageType: Int = 0

    /**
     * Returns at once if a request is already running; otherwise requests team info, then P2P
     * info, and the finally block refreshes the UI even if a request throws.
     */
    internal fun requestConversationInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            //判断是否正在请求中
            if (ConversationNameInfoManager.checkRequestStatus()) return@launch

            try {
                ConversationNameInfoManager.startRequestTeamConversationInf()
                ConversationNameInfoManager.startRequestP2PConversationInfo()
            } finally {
                ConversationManager.notifyUI()
            }
        }

    }

    /**
     * post = true uses postValue and is callable from any thread; false sets the value immediately
     * and needs the main thread. tag is used only in the log.
     */
    private fun sortConversationList(
        conversationList: MutableList<ImConversation>,
        post: Boolean = true,
        tag: String = "def",
    ) {
        KyLog.dt("notifyUI", "tag:$tag sortConversationList temp size:${conversationList.size}")
        if (post) {
            _conversationList.postValue(conversationList)
        } else {
            _conversationList.value = conversationList
        }
    }


    /**
     * Returns true to keep the entry. Example: sessionType 11 is always kept; with foldStatus
     * false every entry is kept; with foldStatus true an entry is dropped when
     * ConversationManager.canFoldConversation accepts it.
     */
    fun filterFoldTopAction(imConversation: ImConversation, foldStatus: Boolean): Boolean {
        // 会话类型 11 始终保留
        if (imConversation.sessionType == 11) return true
        // 折叠状态
        if (foldStatus) {
            KyLog.i(
                TAG, "filter fold top action currentConvoSeqId : ${
                    imConversation.currentConvoSeqId != imConversation.ackConvoSeqId
                }"
            )
            // 符合折叠条件的会话被过滤
            if (ConversationManager.canFoldConversation(imConversation)) return false
        }

        return true
    }

    /**
     * Direct pass-through to the SDK; the list updates through the conversation observer.
     */
    fun clearUnreadCount(sessionId: Long, sessionType: Int) {
        ImSdkManager.clearUnreadCount(sessionId, sessionType)
    }

    /**
     * Direct pass-through to the SDK; the list updates through the conversation observer.
     */
    fun deleteConversation(sessionId: Long, sessionType: Int) {
        ImSdkManager.deleteConversation(sessionId, sessionType)
    }

    /**
     * Forwards the status to the SDK; neither callback method takes any action.
     */
    fun setConversationLaterProcess(sessionId: Long, sessionType: Int, status: Int) {
        ImSdkManager.setConversationLaterProcess(sessionId, sessionType, status,object : RequestCallback{
            override fun onSuccess(data: Any?) {
            }

            override fun onError(code: Int, error: String?) {
            }

        })
    }

    /**
     * Forwards the top flag to the SDK; neither callback method takes any action.
     */
    fun setConversationTop(sessionId: Long, sessionType: Int, isTop: Boolean) {
        ImSdkManager.setConversationTop(sessionId, sessionType, isTop,object : RequestCallback{
            override fun onSuccess(data: Any?) {
            }

            override fun onError(code: Int, error: String?) {
            }

        })
    }




    /**
     * 监听网络连接状态
     */
    fun registerConnectObserver(register: Boolean) {
        // Pass true to add and false to remove imConnectObserver.
        ImConnectChecker.instance.registerImConnectObserver(imConnectObserver, register)
    }

    /**
     * Posts every state unfiltered, unlike notifyConnectStateChangeIfNeed.
     */
    private val imConnectObserver: ImConnectObserver = object : ImConnectObserver {
        override fun onConnectStateChange(connectState: Int) {
            _connectState.postValue(connectState)
        }
    }
    private var networkStateLaunch: Job? = null
    private var reConnectCount = 0

    /**
     * While the app is in the background, only state 3 is posted; in the foreground every state is
     * posted.
     */
    private fun notifyConnectStateChangeIfNeed(connectState: Int) {
        KyLog.d(
            TAG,
            "ActivityManager.instance.front：${ActivityManager.instance.front}, connectState: $connectState"
        )
        if (!(ActivityManager.instance.front) && connectState != 3) {
            return
        }
        _connectState.postValue(connectState)
    }


    /**
     * 群名称变更 或者 群成员变更
     */
    fun registerGroupInfoObserver(register: Boolean) {
        // Pass true to add and false to remove groupInfoObserver with TeamDataCache.
        TeamDataCache.registerGroupInfoObserver(groupInfoObserver, register)
    }

    /**
     * Stamps each changed group id with the current time in TeamUtils.nameInfoMaps, then schedules
     * one debounced refresh; null or empty lists do nothing.
     */
    private val groupInfoObserver = Observer<MutableList<Long>> {
        if (!it.isNullOrEmpty()) {
            it.forEach { id ->
                TeamUtils.nameInfoMaps[id] = System.currentTimeMillis()
            }
            delayConversationTask()
        }
    }

    /**
     * UserInfo Change
     */

    fun registerUserInfoObserver(register: Boolean) {
        // The safe call skips registration when UserDataCache returns no observable.
        UserDataCache.instance.getUserInfoObservable()?.registerObserver(
            userInfoObserver,
            register
        )
    }

    /**
     * Null or empty id lists are ignored; any change schedules one debounced refresh, whatever the
     * ids.
     */
    private val userInfoObserver = object : UserInfoObserver {
        override fun onUserInfoChanged(userIds: List<Long>?) {
            if (!userIds.isNullOrEmpty()) {
                delayConversationTask()
            }
        }
    }


    private var updateConversationLaunch: Job? = null
    private val INTERVAL = 1000L
    /**
     * Debounce: each call cancels the pending job and restarts a 1000 ms wait. Example: events at
     * 0, 400 and 900 ms give one refresh at about 1900 ms. The job is in GlobalScope, so clearing
     * the ViewModel does not cancel it.
     */
    private fun delayConversationTask() {
        updateConversationLaunch?.cancel()
        updateConversationLaunch = GlobalScope.launch(ConversationManager.singleDispatcherContext) {
            delay(INTERVAL)
            sortConversationList(ConversationManager.conversations.toMutableList(), true)
        }
    }

    /**
     * Triggers the draft cache load; results arrive through sessionDraftObserver.
     */
    fun querySessionDrafts() {
        SessionDraftCache.instance.getDrafts()
    }

    /**
     * The safe call skips registration when the draft cache returns no observable.
     */
    fun registerSessionDraftObserver(register: Boolean) {
        SessionDraftCache.instance.geSessionDraftObservable()
            ?.registerObserver(sessionDraftObserver, register)
    }

    private val sessionDraftObserver = object : SessionDraftObserver {

        // Makes sure a conversation exists for the draft's session before publishing a copy of the
        // manager's list, so the draft can appear.
        override fun onSessionDraftChanged(draftBean: DraftBean) {
            ConversationManager.createConversation(
                draftBean.sessionId,
                draftBean.sessionType
            )
            sortConversationList(
                ConversationManager.conversations.toMutableList(),
                true,
                "onSessionDraftChanged"
            )
        }
    }

    /**
     * Adds or removes onHomeViewPagerChangeObserver with the home service.
     */
    fun registerViewPagerChangeObserver(register: Boolean) {
        val service = PluginService.getService(IHomeService::class.java)
        service.registerViewPagerChangeObserver(
            onHomeViewPagerChangeObserver,
            register
        )
    }

    /**
     * Passes the caller's observer through to ConversationObserverManager; the caller must pass
     * the same instance when removing it.
     */
    fun registerPullPanelReleaseObserver(
        observer: Observer<Boolean>,
        register: Boolean
    ) {
        if (register) ConversationObserverManager.addPullPanelReleaseObserver(observer) else  ConversationObserverManager.removePullPanelReleaseObserver(observer)
    }


    /**
     * Does nothing when the current value already matches; otherwise posts the new status and
     * saves it on IO, where initPage reads it back.
     */
    fun updateFoldStatus(foldStatus: Boolean) {
        KyLog.i(TAG, "updateFoldStatus cancel. foldStatus $foldStatus")
        if (_foldStatus.value == foldStatus) return
        this._foldStatus.postValue(foldStatus)

        viewModelScope.launch(Dispatchers.IO) {
            KvImUtils.saveFoldStatus(foldStatus)
        }
    }

    /**
     * Stores the flag locally and passes it to ConversationManager.
     */
    fun enableFold(enable: Boolean) {
        this.mFoldEnable = enable
        ConversationManager.enableFold(enable)
    }

    private fun isFoldEnable() = mFoldEnable

    /**
     * Computes the diff with move detection between oldList and newData, then makes newData the
     * next baseline, so calls must pass lists in display order.
     */
    suspend fun createDiffResult(newData: List<ImConversation>): DiffUtil.DiffResult {
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldList.size
            }

            override fun getNewListSize(): Int {
                return newData.size
            }

            // Two positions are the same item when both sessionId and sessionType match;
            // out-of-range positions count as different.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                if (oldList.size <= oldItemPosition || newListSize <= newItemPosition) {
                    return false
                }
                val oldItem = oldList.get(oldItemPosition)
                val newItem = newData.get(newItemPosition)
                return if (oldItem != null && newItem != null) {
                    oldItem.sessionId == newItem.sessionId && oldItem.sessionType == newItem.sessionType
                } else {
                    false
                }
            }

            // Entries whose sessionId is Long.MAX_VALUE or Long.MAX_VALUE - 1 always count as
            // changed and are rebound on every diff; other entries are equal only if every listed
            // field matches.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList.get(oldItemPosition)
                val newItem = newData.get(newItemPosition)
                return if (oldItem != null && newItem != null) {
                    (newItem.sessionId != Long.MAX_VALUE
                            && newItem.sessionId != Long.MAX_VALUE - 1
                            && oldItem.messageId == newItem.messageId
                            && oldItem.msgStatus == newItem.msgStatus
                            && oldItem.sendTime == newItem.sendTime
                            && oldItem.getContent() == newItem.getContent()
                            && oldItem.unreadCount == newItem.unreadCount
                            && isConfigDataSame(oldItem, newItem)

                            && oldItem.localContent == newItem.localContent
                            && oldItem.getDraftTime() == newItem.getDraftTime()
                            && oldItem.getNameInfoUpdateTime() == newItem.getNameInfoUpdateTime()

                            && oldItem.labelMessageId == newItem.labelMessageId


                            && oldItem.clientMsgId == newItem.clientMsgId
                            && oldItem.sendId == newItem.sendId

                            && oldItem.ackStatus == newItem.ackStatus
                            && oldItem.serverExt == newItem.serverExt

                            && oldItem.startConvoSeqId == newItem.startConvoSeqId
                            && oldItem.currentConvoSeqId == newItem.currentConvoSeqId
                            && oldItem.ackConvoSeqId == newItem.ackConvoSeqId
                            && oldItem.maxConvoSeqId == newItem.maxConvoSeqId
                            && oldItem.labelType == newItem.labelType
                            && oldItem.labelMessageId == newItem.labelMessageId
                            //@ 人
                            && oldItem.groupAtType == newItem.groupAtType //群@类型或者@数量变更
                            && oldItem.groupAtMeCount == newItem.groupAtMeCount)
                } else {
                    false
                }
            }

            // Compares four config fields; a null config on both sides counts as equal, but null
            // against non-null does not.
            private fun isConfigDataSame(
                oldItem: ImConversation,
                newItem: ImConversation
            ): Boolean {
                val o = oldItem.converConfigData
                val n = newItem.converConfigData
                return o?.isLaterProcessStatus == n?.isLaterProcessStatus
                        && o?.isTopStatus == n?.isTopStatus
                        && o?.disturbStatus == n?.disturbStatus
                        && o?.topTime == n?.topTime

            }
        }, true)
        // Replaced only after the diff is computed, because the callbacks above read oldList.
        oldList = newData
        return result
    }

    /**
     * Pair is (current tab, clicked tab). Example: (0, 2) posts 2 to tabClickData; (0, 0) posts
     * true to tabConversationAlwayClickData; (1, 1) posts nothing.
     */
    private val onClickObserver =
        Observer<Pair<Int, Int>> { pair ->
            if (pair.first != pair.second) {
                _tabClickData.postValue(pair.second)
            }
            if (pair.first == 0 && pair.second == pair.first) {
                _tabConversationAlwayClickData.postValue(true)
            }
        }
    /**
     * Adds or removes onClickObserver with the home service.
     */
    fun registerTabClick(register: Boolean) {
        val service = PluginService.getService(IHomeService::class.java)
        service.registerTabClick(
            onClickObserver,
            register
        )
    }

    /**
     * Posts the selected page only when it differs from the current one.
     */
    private val onHomeViewPagerChangeObserver = Observer<Pair<Int, Int>> { pair ->
        KyLog.i(TAG, "conversation onHomeViewPagerChangeObserver curIndex:${pair.first},selectIndex:${pair.second}")
        if (pair.first != pair.second) {
            _homeViewPagerChange.postValue(pair.second)
        }
    }

    /**
     * Uses setValue, so call it on the main thread before filters read foldStatus.
     */
    fun initPage(pageType: Int) {
        this.pageType = pageType
        _foldStatus.value = KvImUtils.getFoldStatus()
    }

    /**
     * Sends every cached conversation with false in one batch; ids and types come from two passes
     * over the same collection and line up by index. Success is only logged, and failures also
     * show the error text as a toast on the main thread.
     */
    fun handleAllDealLaterConversation() {
        val sessionIds = ConversationManager.conversations.map {
            it.sessionId
        }.toLongArray()
        val sessionTypes = ConversationManager.conversations.map {
            it.sessionType
        }.toIntArray()
        ImSdkManager.batchConversationLaterProcessSet(
            sessionIds, sessionTypes, false,
            object : Callback<Int> {
                override fun onSuccess(data: Int?) {
                    KyLog.i(
                        TAG, "handleAllDealLaterConversation onSuccess:$data"
                    )
                }

                override fun onError(code: Int, error: String?) {
                    CommonHelper.launchOnMain {
                        error?.let {
                            ToastUtil.showWarn(it)
                        }
                    }

                    KyLog.i(
                        TAG, "handleAllDealLaterConversation onError:$code $error"
                    )
                }
            }
        )


    }

    /**
     * Adds or removes newsNoticeTipsObserver with the news notice service.
     */
    fun registerNewsNoticeTipsObserver(register: Boolean) {
        if(register){
            PluginService.getService(INewsNoticeService::class.java)
                .addNewsNoticeTipsObserver(newsNoticeTipsObserver)
        }
        else{
            PluginService.getService(INewsNoticeService::class.java)
                .removeNewsNoticeTipsObserver(newsNoticeTipsObserver)
        }
    }

    /**
     * Forwards each triple unchanged.
     */
    private val newsNoticeTipsObserver = Observer<Triple<Int, String, String>> {
        _newsNoticeTipsLiveData.value = it
    }


    /**
     * Closes the urge dialog once the urged session's acknowledged sequence reaches the urged one.
     * Example: urge convoSeqId 40 with ackConvoSeqId 40 closes it; 39 leaves it open. Nothing
     * happens when no dialog is showing or the session is not in the list.
     */
    private fun processAsyncUrgeMsgFloat(conversationList: List<ImConversation>?) {
        if (UrgeMsgManager.isShow().not()) return
        if (conversationList == null) return
        conversationList.find { it.sessionId == UrgeMsgManager.sessionId }?.let {
            KyLog.d("processAsyncUrgeMsgFloat $it")
            if (it.ackConvoSeqId >= UrgeMsgManager.convoSeqId) {
                CommonHelper.launchOnMain {
                    UrgeMsgManager.dismissUrgeDialog()
                }
                return
            }
        }
    }

    /**
     * Removes the offline-sync observer and the front/back callback added in init and closes the
     * filter dispatcher; observers added through the register methods must be removed by their
     * callers.
     */
    override fun onCleared() {
        super.onCleared()
        KyLog.i(TAG, "onCleared")
        PluginService.getService(IImKitService::class.java)
            ?.registerOfflineMsgAsyncStatus(offlineMsgAsyncStatusObserver, false)
        ActivityManager.instance.removeFrontBackCallback(frontBackCallback)
        dispatcher.close()
    }

}
