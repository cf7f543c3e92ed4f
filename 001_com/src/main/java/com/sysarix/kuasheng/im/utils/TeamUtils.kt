/*
 * Provides group-chat helpers: cached name, remark and icon lookups, and the flow that creates a
 * group from the contact picker. Lookups read TeamDataCache and fall back to the session id as
 * text, asking the cache to fetch the group when it is missing. Group creation runs in order:
 * picked contacts arrive as JSON and are parsed into ContactBean, createGroupParams builds the
 * member ids, and dealJoinPerm checks join permission with the server, possibly through a warning
 * dialog. After that, work moves to the main thread. No members left shows a warning; one member
 * opens a one-to-one chat; more members first look up existing groups with the same members, then
 * either offer them in CreateTeamDialog or create a new group. Along the way the picker's Boolean
 * callback, the caller's RequestCallback and the loading dialog are settled together.
 */
package com.sysarix.kuasheng.im.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.google.gson.reflect.TypeToken
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupInfo
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.ext.MainThreadDispatcher
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.getActivity
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.dialog.KyeLoadingDialog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.ImUiKit
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.model.CheckUserResInfo
import com.sysarix.kuasheng.im.model.ContactBean
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.widget.CreateTeamDialog
import com.sysarix.kuasheng.router.PluginService
import java.util.concurrent.ConcurrentHashMap

/**
 * 群聊
 */

object TeamUtils {

    private const val TAG = "TeamUtils"

    /**
     * Concurrent map keyed and valued by Long. Within this object it is only emptied, by clear().
     */
    val nameInfoMaps = ConcurrentHashMap<Long, Long>()

    /**
     * 获取群简单名
     */
    fun getGroupNameOnly(sessionId: Long?): String? {
        // A null id gives an empty string rather than null.
        if (sessionId == null) return ""
        // Starts as the id text, so an uncached group 42 returns "42". The name is null only if
        // the cached group's name is null.
        var name: String? = sessionId.toString()
        sessionId?.let {
            TeamDataCache.getGroupInfo(sessionId)?.let {
                name = it.name
            } ?: run {
                // The fetch's result is not used by this call. The id text is still returned this
                // time.
                TeamDataCache.fetchGroupInfo(it)
            }
        }
        return name
    }


    /**
     * 获取群简单群名称
     */
    fun getGroupName(sessionId: Long?, isNeedRemarks: Boolean = true): String? {
        if (sessionId == null) return ""
        var name: String? = sessionId.toString()
        sessionId?.let {
            val groupMember = getGroupMember(sessionId)
            // A non-empty member remark wins over the group's own name unless isNeedRemarks is
            // false.
            if (isNeedRemarks && groupMember != null && !TextUtils.isEmpty(groupMember.remarks)) {
                return groupMember.remarks
            }
            TeamDataCache.getGroupInfo(sessionId)?.let {
                name = it.name
            } ?: run {
                TeamDataCache.fetchGroupInfo(it)
            }
        }
        return name
    }

    /**
     * 获取群头像
     */
    fun getGroupHead(sessionId: Long?): String? {
        if (sessionId == null) return ""
        // On a cache miss the "head" is the id text, not an icon address.
        var head: String? = sessionId.toString()
        sessionId?.let {
            TeamDataCache.getGroupInfo(sessionId)?.let {
                head = it.icon
            } ?: run {
                TeamDataCache.fetchGroupInfo(it)
            }
        }
        return head
    }

