package com.sysarix.kuasheng.im.impl

import com.sysarix.kuasheng.im.widget.EmotionView
import android.app.Activity
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import com.ky.android.photo.bean.ImageModel
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kimlib.sdk.models.elem.FileElem
import com.sysarix.kuasheng.api.IImageEditService
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.im.model.MessageCardBean
import com.sysarix.kuasheng.im.model.MessageCardInfoBean
import com.sysarix.kuasheng.im.model.MessageLinkBean
import com.sysarix.kuasheng.im.model.MessageLinkH5Bean
import com.sysarix.kuasheng.im.model.MessageLinkH5InfoBean
import com.sysarix.kuasheng.im.model.MessageLinkInfoBean
import com.sysarix.kuasheng.im.model.MessageMeettingBean
import com.sysarix.kuasheng.im.model.MessageMeettingInfoBean
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.ui.chat.ext.CallExt
import com.sysarix.kuasheng.im.ui.chat.gallery.MessageGalleryHelper
import com.sysarix.kuasheng.im.ui.collect.utils.CollectProviderManager
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils
import com.sysarix.kuasheng.im.ui.forward.ForwardManager
import com.sysarix.kuasheng.im.ui.score.ScoreMessageFragmentObserverManager
import com.sysarix.kuasheng.im.ui.score.req.ScorePushInfo
import com.sysarix.kuasheng.im.ui.score.res.ScoreMsgShowEvent
import com.sysarix.kuasheng.im.ui.score.res.ScoreMsgShowType
import com.sysarix.kuasheng.im.ui.score.res.ScoreTipsEvent
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.FlowBusConstant
import com.sysarix.kuasheng.im.utils.ResultHandlerManager
import com.sysarix.kuasheng.im.utils.TeamUtils
import com.sysarix.kuasheng.im.utils.viewModel
import com.sysarix.kuasheng.router.PluginService
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupInfo
import com.sysarix.kimlib.sdk.models.ReadReceiptInfo
import com.sysarix.kimlib.sdk.models.RevokedInfo
import com.sysarix.kimlib.sdk.models.SysNotify
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.ext.MainThreadDispatcher
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.func.imsdk.IMCallback
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.OnMessageObserver
import com.sysarix.kuasheng.func.imsdk.OnMultiSpotLoginObserver
import com.sysarix.kuasheng.func.imsdk.OnGroupManagerObserver
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImConvUnreadCount
import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import com.sysarix.kuasheng.func.imsdk.model.ImLoginParams
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.func.imsdk.model.ImUserDeviceInfo
import com.sysarix.kuasheng.im.ImUiKit
import com.sysarix.kuasheng.im.data.GlobalMenuManager
import com.sysarix.kuasheng.im.data.MessageManager
import com.sysarix.kuasheng.im.data.SysNotifyManager
import com.sysarix.kuasheng.im.data.UrgeMsgReadManager
import com.sysarix.kuasheng.im.helper.RevokeManager
import com.sysarix.kuasheng.im.receiver.NetworkConnectChangedReceiver
import com.sysarix.kuasheng.im.helper.ScanResultHelper
import com.sysarix.kuasheng.im.utils.NotifySoundManager
import com.sysarix.kuasheng.im.utils.PopupMenuHelper
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.setSpand
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.ui.chat.emoji.RecentEmojiCache
import com.sysarix.kuasheng.im.ui.conversation.atlist.AtConversationManager
import com.sysarix.kuasheng.im.ui.team.announcement.AnnouncementHelper
import com.sysarix.kuasheng.im.ui.conversation.attention.SpecialConversationManager
import com.sysarix.kuasheng.im.ui.conversation.core.ConversationManager
import com.sysarix.kuasheng.im.ui.conversation.core.ConversationObserver
import com.sysarix.kuasheng.im.ui.conversation.core.UnreadObserver
import com.sysarix.kuasheng.im.ui.conversation.manager.ConversationObserverManager
import com.sysarix.kuasheng.im.ui.erp.ErpOnlinePollManager
import com.sysarix.kuasheng.im.ui.erp.ErpOnlinePollObservers
import com.sysarix.kuasheng.im.utils.KvImUtils
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.module.bean.ImGlobalConfig
import com.sysarix.kuasheng.router.navigation.RouterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * IM服务
 *
 * The IM kit as other modules see it (provider /module_im/ImKitServiceImpl): starts and signs in
 * the IM SDK (ImSdkManager over KimSDK), reports unread counts from the conversation list
 * (ConversationManager), and answers user, group, conversation and setting requests through the
 * SDK and the IM caches. Results reach the callers' observers on the main thread where the SDK
 * callbacks say so (MainThreadDispatcher).
 * Sharing, forwarding, collecting, scanning, image editing and calls hand over to the IM screens'
 * helpers (ForwardManager, CollectProviderManager, ScanResultHelper, MessageGalleryHelper, CallExt).
 */
class ImKitServiceImpl : IImKitService {

    val TAG = "ImKitServiceImpl"

    private val dispatcher = MainThreadDispatcher()

    /**
     * pc登录状态
     */
    private val pcLoginStatusObserver by lazy(PC_LOGIN_STATUS_OBSERVER_INITIALIZER)

    /**
     * 手机禁言状态监听集合
     */
    val phoneMuteObserver by lazy(PHONE_MUTE_OBSERVER_INITIALIZER)

    private val phoneMuteObserverCallback by lazy { PhoneMuteObserverCallback(this) }

