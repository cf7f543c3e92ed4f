/*
 * Carries one immutable isShow flag and nothing else.
 */
package com.tencent.wemeet.sdk.event

class WebinarTrailTipsDismissEvent(val isShow: Boolean)