    /**
     * 创建群聊
     */
    fun createGroup(
        activity: Activity,
        selectUserIds: MutableList<Long>?,
        requestCallback: RequestCallback
    ) {
        // Builds the picker options. Ids passed in are preselected.
        val option: SelectOption = SelectOption.commonContact().apply {
            title = "创建群聊"
            confirmBtnTxt = "创建"
            if (selectUserIds != null && selectUserIds.isNotEmpty()) selectedImIds.addAll(
                selectUserIds
            )
        }
        val loginUserId = ImSdkManager.loginUserId
        // The logged-in user cannot be picked, so the picker never returns the creator as a
        // member.
        option.disableImIds.add(loginUserId)
        // If no picker service is registered, nothing further runs and requestCallback is never
        // called.
        PluginService.getService(ISelectContactsService::class.java)
            ?.toSelect(option) { context: Context, users: String, callback: (Boolean) -> Unit ->

                KyLog.d(users)
                // Falls back to the top activity when the picker's context is not an activity.
                // topAct is also the host for the recommend dialog.
                val topAct = context.getActivity() ?: ActivityManager.getInstance().getTopActivity()
                // The loading dialog stays up across the permission check and SDK calls. The
                // branches below dismiss it before reporting a result.
                var mTipDialog = KyeLoadingDialog.Builder(topAct)
                    .setIconType(1).setTipWord("加载中...")
                    .create(true)
                    ?.apply {
                        show()
                    }


                val mParams = GsonUtils.fromJson<List<ContactBean>>(users,object : TypeToken<ArrayList<ContactBean>>() {}.type)
                //本次创建需要的im userIds
                mParams?.let {
                    // Only the member-id list of the pair is used here.
                    val pair = createGroupParams(it, selectUserIds)
                    val mIds = pair.second
                    // The pair holds whether to go on and the ids that passed the permission
                    // check.
                    dealJoinPerm(mIds) {
                        val toCreate = it.first
                        // 通过入群权限校验的用户
                        val permIds = it.second.toMutableList()
                        // Dialogs, toasts and the picker callback below are run from the main
                        // thread.
                        CommonHelper.launchOnMain {
                            if (toCreate) {
                                //创建群聊
                                val dispatcher = MainThreadDispatcher()
                                permIds.let { userIds ->
                                    if (userIds.size == 0) {
                                        ToastUtil.showWarn("已过滤无法邀请进群用户，请继续选择")
                                        mTipDialog?.dismiss()
                                        callback(false)
                                        return@let
                                    }
                                    // Exactly one member left means a one-to-one chat instead of a
                                    // group.
                                    if (userIds.size == 1) {
                                        startP2pSesstion(
                                            dispatcher,
                                            callback,
                                            requestCallback,
                                            context,
                                            userIds,
                                            mTipDialog
                                        )
                                        return@let
                                    }
                                    // Asks the SDK for existing groups with these members. A
                                    // non-empty answer is offered for reuse, and an empty one
                                    // leads to creating the group.
                                    ImSdkManager.getRepeatGroup(userIds.toLongArray(), object :
                                        Callback<List<GroupInfo>> {
                                        override fun onError(errorCode: Int, errorMsg: String?) {
                                            KyLog.i(TAG, "getRepeatGroup code:${errorCode} error:${errorMsg}")
                                            // SDK callbacks post their UI work through the
                                            // dispatcher. The error text passed on comes from
                                            // ServerErrorCode, and the raw message is only logged.
                                            dispatcher.launch {
                                                mTipDialog?.dismiss()
                                                callback(false)
                                                requestCallback.onError(
                                                    errorCode,
                                                    ServerErrorCode.getErrorMsg(errorCode)
                                                )
                                                KyLog.d(
                                                    "getRepeatGroup",
                                                    "onError errorCode=" + errorCode + " errorMsg=" + errorMsg
                                                )
                                            }

                                        }

                                        override fun onSuccess(param: List<GroupInfo>?) {
                                            KyLog.i(TAG, "getRepeatGroup data:${param?.size}")
                                            if (param != null && param.isNotEmpty()) {
                                                dispatcher.launch {
                                                    mTipDialog?.dismiss()
                                                    showTeamRecommendDialog(
                                                        topAct,
                                                        param,
                                                        callback,
                                                        requestCallback
                                                    )
                                                }
                                            } else {
                                                // Called directly, because createGroup posts its own
                                                // results through the same dispatcher.
                                                createGroup(
                                                    userIds,
                                                    dispatcher,
                                                    mTipDialog,
                                                    callback,
                                                    requestCallback
                                                )
                                            }
                                        }
                                    })

                                }
                            } else {
                                // The user cancelled the VIP warning, or the permission check
                                // failed.
                                mTipDialog?.dismiss()
                                callback(false)
                            }
                        }
                    }
                }


            }
    }