    private val totalUnreadObservers = HashMap<Observer<Int>, UnreadObserver>()
    private val sessionUnreadObservers = HashMap<Observer<Pair<Long, Int>>, ConversationObserver>()
    private val offlineMsgObservers = HashMap<Observer<Boolean>, OnMessageObserver>()
    private val groupManagerObservers = HashMap<Observer<List<Long>>, OnGroupManagerObserver>()

    private val multiSpotLoginObserver = object : OnMultiSpotLoginObserver {
        override fun onMultiSpotLogin(userDevices: List<ImUserDeviceInfo>?) {
            val pcOnline = userDevices?.any { it.userDeviceInfo.deviceType == 0 } == true
            ImSdkManager.pcOnline = pcOnline
            pcLoginStatusObserver.toList().forEach { it.onChanged(pcOnline) }
        }
    }

    override fun init(context: Context?) {
        KyLog.i(TAG, "init")
        // Received messages reach the sound, urge and download handling; the sound pool is ready.
        MessageManager.init()
        NotifySoundManager.initSound()
        // A lost network reaches the IM core's network layer (Mars), which re-checks its long link.
        AppGlobals.get().registerReceiver(NetworkConnectChangedReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * IM 初始化
     */
    override fun initImSdk() {
        ImSdkManager.initSdk(AppGlobals.get())
    }

    /**
     * IM 登录; the observer hears true once the SDK accepted the id and token, false otherwise.
     */
    override fun loginImSdk(imAccId: Long, imMsgAccId: String, isNew: Boolean, observer: Observer<Boolean>?) {
        KyLog.i(TAG, "loginImSdk imAccId:$imAccId isNew:$isNew")
        ImSdkManager.login(ImLoginParams(imAccId, imMsgAccId), isNew, LoginImSdkCallback(observer, this))
    }

    /**
     * Read-modify-write without synchronization, so concurrent calls can lose an increment.
     */
    fun accumulateLoginCount() {
        KvImUtils.setLoginCount(KvImUtils.getLoginCount() + 1)
    }

    override fun logout() {
        KyLog.i(TAG, "logout")
        ErpOnlinePollManager.poll(false)
        ImSdkManager.unInitSdk()
    }

    override fun setDBUserId(userId: Long) {
        KyLog.i(TAG, "setDBUserId:$userId")
    }

    override fun initGlobalMenuData() {
        GlobalMenuManager.initData()
    }

    override fun releasePullPanel() {
        ConversationObserverManager.notifyPullPanelReleaseObserver(true)
    }

    // ----- conversations and unread counts -----

    override fun queryAllRecentConversation(callback: Function1<Pair<Int, String>, Unit>?) {
        // As the SDK gives them (sessionId, sessionType, ... at the top level, as the callers read them).
        val list = ImSdkManager.queryAllRecentConversation() ?: emptyList()
        callback?.invoke(Pair(0, CommonHelper.toJson(list)))
    }

    override fun getTotalUnreadMsgCount(): Int {
        return ImSdkManager.getTotalUnreadMsgCount()?.totalUnreadCount ?: 0
    }

    override fun observeTotalUnreadMessageCountChanged(o: Observer<Int>, on: Boolean) {
        if (on) {
            val unreadObserver = object : UnreadObserver {
                override fun onUnreadCountChanged(unreadCount: ImConvUnreadCount?) {
                    val total = unreadCount?.convUnreadCount?.totalUnreadCount ?: return
                    dispatcher.launch { o.onChanged(total) }
                }
            }
            synchronized(totalUnreadObservers) { totalUnreadObservers[o] = unreadObserver }
            ConversationManager.registerUnreadObserver(unreadObserver, true)
        } else {
            synchronized(totalUnreadObservers) { totalUnreadObservers.remove(o) }
                ?.let { ConversationManager.registerUnreadObserver(it, false) }
        }
    }

    /**
     * Tells the observer (session id, unread count) for each conversation of every list change.
     */
    override fun observeUnreadMessageCountChanged(o: Observer<Pair<Long, Int>>, on: Boolean) {
        if (on) {
            val conversationObserver = object : ConversationObserver {
                override fun onConversationListChanged(list: List<ImConversation>?) {
                    list?.forEach { o.onChanged(Pair(it.sessionId, it.unreadCount)) }
                }

                override fun onDealLaterSizeChanged(size: Int?) {
                }

                override fun onFoldTopVisibilityChange(visibility: Boolean) {
                }

                override fun onGroupAssistantChange(groupAssistantList: List<ImConversation>) {
                }
            }
            synchronized(sessionUnreadObservers) { sessionUnreadObservers[o] = conversationObserver }
            ConversationManager.registerConversationObserver(conversationObserver, true)
        } else {
            synchronized(sessionUnreadObservers) { sessionUnreadObservers.remove(o) }
                ?.let { ConversationManager.registerConversationObserver(it, false) }
        }
    }

    override fun observeAtListChanged(o: Observer<Int>, on: Boolean) {
        AtConversationManager.observeAtListChanged(o, on)
    }

    override fun observeSpecialListChanged(o: Observer<Int>, on: Boolean) {
        SpecialConversationManager.observeSpecialListChanged(o, on)
    }

    override fun clearUnreadCount(imAccId: Long, type: Int) {
        ImSdkManager.clearUnreadCount(imAccId, type)
    }

    override fun clearAllUnreadCount() {
        ConversationManager.conversations.filter { it.unreadCount > 0 }.forEach {
            ImSdkManager.clearUnreadCount(it.sessionId, it.sessionType)
        }
    }

    override fun getConverConfigData(imId: Long, level: Int, observer: Observer<String>?) {
        val data = ImSdkManager.getConverConfigData(imId, level)
        observer?.onChanged(data?.let { CommonHelper.toJson(it) })
    }

    override fun setConversationTop(sUuid: Long, type: Int, result: Boolean, observer: Observer<Boolean>?) {
        ImSdkManager.setConversationTop(sUuid, type, result, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                dispatcher.launch { observer?.onChanged(true) }
            }

            override fun onError(code: Int, error: String?) {
                dispatcher.launch { observer?.onChanged(false) }
            }
        })
    }

