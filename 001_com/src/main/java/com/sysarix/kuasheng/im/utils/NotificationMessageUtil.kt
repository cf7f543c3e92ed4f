/*
 * Turns a group-notification JSON payload into the text shown in a chat. getMsg parses the payload
 * with GsonUtils into a GroupNotificationBean and dispatches on noticeType to one private builder
 * per kind. Most builders return a String that getMsg wraps in a plain SpannableString; types 14
 * and 18 return a SpannableString with a click span that navigates through RouterManager. Builders
 * compare ids in the bean with the logged-in user (ImSdkManager.loginUserId or IUserService) to
 * choose between "您" wording and a named operator. Several builders share batchUserMsg or
 * batchManagerUserMsg to join member names with "、".
 */
package com.sysarix.kuasheng.im.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.text.TextColorClickSpan
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.im.model.GroupNotificationBean
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 群通知消息
 */
object NotificationMessageUtil {
    /**
     * Returns a fallback for empty or unparseable input. A noticeType that matches no branch (13,
     * or anything outside 1..19) leaves notification holding the raw JSON, so that JSON text is
     * what gets displayed. isFromConversation is only passed on to type 9.
     */
    fun getMsg(content: String, isFromConversation: Boolean = false): SpannableString {
        // notification starts as either the fallback text or the raw content. Any builder that
        // runs replaces it.
        var notification = if (StringUtils.isNullOrEmpty(content)) "通知:未知消息" else content
        // Empty content returns the fallback "通知:未知消息" without attempting a parse.
        if (content.isEmpty()) {
            return SpannableString(notification)
        }
        var jsonData: GroupNotificationBean?
        jsonData = GsonUtils.fromJson(
            content,
            GroupNotificationBean::class.java
        )
        // When Gson yields null, the raw content string itself is returned as the message.
        if (jsonData == null) {
            return SpannableString(notification)
        }

        when (jsonData.noticeType) {

            1 -> {
                //邀请进群
                notification = inviteNotification(jsonData)
            }

            2 -> {
                //主动退群
                notification = quitGroupNotification(jsonData)
            }

            3-> {
                //被踢出群
                notification = kickGroupNotification(jsonData)
            }

            4 -> {
                // 群主、管理员设置、取消管理员
                notification = identityChangeGroupNotification(jsonData)
            }

            5 -> {
                // 解散群
                notification = dismissGroupNotification(jsonData)
            }

            6 -> {
                // 禁言通知
                notification = muteGroupNotification(jsonData)
            }

            7 ->{
                // 群邀请确认
                notification = inviteAcceptGroupNotification(jsonData)
            }

            8-> {
                //更新群信息
                notification = updateGroupInfoNotification(jsonData)
            }


            9-> {
                //创建群消息
                notification = createGroupNotification(jsonData,isFromConversation)
            }

            10->{
                //转让群主
                notification = transferGroupNotification(jsonData)
            }

            11->{
                //群主管理员邀请
                notification = invitePermissionsGroupNotification(jsonData)
            }

            12 -> {
                //入会申请
                notification = applyGroupNotification(jsonData)
            }

            // Type 14 returns directly so the clickable span built by inOutGroupNotification is
            // kept. Assigning to the String variable would drop it.
            14 -> return inOutGroupNotification(jsonData)
            //群全员禁言
            15 -> {
                notification = globalMuteGroupNotification(jsonData)
            }
            //系统通知
            16 -> {
                notification = systemNoticeGroupNotification(jsonData)
            }
            //群公告
            17 -> { notification = updateGroupAnnounceNotification(jsonData) }
            //群待办完成
            18 -> {
                return finishGroupAnnounceNotification(jsonData)
            }
            //业务群成员变更消息 vip状态变更 直接返回文案
            19->{notification = updateVipApplyNotification(jsonData)}
        }
        return SpannableString(notification)
    }

