/*
 * Builds the forward payload for the contact picker and hands it to the confirm action registered
 * in SelectContactsManager.actionMap. singleModelConfirm turns one picked ContactItem or TeamItem
 * into a ForwardContactItem list. onConfirm does the same for every entry in
 * SelectContactsManager.contacts and teams. Both serialize the list with GsonUtils, check
 * SelectContactsManager.allBuckets against option.selectLimit, then invoke the action, whose
 * boolean reply either finishes the picker's activities or re-enables confirming. The inherited
 * isProcessing flag blocks a second confirm until a limit failure or a false reply clears it.
 */
package com.sysarix.kuasheng.biz.selectcontacts.helper

import android.app.Activity
import android.content.Context
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ForwardContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.getTeamDisplayName
import com.sysarix.kuasheng.biz.selectcontacts.data.item.SelAction
import com.sysarix.kuasheng.common.kit.ext.scope
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.MainHandler
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import kotlinx.coroutines.launch

/**
 * 消息转发确认包装
 */
class SelContactsForwardConfirmWrap : SelContactsConfirmWrap() {

    /**
     * 直接转发的确认操作
     * @param context 上下文
     * @param item 单一的选择
     * @param onPressedCallback 确认状态回调
     */
    fun singleModelConfirm(
        context: Context,
        item: SelContactItem,
        onPressedCallback: (status: Status) -> Unit,
    ) {
        //检测网络
        if (!NetworkUtils.isAvailable(AppGlobals.get())) {
            // The network check runs before isProcessing is set, so returning here leaves the flag
            // untouched and a later tap can retry.
            ToastUtil.showWarn("网络异常，请稍候重试")
            return
        }

        //防止重复点击的操作
        if (isProcessing) return
        // Set before launching so that taps arriving while the coroutine runs return at the guard
        // above; it is cleared only by an over-limit selection or a false reply.
        isProcessing = true

        //执行确认操作
        context.scope.launch{
            //加载中
            onPressedCallback.invoke(Status.loading)

            //组装参数
            val forwardItems = arrayListOf<ForwardContactItem>()
            //组装当前单条转发的数据
            if (item is ContactItem) {
                val contactItem = ForwardContactItem().apply {
                    // sessionType 0 marks a single person; openId is the string form of imUserId,
                    // or null when imUserId is null.
                    sessionType = 0
                    imUserId = item.imUserId
                    openId = item.imUserId?.toString()
                    headUrl = item.headUrl
                    employeeNumber = item.employeeNumber
                    employeeName = item.employeeName
                }
                forwardItems.add(contactItem)
            } else if (item is TeamItem){
                val teamItem = ForwardContactItem().apply {
                    // Teams put their own teamType in sessionType and teamId in imUserId; an item
                    // that is neither type leaves forwardItems empty, and the empty list is still
                    // serialized and sent.
                    sessionType = item.teamType
                    imUserId = item.teamId
                    headUrl = item.teamIcon
                    employeeNumber = item.employeeNumber
                    employeeName = item.getTeamDisplayName()
                }
                forwardItems.add(teamItem)
            }

            //完成加载中状态的值
            onPressedCallback.invoke(Status.completed)

            //检测是否有人数限制
            val maxCapacity = SelectContactsManager.option.selectLimit
            // This counts allBuckets, the whole session selection, not forwardItems. With
            // selectLimit 9 and 10 buckets, the toast shows, the flag is cleared and the action is
            // never called. Status.completed was already sent, so the UI leaves loading either
            // way.
            if (SelectContactsManager.allBuckets.size > maxCapacity) {
                ToastUtil.showWarn("人数超出限制")
                isProcessing = false
                return@launch
            }

            //获取回调函数
            (SelectContactsManager.actionMap[SelAction.ConfirmBtnClick] as Function3<Context, String, (Boolean) -> Unit, Unit>?)?.invoke(
                context,
                GsonUtils.toJson(forwardItems),
            ) { success ->
                if (success) {
                    // Finishing is posted through MainHandler, walking navigations in reverse of
                    // the map's iteration order; references whose get() returns null are skipped.
                    MainHandler.post {
                        SelectContactsManager.navigations.values.reversed().forEach {
                            (it.get() as Activity?)?.finish()
                        }
                    }
                } else {
                    // A false reply clears the flag so the user can confirm again; on success it
                    // stays set while the activities close. If no action is registered, the ?.
                    // skips the call and the flag stays set.
                    isProcessing = false
                }
            }
        }
    }

    /**
     * 组装数据,得到确认事件后的回调
     */
    override fun onConfirm(
        context: Context,
        onPressedCallback: (status: Status) -> Unit,
    ) {
        //防止重复点击的操作
        if (isProcessing) return
        // This is the same guard as in singleModelConfirm, but here no network check comes first.
        isProcessing = true

        //场景协程环境
        context.scope.launch{
            //组装参数

            //加载中
            onPressedCallback.invoke(Status.loading)

            //装载参数
            val forwardItems = arrayListOf<ForwardContactItem>()
            // Each selected contact becomes a sessionType 0 entry; unlike singleModelConfirm,
            // openId is not filled here.
            SelectContactsManager.contacts.forEach {
                val contactItem = ForwardContactItem().apply {
                    sessionType = 0
                    imUserId = it.value.imUserId
                    headUrl = it.value.headUrl
                    employeeNumber = it.value.employeeNumber
                    employeeName = it.value.employeeName
                }
                forwardItems.add(contactItem)
            }
            // Teams are appended after the contacts, so in the JSON all people come before all
            // groups.
            SelectContactsManager.teams.values.forEach {
                val teamItem = ForwardContactItem().apply {
                    sessionType = it.teamType
                    imUserId = it.teamId
                    headUrl = it.teamIcon
                    employeeNumber = it.employeeNumber
                    employeeName = it.getTeamDisplayName()
                }
                forwardItems.add(teamItem)
            }

            //完成加载中状态的值
            onPressedCallback.invoke(Status.completed)

            //检测是否有人数限制
            val maxCapacity = SelectContactsManager.option.selectLimit
            // The same rule applies here: over the limit, a toast is shown, the flag is cleared
            // and the action is skipped.
            if (SelectContactsManager.allBuckets.size > maxCapacity) {
                ToastUtil.showWarn("人数超出限制")
                isProcessing = false
                return@launch
            }

            //获取回调函数
            (SelectContactsManager.actionMap[SelAction.ConfirmBtnClick] as Function3<Context, String, (Boolean) -> Unit, Unit>?)?.invoke(
                context,
                GsonUtils.toJson(forwardItems),
            ) { success ->
                if (success) {
                    // Unlike singleModelConfirm, the activities are finished directly on whichever
                    // thread runs the finish callback, without posting.
                    SelectContactsManager.navigations.values.reversed().forEach {
                        (it.get() as Activity?)?.finish()
                    }
                } else {
                    // A false reply re-enables confirming.
                    isProcessing = false
                }
            }


        }
    }
}
