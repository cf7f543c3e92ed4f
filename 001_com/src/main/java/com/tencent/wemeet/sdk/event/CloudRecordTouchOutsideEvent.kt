/*
 * An event carrying two mutable Int coordinates, rawX and rawY.
 */
package com.tencent.wemeet.sdk.event

class CloudRecordTouchOutsideEvent(var rawX: Int, var rawY: Int)