    /**
     * 系统通知
     */
    private fun systemNoticeGroupNotification(bean: GroupNotificationBean): String {
        // "systemNotice" is returned unchanged when optType is neither 1 nor 2.
        var notification = "systemNotice"
        when (bean.optType) {
            1 -> {
                val loginUserId = PluginService.getService(IUserService::class.java).imUserId
                // The checks run in a fixed order: automatic dismissal first, then the viewer as
                // operator, then groupType 2 (no name shown), and otherwise the operator's name.
                notification = if (bean.automaticDismiss) {
                    "该群成员因仅剩1人而自动解散"
                } else {
                    if (bean.optUserId == loginUserId) {
                        "该群已被您解散"
                    } else {
                        if (bean.groupType == 2) {
                            "该群已被群主解散"
                        } else {
                            "该群已被群主" + bean.optUserName + "解散，如有疑问请点击联系对应人员确认"
                        }
                    }
                }
            }
            // The "群主" or "管理员" prefix depends only on whether bean.owner equals optUserId. The
            // sentence then names the operator and the group.
            2 ->
                notification = (
                            if (bean.owner == bean.optUserId) {
                                "群主"
                            } else {
                                "管理员"
                            }
                                                        ) + bean.optUserName + "将您移除了群聊“" + bean.groupName + "”,如有疑问请点击联系对应人员确认"
        }
        return notification
    }

    /**
     * 更新VIP群申请消息 直接返回
     */
    private fun updateVipApplyNotification(bean: GroupNotificationBean):String{
        // Returns bean.content with no formatting, for type 19.
        return StringBuffer().append(bean.content).toString()
    }

