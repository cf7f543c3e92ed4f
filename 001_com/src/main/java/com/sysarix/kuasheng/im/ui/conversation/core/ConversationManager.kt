package com.sysarix.kuasheng.im.ui.conversation.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sysarix.kimlib.sdk.listener.OnConversationListener
import com.sysarix.kimlib.sdk.models.ConvUnreadCount
import com.sysarix.kimlib.sdk.models.ConverConfigData
import com.sysarix.kimlib.sdk.models.Conversation
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImConvUnreadCount
import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import com.sysarix.kuasheng.im.model.DealLaterConversation
import com.sysarix.kuasheng.im.model.FoldTopInfo
import com.sysarix.kuasheng.im.ui.conversation.ConversationConst
import com.sysarix.kuasheng.im.ui.conversation.ConversationUtils
import com.sysarix.kuasheng.im.ui.conversation.atlist.AtConversationManager
import com.sysarix.kuasheng.im.ui.conversation.attention.SpecialConversationManager
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

/**
 * 会话管理
 *
 * Keeps the recent conversations of the signed-in user as the IM SDK reports them: the SDK's
 * conversation listener (set up when this object is first used, which ImKitLifeCycle does at app
 * start) adds, replaces and removes entries, and every change is pushed to the registered
 * ConversationObservers. The pages of the conversation list (main, deal later, @ me, special
 * attention, group assistant, ...) each filter the same list with filterConversationList.
 */
@OptIn(DelicateCoroutinesApi::class)
object ConversationManager : DefaultLifecycleObserver {
    private const val TAG = "ConversationManager"

    /**
     * One thread for list work, so refreshes run in the order they were asked for.
     */
    val singleDispatcherContext = newSingleThreadContext("ConversationManager")

    /**
     * "sessionType-sessionId" -> conversation, guarded by itself.
     */
    private val conversationMap = LinkedHashMap<String, ImConversation>()

    /**
     * The recent conversations, sorted (pinned first, then by time). A new list is set on every
     * change, so a caller may iterate the one it read.
     */
    @Volatile
    var conversations: List<ImConversation> = emptyList()
        private set

    private val conversationObservable = ConversationObservable()

    /**
     * State of the pinned rows of the main list, as filterConversationList last computed it.
     */
    val foldTopInfo = FoldTopInfo()

    /**
     * The unread totals the SDK reported with the last conversation change (null until the first).
     */
    @Volatile
    var unreadCount: ImConvUnreadCount? = null
        private set

    private val unreadObservers = mutableSetOf<UnreadObserver>()

    private var foldEnable = false
    private var lastFoldTopVisibility = false
    private var lastDealLaterSize: Int? = null

    private val conversationListener = object : OnConversationListener {
        override fun onConversationChanged(
            conversation: Conversation?,
            unreadCount: ConvUnreadCount?,
            isMsgInit: Boolean
        ) {
            unreadCount?.let { updateUnreadCount(it) }
            conversation ?: return
            synchronized(conversationMap) {
                conversationMap[getKey(conversation.sessionId, conversation.sessionType)] =
                    ImConversation(conversation)
            }
            sortAndNotify()
        }

        override fun onConversationDeleted(
            sessionId: Long,
            sessionType: Int,
            unreadCount: ConvUnreadCount?
        ) {
            unreadCount?.let { updateUnreadCount(it) }
            synchronized(conversationMap) {
                conversationMap.remove(getKey(sessionId, sessionType))
            }
            sortAndNotify()
        }

        override fun onConvoConfigChanged(
            sessionId: Long,
            sessionType: Int,
            converConfigData: ConverConfigData?
        ) {
            converConfigData ?: return
            synchronized(conversationMap) {
                conversationMap[getKey(sessionId, sessionType)]?.converConfigData = converConfigData
            }
            sortAndNotify()
        }

        override fun onStartSyncMsgSignal(offset: Int) {
            KyLog.i(TAG, "onStartSyncMsgSignal offset:$offset")
        }

        override fun onFinishSyncMsgSignal() {
            KyLog.i(TAG, "onFinishSyncMsgSignal")
            notifyUI()
        }

        override fun onRemoteConversationListFinish() {
            KyLog.i(TAG, "onRemoteConversationListFinish")
            queryAllRecentConversationBlock()
            notifyUI()
        }
    }

    init {
        ImSdkManager.registerOnConversationListener(conversationListener)
    }

    private fun getKey(sessionId: Long, sessionType: Int) = "$sessionType-$sessionId"

