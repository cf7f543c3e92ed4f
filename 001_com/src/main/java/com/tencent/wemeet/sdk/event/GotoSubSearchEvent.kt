/*
 * An event carrying one mutable Boolean flag named inMeeting.
 */
package com.tencent.wemeet.sdk.event

class GotoSubSearchEvent(var inMeeting: Boolean)
