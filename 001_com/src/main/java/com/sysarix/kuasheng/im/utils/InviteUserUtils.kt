/*
 * Adds members to a group chat through two flows that both open the contact picker from
 * ISelectContactsService, read the picked JSON into imUserId values, screen them with
 * TeamUtils.dealJoinPerm and then call ImSdkManager on the main thread. toSelectUserToCorpGroup
 * invites at once with a given memberRole. toSelectUserToGroup may first stop on inviteMode and
 * may ask whether to sync history, then hands off to inviteUser, which either invites directly or
 * goes through inviteDialog to send a join request with remarks. Results go back to the picker's
 * callback as true or false, and each flow's BottomHistoryViewH instance is read for its select
 * status when the request is sent.
 */
package com.sysarix.kuasheng.im.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.common.http.api.getLong
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.dialog.KyeLoadingDialog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.im.ui.chat.TeamMessageActivity
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.widget.BottomHistoryViewH
import com.sysarix.kuasheng.im.widget.InviteModeTipDialog
import com.sysarix.kuasheng.im.widget.InvitedConfirmDialog
import com.sysarix.kuasheng.router.PluginService

/**
 * Holds no fields: each call builds its own option, bottom view and dialogs, so concurrent
 * invitations share no state.
 */
object InviteUserUtils {


    /**
     * Opens the picker for a corp group session and invites the picked users with memberRole; on
     * success it reopens the chat screen for sessionId and sessionType.
     */
    fun toSelectUserToCorpGroup(
        sessionId: Long,
        sessionType: Int,
        memberRole: Int,
        disableList: MutableList<Long>? = null
    ) {
        // With no top activity there is nothing to host the picker, so the method returns before
        // building any option.
        val topActivity =
            ActivityManager.getInstance().getTopActivity(true) ?: return

        val option = SelectOption.formNormal()

        // Created before the picker so the same instance serves as the bottom view and is later
        // read by getSelectStatus() for the invite request.
        val h = BottomHistoryViewH(topActivity, 2)

        // The title is assigned inside this lambda, so it changes whenever the picker asks for the
        // bottom view: role 0 and role 3 each get their own title, and any other role gets the
        // generic one.
        option.getBottomTipsView = { context, index ->
            when (memberRole) {
                0 -> {
                    option.title = "选择主客成员"

                }

                3 -> {
                    option.title = "选择游客成员"

                }

                else -> {
                    option.title = "选择成员"
                }
            }
            h.view()
        }
        // Ids in disableList are handed to the picker as disabled entries.
        if (disableList != null) {
            option.disableImIds.addAll(disableList)
        }

        // If no ISelectContactsService is registered, the ?. call skips the picker and no callback
        // runs.
        PluginService.getService<ISelectContactsService>(ISelectContactsService::class.java)
            ?.toSelect(option) { context, json, callback ->
                try {
                    // Each array element is mapped to its imUserId Long; a null result or an empty
                    // array ends with callback(false) before any permission check.
                    val array = json.tryParseArray { it.getLong("imUserId") }
                    val list = array?.toLongArray()
                    if (list == null || list.isEmpty()) {
                        callback(false)
                        return@toSelect
                    }
                    //过滤权限id
                    TeamUtils.dealJoinPerm(list.toMutableList()) { (isStatus, ids) ->
                        CommonHelper.launchOnMain {
                            // When the first value of the pair is false, nothing is invited and
                            // the picker gets false.
                            if (isStatus) {
                                // Example: picking ids 11 and 12 when dealJoinPerm drops both
                                // leaves an empty list, so the user sees a warning and the picker
                                // gets false.
                                if (ids.size == 0) {
                                    ToastUtil.showWarn("已过滤无法邀请进群用户，请继续选择")
                                    callback(false)
                                    return@launchOnMain
                                }
                                // Sends the filtered ids with memberRole, the constant 1, the
                                // bottom view's select status and the logged-in user id narrowed
                                // to Int.
                                ImSdkManager.inviteUserToCorpGroup(
                                    sessionId,
                                    ids.toLongArray(),
                                    memberRole, 1, h.getSelectStatus(),
                                    ImSdkManager.getLoginUserId().toInt(),
                                    object : RequestCallback {
                                        override fun onError(code: Int, error: String?) {
                                            CommonHelper.launchOnMain {
                                                callback(false)
                                                // Message priority: the SDK's error text, then the
                                                // ServerErrorCode lookup for the code, then a fixed
                                                // failure text.
                                                ToastUtil.showWarn(
                                                    error
                                                        ?: ServerErrorCode.getErrorMsg(code)
                                                        ?: "添加成员失败"
                                                )
                                            }

                                        }

                                        override fun onSuccess(data: Any?) {
                                            CommonHelper.launchOnMain {
                                                ToastUtil.showComplete("添加成员成功")
                                                val  intent = Intent(
                                                    context,
                                                    TeamMessageActivity::class.java
                                                )
                                                intent.putExtra("session_id", sessionId)
                                                intent.putExtra("session_type", sessionType)
                                                // CLEAR_TOP removes activities above an existing
                                                // TeamMessageActivity, so the user lands back on the
                                                // chat instead of stacking a second copy.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                context.startActivity(intent)

                                                // Reported only after the chat screen has been
                                                // started, so the picker learns of success last.
                                                callback(true)
                                            }
                                        }
                                    })

                            } else {
                                callback(false)
                            }

                        }
                    }

                } catch (e: Throwable) {
                    // Any Throwable from parsing or from setting up the request is reported as
                    // false rather than reaching the picker.
                    callback(false)
                    e.printStackTrace()
                }
            }
    }


