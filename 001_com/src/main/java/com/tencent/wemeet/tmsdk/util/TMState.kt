/*
 * Holds shared SDK status flags in a singleton; reset clears every flag except checkGrant, which
 * keeps its value.
 */
package com.tencent.wemeet.tmsdk.util

object TMState {
    fun reset() {
        isInMeeting = false
        isAuthorized = false
        initialized = false
        initializing = false
    }

    var isInMeeting: Boolean = false

    var isAuthorized: Boolean = false

    var initialized: Boolean = false

    var initializing: Boolean = false

    var checkGrant: Boolean = false
}
