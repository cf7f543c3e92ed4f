package com.tencent.wemeet.tmsdk.util

/**
 * Process-wide flags, held in memory only and lost when the process ends.
 */
object TMState {
    fun isInMeeting() = isInMeeting

    fun setInMeeting(isInMeeting: Boolean) {
        this.isInMeeting = isInMeeting
    }

    fun isAuthorized() = isAuthorized

    fun setAuthorized(isAuthorized: Boolean) {
        this.isAuthorized = isAuthorized
    }

    fun getInitialized() = initialized

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    fun getInitializing() = initializing

    fun setInitializing(initializing: Boolean) {
        this.initializing = initializing
    }

    fun getCheckGrant() = checkGrant

    fun setCheckGrant(checkGrant: Boolean) {
        this.checkGrant = checkGrant
    }

    /**
     * checkGrant is left as it is, so a reset keeps the grant check state.
     */
    fun reset() {
        isInMeeting = false
        isAuthorized = false
        initialized = false
        initializing = false
    }

    private var isInMeeting: Boolean = false

    private var isAuthorized: Boolean = false

    private var initialized: Boolean = false

    private var initializing: Boolean = false

    private var checkGrant: Boolean = false
}
