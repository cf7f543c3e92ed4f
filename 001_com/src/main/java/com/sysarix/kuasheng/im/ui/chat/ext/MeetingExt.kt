/*
 * An input-panel action that opens a create-meeting flow for the current chat session. Icon and
 * title come from resources; a click resolves the hosting activity's MessageViewModel, waits for
 * its session data, works out a permission flag and hands the session id and flag to the meeting
 * service.
 */
package com.sysarix.kuasheng.im.ui.chat.ext

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IMeetingService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.kit.util.getActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class MeetingExt: BaseExt() {
    override fun iconResId(): Int {
        return R.drawable.input_panel_action_create_meeting
    }

    override fun title(context: Context): String {
        return context.getString(R.string.create_meeting)
    }

    override fun onClick(view: View) {
        // A tap that isFastDoubleClick flags within the 1000 ms window does nothing.
        if (ViewClickUtil.isFastDoubleClick(view, 1000L)) {
            return
        }
        // 拿到viewModel，viewModelScope协程收集数据
        val model = CommonHelper.getAsLifecycleOwner(context).let {
            (it as ComponentActivity).viewModels<MessageViewModel>().value
        }
        // Running in viewModelScope, the collection is cancelled if the ViewModel is cleared
        // first.
        model.viewModelScope.launch {
            // Only the first emission of sessionData opens the meeting screen for that session; the
            // collector then completes.
            model.sessionData
                .take(1)
                .collect {
                    // Without an IM user id the collector ends and no meeting screen opens.
                    val accountId =
                        PluginService.getService(IUserService::class.java).getImUserId() ?: return@collect
                    // True only when the user is neither owner nor manager and also lacks the
                    // plaintext-name permission.
                    val noPermission = model.isOwnerOrManager().not()
                            && KyeModulePermissionUtils.hasUserNamePlaintextShowOp().not()
                    // If the context yields no activity, nothing is opened.
                    context.getActivity()?.let { act ->
                        PluginService.getService(IMeetingService::class.java)
                            ?.toCreateMeetingFromTeam(
                                act, it.sessionId,
                                noPermission
                            )
                    }
                }
        }
    }
}
