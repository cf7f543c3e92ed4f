/*
 * Hooks the IM module into the app lifecycle: creation registers ConversationManager for
 * process-wide lifecycle events, and termination releases the IM SDK.
 */
package com.sysarix.kuasheng.im

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.sysarix.kuasheng.common.kit.lifecycle.BaseLifeCycle
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.im.ui.conversation.core.ConversationManager

class ImKitLifeCycle(app: Application) : BaseLifeCycle(app) {

    override fun onCreate() {
        // The cast requires ConversationManager to implement LifecycleObserver.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ConversationManager as LifecycleObserver)
    }

    override fun onTerminate() {
        KyLog.i("ImKitLifeCycle", "IM SDK unInit...")
        ImSdkManager.unInitSdk()
    }
}