    /**
     * The observer is always called exactly once when the check answers: false if the user
     * cancels the warning dialog or the check fails, true otherwise.
     */
    fun dealJoinPerm(users: MutableList<Long>, observer: Observer<Pair<Boolean, List<Long>>>) {
        checkJoinPermByImUserIds(users, observer = Observer { info ->
            if (info == null) {
                observer.onChanged(Pair(false, ArrayList()))
                return@Observer
            }
            // appendTips gives null or empty text when no picked user needs a warning. In that
            // case the flow goes on without a dialog.
            val tipStr = appendTips(info)
            if (StringUtils.isNullOrEmpty(tipStr).not()) {
                ActivityManager.getInstance().getTopActivity()?.let { mAct ->
                    val kyeAlertDialog = KyeAlertDialog(mAct)
                    kyeAlertDialog.setText(tipStr)
                    kyeAlertDialog.setCanceledOnTouchOutside(false)
                    // The dialog cannot be dismissed by back or outside taps, so one of the two
                    // buttons always settles the observer.
                    kyeAlertDialog.setCancelable(false)
                    kyeAlertDialog.setCancelListener {
                        kyeAlertDialog.dismiss()
                        // Cancel still passes the permitted ids, but with false, so the caller
                        // stops.
                        observer.onChanged(Pair(false, info?.havePermImUserIds ?: ArrayList()))
                    }
                    kyeAlertDialog.setOkListener {
                        kyeAlertDialog.dismiss()
                        observer.onChanged(Pair(true, info?.havePermImUserIds ?: ArrayList()))
                    }
                    kyeAlertDialog.show()
                    return@Observer
                }
            }
            // Reached when there is nothing to warn about or no activity can host the dialog.
            observer.onChanged(Pair(true, info?.havePermImUserIds ?: ArrayList()))
        })

    }

    //非vip用户入群权限验证
    private fun checkJoinPermByImUserIds(
        imUserIds: MutableList<Long>,
        observer: Observer<CheckUserResInfo?>
    ) {
        // Success passes the server's CheckUserResInfo through. Failure shows a toast and reports
        // null, so the observer is called once either way.
        request({ ImRepository().checkJoinGroupUserAutho(imUserIds) }, {
            onSuccess = {
                observer.onChanged(it)
            }
            onFailed = { code, msg ->
                ToastUtil.showWarn(msg ?: "入群权限校验失败$code")
                observer.onChanged(null)
                KyLog.e(TAG, "checkJoinPermByImUserIds onFailed code:${code}, msg:${msg}", true)
            }
        })
    }

    //处理需要提示的
    private fun appendTips(info: CheckUserResInfo?): String? {
        // Counts names added so far. Only users whose names are non-empty count.
        var userSize = 0
        // Plain let on a nullable list. The null or empty case returns null at once, which means
        // no warning.
        info?.noVipFriendImUserIds.let {
            if (it.isNullOrEmpty()) return null
            val sb = StringBuffer()
            // Example: four named users A, B, C and D give "A,B...等4人" plus the suffix. On the
            // third name the trailing comma is dropped and the total count is added. The count is
            // the list size, including users with no name.
            for (i in it.indices) {
                val userName = UserUtils.getUserName(it[i])
                if (StringUtils.isNullOrEmpty(userName).not()) {
                    //大于2个只显示2个以及后续个数，其余不添加
                    if (userSize >= 2) {
                        // Removes the comma left by the last added name before the "more" marker.
                        if (sb[sb.length - 1] == ',') {
                            sb.deleteCharAt(sb.length - 1)
                        }
                        sb.append("...等${it.size}人")
                        break
                    }
                    sb.append(userName).append(",")

                    userSize++

                }
            }

            // If no user had a name, the result is the empty string, which the caller treats as
            // nothing to warn about.
            if (userSize > 0) {
                if (sb[sb.length - 1] == ',') {
                    sb.deleteCharAt(sb.length - 1)
                }
                sb.append("为VIP用户，成为好友后才能邀请进群，继续建群将为您自动过滤当前用户")
            }
            return sb.toString()
        }
    }

