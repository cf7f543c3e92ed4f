/*
 * Records whether the sticky `AppCommonLoadedEvent` has been received. `initSession` registers
 * with EventBus, and the first delivery sets `appCommonLoaded`.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.event.AppCommonLoadedEvent
import com.tencent.wemeet.sdk.util.log.logi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object WemeetSession {
    private const val TAG = "WemeetSession"

    /**
     * appcommon 是否加载完毕
     */
    var appCommonLoaded: Boolean = false
        private set

    fun initSession() {
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAppCommonLoadedEvent(event: AppCommonLoadedEvent) {
        logi { "onAppCommonLoadedEvent $event" }
        appCommonLoaded = true
        // Unregistering after the first event keeps the flag one-way, from false to true only.
        EventBus.getDefault().unregister(this)
    }
}