    /** A new observer is told the current deal-later count at once (it is only sent on change). */
    fun registerConversationObserver(observer: ConversationObserver?, register: Boolean) {
        conversationObservable.registerObserver(observer, register)
        if (register) {
            lastDealLaterSize?.let { observer?.onDealLaterSizeChanged(it) }
        }
    }

    /**
     * Observers of the unread totals; a new observer is told the current totals at once.
     */
    fun registerUnreadObserver(observer: UnreadObserver, register: Boolean) {
        synchronized(unreadObservers) {
            if (register) unreadObservers.add(observer) else unreadObservers.remove(observer)
        }
        if (register) {
            observer.onUnreadCountChanged(unreadCount)
        }
    }

    private fun updateUnreadCount(convUnreadCount: ConvUnreadCount) {
        val count = ImConvUnreadCount(convUnreadCount)
        unreadCount = count
        val observers = synchronized(unreadObservers) { unreadObservers.toList() }
        observers.forEach { it.onUnreadCountChanged(count) }
    }

    /**
     * Reads all recent conversations from the SDK on the calling thread and makes them the kept
     * list; returns a copy of the sorted list.
     */
    fun queryAllRecentConversationBlock(): MutableList<ImConversation> {
        val list = ImSdkManager.queryAllRecentConversation() ?: emptyList()
        synchronized(conversationMap) {
            conversationMap.clear()
            list.forEach {
                conversationMap[getKey(it.sessionId, it.sessionType)] = ImConversation(it)
            }
        }
        sort()
        return conversations.toMutableList()
    }

    fun getAllRecentConversationFromCache(): MutableList<ImConversation> {
        return conversations.toMutableList()
    }

    /**
     * Makes sure the session has a conversation (e.g. for a draft in a chat that has no message
     * yet): the SDK builds it and reports it through the listener.
     */
    fun createConversation(sessionId: Long, sessionType: Int) {
        val exists = synchronized(conversationMap) {
            conversationMap.containsKey(getKey(sessionId, sessionType))
        }
        if (!exists) {
            ImSdkManager.buildConversation(sessionId, sessionType)
        }
    }

    /**
     * The conversations of one page of the list (see ConversationConst). The main page also gets
     * the "deal later" row when some conversations are set aside, and the fold row of the pinned
     * chats when folding is enabled and some pinned chat can be folded; foldTopInfo is updated
     * for it.
     */
    fun filterConversationList(
        conversationType: Int,
        conversationList: MutableList<ImConversation>
    ): MutableList<ImConversation> {
        val real = conversationList.filter {
            it.sessionType != ImConst.FOLD_TOP && it.sessionType != ImConst.DEAL_LATER
        }
        return when (conversationType) {
            ConversationConst.CONVERSATION_MAIN -> {
                val main = real.filter {
                    !it.converConfigData.isLaterProcessStatus &&
                            it.converConfigData.disturbStatus != ImConst.DISTURB_GROUP_ASSISTANT_SETTING
                }.toMutableList()
                val dealLater = real.filter { it.converConfigData.isLaterProcessStatus }
                if (dealLater.isNotEmpty()) {
                    main.add(ImConversation(DealLaterConversation()).apply {
                        localContent = dealLater.maxByOrNull { it.sendTime }?.getContent() ?: ""
                    })
                }
                updateFoldTopInfo(main)
                if (isShowFoldTop(conversationType) && foldTopInfo.canFoldCount > 0) {
                    main.add(foldTopInfo.foldTopItem)
                }
                ConversationUtils.sortRecentContacts(main)
                foldTopInfo.canFoldPositionList =
                    main.indices.filter { canFoldConversation(main[it]) }.toMutableList()
                main
            }

            ConversationConst.CONVERSATION_DEAL_LATER ->
                real.filter { it.converConfigData.isLaterProcessStatus }.toMutableList()

            ConversationConst.CONVERSATION_AT, ConversationConst.TEAM_FILTER_AT ->
                real.filter { it.groupAtMeCount > 0 }.toMutableList()

            ConversationConst.TEAM_AT_ME_FILTER ->
                real.filter { it.groupAtMeCount > 0 && it.groupAtType == 1 }.toMutableList()

            ConversationConst.SPECIAL_ATTENTION ->
                real.filter { it.specialCount > 0 }.toMutableList()

            ConversationConst.GROUP_ASSISTANT ->
                real.filter { it.converConfigData.disturbStatus == ImConst.DISTURB_GROUP_ASSISTANT_SETTING }
                    .toMutableList()

            ConversationConst.FILTER_ONLY_VIEW_USER ->
                real.filter { it.sessionType == ImConst.P2P }.toMutableList()

            ConversationConst.FOLD_TOP ->
                real.filter { it.converConfigData.isTopStatus }.toMutableList()

            else -> real.toMutableList()
        }
    }

