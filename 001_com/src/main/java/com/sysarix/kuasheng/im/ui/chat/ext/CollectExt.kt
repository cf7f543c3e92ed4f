/*
 * Input-panel action that, on a tap outside a 1000 ms double-click window, opens the collect list
 * in select mode for the current chat session. It gets the activity's MessageViewModel and reads
 * the session from the first sessionData value, in a coroutine on the view model's scope.
 */
package com.sysarix.kuasheng.im.ui.chat.ext

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.common.imageloader.loader.getActivity
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.router.navigation.RouterManager
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class CollectExt : BaseExt() {

    override fun iconResId(): Int = R.drawable.input_panel_action_collection

    override fun title(context: Context): String = context.getString(R.string.collect)

    override fun onClick(view: View) {
        if (ViewClickUtil.isFastDoubleClick(view, 1000L)) {
            return
        }

        val activity = CommonHelper.getAsLifecycleOwner(context) as ComponentActivity
        val mViewModel = activity.viewModels<MessageViewModel>().value

        mViewModel.apply {
            // Because it runs on viewModelScope, the wait for sessionData is cancelled if the view
            // model is cleared before a value arrives.
            viewModelScope.launch {
                // Only the first sessionData value is used, so each tap opens the collect list once
                // and the coroutine ends after that value.
                sessionData.take(1).collect {
                    // Long clicks are turned off in the opened list, and the session id and type
                    // come from the emitted session.
                    RouterManager.jumpCollectListActivity(
                        view.getActivity() as Context, selectMode = true, sessionId = it.sessionId,
                        sessionType = it.sessionType, cannotLongClick = true
                    )
                }
            }
        }

    }
}
