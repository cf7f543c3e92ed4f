package com.tencent.wemeet.sdk.appcommon.event

import kotlinx.coroutines.CompletableDeferred
import org.greenrobot.eventbus.EventBus

/**
 * AppCommon global state manager
 * Provides cross-module common status query and synchronization capabilities
 */
object AppCommonStates {

    /**
     * Loading status flag
     */
    @Volatile
    var appCommonLoaded = false
        private set

    /**
     * Completed once AppCommon has loaded.
     * @see appCommonLoaded
     * @see awaitLoaded
     */
    private val loadedDeferred = CompletableDeferred<Boolean>()

    /**
     * Set loaded status
     */
    fun setAppCommonLoaded() {
        // Set before completing the deferred so code resumed from awaitLoaded already sees the
        // flag as true.
        appCommonLoaded = true
        // complete() returns false and does nothing on a second call, so repeated calls leave
        // awaiters unaffected.
        loadedDeferred.complete(true)

        // Send sticky event to ensure late subscribers can receive it
        EventBus.getDefault().postSticky(AppCommonLoadedEvent)
    }

    /**
     * Suspends until AppCommon has loaded
     */
    suspend fun awaitLoaded() {
        // Returns at once if loading already finished; otherwise suspends until setAppCommonLoaded
        // runs.
        loadedDeferred.await()
    }
}
