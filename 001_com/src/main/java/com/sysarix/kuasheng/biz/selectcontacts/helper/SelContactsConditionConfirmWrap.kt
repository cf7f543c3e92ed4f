/*
 * Confirm handler that first checks the network and blocks repeated taps with isProcessing. It
 * then launches a coroutine in the context's scope. There it packs the departments, teams and
 * contacts held by SelectContactsManager into a SelectReturnV2Bean, serializes it to JSON and
 * passes it to the handler registered for ConfirmBtnClick. The handler reports back with a
 * Boolean. True finishes the tracked selection screens, and false clears the busy flag so the user
 * can confirm again. onPressedCallback is not invoked here.
 */
package com.sysarix.kuasheng.biz.selectcontacts.helper

import android.content.Context
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactSelBean
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelectReturnV2Bean
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamSelBean
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.getTeamDisplayName
import com.sysarix.kuasheng.biz.selectcontacts.data.item.SelAction
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import kotlinx.coroutines.launch

class SelContactsConditionConfirmWrap : SelContactsConfirmWrap() {
    override fun onConfirm(context: Context, onPressedCallback: (Status) -> Unit) {
        // Returns before isProcessing is set, so a tap while offline only shows the warning and
        // leaves later taps working.
        if (!NetworkUtils.isAvailable(AppGlobals.get())) return ToastUtil.showWarn("网络异常，请稍候重试")

        // A tap while an earlier confirm is pending is ignored. The flag is cleared only when the
        // handler reports false.
        if (isProcessing) return
        isProcessing = true

        CommonHelper.getScope(context)
            .launch {
                // actionMap holds untyped values. The cast expects a handler taking the context,
                // the JSON string and a completion callback. It is null when nothing is
                // registered.
                val action =
                    (SelectContactsManager.actionMap[SelAction.ConfirmBtnClick] as ((Context, String, (Boolean) -> Unit) -> Unit)?)
                // With no handler registered, nothing is sent and isProcessing stays true.
                if (action != null) {
                    val result = SelectReturnV2Bean().apply {
                        deptList = SelectContactsManager.organizations.values.toMutableList()
                        // Team id and member count are turned into strings, and the second
                        // TeamSelBean argument is passed as null.
                        groupList = SelectContactsManager.teams.values.map { team ->
                            TeamSelBean(
                                team.teamId?.toString(),
                                null,
                                team.getTeamDisplayName(),
                                team.memberCount?.toString(),
                            )
                        }
                        // openId repeats imUserId as text, and sourceType is a fixed string for
                        // every contact.
                        employeeList = SelectContactsManager.contacts.values.map { contact ->
                            ContactSelBean(
                                openId = contact.imUserId?.toString(),
                                imUserId = contact.imUserId,
                                employeeName = contact.employeeName,
                                employeeNumber = contact.employeeNumber,
                                photoUrl = contact.headUrl,
                                sourceType = "4",
                            )
                        }
                    }
                    val params = GsonUtils.toJson(result)

                    action.invoke(context, params) { b ->
                        if (b) {
                            // Finishes the screens in reverse of the map's iteration order.
                            // Entries whose get() returns null are skipped.
                            SelectContactsManager.navigations.values.reversed()
                                .forEach { it.get()?.finish() }
                        } else {
                            // Only a false result clears the flag. After true it stays set while
                            // the screens close.
                            isProcessing = false
                        }
                    }
                }
            }
    }
}