    /**
     * 更新群公告
     * @param bean 群通知实体
     */
    private fun updateGroupAnnounceNotification(bean: GroupNotificationBean):String{
        var notification = StringBuffer()
        // When data is null the result is an empty string.
        var data=bean.data
        if (data!=null){
            val uid: Long? = data.optUserId
            val userId = ImSdkManager.loginUserId
            val name: String
            // The viewer sees "您" only when data.optUserId is non-null and equals the logged-in
            // id. Otherwise the name comes from UserUtils.getUserName.
            name = if (uid != null && uid == userId) "您" else {
                UserUtils.getUserName(data.optUserId, true)
            }
            // optType 1 renders "发布了" (published); any other value renders "更新了" (updated).
            if(data.optType==1){
                notification.append(name + "发布了群公告")
            }else{
                notification.append(name + "更新了群公告")
            }
        }
        return  notification.toString()
    }
    /**
     * 群待办完成通知
     * 根据当前工号与群公告内字段的对比决定显示内容
     */
    private fun finishGroupAnnounceNotification(bean: GroupNotificationBean):SpannableString{
        // The result is an empty SpannableString when data is null or when neither display case
        // below applies.
        var notification: SpannableString? = null
        val customBeanEncrypt = bean.data
        if (customBeanEncrypt!=null){
            var employeeNumber= PluginService.getService(IUserService::class.java).employeeNumber
            // 1.自己发布且自己完成，显示“您完成了自己发布的群待办”
            // 2.自己完成了他人发布的，显示“您完成了xxx的群待办”(xxx为待办内容)，可跳转群公告详情
            // 3.其他情况不显示
            if(employeeNumber==customBeanEncrypt.releaseNumber&&customBeanEncrypt.optUserNumber==customBeanEncrypt.releaseNumber){
                notification = SpannableString("您完成了自己发布的群待办")
            }else if(employeeNumber==customBeanEncrypt.optUserNumber){
                var doingContent=customBeanEncrypt.contentSimple
                // A null or empty contentSimple becomes "" so the text reads "您完成了的群待办".
                if(doingContent==null||doingContent.isEmpty())  doingContent=""
                notification = SpannableString("您完成了" + doingContent + "的群待办")
                notification.setSpan(
                    TextColorClickSpan(Color.parseColor("#5D55FF"), false) { v: View? ->
                        RouterManager.jumpAnnounceDetailActivity(
                            customBeanEncrypt.teamAnnouncementId,
                            customBeanEncrypt.teamId,
                            customBeanEncrypt.teamType
                        )
                        // The click is reported to ClickTracker after navigation to the
                        // announcement detail is requested.
                        ClickTracker.trackViewOnClick(v)
                    },
                    4,
                    if (customBeanEncrypt.contentSimple != null) customBeanEncrypt.contentSimple.length + 4 else 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }else{
                 notification = SpannableString("")}
        }
        return notification?:SpannableString("")
    }


    /**
     * 入会申请
     *
     * @param bean
     * @return
     */
    private fun applyGroupNotification(bean: GroupNotificationBean): String {
        // Only groupType 1 and 2 produce text. Any other groupType returns an empty string.
        val applyNotification = StringBuffer()
        when (bean.groupType) {
            1 -> {
                // groupType 1 shows the requester and the invitee count, e.g. inviteNum 3 gives
                // "…想邀请3位同事加入群聊 …". groupType 2 shows a request to join the enterprise group.
                applyNotification.append(
                    String.format(
                        "%s想邀请%d位同事加入群聊 %s",
                        bean.inviteUserName, bean.inviteNum, bean.groupName
                    )
                )
            }
            2 -> {
                applyNotification.append(
                    String.format(
                        "%s申请加入企业群 %s", bean.inviteUserName,
                        bean.groupName
                    )
                )
            }
        }
        return applyNotification.toString()
    }

    /**
     * 群主管理员邀请
     *
     * @param bean
     * @return
     */
    private fun invitePermissionsGroupNotification(bean: GroupNotificationBean): String {
        val adminGroupNotification = StringBuffer()
        val optUserId = bean.optUserId
        val optType = bean.optType
        // The operator's name fills the first slot. optType 1 means the invite restriction was
        // switched on; any other value means it was switched off.
        val name = UserUtils.getUserName(optUserId, true)
        adminGroupNotification.append(
            String.format(
                "%s %s了‘仅允许群主和管理员邀请入群’功能",
                name,
                if (optType == 1) "开启" else "关闭"
            )
        )
        return adminGroupNotification.toString()
    }

    /**
     * 转让群主
     *
     * @param bean
     * @return
     */
    private fun transferGroupNotification(bean: GroupNotificationBean): String {
        // Names the new owner from newOwnerUserId.
        val transferGroupNotification =
            StringBuffer().append(UserUtils.getUserName(bean.newOwnerUserId, true) + "已成为新群主")
        return transferGroupNotification.toString()
    }

    /**
     * 创建群
     *
     * @param bean
     * @return
     */
    private fun createGroupNotification(bean: GroupNotificationBean,isFromConversation:Boolean=false): String {
        // The wording depends on whether the logged-in user is the group owner and, for the owner,
        // on groupType and isFromConversation.
        val group=bean.groupInfo
        var createGroupNotification = StringBuffer()
        val owner = group.owner
        // Viewer is owner: groupType 2 gives "您加入了群聊". Otherwise the conversation list gets
        // "您创建了群聊", and the chat view lists the invitees, leaving out the owner.
        if (owner==ImSdkManager.loginUserId){
            if(bean.groupType==2){
                createGroupNotification.append("您加入了群聊")
            }else{
                if(isFromConversation){
                    createGroupNotification.append("您创建了群聊")
                }else{
                    createGroupNotification.append(UserUtils.getUserName(owner, true) + "邀请")
                    batchUserMsg(bean, owner, createGroupNotification)
                    createGroupNotification.append("加入了群聊")
                }
            }
        }else{
            // Viewer is not owner: "<owner>邀请<members>加入了群聊", where batchUserMsg skips the owner's
            // own entry.
            createGroupNotification.append(UserUtils.getUserName(owner, true) + "邀请")
            batchUserMsg(bean, owner, createGroupNotification)
            createGroupNotification.append("加入了群聊")
        }
        return createGroupNotification.toString()
    }

    /**
     * 群信息更新
     *
     * @param bean
     * @return
     */
    private fun updateGroupInfoNotification(bean: GroupNotificationBean): String {
        // A null or empty change list gives a generic text. Otherwise only the first entry is
        // rendered, and later entries are ignored.
        val groupChanges=bean.changeInfoList
        if(groupChanges.isNullOrEmpty()){
            return "群扩展发生改变"
        }else{
            val updateGroupInfoNotification = StringBuffer()
            val ownerName = UserUtils.getUserName(bean.optUserId, true)
            val change = groupChanges[0]
            when (change.changeType) {
                1 -> {
                    updateGroupInfoNotification.append("群名称被更新为 " + change.changeContent)
                }
                2 -> {
                    // ownerName is the operator's name (optUserId), not necessarily the owner's.
                    updateGroupInfoNotification.append(ownerName + "更新了群公告 ")
                }
                3 -> {
                    // For groupType 2 the avatar change is reported without naming the operator.
                    if (bean.groupType == 2) {
                        updateGroupInfoNotification.append("群头像已被修改")
                    } else {
                        updateGroupInfoNotification.append(ownerName + "修改了群头像")
                    }
                }
                4 ->{
                    updateGroupInfoNotification.append("群介绍已更新")
                }
                5 -> {
                    val groupInfo = bean.groupInfo
                    if (groupInfo != null) {
                        // JSONObject throws JSONException if ext is not valid JSON. optInt returns
                        // 0 when speakMode is absent, so absent, 0, 1 or any value other than 2
                        // all show "不限制". Only 2 shows the @-only mode.
                        val jsonObject = JSONObject(groupInfo.ext)
                        val speakMode = jsonObject.optInt("speakMode")
                        if(speakMode>0){
                            if(speakMode==2){
                                updateGroupInfoNotification.append("群发言方式更新为 仅允许使用@发言")
                            }else{
                                updateGroupInfoNotification.append("群发言方式更新为 不限制")
                            }
                        }else{
                            updateGroupInfoNotification.append("群发言方式更新为 不限制")
                        }
                    } else {
                        updateGroupInfoNotification.append("群发言方式更新为 不限制")
                    }
                }
                else ->{
                    // Any changeType other than 1 to 5 falls back to naming the operator.
                    updateGroupInfoNotification.append(ownerName + "修改了群扩展")
                }
            }
            return updateGroupInfoNotification.toString()
        }
    }

    /**
     * 更新群成员身份通知
     * 1 添加管理员  2 删除管理员 3游客 4主客
     *
     * @param bean
     * @return
     */
    private fun identityChangeGroupNotification(bean: GroupNotificationBean): String {
        // The text is built as a prefix chosen by optType, then the subject, then a suffix. For
        // example, optType 2 with the viewer as the only user gives "已取消您的管理员身份". optType 1 with
        // one other user A gives "已将A设为管理员".
        val identityChangeGroupNotification = StringBuffer()
        val optUserId = bean.optUserId

        val optType = bean.optType
        var notification = ""
        when (optType) {
            1 -> {
                notification = "已将"
            }
            2 -> {
                notification = "已取消"
            }
            // Types 3 and 4 have no prefix, so the text starts with the subject.
            3, 4 -> {
                notification = ""
            }
        }
        identityChangeGroupNotification.append(notification)
        val userinfo = bean.userInfoList
        // With no userInfoList only the prefix is returned, e.g. "已将" for optType 1, because the
        // suffix is appended only in the else branch.
        if (userinfo.isNullOrEmpty()) {
            identityChangeGroupNotification.append("")
        } else {
            val size = userinfo.size
            if (size == 1) {
                // For a single user who is the viewer, optType 2 uses the possessive "您的" so it
                // reads with "管理员身份".
                if (userinfo[0].userId == ImSdkManager.loginUserId) {
                    if(optType==2){
                        identityChangeGroupNotification.append("您的")
                    }else{
                        identityChangeGroupNotification.append("您")
                    }
                } else {
                    identityChangeGroupNotification.append(userinfo[0].userName)
                }
            } else {
                // With several users the names come from memberIds, not userInfoList, and the
                // operator's id is skipped.
                batchManagerUserMsg(bean, optUserId, identityChangeGroupNotification)
            }
            when (optType) {
                1 -> {
                    notification = "设为管理员"
                }
                2 -> {
                    notification = "管理员身份"
                }
                3 -> {
                    notification = "变更为游客成员"
                }
                4 -> {
                    notification = "变更为主客成员"
                }
            }
            identityChangeGroupNotification.append(notification)
        }
        return identityChangeGroupNotification.toString()
    }

    /**
     * 邀请进群
     *
     * @param bean
     * @return
     */
    private fun inviteNotification(bean: GroupNotificationBean): String {
        val inviteNotification = StringBuffer()
        //企业群且群成员中有本人时，显示您加入了群聊
        if(bean.groupType==2&&bean.memberIds?.contains(ImSdkManager.loginUserId) == true){
            inviteNotification.append("您加入了群聊")
            return inviteNotification.toString()
        }
        val inviterId = bean.inviterId
        val syncHistroyMsgFlag = bean.syncHistroyMsgFlag
        val inviterName = UserUtils.getUserName(inviterId, true)
        var inviteUserName = ""
        val userinfo = bean.userInfoList
        if (userinfo.isNullOrEmpty()) {
            inviteUserName = ""
        } else {
            // Prefers the name from UserUtils.getUserName and uses the entry's own userName only
            // when that call returns null.
            inviteUserName = UserUtils.getUserName(userinfo!![0].userId, true)?:userinfo!![0].userName
        }
        // optType 7 is a QR-code join and names only the first user in userInfoList. Other types
        // list all invitees, leaving out the inviter.
        if (bean.optType==7){
            inviteNotification.append(inviteUserName + "通过" + inviterName + "分享的二维码加入了群聊")
        }else{
            inviteNotification.append(inviterName + "邀请")
            //拼接上被邀请人的名字
            batchUserMsg(bean, inviterId, inviteNotification)
            inviteNotification.append("加入了群聊")
        }
        // The history-sync suffix is appended after either wording when the flag is exactly 1.
        if (syncHistroyMsgFlag == 1) {
            inviteNotification.append(",并同步了历史消息")
        }
        return inviteNotification.toString()
    }

    /**
     * 拼接成员名称，跳过owner本人
     *
     * @param bean              当前消息
     * @param owner             需跳过的用户id
     * @param inviteNotification 自定义拼接字符串
     */
    private fun batchUserMsg(
        bean: GroupNotificationBean,
        owner: Long?,
        inviteNotification: StringBuffer
    ) {
        // Appends names from userInfoList, skipping the entry whose id equals owner. The viewer
        // appears as "您".
        val userinfo = bean.userInfoList
        if (userinfo.isNullOrEmpty()) {
            return
        }
        val size = userinfo.size
        // start records the buffer length on entry. A separator is added only once this method has
        // appended a name, so the text already in the buffer never causes a leading "、".
        val start = inviteNotification.length
        for (i in 0 until size){
            val userId=userinfo!![i].userId
            // A null owner skips nothing.
            if (owner != null && owner == userId) {
                continue
            }
            //当只有一个人邀请时，不需要拼接上分隔符
            if (inviteNotification.length > start) {
                inviteNotification.append("、")
            }
            if (userinfo!![i].userId== ImSdkManager.loginUserId){
                inviteNotification.append("您")
            }else{
                inviteNotification.append(userinfo!![i].userName)
            }
            // The limit is checked after appending, so indexes 0 through 11 can be written, at
            // most 12 names. For example, 15 users with none skipped gives 12 names.
            if (i>10){
                break
            }
        }
        // No total is shown when memberIds is null; the total shown comes from
        // memberIds, not from userInfoList. Example: 15 member ids gives "等15人".
        if ((bean.memberIds?.size ?: 0)>10){
            inviteNotification.append("等"+bean.memberIds!!.size+"人")
        }
    }

    /**
     * 群管理员批量操作
     *
     * @param bean                              当前消息
     * @param ownerId                           需跳过的用户id
     * @param identityChangeGroupNotification 自定义拼接字符串
     */
    private fun batchManagerUserMsg(
        bean: GroupNotificationBean,
        ownerId: Long?,
        identityChangeGroupNotification: StringBuffer
    ) {
        // Works on the id list memberIds and reorders that list in place, so the bean's memberIds
        // differs after this call.
        var userinfo = bean.memberIds
        if (userinfo.isNullOrEmpty()) {
            return
        }
        val size = userinfo.size
        var loginUserPosition = -1
        for (i in 0 until size) {
            if (userinfo!![i] == ImSdkManager.loginUserId) {
                loginUserPosition = i
                break
            }
        }
        // 当前用户排在第一位
        if (loginUserPosition > -1) {
            userinfo!!.removeAt(loginUserPosition)
            userinfo!!.add(0, ImSdkManager.loginUserId)
        }
        val start = identityChangeGroupNotification.length
        for (i in 0 until size) {
            // Skips the operator's id, using the same separator and 12-entry limit as
            // batchUserMsg.
            if (ownerId == userinfo!![i]) {
                continue
            }
            //当只有一个人邀请时，不需要拼接上分隔符
            if (identityChangeGroupNotification.length > start) {
                identityChangeGroupNotification.append("、")
            }
            if (userinfo!![i] == ImSdkManager.loginUserId) {
                identityChangeGroupNotification.append("您")
            } else {
                identityChangeGroupNotification.append(UserUtils.getUserName(userinfo!![i], true))
            }
            if (i > 10) {
                break
            }
        }
        // The total counts every id in memberIds, including the skipped operator. For example, 14
        // ids gives "等14人".
        if (userinfo!!.size > 10) {
            identityChangeGroupNotification.append("等" + userinfo!!.size + "人")
        }
    }

    /**
     * 封禁
     *
     * @param bean 群通知实体
     */
    private fun globalMuteGroupNotification(bean: GroupNotificationBean): String {
        val globalGroupMute = StringBuffer()
        val optType = bean.optType
        val optUserId = bean.optUserId
        // The prefix is "您已将" when the viewer is the operator, otherwise the operator's name
        // followed by "已将".
        val name = if (optUserId == ImSdkManager.loginUserId) {
            "您已将"
        } else {
            UserUtils.getUserName(optUserId, true) + "已将"
        }
        globalGroupMute.append(name)
        // The muted members come from userInfoList, excluding the operator.
        batchUserMsg(bean, optUserId, globalGroupMute)
        // globalGroupMute 1 reads as mute; any other value reads as unmute.
        globalGroupMute.append(if (bean.globalGroupMute == 1) " 禁言" else " 解除禁言")
        return globalGroupMute.toString()
    }

    /**
     * 退群
     *
     * @param bean
     */
    private fun quitGroupNotification(bean: GroupNotificationBean): String {
        // Returns the same text for every bean.
        return StringBuffer().append("您已退出群聊").toString()
    }

    /**
     * 群被解散
     *
     * @param bean
     * @return
     */
    private fun dismissGroupNotification(bean: GroupNotificationBean): String {
        val group=bean.groupInfo
        // For a group of type 2, the group id (0 when absent) is posted on the
        // "dismiss_corp_group" FlowBus channel on the main dispatcher. This happens every time
        // this text is built.
        if (group?.type==2){
            //企业群解散
            val result = runCatching {
                GlobalScope.launch(Dispatchers.Main) {
                    val bus = FlowBus.with<Long>("dismiss_corp_group")
                    bus.post(this, bean.groupInfo?.id?:0L)

                }
            }
            // runCatching wraps only the launch call. The post itself runs later inside the
            // coroutine.
            result.onFailure {
                KyLog.d("dismissGroupNotification")
            }
        }
        val dismissGroupNotification = StringBuffer()
        val optUserId = bean.optUserId
        // ownerId is 0 when groupInfo or its owner is null.
        val ownerId = group?.owner?:0L
        val notification :String
        // The cases are checked in order: automatic dismissal, then the viewer as operator, then
        // the owner as operator (prefixed "群主-"), and otherwise any other operator by name.
        notification = when {
            bean.automaticDismiss -> {
                "该群成员因仅剩1人而自动解散"
            }
            optUserId == ImSdkManager.loginUserId -> {
                "您已解散群聊，所有群成员已被移出"
            }
            optUserId == ownerId -> {
                "群主-" + UserUtils.getUserName(optUserId, true) + "已解散群聊，您已被移出群聊"
            }
            else -> {
                UserUtils.getUserName(optUserId, true) + "已解散群聊，您已被移出群聊"
            }
        }
        dismissGroupNotification.append(notification)
        return dismissGroupNotification.toString()
    }

    /**
     * 禁言通知
     *
     * @param bean
     */
    private fun muteGroupNotification(bean: GroupNotificationBean): String {
        val muteGroupNotification = StringBuffer()
        val optUserId = bean.optUserId
        val optType = bean.optType
        val name = UserUtils.getUserName(optUserId, true)
        // optType 1 renders "开启" (on); any other value renders "关闭" (off).
        muteGroupNotification.append(String.format("%s%s了“群内禁言”", name, if (optType == 1) "开启" else "关闭"))
        return muteGroupNotification.toString()
    }

    /**
     * 入群确认
     *
     * @param bean
     * @return
     */
    private fun inviteAcceptGroupNotification(bean: GroupNotificationBean): String {
        val inviteAcceptGroupNotification = StringBuffer()
        val optType = bean.optType
        val optUserId = bean.optUserId
        val name = UserUtils.getUserName(optUserId, true)
        // optType 1 renders "已启用" (enabled); any other value renders "已关闭" (disabled).
        inviteAcceptGroupNotification.append(
            String.format(
                "%s %s“群聊邀请确认”",
                name,
                if (optType == 1) "已启用" else "已关闭"
            )
        )
        return inviteAcceptGroupNotification.toString()
    }

    /**
     * 被踢出群
     *
     * @param bean
     */
    private fun kickGroupNotification(bean: GroupNotificationBean): String {
        val kickGroupNotification = StringBuffer()
        val optUserId = bean.optUserId
        // If the viewer is among the removed memberIds, the viewer is told they were removed.
        // Groups of type 2 get the enterprise-group wording.
        if (bean.memberIds?.contains(ImSdkManager.loginUserId) == true){
            if (bean.groupInfo!=null&&bean.groupInfo.type==2){
                //被移除企业群
                kickGroupNotification.append("您已被移出了企业群")
            }else{
                kickGroupNotification.append("您已被移出群聊")
            }
        }else{
            // Otherwise the text names the operator ("您" when it is the viewer) and lists the
            // removed users from userInfoList, leaving out the operator.
            if (optUserId == ImSdkManager.loginUserId) {
                //自己踢人
                kickGroupNotification.append("您将")
                batchUserMsg(bean, optUserId, kickGroupNotification)
                kickGroupNotification.append("移除了群聊")
            } else {
                //管理员踢人
                val name = UserUtils.getUserName(optUserId, true)
                kickGroupNotification.append(name + "将")
                batchUserMsg(bean, optUserId, kickGroupNotification)
                kickGroupNotification.append("移除了群聊")
            }
        }
        return kickGroupNotification.toString()
    }

    /**
     * Builds "<day> N人进群, M人离群 >>" and makes the whole text one click span that opens the
     * join/leave record screen for the group.
     */
    private fun inOutGroupNotification(bean: GroupNotificationBean): SpannableString {
        val inOutGroupNotification = StringBuffer()
        val inGroupCount = bean.inGroupCount
        val outGroupCount = bean.outGroupCount
        inOutGroupNotification.append(TimeUtil.getDayTimeShowString(bean.optTime))
        // For example, in 3 and out 2 gives "<day> 3人进群, 2人离群 >>". When both counts are 0 the
        // result is "<day> >>".
        if (inGroupCount > 0) {
            inOutGroupNotification.append(" " + inGroupCount + "人进群")
        }
        if (inGroupCount > 0 && outGroupCount > 0) {
            inOutGroupNotification.append(",")
        }
        if (outGroupCount > 0) {
            inOutGroupNotification.append(" " + outGroupCount + "人离群")
        }
        inOutGroupNotification.append(" >>")
        val spannableString = SpannableString(inOutGroupNotification)
        // type 0 means both joins and leaves, 1 means joins only, and 2 covers every other case,
        // including leaves only and neither.
        var type = 0
        if (outGroupCount > 0 && inGroupCount > 0) {
            type = 0
        } else if (inGroupCount > 0) {
            type = 1
        } else {
            type = 2
        }
        spannableString.setSpan(TextColorClickSpan(Color.parseColor("#9FA2AB"), false) { v ->
            val ctx =
                ActivityManager.getInstance().getTopActivity() as Context
            val groupId = bean.groupId
            val groupType = bean.groupType
            // The record date is derived from optTime when the span is clicked and passed with the
            // group id, groupType and type.
            val date = TimeUtil.getYearMonthDate(bean.optTime)
            RouterManager.jumpGroupInOrQuitRecordActivity(ctx, groupId, groupType, date, type)
            ClickTracker.trackViewOnClick(v)
        }, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }
}
