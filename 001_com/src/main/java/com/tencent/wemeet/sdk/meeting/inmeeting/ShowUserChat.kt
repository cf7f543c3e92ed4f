/*
 * Holds an optional argument Bundle together with a bottom-sheet host.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle

import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment

class ShowUserChat(
    val params: Bundle? = null,
    val host: BaseBottomSheetFragment.Host
)