    /**
     * Offers existing groups with the same members. If the list is empty or the activity is null,
     * no dialog appears and neither callback is called.
     */
    internal fun showTeamRecommendDialog(
        mAct: Activity?,
        list: List<GroupInfo>?,
        callback: (Boolean) -> Unit,
        requestCallback: RequestCallback
    ) {
        if (ListUtil.listEmpty(list)) {
            return
        }
        var dialog = mAct?.let { CreateTeamDialog(it) }
        // Set on a pick, so the dismiss that follows the pick does not also report false.
        var picked = false
        dialog?.setOnItemClick(object :
            CreateTeamDialog.OnItemClick {
            override fun onItemClick(tid: Long?) {
                picked = true
                // The picker gets true even when tid is null. In that case requestCallback is not
                // called.
                callback(true)
                tid?.let {
                    // The chosen id is matched back to its GroupInfo. If no entry matches,
                    // onSuccess gets null.
                    val group = list?.firstOrNull { it.groupId == tid }
                    requestCallback.onSuccess(group)
                }
            }

        })
        // Closing the dialog without a pick reports false to the picker.
        dialog?.setOnDismissListener {
            if (!picked) callback(false)
        }
        dialog?.show()
        dialog?.setData(list)
    }


    /**
     * Returns the display text and the member ids. The text starts with the creator's name before
     * any '-'. Up to two preselected names follow. Picked contacts' names are added after that:
     * only the first if exactly one id was preselected, the first two if none was, and none
     * otherwise. Example: no preselection and picks Li-X, Wang-Y, Zhao-Z give "Me、Li、Wang".
     */
    internal fun createGroupParams(
        list: List<ContactBean>,
        selectUserIds: MutableList<Long>?
    ): Pair<StringBuffer, MutableList<Long>> {
        val stringBuffer = StringBuffer()
        val userIds: MutableList<Long> = ArrayList<Long>()
        val hashSet = LinkedHashSet<Long>()
        //默认先将自己姓名取用，截取
        var users = PluginService.getService(IUserService::class.java).employeeName
        users = filterUserName(users)
        stringBuffer.append(users)
        if (selectUserIds != null && selectUserIds.isNotEmpty()) {
            //自己信息已经添加，所以只添加弹窗选择的用户可名字
            for (i in selectUserIds.indices) {
                //仅仅取前2个人名字
                if (i < 2) {
                    // Preselected names come from UserUtils and are not cut at '-'.
                    var contact = selectUserIds[i]
                    val userInfo = UserUtils.getUserName(contact)
                    stringBuffer.append("、").append(userInfo)
                }
            }
        }

        for (i in list.indices) {
            //初始邀请用户已处理，追加仅取第一个
            val selectUser = list[i]
            if (selectUserIds != null && selectUserIds.isNotEmpty()) {
                if (selectUserIds.size == 1 && i < 1) {
                    stringBuffer.append("、").append(filterUserName(selectUser.employeeName))
                }
            } else if (i < 2) {
                stringBuffer.append("、").append(filterUserName(selectUser.employeeName))
            }

            val userId = selectUser.imUserId
            //如果去重userId存在
            if (userId != null && !hashSet.contains(userId)) {
                if (userId == ImSdkManager.loginUserId) {
                    continue
                }
                userIds.add(userId)
                hashSet.add(userId)
            }
        }
        //入群数据验证
        val longs = filterUserId(userIds.toLongArray())
        //所有建群成员ids
        if (selectUserIds != null && selectUserIds.isNotEmpty()) {
            // Preselected ids are appended after the filtered contact ids. They are not passed
            // through filterUserId.
            longs.addAll(selectUserIds)
        }
        return Pair(stringBuffer, longs)
    }

