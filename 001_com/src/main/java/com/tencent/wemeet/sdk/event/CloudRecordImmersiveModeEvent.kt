/*
 * An event carrying a single mutable Boolean, newValue, that can be changed after construction.
 */
package com.tencent.wemeet.sdk.event

class CloudRecordImmersiveModeEvent(var newValue: Boolean)
