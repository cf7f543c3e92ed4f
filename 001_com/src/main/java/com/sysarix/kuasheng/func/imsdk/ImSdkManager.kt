/*
 * ImSdkManager is a single app-wide object that extends KimSDK and puts an app-facing layer over
 * the IM SDK. initSdk runs only in the app's main process. It rebuilds the SDK configuration from
 * the current environment, initializes the SDK, and then attaches the listener implementations and
 * the push and foreground hooks. Most public methods log a line and forward to the inherited SDK
 * call of the same or a similar name. They wrap the caller's RequestCallback in a dedicated
 * callback class, and some wrappers also get the request's own arguments. Observers register on
 * the observable fields or on onUserInfoObserver. Shared mutable state includes the isUnInit
 * guard, pcOnline, the single onConversationListener slot and the two sync timestamps.
 */
package com.sysarix.kuasheng.func.imsdk

import android.content.Context
import android.os.SystemClock

import androidx.lifecycle.Observer

import com.sysarix.kimlib.sdk.KimSDK
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.listener.OnConversationListener
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kimlib.sdk.models.ReadMsgCountReqVo
import com.sysarix.kimlib.sdk.models.SdkConfig
import com.sysarix.kimlib.sdk.models.UserGlobalConfig
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.api.IPushService
import com.sysarix.kuasheng.common.http.util.EnvironmentUtils
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.LogReportUtil
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImLoginParams
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.tencent.mars.Mars

import java.text.NumberFormat

object ImSdkManager : KimSDK() {
    /**
     * Re-entry guard for unInitSdk. It is true only while a teardown is running and is reset in a
     * finally block, so a failed teardown does not block later ones.
     */
    private var isUnInit = false
    private const val TAG = "ImSdkManager"

    /**
     * Each register method passes the boolean straight to the observable: true subscribes the
     * observer and false unsubscribes the same instance.
     */
    fun registerOnConnectObserver(observe: OnConnectObserver, register: Boolean) {
        onConnectObservable.registerObserver(observe, register)
    }

    fun registerOnMultiSpotLoginObserver(observe: OnMultiSpotLoginObserver, register: Boolean) {
        onMultiSpotLoginObservable.registerObserver(observe, register)
    }

    fun registerOnMessageObserver(observe: OnMessageObserver, register: Boolean) {
        onMessageObservable.registerObserver(observe, register)
    }

    fun registerOnGroupManagerObserver(observer: OnGroupManagerObserver, register: Boolean) {
        onGroupManagerObservable.registerObserver(observer, register)
    }

    fun registerMessageReadedObserver(observe: MessageReadedObserver, register: Boolean) {
        messageReadedObservable.registerObserver(observe, register)
    }

    /**
     * Observers of user info lists, created on first access. Because this is a set, adding the
     * same observer twice keeps one entry, and removing one that was never added does nothing.
     */
    val onUserInfoObserver: MutableSet<Observer<List<ImUserInfo>>> by lazy {
        mutableSetOf()
    }

    /**
     * Unlike the observable-backed methods, this one edits onUserInfoObserver directly, so a
     * caller can also reach the set without this method.
     */
    fun registerUserInfoObserver(observer: Observer<List<ImUserInfo>>, register: Boolean) {
        if (register) {
            onUserInfoObserver.add(observer)
        } else {
            onUserInfoObserver.remove(observer)
        }
    }

    fun registerGlobalGroupMuteObserver(observer: OnGlobalGroupMuteObserver, register: Boolean) {
        onGlobalGroupMuteObservable.registerObserver(observer, register)
    }

    /**
     * Safe to call from Application startup in every process. Only when the current process name
     * equals the package name, which is true only in the main process, does the SDK get set up.
     * Other processes just log and return.
     */
    fun initSdk(context: Context) {
        KyLog.i(TAG, "init IM Sdk...", true)
        val curProcessName = SystemUtil.getCurProcessName(context)
        if (curProcessName == context.packageName) {
            // Runs first because initImSdk tears down any earlier SDK state and creates a new one.
            // The listener registrations below are made after that.
            initImSdk(context)
            registerOnSysNotifyListener()
            registOnConversationListener()
            registOnMessageListener()
            registerOnGroupManagerListener()
            registerUserInfoListener()
            // The push service is looked up through PluginService and initialized with the global
            // application object, not with the context passed in.
            PluginService.getService(IPushService::class.java).pushSdkInit(AppGlobals.get())
            // ForegroundListener receives front/back transitions from ActivityManager. The
            // override of setForeground below only logs and delegates.
            ActivityManager.getInstance().addFrontBackCallback(ForegroundListener())
        }
    }

