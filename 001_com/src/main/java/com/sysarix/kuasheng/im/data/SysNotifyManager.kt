/*
 * Turns a batch of raw system-notification JSON strings into calls on plugin services, one item at
 * a time. Each string is decoded into a SysNotifyBean. Its data JSON is then read for a "cmd"
 * string that picks the branch. For two cmd values, a "sub_cmd" integer inside "body" picks a
 * further branch. The four private helpers each parse the data string from scratch and return the
 * cmd, the sub_cmd, the body or body.data. The meeting branch is the only asynchronous path:
 * notifyMeetingOnline asks ImSdkManager for user details and then hands off to toMeeting from
 * either callback. The only field is TAG.
 */
package com.sysarix.kuasheng.im.data

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.api.ICalendarService
import com.sysarix.kuasheng.api.IKsPermissionService
import com.sysarix.kuasheng.api.IMedalService
import com.sysarix.kuasheng.api.IMeetingService
import com.sysarix.kuasheng.api.INewsNoticeService
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.ISettingService
import com.sysarix.kuasheng.api.ITodoService
import com.sysarix.kuasheng.api.IUpdateService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.IWorkAssistantService
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getBoolean
import com.sysarix.kuasheng.common.http.api.getInt
import com.sysarix.kuasheng.common.http.api.getJsonObject
import com.sysarix.kuasheng.common.http.api.getLong
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.http.api.parseObj
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.im.model.SysNotifyBean
import com.sysarix.kuasheng.im.model.SysNotifySubCmdUrgeBean
import com.sysarix.kuasheng.im.ui.collect.net.response.CollectChangeConent
import com.sysarix.kuasheng.im.ui.conversation.core.ConversationManager
import com.sysarix.kuasheng.im.ui.score.req.ScorePushInfo
import com.sysarix.kuasheng.im.ui.score.ui.team_evaluation.TeamEvaluationManager
import com.sysarix.kuasheng.im.ui.score.ui.team_evaluation.TeamEvaluationModel
import com.sysarix.kuasheng.im.ui.score.utils.ScoreCacheUtil
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import java.util.concurrent.atomic.AtomicReference

/**
 * Stateless dispatcher; every call works only on the strings it is given, so repeated or duplicate
 * notifications are handled again each time.
 */
object SysNotifyManager {

    private const val TAG = "SysNotifyManager"

