/*
 * Holds a waiting-room flag and an optional, replaceable argument Bundle.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle

data class ShowUserList(val isWaitingRoom: Boolean, var params: Bundle? = null)