    /**
     * One slot, not a list. Each registerOnConversationListener call replaces the previous
     * listener, and the slot stays null until the first call. It is separate from the
     * ConversationListenerImpl that is registered with the SDK itself.
     */
    var onConversationListener: OnConversationListener? = null
    fun registerOnConversationListener(listener: OnConversationListener) {
        onConversationListener = listener
    }

    /**
     * The private helpers named regist… and register… call the two-argument SDK registration
     * methods with a new listener instance and null as the second argument.
     */
    private fun registOnConversationListener() {
        KyLog.i(TAG, "registOnConversationListener")
        registOnConversationListener(ConversationListenerImpl(), null)
    }

    private fun registerUserInfoListener() {
        KyLog.i(TAG, "registerUserInfoListener")
        registOnUserListener(
            UserInfoListener(), null
        )
    }

    /**
     * 初始化IM SDK
     */
    private fun initImSdk(context: Context) {
        // Clears any previous SDK instance before configuring, so calling initSdk again
        // re-initializes the SDK instead of stacking two instances.
        unInitSdk()
        val config = SdkConfig()
        val environmentType = KvEnvironmentKvUtils.getEnvironmentType()
        // getGray may return a nullable Boolean, and the comparison with true below treats null
        // the same as false.
        val isGray = EnvironmentUtils.getGray()
        // Each environment gets its own local store. For example, the environment string "test"
        // gives "kuasheng_test", or "kuasheng_test_gray" on a gray build, so switching
        // environments never mixes cached data.
        var databasePathName =
            ("kuasheng_" + com.sysarix.kuasheng.common.kit.util.EnvironmentUtils.getEnvironmentStr(environmentType))
        if (isGray == true) {
            databasePathName += "_gray"
        }

        val databasePath =
            context.getDatabasePath(databasePathName)
        KyLog.i("initImSdk $isGray port:${ImConst.getImPort()}  host:${ImConst.getImHost()} short:${ImConst.getImShortHost()}")
        // The SDK gets the database path as its data directory, with a trailing slash added.
        config.appDataDir = databasePath.toString() + "/"
        // Long-link host and port and the short-link host are read from ImConst on every init, so
        // an environment switch followed by a new initSdk call picks up the new servers.
        config.defaultLonglinkPort = ImConst.getImPort()
        config.defaultLonglinkAddress = ImConst.getImHost()
        config.defaultShortlinkAddress = ImConst.getImShortHost()
        // deviceType is fixed to 1 here, while deviceId comes from DeviceUtils.
        config.deviceType = 1
        config.deviceId = DeviceUtils.getDeviceID()
        initSDK(config, ImConnectListener())

    }

    /**
     * The observables are created eagerly when the object is first touched, so the register
     * methods above never see a null observable.
     */
    val onConnectObservable = OnConnectObservable()
    val onMultiSpotLoginObservable = OnMultiSpotLoginObservable()
    val onMessageObservable = OnMessageObservable()
    val onGroupManagerObservable = OnGroupManagerObservable()
    /**
     * Publicly writable flag that starts as false; nothing in this object changes it.
     */
    var pcOnline = false

    /**
     * Returns the connection state cached in onConnectObservable, not a live query to the SDK.
     */
    fun getLastConnectStatus(): Int {
        return onConnectObservable.lastConnState
    }

    val messageReadedObservable = MessageReadedObservable()

    private fun registerOnSysNotifyListener() {
        KyLog.i(TAG, "registerOnSysNotifyListener")
        // Each system notification is logged as JSON and then passed to IImKitService. The service
        // is looked up through PluginService on every notification.
        registOnSysNotifyListener({
            KyLog.d(TAG, "registerOnSysNotifyListener", GsonUtils.toJson(it))
            PluginService.getService(IImKitService::class.java).onSysNotifyListener(it)
        }, null)
    }

    val onGlobalGroupMuteObservable = OnGlobalGroupMuteObservable()

    private fun registOnMessageListener() {
        KyLog.i(TAG, "registOnMessageListener")
        registOnMessageListener(MessageListener(), null)
    }

    private fun registerOnGroupManagerListener() {
        KyLog.i(TAG, "registerOnGroupManagerListener")
        registOnGroupManagerListener(GroupManagerListener(), null)
    }

