/*
 * Holds a bottom sheet host reference and nothing else.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment

class DismissUserChat(val host: BaseBottomSheetFragment.Host)
