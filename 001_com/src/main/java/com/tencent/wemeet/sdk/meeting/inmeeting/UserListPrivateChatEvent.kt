/*
 * Holds one replaceable Variant.Map payload as a single event object.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.appcommon.Variant

class UserListPrivateChatEvent(var data: Variant.Map)