    override fun setConversationDisturb(sUuid: Long, type: Int, s: Int, observer: Observer<Boolean>?) {
        ImSdkManager.setConversationDisturb(sUuid, type, s, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                dispatcher.launch { observer?.onChanged(true) }
            }

            override fun onError(code: Int, error: String?) {
                dispatcher.launch { observer?.onChanged(false) }
            }
        })
    }

    override fun registerOfflineMsgAsyncStatus(mGlobalOfflineMessagesObserver: Observer<Boolean>, register: Boolean) {
        if (register) {
            val messageObserver = object : OnMessageObserver {
                override fun onSyncOfflineMessageStatus(syncMsgType: Int, syncMsgStatus: Int) {
                    // Status 2 ends the offline sync (see MessageListener).
                    if (syncMsgType == 0 && syncMsgStatus == 2) {
                        dispatcher.launch { mGlobalOfflineMessagesObserver.onChanged(true) }
                    }
                }

                override fun onRecvMessages(sessionId: Long, sessionType: Int, message: List<ImMessage>?, isOffMessage: Boolean) {}
                override fun onSendMessageStatus(message: ImMessage?) {}
                override fun onRecvP2PReadReceipt(list: List<ReadReceiptInfo>?) {}
                override fun onRecvGroupMessageReadReceipt(list: List<ReadReceiptInfo>?) {}
                override fun onRecvMessageRevoked(list: List<ReadReceiptInfo>?) {}
                override fun onUploadAttachment(msgClientId: String?, filePath: String?) {}
                override fun onUploadAttachmentProgress(sessionId: Long, sessionType: Int, msgClientId: String, percent: Double) {}
                override fun onRecvMessageRevoked(revokeInfo: RevokedInfo?) {}
                override fun onUpdateMessages(sessionId: Long, sessionType: Int, messages: List<ImMessage>?, isOffMessage: Boolean) {}
                override fun onCollapseMsgDeleted(sessionId: Long, sessionType: Int, startTime: Long, endTime: Long, isOffMessage: Boolean) {}
                override fun onRecvCheckTypingNotice(sendId: Long, recvId: Long, sendTime: Long, typ_on: Int) {}
            }
            synchronized(offlineMsgObservers) { offlineMsgObservers[mGlobalOfflineMessagesObserver] = messageObserver }
            ImSdkManager.registerOnMessageObserver(messageObserver, true)
        } else {
            synchronized(offlineMsgObservers) { offlineMsgObservers.remove(mGlobalOfflineMessagesObserver) }
                ?.let { ImSdkManager.registerOnMessageObserver(it, false) }
        }
    }

    override fun registerNotifyRecvMessagesObserver(s: Long, o: Int, observer: Observer<String>?, register: Boolean) {
        observer?.let { MessageManager.registerNotifyRecvMessagesObserver(s, o, it, register) }
    }

    // ----- users -----

    override fun getUserDataDir(): String? {
        return ImSdkManager.getUserDataDir()
    }

    override fun refreshUserInfoCache() {
        val ids = ConversationManager.conversations.filter { it.sessionType == 0 }.map { it.sessionId }
        UserDataCache.instance.getUserInfoList(ids, null)
    }

    override fun getUser(sUuid: Long?): String? {
        val id = sUuid ?: return null
        val user = UserDataCache.instance.getUserInfo(id) ?: run {
            UserDataCache.instance.fetchUserInfo(id)
            null
        }
        return user?.let { CommonHelper.toJson(it.userInfo) }
    }

    override fun getUser(sUuid: Long?, observer: Observer<String>?) {
        val id = sUuid ?: return
        val user = UserDataCache.instance.getUserInfo(id)
        if (user != null) {
            observer?.onChanged(CommonHelper.toJson(user.userInfo))
        } else {
            getUserAsync(id, observer)
        }
    }

    override fun getUserAsync(SUuid: Long?, observer: Observer<String>?) {
        val id = SUuid ?: return
        ImSdkManager.fetchUserInfo(id, GetUserAsyncCallback(observer))
    }

    override fun fetchUserInfo(sUuid: Long?) {
        sUuid?.let { UserDataCache.instance.fetchUserInfo(it) }
    }

    /**
     * Users not in the cache are asked from the SDK in pages of getUserInfoListGetItems; with
     * cacheType 1 each page is reported as it arrives (flag true while more follow).
     */
    override fun getUserInfoList(ids: List<Long>, type: Int, observer: Observer<Triple<Int, Boolean, String>>?) {
        @Suppress("UNCHECKED_CAST")
        val callback = observer as Observer<Triple<Int, Boolean, String?>>?
        val list = mutableListOf<UserInfo>()
        val noLocalIds = mutableListOf<Long>()
        ids.forEach { id ->
            val local = UserDataCache.instance.getUserInfo(id)
            if (local != null) list.add(local.userInfo) else noLocalIds.add(id)
        }
        if (noLocalIds.isEmpty()) {
            callback?.onChanged(Triple(0, false, CommonHelper.toJson(list)))
            return
        }
        getUserInfoListGetItems(noLocalIds, dispatcher, callback, list, type, 0)
    }

    override fun getUserMaskState(sUuid: Long?): Int {
        return UserUtils.getUserMaskState(sUuid)
    }

    override fun regexFormatString(at: String?): String? {
        return ImSdkManager.regexFormatString(at)
    }

    override fun setPatternList(names: Array<String>?, hintNames: Array<String>?): Boolean {
        return ImSdkManager.setPatternList(names, hintNames)
    }

    // ----- groups -----

    override fun getGroupInfoList(ids: List<Long>, zebraDetail: Int, observer: Observer<Triple<Int, Boolean, String>>?) {
        @Suppress("UNCHECKED_CAST")
        val callback = observer as Observer<Triple<Int, Boolean, String?>>?
        val list = mutableListOf<GroupInfo>()
        ImSdkManager.getGroupsInfo(ids.toLongArray(), object : Callback<List<GroupInfo>> {
            override fun onSuccess(data: List<GroupInfo>?) {
                dispatcher.launch(0, ImKitServiceImplGetGroupInfoList1OnSuccess1(data, list, callback))
            }

            override fun onError(code: Int, error: String?) {
                dispatcher.launch(0, ImKitServiceImplGetGroupInfoList1OnError1(callback, code, error))
            }
        })
    }

    override fun getAllTeamInfoList(i: Int, observer: Observer<Pair<Int, String>>?) {
        @Suppress("UNCHECKED_CAST")
        ImSdkManager.getAllGroupInfoList(i, ImKitServiceImplGetAllTeamInfoList1(dispatcher, observer as Observer<Pair<Int, String?>>?))
    }

    override fun getTeamMemberAll(teamId: Long?, observer: Observer<Pair<Int, String>>?) {
        val id = teamId ?: return
        @Suppress("UNCHECKED_CAST")
        ImSdkManager.getGroupMemberList(id, TeamMemberAllCallback(dispatcher, observer as Observer<Pair<Int, String?>>?))
    }

    override fun getTeamMemberList(type: Long?, zebraDetail: Int?, login: Int?, i: Int?, o: Observer<Pair<Int, String>>?) {
        val groupId = type ?: return
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(dispatcher).launch {
            requestTeamMemberList(groupId, zebraDetail, login ?: 1, i ?: 20, o as Observer<Pair<Int, String?>>?)
        }
    }

    override fun getTeamMemberIds(getCorpId: Long?, observer: Observer<Triple<Int, String, List<Long>>>?) {
        val id = getCorpId ?: return
        @Suppress("UNCHECKED_CAST")
        ImSdkManager.getGroupMemberList(id, TeamMemberIdsCallback(dispatcher, observer as Observer<Triple<Int, String?, List<Long>?>>?))
    }

    override fun getTeamMemberIdsByRole(corpId: Long?, corporationRole: Int, observer: Observer<Triple<Int, String, List<Long>>>?) {
        val id = corpId ?: return
        @Suppress("UNCHECKED_CAST")
        ImSdkManager.getGroupMemberIdByRole(id, corporationRole, TeamMemberIdsByRoleCallback(dispatcher, observer as Observer<Triple<Int, String?, List<Long>?>>?))
    }

    override fun getMyGroupMemberInfo(sUuid: Long?, observer: Observer<Pair<Int, String>>?) {
        val id = sUuid ?: return
        ImSdkManager.getGroupMembersInfo(id, longArrayOf(ImSdkManager.getLoginUserId()), MyGroupMemberInfoCallback(observer, id))
    }

    override fun searchGroupMemberList(sUuid: Long?, s: String?, observer: Observer<Pair<Int, String>>?) {
        val id = sUuid ?: return
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(dispatcher).launch {
            searchGroupMemberListTask(id, s ?: "", observer as Observer<Pair<Int, String?>>?)
        }
    }

    override fun getGroupRemarks(key: Long?): String? {
        return key?.let { TeamDataCache.corpGroupAndGroupMemberByMySelfMap[it]?.remarks }
    }

    override fun getMyTeamCorpApplyRecord(observer: Observer<Pair<Int, String>>?) {
        ImSdkManager.getApplyRecordForOwner(MyTeamCorpApplyRecordCallback(dispatcher, observer))
    }

    override fun delMyTeamCorpApplyRecord(applyId: LongArray?, observer: Observer<Pair<Int, String>>?) {
        @Suppress("UNCHECKED_CAST")
        ImSdkManager.deleteApplyRecordByOwner(applyId, ImKitServiceImplDelMyTeamCorpApplyRecord1(dispatcher, observer as Observer<Pair<Int, String?>>?))
    }

    override fun dismissGroup(convertStringToLong: List<Long>, observer: Observer<Pair<Int, String>>) {
        @Suppress("UNCHECKED_CAST")
        ImSdkManager.batchDismissGroup(convertStringToLong.toLongArray(), ImKitServiceImplDismissGroup1(dispatcher, observer as Observer<Pair<Int, String?>>))
    }

    override fun quitGroup(teamIds: List<Long>, observer: Observer<Pair<Int, String>>) {
        @Suppress("UNCHECKED_CAST")
        ImSdkManager.batchQuitGroup(teamIds.toLongArray(), QuitGroupCallback(dispatcher, observer as Observer<Pair<Int, String?>>))
    }

    override fun inviteUserToGroup(
        mAccId: Long, result: LongArray?, corporationRole: Int, convertStringToLong: Int,
        fromWebsiteUrl: Long, mGlobalOfflineMessagesObserver: Observer<Triple<Int, Int, String>>?
    ) {
        @Suppress("UNCHECKED_CAST")
        ImSdkManager.inviteUserToGroup(
            mAccId, result, corporationRole, convertStringToLong, fromWebsiteUrl.toInt(),
            InviteUserToGroupCallback(mGlobalOfflineMessagesObserver as Observer<Triple<Int, Int?, String?>>?)
        )
    }

    override fun joinCorpTeam(
        msId: Long, convertStringToLong: LongArray?, corporationRole: Int, downloadStatus: Int,
        groupId: Long, convertStringToLong1: String?, mGlobalOfflineMessagesObserver: Observer<Triple<Int, Int, String>>?
    ) {
        @Suppress("UNCHECKED_CAST")
        ImSdkManager.joinGroup(
            msId, convertStringToLong, corporationRole, downloadStatus, groupId, convertStringToLong1,
            JoinCorpTeamCallback(mGlobalOfflineMessagesObserver as Observer<Triple<Int, Int?, String?>>?)
        )
    }

    override fun registerGroupManagerObserver(mGlobalOfflineMessagesObserver: Observer<List<Long>>, b: Boolean) {
        if (b) {
            val groupObserver = object : OnGroupManagerObserver {
                override fun onGroupMsgNotification(sessionId: Long, sessionType: Int, msgList: List<com.sysarix.kimlib.sdk.models.Message>?) {}
                override fun onAcceptGroupApply(applyId: Long, approverId: Long, approverName: String?, invitationStatus: Int) {}
                override fun onGroupValidChange(groupId: Long, changeType: Int, valid: Int) {
                    mGlobalOfflineMessagesObserver.onChanged(listOf(groupId))
                }

                override fun onGroupInfoChange(groupIds: List<Long>?) {
                    groupIds?.let { mGlobalOfflineMessagesObserver.onChanged(it) }
                }

                override fun onGroupMemberChange(groupId: Long) {}
            }
            synchronized(groupManagerObservers) { groupManagerObservers[mGlobalOfflineMessagesObserver] = groupObserver }
            ImSdkManager.registerOnGroupManagerObserver(groupObserver, true)
        } else {
            synchronized(groupManagerObservers) { groupManagerObservers.remove(mGlobalOfflineMessagesObserver) }
                ?.let { ImSdkManager.registerOnGroupManagerObserver(it, false) }
        }
    }

    override fun onAnnouncementUpdate(announcement: String?) {
        AnnouncementHelper.onAnnounceObservable.notifyAnnounceChanged(announcement)
    }

    override fun onAnnouncementReadUpdate(announcement: String?) {
        AnnouncementHelper.onAnnounceObservable.notifyAnnounceReadChanged(announcement)
    }

    // ----- settings -----

    override fun getUserGlobalConfig(): ImGlobalConfig {
        val config = ImSdkManager.getUserGlobalConfig()
        return ImGlobalConfig(
            config.globalRecvMsgOpt,
            config.globalGroupMute,
            config.notDisturb,
            config.notDisturbStartTime,
            config.notDisturbEndTime,
            config.notDisturbSpecialFocus,
            config.notDisturbUrge,
            config.mutePhone,
            config.specialUserPushMsg,
            config.commonUserPushMsg,
        )
    }

    override fun setCommonUserPushMsg(i: Int, observer: Observer<Int>?) {
        ImSdkManager.setCommonUserPushMsg(i, intCallback(observer))
    }

    override fun setSpecialUserPushMsg(i: Int, observer: Observer<Int>?) {
        ImSdkManager.setSpecialUserPushMsg(i, intCallback(observer))
    }

    override fun setGlobalRecvMessageOpt(of: Int, observer: Observer<Int>?) {
        ImSdkManager.setGlobalRecvMessageOpt(of, intCallback(observer))
    }

    /**
     * 消息免打扰: on/off, start and end time, and the special-focus and urge exceptions.
     */
    override fun setNotDisturb(type: Int, accid: Long, accty: Long, disturb: Int, ids: Int, observer: Observer<Int>?) {
        ImSdkManager.setNotDisturb(type, accid, accty, disturb, ids, intCallback(observer))
    }

    override fun setMutePhone(isSilentMode: Boolean) {
        ImSdkManager.setMutePhone(if (isSilentMode) 1 else 0, null as IMCallback<Int>?)
    }

    override fun registerPhoneMuteObserver(mIncomingCallObserver: Observer<Boolean>, on: Boolean) {
        if (on) {
            phoneMuteObserver.add(mIncomingCallObserver)
        } else {
            phoneMuteObserver.remove(mIncomingCallObserver)
        }
        ImSdkManager.registerOnPhoneMuteObserver(phoneMuteObserverCallback, phoneMuteObserver.isNotEmpty())
    }

    /**
     * Registers the device's push token with the IM server so messages are pushed while offline.
     */
    override fun setOfflinePushToken(token: String?, friendId: Int, imGroupUrl: String?, mRemarkName: Int) {
        ImSdkManager.setOfflinePushToken(token, friendId, imGroupUrl, mRemarkName, object : Callback<Int> {
            override fun onSuccess(data: Int?) {
                KyLog.i(TAG, "setOfflinePushToken onSuccess")
            }

            override fun onError(code: Int, error: String?) {
                KyLog.i(TAG, "setOfflinePushToken onError code:$code error:$error")
            }
        })
    }

    override fun getAndListenPcLoginStatus(observer: Observer<Boolean>, b: Boolean) {
        if (b) {
            pcLoginStatusObserver.add(observer)
            observer.onChanged(ImSdkManager.pcOnline)
        } else {
            pcLoginStatusObserver.remove(observer)
        }
        ImSdkManager.registerOnMultiSpotLoginObserver(multiSpotLoginObserver, pcLoginStatusObserver.isNotEmpty())
    }

    override fun pullPcOnlineStatus(mOnlineStatusObserver: Observer<Boolean>?) {
        val pcOnline = ImSdkManager.getOnlineDeviceInfo()?.any { it.deviceType == 0 } == true
        ImSdkManager.pcOnline = pcOnline
        mOnlineStatusObserver?.onChanged(pcOnline)
    }

    override fun pollErpOnlineStatus(connect: Boolean) {
        ErpOnlinePollManager.poll(connect)
    }

    override fun setErpOnlineStatus(action: String?) {
        ErpOnlinePollManager.erpStatusRequest()
    }

    override fun registerErpOnlineStatusObserver(o: Observer<Boolean>, register: Boolean) {
        ErpOnlinePollObservers.register(o, register)
    }

    // ----- system notifications and reports -----

    override fun onSysNotifyListener(result: List<String>?) {
        SysNotifyManager.handleSysNotify(result)
    }

    /**
     * Sends a custom system notification (cmd with a JSON body) to the user's own devices.
     */
    override fun sendCustomSysNotify(load: Boolean, searchWorker: String?, compliance: String?, observer: Observer<Pair<Int, String>>?) {
        val sysNotify = SysNotify()
        sysNotify.body = compliance
        sysNotify.cmd = searchWorker
        sysNotify.sessionId = ImSdkManager.getLoginUserId()
        sysNotify.sessionType = 1
        sysNotify.systemType = if (load) 1 else 0
        @Suppress("UNCHECKED_CAST")
        ImSdkManager.sendCustomSysNotify(sysNotify, SendCustomSysNotifyCallback(dispatcher, observer as Observer<Pair<Int, String?>>?))
    }

    override fun logReports(TAG: String?, logLevel: Int) {
        ImSdkManager.logReports(TAG ?: "", logLevel)
    }

    override fun KimXLogFlush() {
        ImSdkManager.flushXlog()
    }

    override fun getRevokeTimeConfig() {
        RevokeManager.getRevokeTimeConfig()
    }

    override fun dismissUrgeDialog() {
        UrgeMsgReadManager.dismissUrgeDialog()
    }

    // ----- messages and local files -----

    @Suppress("UNCHECKED_CAST")
    override fun findMessageFromLocal(imSessionId: Long, chatSocial: Int, messageId: Long, resultUuid: Observer<String>?) {
        ImSdkManager.findMessageFromLocal(imSessionId, chatSocial, messageId, ImKitServiceImplFindMessageFromLocal1(resultUuid as Observer<String?>?))
    }

    @Suppress("UNCHECKED_CAST")
    override fun findMessageFromLocalStatus(friendImId: Long, type: Int, l: Long, o: Observer<Int>?) {
        ImSdkManager.findMessageFromLocal(friendImId, type, l, ImKitServiceImplFindMessageFromLocalStatus1(friendImId, type, l, o as Observer<Int?>?))
    }

    /**
     * Sends a picture from a local file to the chats the user picks; the caller (the gallery's
     * "send to KS contact") passes the file, its width, height and size.
     */
    override fun sendImageByLocal(context: Context?, message: String?, i: Int, type: Int, jSessionId: Long) {
        val file = message?.let { File(it) } ?: return
        val elem = ImageElem()
        elem.filePath = file.absolutePath
        elem.fileName = file.name
        elem.width = i
        elem.height = type
        elem.fileSize = jSessionId
        elem.extension = file.name.substringAfterLast('.')
        forward(context, ImSdkManager.createImageMessage(ImSdkManager.loginUserId, 0, elem))
    }

    override fun asyncUploadPersonFileWithoutProcess(url: String?, observer: Observer<String>?) {
        ImSdkManager.asyncUploadPersonFileWithoutProcess(url ?: "", stringCallback(observer))
    }

    override fun asyncUploadFileWithoutProcess(filePath: String?, observer: Observer<String>?) {
        ImSdkManager.asyncUploadFileWithoutProcess(filePath ?: "", stringCallback(observer))
    }

    override fun getIMAudioDir(): File = dir(ImSdkManager.getUserAudioDir())

    override fun getIMVideoDir(): File = dir(ImSdkManager.getUserVideoDir())

    override fun getIMImageDir(): File = dir(ImSdkManager.getUserImageDir())

    override fun getIMFileDir(): File = dir(ImSdkManager.getUserFileDir())

    private fun dir(path: String?): File {
        val file = File(path ?: AppGlobals.get().filesDir.absolutePath)
        if (!file.exists()) file.mkdirs()
        return file
    }

    // ----- screens -----

    override fun startP2pSession(context: Context?, account: Long?, imMsgAccId: Long) {
        account?.let { RouterManager.jumpP2pMessageActivity(context, it) }
    }

    override fun startP2pSession(context: Context?, account: Long?, imMsgAccId: Long, value: Int) {
        account?.let { RouterManager.jumpP2pMessageActivity(context, it) }
    }

    override fun startTeamSession(context: Context?, teamAccId: Long, newPhone: Int, teamId: Long) {
        // The callers pass the group's session id, its session type and the message to show.
        context?.let { ImUiKit.startTeamSession(it, teamAccId, newPhone, teamId) }
    }

    override fun startCorpTeamSession(context: Context?, sessionId: Long, corpId: Long) {
        // Enterprise groups are session type 2; the callers' third value is the message to show.
        context?.let { ImUiKit.startTeamSession(it, sessionId, 2, corpId) }
    }

    override fun setSearchKeyToMessage(context: Context?, searchkey: String?) {
        // Sticky, so the chat opened next highlights the key once its list subscribes.
        context?.launch { FlowBus.withStick<Pair<String, Long>>(FlowBusConstant.SEARCH_KEYWORD).post((searchkey ?: "") to System.currentTimeMillis()) }
    }

    override fun sharePicMsg(context: Context?, image: String?, sharePic: Boolean?) {
        val elem = ImageElem()
        if (image?.startsWith("http") == true) elem.url = image else elem.filePath = image
        forward(context, ImSdkManager.createImageMessage(ImSdkManager.loginUserId, 0, elem))
    }

    override fun shareProfileCardMsg(context: Context?, account: String?, name: String?, sessionId: Long, expand: String?) {
        // The callers pass the employee's name, head picture, IM id and department.
        forwardCustom(context, MessageCardBean(1, MessageCardInfoBean(expand, account, name, sessionId)))
    }

    override fun sendMeetingCardMessage(context: Context?, uuid: String?) {
        // uuid carries the meeting's card fields as JSON (the H5 shareMeeting params).
        forwardCustom(context, MessageMeettingBean(7, uuid?.tryParseObj(MessageMeettingInfoBean::class.java)))
    }

    override fun sendLinkMessage(activity: Activity?, roplyImImg: String?, name: String?, Lt: String?, Hd: String?, comText: Int, icon: Any?, s: String?, Lat: Int) {
        // url, title, thumbnail, description, link type, params, menu code and show type.
        forwardCustom(activity, MessageLinkBean(5, MessageLinkInfoBean(icon, Lt, Hd, name, comText, s, Lat, roplyImImg, Lt)))
    }

    override fun sendRichTextMsg(context: Context?, s: String?) {
        val text = s ?: return
        forward(context, ImSdkManager.createRichTextMessage(ImSdkManager.loginUserId, 0, text, text.length, LongArray(0), null))
    }

    override fun sendMessages(activity: Activity?, s: String?, type: Int) {
        // A mini-app share (H5 params) sent as a card of type 6.
        forwardCustom(activity, MessageLinkH5Bean(6, s?.tryParseObj(MessageLinkH5InfoBean::class.java)))
    }

    override fun forwardFileMessage(fileUrl: String?, fileName: String?, fileName1: String?, coverUrl: Long, runnable: Runnable?) {
        // The caller passes the file's name, download url, local path and size.
        val elem = FileElem()
        elem.fileName = fileUrl
        elem.url = fileName
        elem.filePath = fileName1
        elem.fileSize = coverUrl
        elem.extension = fileUrl?.substringAfterLast('.', "")
        forward(ActivityManager.getInstance().getTopActivity(), ImSdkManager.createFileMessage(ImSdkManager.loginUserId, 0, elem), ImKitServiceImplForwardFileMessage11(runnable))
    }

    override fun forwardMsgToKs(context: Context?, message: Any?) {
        MessageGalleryHelper.forwardMsgToKs(context, message as? ImageModel)
    }

    override fun forwardMessage(data: String?, sendShareToSendTitle: Runnable) {
        // Forwards a text (e.g. an OCR result) from the screen on top.
        val text = data ?: return
        forward(ActivityManager.getInstance().getTopActivity(), ImSdkManager.createTextMessage(ImSdkManager.loginUserId, 0, text), ImKitServiceImplForwardMessage11(sendShareToSendTitle))
    }

    override fun handleScanResult(context: Activity?, uri: String?) {
        context?.let { ScanResultHelper.handle(it, uri) }
    }

    override fun handleScanResult(context: Activity?, result: String?, sendCustomSysNotify: Boolean?) {
        context?.let { ScanResultHelper.handle(it, result) }
    }

    override fun scanResult(context: Activity?, icon: Any?) {
        val result = (icon as? ImageModel)?.scanResult ?: return
        context?.let { ResultHandlerManager.getInstance()?.parse(it, result) }
    }

    override fun editImage(mContext: Context?, icon: Any?) {
        when (icon) {
            is ImageModel -> MessageGalleryHelper.editImage(mContext, icon)
            // A local picture (e.g. a screenshot) goes to the editor as it is.
            is String -> Uri.fromFile(File(icon)).let {
                PluginService.getService(IImageEditService::class.java)?.jump(mContext as Activity, it, it, icon, true, 0)
            }
        }
    }

    override fun ocrImage(mContext: Context?, icon: Any?) {
        mContext?.let { MessageGalleryHelper.ocrImage(it, icon as? ImageModel) }
    }

    override fun call(imAccId: Long, mActivity: FragmentActivity?) {
        mActivity?.let { CallExt().callByOutProvider(imAccId, it) }
    }

    override fun toCreateTeam(activity: Activity?, observer: Observer<Pair<Int, String>>?) {
        activity ?: return
        // 0 with the group as JSON once created; otherwise the code and message (-1000: one
        // member picked, so a one-to-one chat was opened instead).
        TeamUtils.createGroup(activity, null, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                observer?.onChanged(Pair(0, CommonHelper.toJson(data)))
            }

            override fun onError(code: Int, error: String?) {
                observer?.onChanged(Pair(code, error ?: ""))
            }
        })
    }

    override fun expandMorePopupMenus(context: Activity?, itemView: View?) {
        context?.let { PopupMenuHelper.expandMoreMenus(it, itemView) }
    }

    override fun getEmotionView(context: Activity?, sendText: Function1<String, Unit>?): View? {
        context ?: return null
        CoroutineScope(Dispatchers.Main).launch { preloadEmotions(context) }
        return EmotionView(context).apply {
            setOmOnEmojiSelectedListener(EmotionView.QUICK_PHRASES_CONFIG) { sendText?.invoke(it) }
            onDelPressListener = { sendText?.invoke("/DEL") }
        }
    }

    /**
     * Suspends while the recent emoji cache loads for this activity.
     */
    private suspend fun preloadEmotions(activity: Activity) {
        RecentEmojiCache.getInstance().preLoadEmoji(activity)
    }

    override fun setSpand(content: TextView?, s: String?): CharSequence? {
        return content?.setSpand(s ?: "") ?: s
    }

    override fun messageScrollToBottom(msemObservers: Boolean) {
        // The chat on top scrolls its list down (MessageFragment collects scrollToBottom).
        val activity = ActivityManager.getInstance().getTopActivity() as? ComponentActivity ?: return
        val viewModel = activity.viewModel<MessageViewModel>()
        viewModel.viewModelScope.launch { viewModel.scrollToBottom.emit(Unit) }
    }

    override fun pushScoreMsgShowEvent(sUuid: Long, i: Int) {
        // 0 none, 1 the score message, 2 the score notice (ScoreMsgShowType order).
        val type = ScoreMsgShowType.values().getOrElse(i) { ScoreMsgShowType.none }
        ScoreMessageFragmentObserverManager.pushScoreMsgShowEventObserver?.onChanged(ScoreMsgShowEvent(sUuid, type))
    }

    override fun pushScoreTipsEvent(sUuid: Long, b: Boolean, s: String?, b1: Boolean) {
        val event = ScoreTipsEvent()
        event.sessionId = sUuid
        event.isHide = b
        event.info = s?.tryParseObj(ScorePushInfo::class.java)
        event.isISTeam = b1
        ScoreMessageFragmentObserverManager.pushScoreTipsEventObserver?.onChanged(event)
        ScoreMessageFragmentObserverManager.pushEvaluableListScoreTipsEventObserver?.onChanged(event)
    }

    override fun delCollect(collectId: List<String>?) {
        CollectProviderManager.delCollect(collectId)
    }

    override fun getCollectListByNet() {
        CollectProviderManager.getCollectListByNet()
    }

    override fun collectMsg(context: Context?, message: Any?) {
        context ?: return
        when (message) {
            is ImMessage -> CollectUtils.handleCollect(context, message)
            is ImageModel -> MessageGalleryHelper.collectMsg(context, message)
        }
    }

    override fun collectText(s: String?) {
        val text = s ?: return
        val message = ImMessage(ImSdkManager.createTextMessage(ImSdkManager.loginUserId, 0, text))
        ActivityManager.getInstance().getTopActivity()?.let { CollectUtils.handleCollect(it, message) }
            ?: CollectProviderManager.addCollect(message)
    }

    override fun playSound(url: String?) {
        NotifySoundManager.playSound(url)
    }

    // ----- helpers -----

    private fun intCallback(observer: Observer<Int>?) = object : Callback<Int> {
        override fun onSuccess(data: Int?) {
            dispatcher.launch { observer?.onChanged(data ?: 0) }
        }

        override fun onError(code: Int, error: String?) {
            dispatcher.launch { observer?.onChanged(code) }
        }
    }

    private fun stringCallback(observer: Observer<String>?) = object : RequestCallback {
        override fun onSuccess(data: Any?) {
            observer?.onChanged(data as String?)
        }

        override fun onError(code: Int, error: String?) {
            KyLog.i(TAG, "upload onError code:$code error:$error")
            observer?.onChanged(null)
        }
    }

    /**
     * Lets the user pick chats and forwards the message to them (ForwardManager).
     */
    private fun forward(context: Context?, message: Message, callback: (() -> Unit)? = null) {
        context ?: return
        ForwardManager.forwardMessage(context, listOf(ImMessage(message)), callback = callback)
    }

    /**
     * A custom message (its data the card as JSON) to forward.
     */
    private fun forwardCustom(context: Context?, card: Any) {
        forward(context, ImSdkManager.createCustomMessage(ImSdkManager.loginUserId, 0, CommonHelper.toJson(card), ""))
    }
}

/**
 * Asks the SDK for the users of noLocalIds from pageIndex on, one page of 100 at a time;
 * GetUserInfoListSuccessAction adds each page to list and asks for the next.
 */
internal fun getUserInfoListGetItems(
    noLocalIds: List<Long>,
    dispatcher: MainThreadDispatcher,
    callback: Observer<Triple<Int, Boolean, String?>>?,
    list: MutableList<UserInfo>,
    cacheType: Int,
    pageIndex: Int
) {
    val limit = 100
    val page = noLocalIds.subList(pageIndex, minOf(pageIndex + limit, noLocalIds.size))
    ImSdkManager.getUserInfoList(page.toLongArray(), object : Callback<List<UserInfo>> {
        override fun onSuccess(data: List<UserInfo>?) {
            data?.let { users -> UserDataCache.instance.addOrUpdateUsers(users.map { com.sysarix.kuasheng.func.imsdk.model.ImUserInfo(it) }, true) }
            dispatcher.launch(0, GetUserInfoListSuccessAction(data, list, pageIndex, limit, noLocalIds, callback, cacheType, dispatcher))
        }

        override fun onError(code: Int, error: String?) {
            dispatcher.launch(0, GetUserInfoListErrorAction(callback, code, error))
        }
    })
}
