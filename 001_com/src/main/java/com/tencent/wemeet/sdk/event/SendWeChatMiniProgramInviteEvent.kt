/*
 * Passes a Variant.Map value along in a reassignable property, with no other state.
 */
package com.tencent.wemeet.sdk.event

import com.tencent.wemeet.sdk.appcommon.Variant

class SendWeChatMiniProgramInviteEvent(var value: Variant.Map)