    private fun updateFoldTopInfo(main: List<ImConversation>) {
        foldTopInfo.topCount = main.count { it.converConfigData.isTopStatus }
        foldTopInfo.canFoldCount = main.count { canFoldConversation(it) }
    }

    /**
     * Only the main page folds its pinned chats, and only when the user enabled folding.
     */
    fun isShowFoldTop(conversationType: Int): Boolean {
        return foldEnable && conversationType == ConversationConst.CONVERSATION_MAIN
    }

    /**
     * A pinned chat can be folded away when it has nothing unread.
     */
    fun canFoldConversation(imConversation: ImConversation): Boolean {
        if (imConversation.sessionType == ImConst.FOLD_TOP || imConversation.sessionType == ImConst.DEAL_LATER) {
            return false
        }
        return imConversation.converConfigData.isTopStatus && imConversation.unreadCount == 0
    }

    fun enableFold(enable: Boolean) {
        foldEnable = enable
        notifyUI()
    }

    /**
     * Pushes the kept list and what depends on it (deal-later size, fold row visibility, group
     * assistant list, @-me and special-attention counts) to the observers.
     */
    fun notifyUI() {
        val list = conversations
        KyLog.i(TAG, "notifyUI size:${list.size}")
        conversationObservable.notifyConversationListChanged(list.toMutableList())

        val dealLaterSize = list.count { it.converConfigData.isLaterProcessStatus }
        if (dealLaterSize != lastDealLaterSize) {
            lastDealLaterSize = dealLaterSize
            conversationObservable.notifyDealLaterSizeChanged(dealLaterSize)
        }

        updateFoldTopInfo(list.filter {
            !it.converConfigData.isLaterProcessStatus &&
                    it.converConfigData.disturbStatus != ImConst.DISTURB_GROUP_ASSISTANT_SETTING
        })
        val foldTopVisibility = foldEnable && foldTopInfo.canFoldCount > 0
        if (foldTopVisibility != lastFoldTopVisibility) {
            lastFoldTopVisibility = foldTopVisibility
            conversationObservable.notifyFoldTopVisibilityChanged(foldTopVisibility)
        }

        conversationObservable.notifyGroupAssistantChange(
            filterConversationList(ConversationConst.GROUP_ASSISTANT, list.toMutableList())
        )
        AtConversationManager.notifyAtListChange(list.count { it.groupAtMeCount > 0 })
        SpecialConversationManager.notifySpecialListChange(list.count { it.specialCount > 0 })
    }

    /**
     * Fetches the names and avatars of all one-to-one chats again (e.g. after a medal change),
     * then refreshes the list.
     */
    fun syncP2pConversationSessionsInfo() {
        conversations.filter { it.sessionType == ImConst.P2P }.forEach {
            ConversationNameInfoManager.p2pSessionIds[it.sessionId] = 0L
        }
        GlobalScope.launch(singleDispatcherContext) {
            try {
                ConversationNameInfoManager.startRequestP2PConversationInfo()
            } finally {
                notifyUI()
            }
        }
    }

    /**
     * The main conversation page is gone: forget the derived state; the kept list stays, since
     * the SDK listener keeps it current.
     */
    fun destroy() {
        lastDealLaterSize = null
        lastFoldTopVisibility = false
        foldTopInfo.topCount = 0
        foldTopInfo.canFoldCount = 0
        foldTopInfo.canFoldPositionList = mutableListOf()
    }

    /**
     * Coming back to the foreground: the list is read again, as the SDK may have synced while
     * the app was in the background.
     */
    override fun onStart(owner: LifecycleOwner) {
        GlobalScope.launch(singleDispatcherContext) {
            queryAllRecentConversationBlock()
            notifyUI()
        }
    }

    private fun sort() {
        val sorted = synchronized(conversationMap) {
            conversationMap.values.toMutableList()
        }
        ConversationUtils.sortRecentContacts(sorted)
        conversations = sorted
    }

    private fun sortAndNotify() {
        sort()
        notifyUI()
    }
}