    /**
     * A null or empty list returns before anything is logged or launched.
     */
    fun handleSysNotify(sysNotify: List<String>?) {
        if (sysNotify.isNullOrEmpty()) {
            return
        }
        KyLog.i(TAG, "handleSysNotify: $sysNotify", false)
        // All dispatch runs inside the block given to CommonHelper.launchOnMain, so
        // handleSysNotify returns before any service is called.
        CommonHelper.launchOnMain {
            // One runCatching wraps the whole loop, so an exception from any item stops the items
            // after it in the same list; branches that have their own try keep the loop going.
            runCatching {
                sysNotify.forEach { item ->
                    if (!item.isNullOrEmpty()) {
                        // Empty strings are skipped one by one; only the data string of the bean
                        // is used for routing, and time is read only by the log-upload branch.
                        val sysNotifyBean = GsonUtils.fromJson(item, SysNotifyBean::class.java)
                        if (!sysNotifyBean.data.isNullOrEmpty()) {
                            // Items whose data has no cmd are silently ignored, as are cmd values
                            // with no branch below.
                            val cmd = getCmd(sysNotifyBean.data)
                            if (cmd != null) {
                                when (cmd) {
                                    "86002" -> {
                                        // Unlike most branches, this call and some below use no
                                        // safe call, so a missing service would throw and end the
                                        // batch.
                                        PluginService.getService(IUpdateService::class.java)
                                            .checkVersionBoot()
                                    }

                                    //拉取通讯录变更
                                    "86042" -> {
                                        PluginService.getService(ISelectContactsService::class.java)
                                            ?.syncContactsAllFromRemote()
                                    }

                                    //好友入群申请请求
                                    "86007" -> {
                                        PluginService.getService(IContactService::class.java)
                                            ?.friendApplyNotify(3, getBody(sysNotifyBean.data))
                                    }
                                    //好友入群申请回复
                                    "86008" -> {
                                        PluginService.getService(IContactService::class.java)
                                            ?.friendApplyNotify(2, getBody(sysNotifyBean.data))
                                    }

                                    "86009" -> {
                                        // Example: body {"friendType":1} gives notify type 0;
                                        // {"friendType":2}, a missing field or a null body all
                                        // fall to -1 and give type 4.
                                        val friendType = getBody(sysNotifyBean.data)
                                            ?.beJsonObject()
                                            ?.getInt("friendType") ?: -1
                                        if (friendType == 1) {
                                            PluginService.getService(IContactService::class.java)
                                                ?.friendApplyNotify(0, getBody(sysNotifyBean.data))
                                        } else {
                                            PluginService.getService(IContactService::class.java)
                                                ?.friendApplyNotify(4, getBody(sysNotifyBean.data))
                                        }
                                    }

                                    "86010" -> {
                                        PluginService.getService(IContactService::class.java)
                                            ?.friendApplyNotify(1, getBody(sysNotifyBean.data))
                                    }
                                    "86018" -> {
                                        PluginService.getService(INewsNoticeService::class.java).newsNoticePull(
                                            getBody(sysNotifyBean.data).orEmpty()
                                        )
                                    }
                                    //工作状态推送
                                    "86014" -> {
                                        // The whole body is parsed again with fastjson here, not
                                        // with the beJsonObject helpers used elsewhere.
                                        val body = getBody(sysNotifyBean.data)
                                        val jsonObject =
                                            JSONObject.parseObject(body)
                                        // The cast requires workType to be an integer in the body;
                                        // anything else throws and is caught only by the outer
                                        // runCatching.
                                        var workType: Int =
                                            jsonObject["workType"] as Int
                                        PluginService.getService(IWorkStatusService::class.java)
                                            .pushWorkStatusNotification(workType)

                                        KyLog.v("通知", "工作状态推送workType: $workType")
                                    }

                                    "82013" -> {
                                        // The service is looked up before the try so that the
                                        // catch can fall back to a full network reload.
                                        val service = PluginService.getService(IImKitService::class.java)
                                        try {
                                            // The whole data string, not just the body, is parsed
                                            // into CollectChangeConent here.
                                            val conent =
                                                sysNotifyBean.data?.parseObj(CollectChangeConent::class.java)
                                            val operate = conent?.body?.operate
                                            // Only operate "delete" with a non-empty msgUUIDs list
                                            // deletes locally; "delete" with an empty list does
                                            // nothing, and any other value, including null,
                                            // reloads the collection list from the network.
                                            if ("delete" == operate) {
                                                if (!ListUtil.listEmpty(conent?.body?.msgUUIDs)) {
                                                    service.delCollect(conent?.body?.msgUUIDs)
                                                }
                                            } else {
                                                service.getCollectListByNet()
                                            }
                                        } catch (e: Exception) {
                                            // A parse failure is handled the same way as a
                                            // non-delete change, by reloading the whole collection
                                            // list.
                                            service.getCollectListByNet()
                                        }
                                        KyLog.v("通知", "收到收藏推送！")
                                    }

                                    "86024" -> {
                                        PluginService.getService(ITodoService::class.java)
                                            ?.todoRemind(getBody(sysNotifyBean.data).orEmpty())
                                    }
                                    "86025" -> {
                                        // This local try keeps a failure in the count pull from
                                        // ending the rest of the batch.
                                        try {
                                            PluginService.getService(ITodoService::class.java)
                                                ?.pullTodoCount()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            KyLog.e(TAG, "待办数量更新推送异常 e:$e", true)
                                        }
                                    }

                                    "86035" -> {
                                        try {
                                            // The whole data string is parsed into ScorePushInfo;
                                            // the check needs toOpenId to be present, while the
                                            // calls below use toImUserId.
                                            val pushInfo = sysNotifyBean.data?.parseObj(ScorePushInfo::class.java)
                                            if (pushInfo != null && pushInfo.toOpenId != null) {
                                                // 保存评价的时间
                                                ScoreCacheUtil.saveP2PScoreTime(
                                                    pushInfo.toImUserId,
                                                    pushInfo.appraiseTime
                                                )
                                                // The evaluation time is cached first, then the tips
                                                // event is sent with hasAppraise == 1 as the flag;
                                                // any other value, including 0, gives false.
                                                PluginService.getService(IImKitService::class.java)
                                                    .pushScoreTipsEvent(
                                                        pushInfo.toImUserId,
                                                        pushInfo.hasAppraise == 1,
                                                        sysNotifyBean.data?.let { CommonHelper.toJson(it) },
                                                        false
                                                    )
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                    "86036" -> {
                                        // Runs only when data is non-null; getBody can still pass
                                        // null when data has no body object.
                                        sysNotifyBean.data?.let {
                                            PluginService.getService(IImKitService::class.java)
                                                .onAnnouncementUpdate(getBody(it))
                                        }
                                    }

                                    "86022", "86023" -> {
                                        // The sub_cmd is read from the re-serialized body.
                                        // Example: data
                                        // {"cmd":"86022","body":{"sub_cmd":5,"data":{…}}} reaches
                                        // branch 5, and getBodyOfData returns the inner data
                                        // object as JSON.
                                        when (getSubCmd(getBody(sysNotifyBean.data))) {
                                            5 -> {
                                                // 推送通知实时记录群聊评价
                                                KyLog.vt("MessageFragment", "推送群聊评价记录...")
                                                // Group evaluation records come from body.data, not
                                                // from body itself.
                                                val scorePushInfoString = getBodyOfData(sysNotifyBean.data)

                                                // An empty string or a fastjson parse failure both
                                                // give null, and addData is then called with null
                                                // rather than skipped.
                                                val scorePushInfo =
                                                    if (TextUtils.isEmpty(scorePushInfoString)) null else {
                                                        kotlin.runCatching {
                                                            JSON.parseObject(
                                                                scorePushInfoString,
                                                                ScorePushInfo::class.java
                                                            )
                                                        }.getOrNull()
                                                    }
                                                // Only groupId, hasAppraise and appraiseTime are
                                                // carried into the team model.
                                                val teamData =
                                                    scorePushInfo?.let {
                                                        TeamEvaluationModel(
                                                            it.groupId,
                                                            it.hasAppraise,
                                                            it.appraiseTime
                                                        )
                                                    }
                                                TeamEvaluationManager.addData(teamData)


                                            }

                                            7 -> {
                                                // The whole incoming list is logged, not just this
                                                // item.
                                                KyLog.i(TAG, "勋章推送接收: $sysNotify", false)
                                                //手动获取最新勋章数组
                                                PluginService.getService(IMedalService::class.java)
                                                    .getAllMetalsConfig(true)
                                                // Medal config is refreshed before the p2p
                                                // conversation info is synced.
                                                ConversationManager.syncP2pConversationSessionsInfo()
                                            }

                                            10 -> {
                                                // The work assistant gets the nested body.data JSON,
                                                // which is null when body has no data object.
                                                PluginService.getService(IWorkAssistantService::class.java)
                                                    ?.workAssistChange(getBodyOfData(sysNotifyBean.data))

                                            }

                                            13 -> {
                                                // Unlike the other sub-commands, this one passes the
                                                // full data string and not the body.
                                                PluginService.getService(IImKitService::class.java)
                                                    ?.setErpOnlineStatus(sysNotifyBean.data)

                                            }

                                            14 -> {
                                                KyLog.i(TAG, "上传日志推送接收: $sysNotify", false)
                                                // The body, or an empty string when it is missing,
                                                // is passed with the notification time from the
                                                // bean.
                                                PluginService.getService(ISettingService::class.java)
                                                    ?.uploadKsLog(getBody(sysNotifyBean.data).orEmpty(), sysNotifyBean.time)
                                            }

                                            21 -> {

                                            }

                                            27 -> {
                                                // Meeting notifications go through a user lookup
                                                // before navigation; see notifyMeetingOnline.
                                                notifyMeetingOnline(sysNotifyBean)
                                            }

                                            28 -> {

                                            }

                                            30 -> {
                                                // The body is decoded into the urge bean and passed
                                                // straight on for display.
                                                val sysNotifySubCmdUrgeBean =
                                                    GsonUtils.fromJson(
                                                        getBody(sysNotifyBean.data),
                                                        SysNotifySubCmdUrgeBean::class.java
                                                    )
                                                UrgeMsgReadManager.showUrgeMsgReadFloat(sysNotifySubCmdUrgeBean)
                                            }

                                            31 -> {
                                                PluginService.getService(ICalendarService::class.java)
                                                    ?.notifySync()
                                            }

                                            34 -> {
                                                KyLog.i(TAG, "全局配置推送接收: $sysNotify", false)
                                                // Same medal config refresh as sub_cmd 7, but
                                                // without the conversation sync.
                                                PluginService.getService(IMedalService::class.java)
                                                    .getAllMetalsConfig(true)
                                            }

                                            35 -> {
                                                //取消会议
                                                PluginService.getService(IMeetingService::class.java)
                                                    ?.cancelMeetingCall()
                                            }

                                            37 -> {
                                                //关闭催消息已读弹窗
                                                try {
                                                    getBody(sysNotifyBean.data)?.let {
                                                        // A missing body, missing msgId or a value of 0 or
                                                        // below dismisses nothing.
                                                        val urgeMsgId = it.beJsonObject()?.getLong("msgId") ?: 0L
                                                        if (urgeMsgId > 0) {
                                                            UrgeMsgReadManager.dismissUrgeDialog(urgeMsgId)
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    // The failure is logged with the literal tag, not
                                                    // TAG, and the loop continues.
                                                    KyLog.e("SysNotifyManager", "e:$e", true)
                                                }

                                            }

                                            39 -> {
                                                PluginService.getService(ICalendarService::class.java)?.subscribeChange()
                                            }

                                            45 -> {
                                                // Starts the permission sync with true; no payload
                                                // is read.
                                                PluginService.getService(IKsPermissionService::class.java)
                                                    ?.startSync(true)
                                            }

                                            // The body is passed even when null.
                                            47 -> {
                                                //已读状态
                                                PluginService.getService(IImKitService::class.java)
                                                    .onAnnouncementReadUpdate(getBody(sysNotifyBean.data))
                                            }

                                            // Sub-commands 51 and 52 only set the calendar unread
                                            // count to 1 or to 0; no payload is read.
                                            51 -> {
                                                PluginService.getService(ICalendarService::class.java)
                                                    ?.setCalendarUnreadCount(1)
                                            }

                                            52 -> {
                                                PluginService.getService(ICalendarService::class.java)
                                                    ?.setCalendarUnreadCount(0)
                                            }

                                            54 -> {
                                                // Marks a meeting as in progress; no payload is
                                                // read.
                                                PluginService.getService(IMeetingService::class.java)
                                                    ?.updateMeetingInProgress(true)

                                            }

                                            56 -> {
                                                //关闭待办提醒
                                                try {
                                                    getBodyOfData(sysNotifyBean.data)?.let {
                                                        val todoId = it.beJsonObject()?.getLong("todo_id") ?: 0L
                                                        if (todoId > 0) {
                                                            PluginService.getService(ITodoService::class.java)?.dismissTodoRemind(todoId)
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    KyLog.e("SysNotifyManager", "e:$e", true)
                                                }

                                            }
                                        }
                                    }

                                    else -> {

                                    }
                                }
                            }
                        }
                    }
                }
            }.onFailure { e ->
                KyLog.e("handleSysNotify: e = $e")
            }
        }
    }

    //会议通知：获取发起人和预定人信息后进入会议呼叫
    private fun notifyMeetingOnline(sysNotifyBean: SysNotifyBean) {
        // Meeting fields are read from body.data; without a body, or without meetingId, nothing
        // happens.
        val body = getBodyOfData(sysNotifyBean.data)
        if (!TextUtils.isEmpty(body)) {
            val bodyObject = body.beJsonObject()
            val meetingId = bodyObject?.getString("meetingId")
            if (StringUtils.isNullOrEmpty(meetingId)) {
                return
            }
            //发起人名字
            val initiatorName: AtomicReference<String> =
                AtomicReference<String>(bodyObject?.getString("initiator", ""))
            val initiatorImUserId = bodyObject?.getLong("initiatorImUserId")
            val reserveImUserId = bodyObject?.getLong("reserveImUserId")
            val topicName = bodyObject?.getString("topicName", "")
            val meetingRoom = bodyObject?.getString("meetingRoom", "")

            // A missing fullScreen flag defaults to false.
            val isPhoneMobile = bodyObject?.getBoolean("fullScreen", false) ?: false
            //发起人头像url
            val userIcon: AtomicReference<String> = AtomicReference("")
            val reserveUserIcon: AtomicReference<String> = AtomicReference("")
            //预定人名字
            val reserveUserName: AtomicReference<String> =
                AtomicReference<String>(bodyObject?.getString("reserveName", ""))
            // Order matters: the initiator id is added before the reserver id, and toMeeting reads
            // the initiator from the first entry and the reserver from the last.
            val imUserIds = mutableListOf<Long>()
            (initiatorImUserId ?: 0L).let {
                if (it > 0) {
                    imUserIds.add(it)
                }
            }
            (reserveImUserId ?: 0L).let {
                if (it > 0) {
                    imUserIds.add(it)
                }
            }

            // With neither id positive, the method returns without any lookup or navigation.
            if (imUserIds.isEmpty()) {
                return
            }

            // Both callbacks go on to toMeeting, so a failed lookup still opens the meeting call
            // using the names from the payload.
            ImSdkManager.getUserInfoList(imUserIds.toLongArray(), object : Callback<List<UserInfo>> {
                override fun onSuccess(data: List<UserInfo>?) {
                    toMeeting(
                        initiatorImUserId,
                        reserveImUserId,
                        meetingId,
                        isPhoneMobile,
                        userIcon,
                        reserveUserIcon,
                        initiatorName,
                        reserveUserName,
                        topicName,
                        meetingRoom,
                        data
                    )
                }

                // Passing null keeps the payload names and empty icons.
                override fun onError(code: Int, error: String?) {
                    toMeeting(
                        initiatorImUserId,
                        reserveImUserId,
                        meetingId,
                        isPhoneMobile,
                        userIcon,
                        reserveUserIcon,
                        initiatorName,
                        reserveUserName,
                        topicName,
                        meetingRoom,
                        null
                    )
                }
            })

        }
    }

    /**
     * Merges looked-up user info into the holders, works out whether the current user started the
     * meeting, and opens the meeting call.
     */
    private fun toMeeting(
        initiatorImUserId: Long?,
        reserveImUserId: Long?,
        meetingId: String?,
        isPhoneMobile: Boolean,
        userIcon: AtomicReference<String>,
        reserveUserIcon: AtomicReference<String>,
        initiatorName: AtomicReference<String>,
        reserveUserName: AtomicReference<String>,
        topicName: String?,
        meetingRoom: String?,
        data: List<UserInfo>?
    ) {
        // With no user info, the holders keep their payload values.
        if (data.isNullOrEmpty()) {
        } else {
            // With a single id requested, first and last are the same entry, and only the matching
            // positive id's fields are set.
            if ((initiatorImUserId ?: 0L) > 0) {
                userIcon.set(data.firstOrNull()?.userIcon)
                // Names pass through StringUtils.filterZhiKongStr before use; icons are stored as
                // returned.
                initiatorName.set(StringUtils.filterZhiKongStr(data.firstOrNull()?.userName))
            }
            if ((reserveImUserId ?: 0L) > 0) {
                reserveUserName.set(StringUtils.filterZhiKongStr(data.lastOrNull()?.userName))
                reserveUserIcon.set(data.lastOrNull()?.userIcon)
            }
        }
        // Logged on every path, whether or not user info came back.
        KyLog.d("meeting_call_debug", "会议通知》${meetingId}获取用户信息返回", true)
        // Navigation errors are caught and logged here and are not rethrown.
        try {
            // The current user's IM id is compared with the initiator id when it is positive,
            // otherwise with the reserver id. Example: initiator 0, reserver 202 and current user
            // 202 gives true.
            val isMeetingInitiator =
                PluginService.getService(IUserService::class.java)?.getImUserId() == if ((initiatorImUserId
                        ?: 0L) > 0
                ) initiatorImUserId else reserveImUserId
            PluginService.getService(IMeetingService::class.java)?.navToMeetingCall(
                isPhoneMobile,
                if ((initiatorImUserId ?: 0L) > 0) userIcon.get() else reserveUserIcon.get(),
                initiatorName.get(),
                reserveUserName.get(),
                isMeetingInitiator,
                topicName,
                meetingId,
                meetingRoom
            )
        } catch (e: Exception) {
            e.printStackTrace()
            KyLog.d("meeting_call_debug", "navToMeetingCall Exception e = $e", true)
        }
    }

    /**
     * Each helper parses data from scratch; none of them caches a result.
     */
    private fun getCmd(data: String?): String? {
        return data?.beJsonObject()?.getString("cmd")
    }

    private fun getSubCmd(data: String?): Int? {
        return data?.beJsonObject()?.getInt("sub_cmd")
    }

    /**
     * Returns the body object re-serialized with CommonHelper.toJson, so callers parse it again to
     * read fields.
     */
    private fun getBody(data: String?): String? {
        return data?.beJsonObject()?.getJsonObject("body")?.let { CommonHelper.toJson(it) }
    }

    /**
     * Goes two levels deep, body then data; a missing level at either step gives null.
     */
    private fun getBodyOfData(data: String?): String? {
        return data?.beJsonObject()
            ?.getJsonObject("body")?.getJsonObject("data")?.let { CommonHelper.toJson(it) }
    }
}