    /**
     * Creates the group through the SDK. Either result is posted to the main thread: the dialog is
     * dismissed, then the picker callback runs, then requestCallback.
     */
    internal fun createGroup(
        users: MutableList<Long>,
        dispatcher: MainThreadDispatcher,
        mTipDialog: KyeLoadingDialog?,
        callback: (Boolean) -> Unit,
        requestCallback: RequestCallback
    ) {
        ImSdkManager.createGroup(users.toLongArray(), object : RequestCallback {
            override fun onSuccess(param: Any?) {
                dispatcher.launch {
                    mTipDialog?.dismiss()
                    callback(true)
                    requestCallback.onSuccess(param)
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                dispatcher.launch {
                    mTipDialog?.dismiss()
                    callback(false)
                    // The caller sees the message mapped from the error code. The SDK's own text
                    // only goes to the log.
                    requestCallback.onError(errorCode, ServerErrorCode.getErrorMsg(errorCode))
                    KyLog.d(
                        "createGroup",
                        "onError errorCode=" + errorCode + " errorMsg=" + errorMsg
                    )
                }
            }
        })
    }

    /**
     * The one-member case is reported to requestCallback as error code -1000 with its message,
     * while the picker gets true. Then a one-to-one chat opens with users[0]. The caller must pass
     * a non-empty list.
     */
    internal fun startP2pSesstion(
        dispatcher: MainThreadDispatcher,
        callback: (Boolean) -> Unit,
        requestCallback: RequestCallback,
        context: Context,
        users: MutableList<Long>,
        mTipDialog: KyeLoadingDialog?
    ) {
        dispatcher.launch {
            mTipDialog?.dismiss()
            callback(true)
            requestCallback.onError(-1000, "选择一人，进入单聊")
            KyLog.d("createGroup", "选择一人，进入单聊", true)
            ImUiKit.startP2PSession(context, users[0], 0L)
        }
    }

    /**
     * "Zhang-Sales" gives "Zhang". split always returns at least one part, so only a null name
     * reaches the last line. There the template turns it into the text "null".
     */
    private fun filterUserName(employeeName: String?): String {
        employeeName?.let {
            val split = it.split("-")
            if (split.isNotEmpty()) {
                return split[0]
            }
        }
        return "$employeeName"
    }

    /**
     * Example: [5, 0, -3] returns [5] and shows a toast counting 2 bad ids. map is used only for
     * its side effects.
     */
    fun filterUserId(list: LongArray): MutableList<Long> {
        val effectiveIds: MutableList<Long> = ArrayList()
        val invalidIds: MutableList<Long> = ArrayList()
        val mIds = list.asIterable()
        mIds.map { if (it > 0) effectiveIds.add(it) else invalidIds.add(it) }
        if (invalidIds.size > 0) {
            // The toast is posted to the main thread, so this may be called from any thread.
            CommonHelper.launchOnMain {
                ToastUtil.showWarn(
                    "userId为0的异常数据有${invalidIds.size}个"
                )
            }
        }
        return effectiveIds
    }

    /**
     * Sorts in place with GroupMemberComparator. Any exception from sorting is caught and only
     * printed, leaving the list in whatever order it reached.
     */
    fun sortGroupMembers(list: MutableList<ImGroupMember>) {
        try {
            if (list.isEmpty()) {
                return
            }
            list.sortWith(GroupMemberComparator())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun getGroupMember(sessionId: Long): ImGroupMember? {
        return TeamDataCache.getGroupMember(sessionId)
    }

    /**
     * Falls back to getGroupName, which checks remarks again and then the group name or id text.
     * The template turns a null result into "null".
     */
    fun getGroupNameOrRemarks(sessionId: Long): String {
        val groupMember = getGroupMember(sessionId)
        return if (groupMember != null && !StringUtils.isNullOrEmpty(groupMember?.remarks)) {
            "${groupMember?.remarks}"
        } else {
            "${getGroupName(sessionId)}"
        }
    }


    /**
     * An uncached group counts as valid. False comes only from a cached group that is invalid, or
     * whose current user is not a valid member.
     */
    fun isValidTeam(sessionId: Long): Boolean {
        TeamDataCache.getGroupInfo(sessionId)?.let { team ->
            if (!team.isValidGroup || !team.isValidMember) {//无效群或不在群内展示
                KyLog.i(
                    TAG,
                    "is team message, sessionId: ${sessionId}, isValidGroup:${team?.isValidGroup}, ${team?.isValidMember}"
                )
                return false
            }
        }
        return true
    }

    /**
     * Only empties nameInfoMaps. TeamDataCache is left untouched.
     */
    fun clear() {
        nameInfoMaps.clear()
    }
}