    /**
     * Public teardown that initImSdk also uses. The isUnInit check makes a nested call during an
     * ongoing teardown return at once.
     */
    fun unInitSdk() {
        KyLog.i(TAG, "unInitSdk22222222222222222222222222")
        if (isUnInit) {
            return
        }
        isUnInit = true
        try {
            KyLog.i(TAG, "unInitSdk")
            val time = System.currentTimeMillis()
            // Mars is destroyed before unInitSDK. If either call throws, the exception is printed
            // and swallowed, and the elapsed-time log below is skipped.
            Mars.onDestroy()
            unInitSDK()
            KyLog.i(
                TAG,
                "unInitSdk...time:${System.currentTimeMillis() - time}",
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            isUnInit = false
        }
    }

    /**
     * Takes userId and token out of ImLoginParams. autoLogin defaults to false, and LoginCallback
     * adapts the SDK result to the caller's RequestCallback.
     */
    fun login(loginParams: ImLoginParams, autoLogin: Boolean = false, callback: RequestCallback) {
        KyLog.i(TAG, "login start", true)
        this.login(
            loginParams.userId,
            loginParams.token,
            autoLogin,
            LoginCallback(callback)
        )
    }

    override fun setForeground(foreground: Boolean) {
        KyLog.i(TAG, "setForeground", foreground)
        super.setForeground(foreground)
    }

    fun fetchUserInfo(userId: Long, requestCallback: RequestCallback) {
        KyLog.i(TAG, "getUserInfoByUid")
        getUserInfoByUid(
            userId,
            FetchUserInfoCallback(requestCallback)
        )
    }

    /**
     * 获取用户全局配置
     */
    override fun getUserGlobalConfig(): UserGlobalConfig {
        KyLog.i(TAG, "getUserGlobalConfig")
        return super.getUserGlobalConfig()
    }


    /**
     * A null list is passed on to the SDK as a null array instead of an empty one.
     */
    fun getUserInfoList(userId: List<Long>?, requestCallback: RequestCallback) {
        KyLog.i(TAG, "getUserInfoList")
        getUserInfoList(
            userId?.toLongArray(),
            UserInfoListCallback(requestCallback)
        )
    }

    /**
     * Overridden only to pass the call through unchanged. The callback stays the SDK's own
     * Callback type and is not wrapped.
     */
    override fun findMessages(
        sessionId: Long,
        sessionType: Int,
        sendId: Long,
        messageIds: LongArray,
        callback: Callback<List<Message>>?
    ) {
        super.findMessages(sessionId, sessionType, sendId, messageIds, callback)
    }


    fun fetchGroupList(groupIds: List<Long>, requestCallback: RequestCallback) {
        KyLog.i(TAG, "fetchGroupList")
        getGroupsInfo(
            groupIds.toLongArray(),
            FetchGroupListCallback(requestCallback)
        )
    }


    /**
     * 清除会话未读数
     * */
    fun clearUnreadCount(sessionId: Long, sessionType: Int) {
        KyLog.i(
            TAG,
            "clearUnreadCount sessionId:" + sessionId + " sessionType:" + sessionType
        )
        // Has three arguments, so it resolves to the inherited SDK method and not to this
        // two-argument wrapper. The result goes only to ClearUnreadCountCallback, and the caller
        // gets no callback.
        clearUnreadCount(sessionId, sessionType, ClearUnreadCountCallback())
    }

    /**
     * 删除会话
     */
    fun deleteConversation(sessionId: Long, sessionType: Int) {
        KyLog.i(TAG, "deleteConversation")
        // Like clearUnreadCount, this gives the caller no callback; DeleteConversationCallback is
        // the only receiver of the result.
        deleteConversation(sessionId, sessionType, DeleteConversationCallback())
    }


    /**
     * 设置免打扰
     *
     * @param disturbStatus 免打扰状态
     */
    fun setConversationDisturb(
        sessionId: Long,
        sessionType: Int,
        disturbStatus: Int,
        callback: RequestCallback
    ) {
        KyLog.i(TAG, "setConversationDisturb")
        setConversationDisturb(
            sessionId,
            sessionType,
            disturbStatus,
            ConversationDisturbCallback(callback)
        )
    }

    /**
     * 会话设置稍后处理
     */
    fun setConversationLaterProcess(
        sessionId: Long,
        sessionType: Int,
        status: Int,
        callback: RequestCallback
    ) {
        KyLog.i(TAG, "setConversationLaterProcess")
        setConversationLaterProcess(
            sessionId,
            sessionType,
            status,
            ConversationLaterProcessCallback(callback)
        )
    }

    /**
     * 设置会话置顶
     *
     * @param isTop 是否置顶
     */
    fun setConversationTop(
        sessionId: Long,
        sessionType: Int,
        isTop: Boolean,
        callback: RequestCallback
    ) {
        KyLog.i(
            TAG,
            "setConversationTop sessionId: $sessionId, sessionType: $sessionType, isTop: $isTop"
        )
        // Unlike most wrappers, ConversationTopCallback also gets the session and the requested
        // isTop value, so the result handler knows which conversation changed and in which
        // direction.
        setConversationTop(
            sessionId,
            sessionType,
            isTop,
            ConversationTopCallback(callback, sessionId, sessionType, isTop)
        )
    }


    /**
     * 创建群组
     *
     * @param userIds 群组成员id
     */
    fun createGroup(userIds: LongArray, callback: RequestCallback) {
        KyLog.i(TAG, "createGroup")

        // Only the member ids come from the caller. The five leading string arguments are always
        // passed as empty strings.
        createGroup("", "", "", "", "", userIds, CreateGroupCallback(callback))
    }

    /**
     * 邀请用户加入讨论组
     *
     * @param optType   操作类型
     * @param syncHistoryMsgFlag 是否同步聊天记录
     * @param sessionId 群id
     * @param userIds   用户id列表
     */
    fun inviteUserToGroup(
        sessionId: Long,
        userIds: LongArray,
        optType: Int,
        syncHistoryMsgFlag: Int,
        inviterId: Int,
        callback: RequestCallback
    ) {
        KyLog.i(TAG, "inviteUserToGroup")
        // inviterId is an Int here, while joinGroup takes its inviter as a Long.
        inviteUserToGroup(
            sessionId,
            userIds,
            optType,
            syncHistoryMsgFlag,
            inviterId,
            InviteGroupCallback(callback)
        )
    }

    /**
     * 邀请用户加入企业群
     *
     * @param optType   操作类型
     * @param syncHistoryMsgFlag 是否同步聊天记录
     * @param sessionId 群id
     * @param userIds   用户id列表
     */
    fun inviteUserToCorpGroup(
        sessionId: Long,
        userIds: LongArray,
        memberRole: Int,
        optType: Int,
        syncHistoryMsgFlag: Int,
        inviterId: Int,
        callback: RequestCallback
    ) {
        KyLog.i(TAG, "inviteUserToCorpGroup")
        // Same as inviteUserToGroup, plus memberRole, and uses a different result wrapper.
        inviteUserToCorpGroup(
            sessionId, userIds, memberRole, optType, syncHistoryMsgFlag, inviterId,
            InviteCorpGroupCallback(callback)
        )
    }

    /**
     * 踢出群成员
     *
     * @param sessionId 群id
     * @param userIds   用户id号
     */
    fun kickGroupMember(
        sessionId: Long,
        userIds: LongArray,
        reason: String,
        callback: RequestCallback
    ) {
        KyLog.i(TAG, "kickGroupMember")
        kickGroupMember(sessionId, userIds, reason, KickGroupMemberCallback(callback))
    }

    /**
     * 设置成员角色
     *
     * @param sessionId 群id
     * @param userIds   用户id号
     * @param roleLevel 成员角色等级
     */
    fun setGroupMemberRoleLevel(
        sessionId: Long, userIds: LongArray,
        roleLevel: Int, callback: RequestCallback
    ) {
        KyLog.i(TAG, "setGroupMemberRoleLevel")
        setGroupMemberRoleLevel(
            sessionId, userIds, roleLevel,
            GroupMemberRoleLevelCallback(callback)
        )
    }

    /**
     * 转让群主
     *
     * @param sessionId 群id
     * @param userId    用户id号
     */
    fun transferGroupOwner(sessionId: Long, userId: Long, callback: RequestCallback) {
        KyLog.i(TAG, "transferGroupOwner")
        transferGroupOwner(sessionId, userId, TransferGroupOwnerCallback(callback))
    }

    /**
     * 退出群聊
     *
     * @param sessionId 群id
     */
    fun quitGroup(sessionId: Long, callback: RequestCallback) {
        KyLog.i(TAG, "quitGroup:$sessionId")
        // The SDK only offers a batch quit, so the single group id is wrapped in a one-element
        // array; for example, sessionId 42 becomes [42].
        val groupIds = ArrayList<Long>()
        groupIds.add(sessionId)
        batchQuitGroup(groupIds.toLongArray(), QuitGroupCallback(callback))
    }

    /**
     * 解散群聊
     *
     * @param sessionId 群id
     */
    fun dismissGroup(sessionId: Long, callback: RequestCallback) {
        KyLog.i(TAG, "dismissGroup")
        // Same one-element batch wrapping as quitGroup, here for the batch dismiss call.
        val groupIds = ArrayList<Long>()
        groupIds.add(sessionId)
        batchDismissGroup(groupIds.toLongArray(), DismissGroupCallback(callback))
    }

    /**
     * 设置群参数
     *
     * @param sessionId  群id
     * @param infoMap 修改的属性及其值
     */
    fun setGroupInfo(
        sessionId: Long,
        infoMap: HashMap<String, String>,
        callback: RequestCallback
    ) {
        KyLog.i(TAG, "setGroupInfo")
        // infoMap keys and values are handed to the SDK as they are; this method does not check
        // which group properties they name.
        setGroupInfo(sessionId, infoMap, GroupInfoCallback(callback))
    }

    /**
     * 修改群禁言状态
     *
     * @param mute 是否禁言
     */
    fun changeGroupMute(
        sessionId: Long,
        mute: Boolean,
        callback: RequestCallback
    ) {
        KyLog.i(TAG, "changeGroupMute")
        changeGroupMute(sessionId, mute, ChangeGroupMuteCallback(callback))
    }

    /**
     * 更新加群模式
     */
    fun updateJoinGroupMode(
        sessionId: Long,
        beinviteMode: Int,
        callback: RequestCallback
    ) {
        KyLog.i(TAG, "changeGroupMute")
        updateJoinGroupMode(sessionId, beinviteMode, UpdateJoinGroupModeCallback(callback))
    }

    /**
     * 更新邀请进群模式
     */
    fun updateInviteGroupMode(
        sessionId: Long,
        inviteMode: Int, callback: RequestCallback
    ) {
        KyLog.i(TAG, "changeGroupMute")
        updateInviteGroupMode(sessionId, inviteMode, UpdateInviteGroupModeCallback(callback))
    }

    fun joinGroup(
        sessionId: Long, userIds: LongArray, optType: Int, syncHistoryMsgFlag: Int,
        inviterUserId: Long, reason: String, callback: RequestCallback
    ) {
        KyLog.i(TAG, "joinGroup")
        joinGroup(
            sessionId, userIds, optType, syncHistoryMsgFlag, inviterUserId, reason,
            JoinGroupCallback(callback)
        )
    }

    fun getGroupMemberList(sessionId: Long, callback: RequestCallback) {
        KyLog.i(TAG, "getGroupMemberList:$sessionId")
        // GetGroupMemberListCallback also gets sessionId, so the result can be tied to its group.
        getGroupMemberList(sessionId, GetGroupMemberListCallback(sessionId, callback))
    }

    fun getGroupMembersInfoByPage(
        sessionId: Long,
        pageNum: Int,
        pageSize: Int,
        callback: RequestCallback
    ) {
        KyLog.i(TAG, "getGroupMembersByPage")
        // pageNum and pageSize go to the SDK unchanged, and no range check happens here.
        getGroupMembersInfoByPage(
            sessionId, pageNum, pageSize,
            GetGroupMembersInfoByPageCallback(callback)
        )
    }

    fun getCorpGroupMembersInfoByPage(
        sessionId: Long,
        memberRole: Int,
        pageNum: Int,
        pageSize: Int,
        callback: RequestCallback
    ) {
        KyLog.i(TAG, "getCorpGroupMembersInfoByPage:$sessionId")
        getCorpGroupMembersInfoByPage(
            sessionId, memberRole, pageNum, pageSize,
            GetCorpGroupMembersInfoByPageCallback(callback)
        )
    }


    fun getAllGroupInfoList(type: Int, callback: RequestCallback) {
        KyLog.i(TAG, "getAllGroupInfoList")
        // type is forwarded unchanged, and this layer does not interpret it.
        getAllGroupInfoList(
            type,
            GetAllGroupInfoListCallback(callback)
        )
    }

    /**
     * 获取群主、群管理
     */
    fun getGroupAdminList(sessionId: Long, callback: RequestCallback) {
        KyLog.i(TAG, "getGroupAdminList")
        // Goes through the SDK's admin-list call, which is separate from the full member list.
        getGroupAdminList(sessionId, GetGroupAdminListCallback(callback))
    }

    fun getGroupsMyRole(groupIds: LongArray, callback: RequestCallback) {
        KyLog.i(TAG, "getGroupsMyRole")
        // Takes a LongArray as it is, while fetchGroupList converts a List.
        getGroupsMyRole(groupIds, GetGroupsMyRoleCallback(callback))
    }

    fun getGroupApplyList(lastApplyId: Long, callback: RequestCallback) {
        KyLog.i(TAG, "getGroupApplyList")
        // Callers choose only lastApplyId. The second SDK argument is always 2000.
        getGroupApplyList(lastApplyId, 2000, GetGroupApplyListCallback(callback))
    }

    fun getGroupApplyMemberList(applyId: Long, callback: RequestCallback) {
        KyLog.i(TAG, "getGroupApplyMemberList")
        getGroupApplyMemberList(applyId, GetGroupApplyMemberListCallback(callback))
    }

    fun acceptGroupApply(
        applyId: Long, userIds: LongArray, type: Int,
        reason: String, callback: RequestCallback
    ) {
        KyLog.i(TAG, "acceptGroupApply")
        // type and reason are forwarded unchanged with the chosen userIds.
        acceptGroupApply(applyId, userIds, type, reason, AcceptGroupApplyCallback(callback))
    }

    fun asyncUploadPersonFileWithoutProcess(filePath: String, callback: RequestCallback) {
        KyLog.i(TAG, "asyncUploadPersonFileWithoutProcess")
        // Uploads through the SDK's person-file path.
        asyncUploadPersonFileWithoutProcess(
            filePath,
            AsyncUploadPersonFileWithoutProcessCallback(callback)
        )
    }

    fun asyncUploadFileWithoutProcess(filePath: String, callback: RequestCallback) {
        KyLog.i(TAG, "asyncUploadFileWithoutProcess")
        // Despite the public name, this uploads through the SDK's group-file path.
        asyncUploadGroupFileWithoutProcess(
            filePath,
            AsyncUploadFileWithoutProcessCallback(callback)
        )
    }

    fun asyncUploadGroupFileWithProcess(
        filePath: String, callback: RequestCallback,
        progressCallback: RequestCallback
    ) {
        KyLog.i(TAG, "asyncUploadFileWithoutProcess")
        // Two separate wrappers are used: one for the final result and one for the progress
        // updates, each bound to its own caller callback.
        asyncUploadGroupFileWithProcess(
            filePath,
            AsyncUploadGroupFileWithProcessCallback(callback),
            AsyncUploadGroupFileProgressCallback(progressCallback)
        )
    }

    /**
     * 同步，获取群信息
     *
     * @param groupId 群id
     * @return 同步获取本地群信息
     */
    fun getImGroupInfoFromLocal(groupId: Long): ImGroupInfo? {
        KyLog.i(TAG, "getGroupInfoFromLocal")
        // Synchronous lookup in the local store. A result with groupId 0 counts as missing, so
        // callers get null both when nothing is found and when an empty record comes back.
        val groupInfo = getGroupInfoFromLocal(groupId)
        return if (groupInfo != null && groupInfo.groupId != 0L) {
            ImGroupInfo(groupInfo)
        } else {
            null
        }
    }

    /**
     * 获取群成员信息
     *
     * @param memberList 用户id号
     * @param groupId 群id
     */
    fun getGroupMembersInfo(groupId: Long, memberList: LongArray, callback: RequestCallback) {
        KyLog.i(TAG, "getGroupMembersInfo")
        getGroupMembersInfo(groupId, memberList, GetGroupMembersInfoCallback(callback))
    }

    /**
     * 获取用户信息
     *
     * @param userId 用户id号
     * @return 同步获取本地用户信息
     */
    fun getImUserInfoFromLocal(userId: Long): ImUserInfo? {
        KyLog.i(TAG, "getUserInfoFromLocal")

        // Same rule as the local group lookup: a record with userId 0 is treated as absent and
        // gives null.
        val userInfo: UserInfo? = getUserInfoFromLocal(userId)
        return if (userInfo != null && userInfo.userId != 0L) {
            ImUserInfo(userInfo)
        } else {
            null
        }
    }

    /**
     * 获取群聊二维码链接
     *
     * @param inviterId 邀请人用户ID
     */
    fun getGroupQrCodeUrl(
        sessionId: Long,
        inviterId: Long,
        reset: Boolean,
        validPeriod: Int,
        callback: RequestCallback
    ) {
        KyLog.i(TAG, "getGroupQrCodeUrl")
        // reset and validPeriod go to the SDK unchanged.
        getGroupQrCodeUrl(
            sessionId,
            inviterId,
            reset,
            validPeriod,
            GetGroupQrCodeUrlCallback(callback)
        )
    }

    fun checkGroupQRCode(secretId: String, callback: RequestCallback) {
        KyLog.i(TAG, "checkGroupQRCode")
        // Forwards secretId unchanged.
        checkGroupQRCode(secretId, CheckGroupQRCodeCallback(callback))
    }

    fun findMessageByKeyword(
        sessionId: Long,
        sessionType: Int,
        direction: Int,
        limit: Int,
        lastSendTime: Long,
        keyword: String?,
        callback: Callback<MutableList<Message>>
    ) {
        KyLog.i(TAG, "findMessageByKeyword")
        // Maps to the SDK's findMessagesByText. keyword may be null, and the caller's Callback is
        // passed directly without a wrapper.
        findMessagesByText(
            sessionId,
            sessionType,
            direction,
            limit,
            lastSendTime,
            keyword,
            callback
        )
    }

    fun getReadMsgCount(
        sessionId: Long,
        sessionType: Int,
        t: MutableList<ReadMsgCountReqVo>,
        callback: RequestCallback
    ) {
        KyLog.i(TAG, "getReadMsgCount")
        // The mutable list is copied into an array for the SDK call.
        getReadMsgCount(
            sessionId,
            sessionType,
            t.toTypedArray(),
            GetReadMsgCountCallback(callback)
        )
    }
    /**
     * 标记消息为已读
     */
    fun markMessageAsRead(
        sessionId: Long,
        sessionType: Int,
        messageIds: MutableList<Long>,
        userSeqIds: MutableList<Long>,
        convSeqIds: MutableList<Long>,
        sendIds: MutableList<Long>,
        callback: RequestCallback
    ) {
        KyLog.i(TAG, "markMessageAsRead")
        // Each list is copied into its own LongArray in the order given. No length check happens
        // here, so the SDK gets exactly the element counts the caller supplied.
        markMessageAsRead(
            sessionId,
            sessionType,
            messageIds.toLongArray(),
            userSeqIds.toLongArray(),
            convSeqIds.toLongArray(),
            sendIds.toLongArray(),
            MarkReadCallback(callback)
        )
    }

    /**
     * 获取消息已读用户列表
     */
    fun getReadMsgUserList(
        message: Message, atUserIdList: LongArray?, type: Int, lastMessageId: Long,
        lastUserId: Long, requestTime: Long, limit: Int,
        callback: RequestCallback
    ) {
        KyLog.i(TAG, "getReadMsgUserList")
        // The SDK call takes limit before requestTime, the reverse of this method's parameter
        // order, so the two are swapped here. Reordering the parameters on either side must keep
        // this mapping.
        getReadMsgUserList(
            message,
            atUserIdList,
            type,
            lastMessageId,
            lastUserId,
            limit,
            requestTime,
            GetReadMsgUserListCallback(callback)
        )
    }


    fun searchMsgUserStatus(
        sessionId: Long, sessionType: Int,
        messageId: Long, searchValue: String, sendRule: Int, requestTime: Long,
        atUserIdList: LongArray?, callback: RequestCallback
    ) {
        KyLog.i(TAG, "searchMsgUserStatus")
        // Unlike getReadMsgUserList, the arguments here go to the SDK in the same order they are
        // declared.
        searchMsgUserStatus(
            sessionId, sessionType,
            messageId, searchValue, sendRule, requestTime, atUserIdList,
            SearchMsgUserStatusCallback(callback)
        )
    }

    /**
     * batchNo has a default, but a required callback follows it. Callers that leave out batchNo
     * must therefore pass callback as a named argument.
     */
    fun getGroupMemberRecord(
        sessionId: Long, recordType: Int,
        lastRecordId: Long, limit: Int, operationDay: String,
        batchNo: String = "", callback: RequestCallback
    ) {
        KyLog.i(TAG, "getGroupMemberRecord")
        getGroupMemberRecord(
            sessionId, recordType,
            lastRecordId, limit, operationDay, batchNo,
            GetGroupMemberRecordCallback(callback)
        )
    }

    /**
     * 构造一段文本消息
     */
    override fun createTextMessage(sessionId: Long, sessionType: Int, text: String?): Message {
        KyLog.i(TAG, "createTextMessage")
        // The text goes through regexFormatString before the message is built. createTextAtMessage
        // does the same, while createQuoteMessage passes its text unchanged.
        return super.createTextMessage(sessionId, sessionType, regexFormatString(text))
    }

    override fun createTextAtMessage(
        sessionId: Long,
        sessionType: Int,
        text: String?,
        atUserIds: LongArray?
    ): Message {
        KyLog.i(TAG, "createTextAtMessage")
        return super.createTextAtMessage(sessionId, sessionType, regexFormatString(text), atUserIds)
    }

    override fun createQuoteMessage(
        sessionId: Long,
        sessionType: Int,
        text: String?,
        message: Message?,
        atUserIds: LongArray?
    ): Message {
        KyLog.i(TAG, "createQuoteMessage")
        // Quote messages skip regexFormatString, so their text reaches the SDK exactly as the
        // caller supplied it.
        return super.createQuoteMessage(
            sessionId,
            sessionType,
            text,
            message,
            atUserIds
        )
    }

    /**
     * 设置群备注
     */
    fun setGroupRemarks(sessionId: Long, remarks: String?, callback: RequestCallback) {
        KyLog.i(TAG, "setGroupRemarks")
        setGroupRemarks(
            sessionId, remarks,
            GroupRemarksCallback(callback)
        )
    }

    override fun getGroupMemberInfoFromLocal(
        sessionId: Long,
        userId: Long,
    ): GroupMember? {
        // Wall-clock milliseconds around the local lookup, logged as its cost. The result, which
        // may be null, is returned unchanged.
        val time = System.currentTimeMillis()
        val data = super.getGroupMemberInfoFromLocal(sessionId, userId)
        KyLog.i(TAG, "getGroupMemberInfoFromLocal cost time : ${(System.currentTimeMillis() - time)}")
        return data
    }

    override fun buildConversation(sessionId: Long, sessionType: Int) {
        KyLog.i(TAG, "buildConversation")
         // Only adds a log line before delegating to the SDK.
         super.buildConversation(sessionId, sessionType)
    }

    /**
     * Unlike the other observables, this one is declared next to its register method and the mute
     * call.
     */
    val onPhoneMuteObservable = OnPhoneMuteObservable()

    fun registerOnPhoneMuteObserver(observe: OnPhoneMuteObserver, register: Boolean) {
        onPhoneMuteObservable.registerObserver(observe, register)
    }

    fun setMutePhone(mute_phone: Int, callback: IMCallback<Int>?) {
        KyLog.i(TAG, "setMutePhone")
        // MutePhoneCallback also gets the requested mute_phone value, and the caller's callback
        // may be null.
        super.setMutePhone(mute_phone, MutePhoneCallback(callback, mute_phone))
    }

    fun clearApplyRecord(callback: RequestCallback) {
        KyLog.i(TAG, "clearApplyRecord")
        // The caller's callback is wrapped in ClearApplyRecordCallback.
        super.clearApplyRecord(ClearApplyRecordCallback(callback))
    }

    /**
     * Both timestamps start at the moment the object is created. elapsedRealtime counts from boot
     * and ignores wall-clock changes, so their difference is safe to measure. Nothing in this
     * object updates them.
     */
    var startSyncMsgTime = SystemClock.elapsedRealtime()
    var endSyncMsgTime = SystemClock.elapsedRealtime()

    fun logReports(eventId: String, eventValue: Int) {
        // Formatted with the default locale only for the log line; for example, 1234567 becomes
        // "1,234,567" in US English. super.logReport still gets the raw Int.
        val convertedReportValue = NumberFormat.getNumberInstance().format(eventValue)
        KyLog.it(
            "LogActionReports",
            "VIP用户监控告警: 事件ID=> $eventId[${LogReportUtil.getLogReportActionDesc(eventId)}],  上报值=> $convertedReportValue"
        )
        super.logReport(eventId, eventValue)
    }

    /**
     * 直接请求IMServer
     * @param postJsonData 发送的数据,json格式
     */
    fun postRequestToIM(url: String, postJsonData: String, callback: RequestCallback) {
        // No log line here. PostRequestCallback gets the url together with the caller's callback,
        // so the response handler can tell which endpoint answered.
        super.postRequestToIM(
            url,
            postJsonData,
            PostRequestCallback(callback, url)
        )
    }

}
