/*
 * Declares a marker event class that has no fields and no behavior.
 */
package com.tencent.wemeet.sdk.event

class ApplySystemPushDialog
