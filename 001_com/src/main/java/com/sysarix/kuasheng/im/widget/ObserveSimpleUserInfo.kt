/*
 * Looks up the activity-scoped P2P message view model and keeps the popup's departed flag in step
 * with each user info update.
 */
package com.sysarix.kuasheng.im.widget

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleOwner

import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.im.ui.chat.P2pMessageViewModel

// Marks the chat partner as departed when their user state is 2
private fun ImPopupWindow.observeSimpleUserInfo() {
    // The lifecycle owner from the context must be a ComponentActivity, or this cast throws
    // ClassCastException.
    val viewModel =
        (CommonHelper.getAsLifecycleOwner(context) as ComponentActivity).viewModels<P2pMessageViewModel>()
            .value
    viewModel.simpleUserInfo.observe(CommonHelper.getAsLifecycleOwner(context) as LifecycleOwner) {
        KyLog.et("ImPopupWindow", "simpleUserInfo $it: ")
        // A null user info also clears the flag, because a null state never equals 2.
        isDepart = it?.state == 2
    }
}