    /**
     * 邀请成员
     *
     */
    fun toSelectUserToGroup(
        groupInfo: ImGroupInfo,
        roleLevel: Int,
        userId: Long,
        disableList: MutableList<Long>? = null
    ) {
        // Needs a top activity both for the tip dialog and for the bottom view; without one it
        // returns quietly.
        val activity = ActivityManager.getInstance().getTopActivity() ?: return
        // When inviteMode is 1, only an owner or manager by GroupHelper, or a holder of the
        // module's group manager permission, may go on; anyone else sees the tip dialog and the
        // picker never opens.
        if (groupInfo.inviteMode == 1) {
            if (!GroupHelper.instance.isOwnerOrManager(roleLevel) && !KyeModulePermissionUtils.hasGroupManagerOp()) {
                CommonHelper.launchOnMain {

                    val dialog = InviteModeTipDialog(activity, object : InviteModeTipDialog.Callback {
                        override fun onNext() {
                        }
                    })
                    dialog.showDialog()
                }
                // Returns after scheduling the dialog, so no picker or callback exists on this
                // path.
                return
            }
        }

        val h = BottomHistoryViewH(activity, 1)

        val option = SelectOption.formNormal()
        option.title = "选择成员"
        // The picker context and index are ignored; the same view instance is always returned.
        option.getBottomTipsView = { _, _ ->
            h.view()
        }

        if (disableList != null) {
            option.disableImIds.addAll(disableList)
        }

        PluginService.getService<ISelectContactsService>(ISelectContactsService::class.java)
            ?.toSelect(option) { context, json, callback ->

                if (groupInfo.type == 1) {
                    //是否同步历史消息
                    if (h.getSelectStatus() != 1) {
                        // Only for group type 1, and only when the bottom view's select status is
                        // not already 1, the user is asked whether new members get history; the
                        // answer is written back with setSelect before inviting.
                        val dialog = KyeAlertDialog(context)
                        dialog.text = "是否同步历史消息给新成员呢？"
                        dialog.setLeftBtnText("不同步")
                        dialog.setRightBtnText("同步")
                        dialog.setCanceledOnTouchOutside(false)
                        // Guards the dismiss listener: each button sets it before calling
                        // dismiss(), which also fires that listener.
                        var handled = false
                        dialog.cancelListener = View.OnClickListener {
                            handled = true
                            dialog.dismiss()
                            // Choosing not to sync stores 2 so the invite request reads it from
                            // getSelectStatus().
                            h.setSelect(2)
                            inviteUser(
                                context,
                                groupInfo,
                                roleLevel,
                                userId,
                                disableList,
                                json,
                                h,
                                callback
                            )
                        }
                        dialog.okListener = View.OnClickListener {
                            handled = true
                            dialog.dismiss()
                            // Choosing to sync stores 1, the value that skips this prompt next
                            // time.
                            h.setSelect(1)
                            inviteUser(
                                context,
                                groupInfo,
                                roleLevel,
                                userId,
                                disableList,
                                json,
                                h,
                                callback
                            )
                        }

                        // Touch-outside cancel is disabled, so this reports false only when the
                        // dialog closes some other way without a button, such as the back key.
                        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
                            if (!handled) {
                                callback(false)
                            }
                        })
                        dialog.show()

                    } else {
                        // Status already 1 means history sync is chosen, so the invite goes
                        // straight ahead.
                        inviteUser(context, groupInfo, roleLevel, userId, disableList, json, h, callback)
                    }
                } else {
                    // Groups of any other type are never asked about history.
                    inviteUser(context, groupInfo, roleLevel, userId, disableList, json, h, callback)
                }

            }
    }


    /**
     * Parses the picked ids, screens them, then either invites directly or sends an approval
     * request, choosing by beinviteMode and roleLevel.
     */
    private fun inviteUser(
        context: Context,
        groupInfo: ImGroupInfo,
        roleLevel: Int,
        userId: Long,
        disableList: MutableList<Long>? = null,
        json: String,
        bottomHistoryView: BottomHistoryViewH,
        callback: (Boolean) -> Unit
    ) {
        // Built before the try so the catch block can dismiss it on any failure.
        val loadingDialog: KyeLoadingDialog? =
            KyeLoadingDialog.Builder(context)
                .setIconType(1)
                .setTipWord("加载中...")
                .create(true)
        try {
            val array = json.tryParseArray { it.getLong("imUserId") }
            val list = array?.toLongArray()
            // Only a parsed array shows the loader and goes on; an empty array still reaches
            // dealJoinPerm.
            if (list != null) {
                loadingDialog?.show()
                TeamUtils.dealJoinPerm(list.toMutableList()) { (isAllRight, sites) ->
                    CommonHelper.launchOnMain {
                        // Dismissed before branching because the approval path opens its own
                        // dialog and the direct path shows the loader again.
                        loadingDialog?.dismiss()
                        if (isAllRight) {
                            if (sites.size == 0) {
                                ToastUtil.showWarn("已过滤无法邀请进群用户，请继续选择")
                                callback(false)
                                return@launchOnMain
                            }
                            // When beinviteMode is 1 and the caller is not owner or manager by
                            // GroupHelper, the users go through the approval dialog; everyone else
                            // invites directly.
                            if (groupInfo.beinviteMode == 1 && !GroupHelper.instance.isOwnerOrManager(roleLevel)) {

                                inviteDialog(context,callback,sites.toLongArray(), disableList, groupInfo.groupId, bottomHistoryView.getSelectStatus(), userId)
                            } else {

                                // Ids pass TeamUtils.filterUserId first, then any id in
                                // disableList is dropped.
                                val userIds =
                                    filterDuplicateRemovalUserId(TeamUtils.filterUserId(sites.toLongArray()).toLongArray(), disableList)
                                // Shown again for the network call; both outcomes below dismiss it
                                // before telling the picker.
                                loadingDialog?.show()
                                // Uses the group id, the constant 1, the bottom view's select
                                // status and userId narrowed to Int.
                                ImSdkManager.inviteUserToGroup(
                                    groupInfo.groupId, userIds.toLongArray(),
                                    1, bottomHistoryView.getSelectStatus(), userId.toInt(),
                                    object : RequestCallback {
                                        override fun onError(code: Int, msg: String?) {
                                            CommonHelper.launchOnMain {
                                                loadingDialog?.dismiss()
                                                ToastUtil.showWarn(
                                                    msg ?: ServerErrorCode.getErrorMsg(code)
                                                    ?: "添加成员失败"
                                                )
                                                callback(false)
                                            }

                                        }

                                        override fun onSuccess(data: Any?) {
                                            CommonHelper.launchOnMain {
                                                loadingDialog?.dismiss()
                                                ToastUtil.showComplete("添加成员成功")
                                                val  intent = Intent(
                                                    context,
                                                    TeamMessageActivity::class.java
                                                )
                                                intent.putExtra("session_id", groupInfo.groupId)
                                                // The group type is passed as session_type, matching
                                                // the extras the corp flow sends.
                                                intent.putExtra("session_type", groupInfo.type)
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                context.startActivity(intent)
                                                callback(true)
                                            }
                                        }
                                    })

                            }

                        } else {
                            callback(false)
                        }

                    }



                }

            }

        } catch (e: Throwable) {
            // Any Throwable closes the loader first so it is not left on screen, then reports
            // false.
            loadingDialog?.dismiss()
            callback(false)
            e.printStackTrace()
        }
    }


    /**
     * 是否需要审批
     */

    private fun inviteDialog(
        context: Context?,
        callback: (Boolean) -> Unit,
        list: LongArray,
        disableList: MutableList<Long>?,
        sessionId: Long,
        selectStatus: Int,
        userId: Long
    ) {
        // Uses the given context when it is an Activity, else the top activity; if neither exists
        // it returns without calling the callback.
        val activity = if (context != null && context is Activity) {
            context
        } else {
            ActivityManager.getInstance().getTopActivity() ?: return
        }

        val dialog = InvitedConfirmDialog(activity, object : InvitedConfirmDialog.Callback {
            override fun onCancel() {
                // Closing the dialog without going on counts as a failed invitation.
                callback(false)
            }

            // The remarks typed in the dialog travel with the request; the id filtering runs only
            // now, after the user confirms.
            override fun onNext(remarks: String) {
                //发出请求
                val userIds =
                    filterDuplicateRemovalUserId(TeamUtils.filterUserId(list).toLongArray(), disableList)
                // Sends a join request rather than a direct invite, with userId passed as a Long
                // here.
                ImSdkManager.joinGroup(
                    sessionId,
                    userIds.toLongArray(),
                    1,
                    selectStatus,
                    userId,
                    remarks,
                    object : RequestCallback {
                        override fun onError(code: Int, error: String?) {
                            CommonHelper.launchOnMain {
                                callback(false)
                                // Without an error text the message shows the raw numeric code,
                                // not a ServerErrorCode lookup.
                                ToastUtil.showWarn(error ?: "邀请人员失败:$code")
                            }


                        }

                        override fun onSuccess(data: Any?) {
                            CommonHelper.launchOnMain {
                                // Unlike the direct path, success here only shows a toast and
                                // opens no chat screen.
                                callback(true)
                                ToastUtil.showComplete("邀请人员成功")
                            }


                        }
                    }

                )
            }
        })
        dialog.showDialog()
    }


    /**
     * Keeps the order of userIds and removes only the ids found in disableList; repeated ids
     * inside userIds are all kept.
     */
    private fun filterDuplicateRemovalUserId(
        userIds: LongArray,
        disableList: MutableList<Long>?
    ): List<Long> {
        val result: MutableList<Long> = arrayListOf()
        // A Set makes each membership check constant time instead of scanning the list.
        val disSet = disableList?.toSet()
        // A null or empty disableList means nothing is excluded, so every id is copied.
        if (disSet.isNullOrEmpty()) {
            result.addAll(userIds.toMutableList())
        } else {
            // Example: userIds [5, 7, 9] with disableList [7] returns [5, 9].
            for (id in userIds) {
                if (!disSet.contains(id)) {
                    result.add(id)
                }
            }
        }
        return result
    }
}
